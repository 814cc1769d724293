/*
 * Posts one page request for a clerk's details to the member-detail endpoint, sending memberId,
 * storeId, numStart and pageCount as form parameters. The caller's handler is passed on to receive
 * the response.
 */
package com.quamevex.shop.mao.activity.shop.vip.promotion.details;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class PromotionDetailsModel  implements PromotionDetailsContract.IPromotionDetailsModel {
    @Override
    public void getPromotionDetailsData(Context context, String storeId, String memberId, int numStart, int pageCount, TextHttpResponseHandler httpResponseHandler) {

        final RequestParams requestParams=new RequestParams();//请求参数
        requestParams.put("memberId",memberId);
        requestParams.put("storeId",storeId);
        // numStart and pageCount are put as ints, whereas the bound-member model sends them as
        // strings.
        requestParams.put("numStart",numStart);
        requestParams.put("pageCount",pageCount);
        ApiHttpClient.post(context, "storeapp/v2/getMemberDetailed", requestParams, httpResponseHandler);
    }
}
