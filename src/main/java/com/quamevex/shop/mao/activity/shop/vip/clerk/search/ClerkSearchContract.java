/*
 * Groups the interfaces of the clerk search. The presenter takes a query, the model posts it with
 * a response handler, and the view receives progress, empty-state and result calls.
 */
package com.quamevex.shop.mao.activity.shop.vip.clerk.search;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.ShopVIPClerkSearchItem;
import com.quamevex.shop.mao.frame.MyBaseView;

import java.util.List;

public class ClerkSearchContract {

    protected interface IClerkSearchView extends MyBaseView {
        void showNoDataView(boolean isShow);
        void setData(List<ShopVIPClerkSearchItem> dataList);
        void showProgressBar(boolean isShow);
    }

    protected interface IClerkSearchModel {
        void getClerkSearchData(Context context, String mobile, TextHttpResponseHandler handler);
    }

    protected interface IClerkSearchPresenter {
        void getClerkSearchData(String query);
    }
}
