/*
 * Declares the view, presenter and model roles for the QR code income list. The view reuses the
 * generic list view, typed to UserMoneyItem. Paging reaches the model as numStart and pageSize.
 */
package com.quamevex.shop.mao.activity.agent.income.qrcode;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.old.UserMoneyItem;
import com.quamevex.shop.mao.frame.template.list.IDataListView;

public class QRCodeIncomeContract {

    protected interface IQRCodeIncomeView extends IDataListView<UserMoneyItem> {
    }

    protected interface IQRCodeIncomePresenter {
        void getQRCodeIncomeData(int numStart, boolean isRefresh);
    }

    protected interface IQRCodeIncomeModel {
        void getQRCodeIncomeData(Context context, String userId, int numStart, int pageSize, TextHttpResponseHandler handler);
    }
}
