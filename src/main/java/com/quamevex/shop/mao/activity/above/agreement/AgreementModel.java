/*
 * Requests the contract article by posting the user type to the store app endpoint, leaving the
 * response to the supplied handler.
 */
package com.quamevex.shop.mao.activity.above.agreement;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

/**
 * Description:合同条款
 */
public class AgreementModel implements AgreementContract.IAgreementModel {

  /**
   * 请求数据--获取文章
   *
   * @param context  上下文对象
   * @param userType 商户类别
   * @param handler  异步操作回调
   */
  @Override
  public void getArticle(Context context, String userType, TextHttpResponseHandler handler) {
    RequestParams params = new RequestParams();
    params.put("userType",userType);

    // The result reaches the caller only through the handler callbacks, not as a return value.
    ApiHttpClient.post(context, "storeapp/v2/getArticle",params, handler);
  }
}
