/*
 * Groups the three interfaces of the withdraw screen's view–presenter–model split:
 * WithdrawCashActivity implements the view, WithdrawCashPresenter the presenter and
 * WithdrawCashModel the model, whose methods take an HTTP response handler instead of returning a
 * result.
 */
package com.quamevex.shop.mao.activity.shop.cash.withdraw;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.old.WithPayInfo;
import com.quamevex.shop.mao.frame.MyBaseView;

public class WithdrawCashContract {

    protected interface IWithdrawCashView extends MyBaseView {
        /**
         * Exposes the cash type the activity derived from withtype.
         */
        String getCashType();
        void showProgressDialog();
        void hideProgressDialog();
        void finishActivity();
        void savePayStatus();
        void toWeiXinPay(WithPayInfo result);
    }

    protected interface IWithdrawCashPresenter {
        void payOffer();
        void payError();
    }

    protected interface IWithdrawCashModel {
        void payOffer(Context context, String storeId, String code, String appId, TextHttpResponseHandler responseHandler);
        void payError(Context context, String storeId, TextHttpResponseHandler responseHandler);
    }

}
