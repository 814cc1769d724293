/*
 * Declares the three roles of the order-details screen: the presenter's single load action, the
 * model call that sends the request for an order id to a response handler, and the view callbacks
 * the presenter drives with the parsed result or an empty-state choice.
 */
package com.quamevex.shop.mao.activity.shop.order.details;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.ShopOrderDetails;
import com.quamevex.shop.mao.frame.MyBaseView;

public class OrderDetailsContract {
    interface IOrderDetailsPresenter {
        void getOrderDetailsData();
    }

    interface IOrderDetailsModel {
        void getOrderDetailsData(Context context, String orderId, TextHttpResponseHandler handler);
    }

    protected interface IOrderDetailsView extends MyBaseView {
        void setData(ShopOrderDetails shopOrderDetails);


        void hideEmptyView();

        void showEmptyViewError();

        void showEmptyViewNoData();

        String getOrderId();

    }

}
