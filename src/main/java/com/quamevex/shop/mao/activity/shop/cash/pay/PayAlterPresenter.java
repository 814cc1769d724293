/*
 * Connects the pay-limit view to its model: getPayData loads the current limits and passes them to
 * the view, while updatePayInfo reads the entered values from the view, submits them and closes
 * the screen on success. Both build a TextHttpResponseHandler that shows the progress dialog on
 * start, hides it on finish or cancel, toasts a generic message on transport failure and parses
 * the body with Gson into ResultBean<ShopPayAlter>. The user id comes from AccountHelper and the
 * store id from the user's selected store.
 */
package com.quamevex.shop.mao.activity.shop.cash.pay;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.ShopPayAlter;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class PayAlterPresenter extends MyBasePresenter<PayAlterContract.IPayAlterView, PayAlterContract.IPayAlterModel> implements PayAlterContract.IPayAlterPresenter {

    public PayAlterPresenter(PayAlterContract.IPayAlterView mvpView) {
        super(mvpView);
    }

    @Override
    public PayAlterContract.IPayAlterModel getMvpModel() {
        return new PayAlterModel();
    }

    @Override
    public void getPayData() {

        TextHttpResponseHandler handler = new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog();
            }

            @Override
            public void onFailure(int i, Header[] headers, String responseString, Throwable throwable) {
                // Only a toast here; the dialog is hidden in onFinish, which the handler runs
                // after either success or failure.
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String responseString) {

                TLog.log(responseString);

                // The anonymous TypeToken subclass keeps the generic argument so Gson builds
                // ShopPayAlter as the result type; when isSuccess is false the server's message is
                // shown instead.
                ResultBean<ShopPayAlter> resultBean = AppOperator.createGson().fromJson(responseString, new TypeToken<ResultBean<ShopPayAlter>>() {
                }.getType());
                if (resultBean.isSuccess()) {

                    ShopPayAlter payAlter = resultBean.getResult();
                    mvpView.setData(payAlter);

                } else {
                    ToastUtils.showLongToast(resultBean.getMsg());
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

        // Sends the request asynchronously; the store id is the one currently selected on the
        // logged-in user.
        mvpModel.getPayData(mvpView.getContext(), AccountHelper.getUserId(), AccountHelper.getUser().getStoreSelected(), handler);
    }

    @Override
    public void updatePayInfo() {

        TextHttpResponseHandler handler = new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();

                mvpView.showProgressDialog();
            }

            @Override
            public void onFailure(int i, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String responseString) {

                // The reply is parsed with the same type as the load, though only isSuccess and
                // the message are used.
                ResultBean<ShopPayAlter> resultBean = AppOperator.createGson().fromJson(responseString, new TypeToken<ResultBean<ShopPayAlter>>() {
                }.getType());

                if (resultBean.isSuccess()) {
                    ToastUtils.showLongToast("提交成功！");
                    // Closing on success returns to the previous screen; on a server refusal the
                    // screen stays open with the entered values.
                    mvpView.finishActivity();
                } else {
                    ToastUtils.showLongToast(resultBean.getMsg());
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

        // Values are read from the view when the request is built, so they are the ones stored by
        // the last save click.
        Bundle bundle = mvpView.getPayDataBundle();
        String payminaccount = bundle.getString("payminaccount");
        String paymaxaccount = bundle.getString("paymaxaccount");
        String paytime = bundle.getString("paytime");
        mvpModel.updatePayInfo(mvpView.getContext(), AccountHelper.getUserId(), AccountHelper.getUser().getStoreSelected(), payminaccount, paymaxaccount, paytime, handler);

    }
}
