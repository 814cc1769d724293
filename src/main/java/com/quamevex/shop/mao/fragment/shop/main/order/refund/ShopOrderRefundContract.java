/*
 * Declares the view, presenter and model roles for the paged order list. Here the view also
 * supplies the order type to request and stores the total order count the server reports.
 */
package com.quamevex.shop.mao.fragment.shop.main.order.refund;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.old.Order;
import com.quamevex.shop.mao.frame.template.list.IDataListView;

/**
 * 商家端-订单中心-订单列表接口
 */

public class ShopOrderRefundContract {

    protected interface IShopOrderRefundView extends IDataListView<Order> {
        int getOrderType();
        /**
         * Receives the server's total before each setListData call, for use in numbering completed
         * orders.
         */
        void setDataCount(int count);
    }

    protected interface IShopOrderRefundPresenter {
        void getOrderRefundData(final int numStart, final boolean isRefresh);
    }

    protected interface IShopOrderRefundMode {
        void getOrderRefundData(Context context, String userId, String storeId, Integer orderType, Integer numStart, Integer pageCount, TextHttpResponseHandler textHttpResponseHandler);
    }

}
