/*
 * Groups the three interfaces of the pay-limit screen: the view shows progress, displays limits,
 * supplies entered values as a Bundle and closes itself; the presenter offers load and update; the
 * model sends HTTP requests that report to a caller-supplied handler.
 */
package com.quamevex.shop.mao.activity.shop.cash.pay;

import android.content.Context;
import android.os.Bundle;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.ShopPayAlter;
import com.quamevex.shop.mao.frame.MyBaseView;

public class PayAlterContract {

    protected interface IPayAlterView extends MyBaseView {

        void showProgressDialog();

        void hideProgressDialog();

        void setData(ShopPayAlter payAlter);

        Bundle getPayDataBundle();

        void finishActivity();

    }


    protected interface IPayAlterPresenter {

        void getPayData();

        void updatePayInfo();

    }



    protected interface IPayAlterModel {

        void getPayData(Context context, String userId, String storeId, TextHttpResponseHandler handler);

        void updatePayInfo(Context context, String userId, String storeId, String payminaccount, String paymaxaccount, String paytime, TextHttpResponseHandler handler);

    }


}
