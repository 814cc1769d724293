/*
 * Drives the contract screen: getArticle builds a response handler and passes it, with the view's
 * context and user type, to the model. The handler shows the loading dialog when the request
 * starts and hides it on finish or cancel. It shows a toast when the request fails. On success it
 * parses the JSON into a ResultBean of Agreement, then either loads the article URL into the view
 * or shows the server's message.
 */
package com.quamevex.shop.mao.activity.above.agreement;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.Agreement;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

/**
 * Description:合同条款
 */
public class AgreementPresenter extends MyBasePresenter<AgreementContract.IAgreementView, AgreementContract.IAgreementModel> implements AgreementContract.IAgreementPresenter {

  public AgreementPresenter(AgreementContract.IAgreementView mvpView) {
    super(mvpView);
  }

  /**
   * 实例化MVP层的Model层
   *
   * @return Model 层对象
   */
  @Override
  public AgreementContract.IAgreementModel getMvpModel() {
    return new AgreementModel();
  }

  /**
   * 获取合同文章
   */
  @Override
  public void getArticle() {
    //网络异步调用的接口回调
    TextHttpResponseHandler responsePushCash = new TextHttpResponseHandler() {
      @Override
      public void onStart() {
        super.onStart();
        mvpView.showProgressDialog();
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // Only a generic message is shown here; the dialog is closed later by onFinish.
        ToastUtils.showLongToast(R.string.toast_request_failure);
      }

      @Override
      public void onSuccess(int statusCode, Header[] headers, String responseString) {

        //获取 result 结构
        ResultBean<Agreement> rb = AppOperator.createGson().fromJson(responseString, new TypeToken<ResultBean<Agreement>>() {
        }.getType());

        if (rb.isSuccess()) {
          Agreement result = rb.getResult();

          //加载文章地址
          mvpView.loadWeb(result.getArticleUrl());

        } else {
          ToastUtils.showLongToast(rb.getMsg());
        }

      }

      @Override
      public void onFinish() {
        super.onFinish();
        // The library calls onFinish after both onSuccess and onFailure, so every completed
        // request hides the dialog; a cancelled request is handled by onCancel instead.
        mvpView.hideProgressDialog();
      }

      @Override
      public void onCancel() {
        super.onCancel();
        mvpView.hideProgressDialog();
      }
    };

    mvpModel.getArticle(mvpView.getContext(),mvpView.getUserType(),responsePushCash);
  }
}
