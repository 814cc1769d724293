/*
 * Loads the bank card info for the logged-in account and passes it to the view. getBankCardInfo
 * builds a response handler, then hands the model the current user's id, type and selected store
 * from AccountHelper. The handler shows the progress dialog on start and parses the reply. It then
 * either gives the bank to the view or toasts the server message. onFinish and onCancel both hide
 * the dialog, so it closes whichever way the request ends.
 */
package com.quamevex.shop.mao.activity.agent.bank;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.Bank;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class BankCardInfoPresenter extends MyBasePresenter<BankCardInfoContract.IBankCardInfoView, BankCardInfoContract.IBankCardInfoModel> implements BankCardInfoContract.IBankCardInfoPresenter {

    public BankCardInfoPresenter(BankCardInfoContract.IBankCardInfoView mvpView) {
        super(mvpView);
    }

    @Override
    public BankCardInfoContract.IBankCardInfoModel getMvpModel() {
        return new BankCardInfoModel();
    }

    @Override
    public void getBankCardInfo() {
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Only a toast is shown here; closing the dialog is left to onFinish.
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
                // Bank inside ResultBean instead of a plain map.
                ResultBean<Bank> resultBean = AppOperator.createGson().fromJson(s, new TypeToken<ResultBean<Bank>>() {
                }.getType());

                if (resultBean.isSuccess()) {
                    mvpView.setData(resultBean.getResult());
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
        mvpModel.getBankCardInfo(mvpView.getContext(),
                AccountHelper.getUser().getUserId(),
                AccountHelper.getUser().getUserType(),
                AccountHelper.getUser().getStoreSelected(),
                textHttpResponseHandler);
    }
}
