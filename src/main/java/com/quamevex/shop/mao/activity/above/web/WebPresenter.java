/*
 * Sends a VIP application for the logged-in user's selected store and turns the response into view
 * calls. The progress dialog opens when the request starts and closes on finish or cancel.
 * Transport failures and refusals appear as toasts, and success makes the view load the returned
 * URL and mark its result OK.
 */
package com.quamevex.shop.mao.activity.above.web;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.DataBean;
import com.quamevex.shop.mao.bean.SubmitStatus;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

/**
 * 控制器
 */
public class WebPresenter extends MyBasePresenter<WebContract.IWebView, WebContract.IWebModel> implements WebContract.IWebPresenter {

    public WebPresenter(WebContract.IWebView mvpView) {
        super(mvpView);
    }

    @Override
    public WebContract.IWebModel getMvpModel() {
        return new WebModel();
    }

    @Override
    public void applyVIP() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog("申请中...");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Only a toast here; the dialog is closed in onFinish.
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Gson gson = AppOperator.createGson();
                // The body is parsed as a DataBean that wraps a SubmitStatus.
                DataBean<SubmitStatus> dataBean = gson.fromJson(responseString, new TypeToken<DataBean<SubmitStatus>>() {
                }.getType());
                // There are two levels of success. An outer failure shows the server's message. An
                // outer success with a null or unsuccessful result shows a generic failure toast.
                if (dataBean.isSuccess()) {
                    if (dataBean.getResult() != null && dataBean.getResult().isSuccess()) {
                        // Only when both levels succeed does the view load the returned VIP URL.
                        mvpView.webLoad(dataBean.getResult().getStoreVipAllay());
                    } else {
                        ToastUtils.showLongToast("申请失败！");
                    }
                } else {
                    ToastUtils.showLongToast(dataBean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mvpView.hideProgressDialog();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                mvpView.hideProgressDialog();
            }
        };
        // The store id comes from the user's selected store at the moment of the click.
        mvpModel.applyVIP(mvpView.getContext(), AccountHelper.getUser().getStoreSelected(), handler);
    }
}
