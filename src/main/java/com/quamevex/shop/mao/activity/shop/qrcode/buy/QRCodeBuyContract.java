/*
 * Declares the three roles of the QR-code purchase: the presenter's pay action, a model request
 * that takes every field as a string plus a response handler, and the view operations the
 * presenter drives around that request, namely the progress dialog, the saved status, the payment
 * launch and the amount to charge.
 */
package com.quamevex.shop.mao.activity.shop.qrcode.buy;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.old.QrPayInfo;
import com.quamevex.shop.mao.frame.MyBaseView;

public class QRCodeBuyContract {
    protected interface IQRCodeBuyPresenter {

        void pay();

    }

    protected interface IQRCodeBuyModel {

        void pay(Context context, String userId, String storeId, String userType,
                 String money, String message, String appId, TextHttpResponseHandler handler);

    }

    protected interface IQRCodeBuyView extends MyBaseView {
        void showProgressDialog();

        void hideProgressDialog();

        void savePayStatus();

        void toWXPay(QrPayInfo qrPayInfo);

        int getPayMoney();

    }
}
