/*
 * Groups the three roles of the VIP withdraw screen. The view shows progress, fills in the fetched
 * ShopVIPWithdrawInfo and hands over the form as a Bundle. The presenter drives the two steps,
 * loading the withdraw info and then submitting it. The model makes both HTTP calls and reports
 * through a TextHttpResponseHandler.
 */
package com.quamevex.shop.mao.activity.shop.vip.withdraw;

import android.content.Context;
import android.os.Bundle;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.ShopVIPWithdrawInfo;
import com.quamevex.shop.mao.frame.MyBaseView;

/**
 * description: 商家VIP提现
 */
public class VIPWithdrawContract {

    protected interface IVIPWithdrawView extends MyBaseView {
        void showProgressDialog(String message);

        void hideProgressDialog();

        void setData(ShopVIPWithdrawInfo shopVIPWithdrawInfo);

        /**
         * The form values, keyed as the presenter reads them ("weichat", "withrawAoumt", ...).
         */
        Bundle getWithdrawBundle();

        void finishActivity();
    }

    protected interface IVIPWithdrawPresenter {
        void getWithdrawInfo();

        void submitWithdraw();
    }

    protected interface IVIPWithdrawModel {
        void getWithdrawInfo(Context context, String storeId, TextHttpResponseHandler handler);

        /**
         * Every field is passed as text in this fixed order; all are Strings, so two swapped
         * arguments still compile and send wrong values.
         */
        void submitWithdraw(Context context, String weChat,
                            String openingBank, String bankCard, String withrawAmount,
                            String serviceFee, String openUserName, String mobile,
                            String expressCompany, String expressCode, String storeId,
                            String walletId, String bankId, String taxTicket,
                            String withrawType, String aliPay, TextHttpResponseHandler handler);
    }
}
