/*
 * Declares the view, presenter and model roles for the bound-member list. The presenter takes a
 * page number and a refresh flag, and the model sends the store id, start page and page size as
 * strings.
 */
package com.quamevex.shop.mao.activity.shop.vip.list;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.ShopVipClerkBandingItem;
import com.quamevex.shop.mao.frame.template.list.IDataListView;

public class VIPListContract {
    protected interface  IVIPListView extends IDataListView<ShopVipClerkBandingItem>{

    }
    protected interface IVIPListPresenter{
        /**
         * 获取绑定店员信息
         * @param pageStart  页码
         * @param isRefresh 是否下啦刷新
         */
        void getClerkBandingData( int pageStart, boolean isRefresh);
    }
    protected interface IVIPListModel{
        void getClerkBandingData(Context context,String storeId,String numStart,String pageCount,TextHttpResponseHandler httpResponseHandler);
    }
}
