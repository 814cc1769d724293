/*
 * Declares the three roles of the store picker. The view supplies the saved account and the tapped
 * store id and reacts to results. The presenter starts the login, list, red-dot and
 * application-info requests. The model sends each request with a handler the caller supplies.
 */
package com.quamevex.shop.mao.activity.shop.store.list;

import android.content.Context;
import android.os.Bundle;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.improve.NewShopAppInfo;
import com.quamevex.shop.improve.store.bean.StoreItem;
import com.quamevex.shop.mao.frame.MyBaseView;

import java.util.List;

/**
 * description： 商铺列表界面.
 **/
public class StoreListContract {

    protected interface IStoreListPresenter{
        void login();
        void getStoreListData();

        void getMsgRedPoint();

        void getNewShopAppInfo();
    }
    protected interface IStoreListView extends MyBaseView {
        void finishActivity();
        
        Bundle getLocationAccount();
        String getSelectStoreId();
        void selectStore();

        /**
         * StoreListActivity passes the boolean to ProgressDialog.setCancelable, so it governs the
         * back key rather than outside touches.
         */
        void showProgressDialog(String msg, boolean canceledOnTouchOutside);
        void hideProgressDialog();
        void toLoginActivity();
        void toOpenStoreActivityForResult();
        void setData(List<StoreItem> data);

        void toOpenStoreActivity(NewShopAppInfo item);
    }
    protected interface IStoreListModel {

        void login(Context context, String username,String password,String type,TextHttpResponseHandler handler);        
        
        void getStoreListData(Context context, String userId, String mobile, TextHttpResponseHandler handler);
        void getNewShopAppInfo(Context context, String storeId, String userId, TextHttpResponseHandler handler);
        void getMsgRedPoint(Context context, String userId, String userType, String selectStoreId, TextHttpResponseHandler handler);

    }
}
