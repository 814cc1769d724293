/*
 * Turns the view's two actions into HTTP calls through the model and routes each response back to
 * the view. Each request builds its own handler that shows the progress dialog on start and hides
 * it on finish or cancel. On success the body is parsed as ResultBean<WithPayInfo>; a successful
 * bean leads to savePayStatus and then finishActivity, while a failed one only shows its message.
 */
package com.quamevex.shop.mao.activity.shop.cash.withdraw;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.bean.old.WithPayInfo;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import java.lang.reflect.Type;

import cz.msebera.android.httpclient.Header;

public class WithdrawCashPresenter extends MyBasePresenter<WithdrawCashContract.IWithdrawCashView, WithdrawCashContract.IWithdrawCashModel> implements WithdrawCashContract.IWithdrawCashPresenter {

    public WithdrawCashPresenter(WithdrawCashContract.IWithdrawCashView mvpView) {
        super(mvpView);
    }

    @Override
    public WithdrawCashContract.IWithdrawCashModel getMvpModel() {
        // A new model per presenter; the model keeps no fields.
        return new WithdrawCashModel();
    }

    @Override
    public void payOffer() {
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Network or HTTP errors only show a toast; onFinish still hides the dialog
                // afterwards.
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Gson gson = AppOperator.createGson();
                Type type = new TypeToken<ResultBean<WithPayInfo>>(){}.getType();
                // The TypeToken keeps the generic WithPayInfo type, so getResult returns the typed
                // payload.
                ResultBean<WithPayInfo> bean = gson.fromJson(responseString, type);
                if (bean.isSuccess()) {
                    WithPayInfo result = bean.getResult();
                    // The WeChat request is sent with the returned prepay fields before the pay
                    // flag is saved and the screen closes with result 1.
                    mvpView.toWeiXinPay(result);
                    mvpView.savePayStatus();
                    mvpView.finishActivity();
                } else {
                    ToastUtils.showLongToast(bean.getMsg());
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
        // Sends the current account's selected store id, a fixed code of 0 and the app id, using
        // the view's context for the request.
        mvpModel.payOffer(mvpView.getContext(), AccountHelper.getUser().getStoreSelected(), "0", "YOUR_WECHAT_APP_ID", responseHandler);
    }

    @Override
    public void payError() {
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Gson gson = AppOperator.createGson();
                Type type = new TypeToken<ResultBean<WithPayInfo>>(){}.getType();
                ResultBean<WithPayInfo> bean = gson.fromJson(responseString, type);
                // The retry path ignores the payload and only checks isSuccess, showing a success
                // toast before saving the flag and closing.
                if (bean.isSuccess()) {
                    ToastUtils.showLongToast("提现成功");
                    mvpView.savePayStatus();
                    mvpView.finishActivity();
                } else {
                    ToastUtils.showLongToast(bean.getMsg());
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
        // Only the selected store id goes with the retry request.
        mvpModel.payError(mvpView.getContext(), AccountHelper.getUser().getStoreSelected(), responseHandler);
    }
}
