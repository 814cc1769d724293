/*
 * Declares the view, presenter and model roles for the paged order-message list. The presenter
 * requests a page by number, the model sends it with account and store details, and the view
 * receives OrderCenterItem lists.
 */
package com.quamevex.shop.mao.fragment.shop.main.order.message;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.old.OrderCenterItem;
import com.quamevex.shop.mao.frame.template.list.IDataListView;

public class ShopOrderMessageContract {

    protected interface IShopOrderMessageView extends IDataListView<OrderCenterItem> {

    }

    protected interface IShopOrderMessagePresenter {
        void getOrderMessageData(final int numStart, final boolean isRefresh);
    }

    protected interface IShopOrderMessageModel {
        void getOrderMessageData(Context context, String userId, String userType, String storeId, int numStart, int pageCount, TextHttpResponseHandler textHttpResponseHandler);
    }

}
