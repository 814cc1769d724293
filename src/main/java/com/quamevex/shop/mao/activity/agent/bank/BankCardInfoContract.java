/*
 * Groups the bank card screen's roles: the view the activity implements, the model that sends the
 * request, and the presenter that joins them. The interfaces are protected, so only this package
 * and subclasses can use them.
 */
package com.quamevex.shop.mao.activity.agent.bank;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.old.Bank;
import com.quamevex.shop.mao.frame.MyBaseView;

public class BankCardInfoContract {


    protected interface IBankCardInfoView extends MyBaseView {
        void showProgressDialog();

        void hideProgressDialog();

        void setData(Bank bank);
    }

    protected interface IBankCardInfoModel {
        void getBankCardInfo(Context context,
                             String userId,
                             String userType,
                             String storeId,
                             TextHttpResponseHandler textHttpResponseHandler);
    }

    protected interface IBankCardInfoPresenter {
        void getBankCardInfo();
    }
}
