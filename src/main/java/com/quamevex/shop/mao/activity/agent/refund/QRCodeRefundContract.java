/*
 * Defines how the view, presenter and model of the queued-refund list talk to each other. The view
 * is the generic paged-list view of QrOrder items. The presenter takes a page number and a refresh
 * flag, and the model takes user, store and paging values.
 */
package com.quamevex.shop.mao.activity.agent.refund;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.old.QrOrder;
import com.quamevex.shop.mao.frame.template.list.IDataListView;

public class QRCodeRefundContract {

    protected interface IQRCodeRefundView extends IDataListView<QrOrder> {}
    protected interface IQRCodeRefundPresenter {
        void getQRCodeRefundData(int numStart, boolean isRefresh);
    }
    protected interface IQRCodeRefundModel {
        /**
         * numStart is the 1-based page number and pageCount is the page size. The result is
         * reported through the handler.
         */
        void getQRCodeRefundData(Context context, String userId, String userType,
                                 String storeId, Integer numStart, Integer pageCount,
                                 TextHttpResponseHandler handler);
    }
}
