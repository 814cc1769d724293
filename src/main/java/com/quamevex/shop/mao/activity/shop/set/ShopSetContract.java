/*
 * Groups the three roles of the settings screen: the view shows progress and opens the user
 * screen, the presenter starts the fetch, and the model sends the request with the caller's
 * handler.
 */
package com.quamevex.shop.mao.activity.shop.set;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.old.CatUserData;
import com.quamevex.shop.mao.frame.MyBaseView;

public class ShopSetContract {
    protected interface IShopSetPresenter {
        void getUserData();
    }
    protected interface IShopSetView extends MyBaseView {
        void showProgressDialog();
        void hideProgressDialog();
        void toUserActivity(CatUserData data);
    }
    protected interface IShopSetModel {
        void getUserData(Context context, String userId, String type, TextHttpResponseHandler handler);
    }
}
