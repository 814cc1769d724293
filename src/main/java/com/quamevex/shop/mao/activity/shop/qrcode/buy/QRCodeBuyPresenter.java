/*
 * Starts a QR-code purchase: after a store-status check it posts the amount in hundredths, with
 * store, user and app ids, through QRCodeBuyModel and drives the view from the response handler.
 * onStart shows the progress dialog and onFinish or onCancel hides it; a successful result saves
 * the pay status and launches payment with the parsed QrPayInfo, while a failed request or an
 * unsuccessful result shows a toast.
 */
package com.quamevex.shop.mao.activity.shop.qrcode.buy;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.QrPayInfo;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;

import java.lang.reflect.Type;

import cz.msebera.android.httpclient.Header;

public class QRCodeBuyPresenter extends MyBasePresenter<QRCodeBuyContract.IQRCodeBuyView, QRCodeBuyContract.IQRCodeBuyModel> implements QRCodeBuyContract.IQRCodeBuyPresenter {
    public QRCodeBuyPresenter(QRCodeBuyContract.IQRCodeBuyView mvpView) {
        super(mvpView);
    }

    @Override
    public QRCodeBuyContract.IQRCodeBuyModel getMvpModel() {
        return new QRCodeBuyModel();
    }

    @Override
    public void pay() {
        // A store status of "7" stops here with a toast, and no request is sent.
        if(AccountHelper.getUser().getStoreStatus().equals("7")){
            ToastUtils.showLongToast(R.string.permissions_is_buy_1);
            return;
        }

        TextHttpResponseHandler handler= new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                TLog.log(response);
                Type listType = new TypeToken<ResultBean<QrPayInfo>>(){}.getType();
                Gson gson = AppOperator.createGson();
                ResultBean<QrPayInfo> resultBean = gson.fromJson(response, listType);
                if(resultBean.isSuccess()){
                    // The status is saved before the payment screen opens, so it is recorded even
                    // if the user then leaves payment unfinished.
                    mvpView.savePayStatus();
                    mvpView.toWXPay(resultBean.getResult());
                }else{
                    // On an unsuccessful result the server's own message is shown.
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

        // A getPayMoney of 25 becomes "2500"; the product is int arithmetic, so it stays exact
        // only up to 21474836.
        String money=String.valueOf(mvpView.getPayMoney() * 100);//分单位
        // Arguments bind by position: userType is always "1" and the description is always the
        // same fixed text.
        mvpModel.pay(mvpView.getContext(),
                AccountHelper.getUserId(),
                AccountHelper.getUser().getStoreSelected(),
                "1",
                money,
                "店家二维码购买",
                "YOUR_WX_APP_ID",
                handler);
    }
}
