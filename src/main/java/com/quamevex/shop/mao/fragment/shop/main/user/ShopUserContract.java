/*
 * Groups the three interfaces of the shop user screen's model-view-presenter split. The model
 * issues HTTP requests and hands replies to a loopj handler, the presenter exposes two
 * argument-less actions, and the view receives progress toggles, VIP data and navigation calls.
 */
package com.quamevex.shop.mao.fragment.shop.main.user;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.ShopVIPUserStatus;
import com.quamevex.shop.mao.bean.old.QrBuy;
import com.quamevex.shop.mao.frame.MyBaseView;

public class ShopUserContract {
    protected interface IShopUserModel{
        void getVIPStatus(Context context, String userId, String storeId, TextHttpResponseHandler handler);
        void getQRCodeBuyInfo(Context context, String type, String userId, String userType, String storeId, TextHttpResponseHandler handler);
    }
    /**
     * Extends MyBaseView, which must supply the getContext() that ShopUserPresenter calls on its
     * view.
     */
    protected interface IShopUserView extends MyBaseView {
        void showProgressDialog(String text);
        void hideProgressDialog();
        void showRefreshProgress();
        void hideRefreshProgress();
        void toQRCodeBuyActivity(QrBuy qrBuy);
        void toQRCodeInfoActivity(QrBuy qrBuy);
        void setVIPData(ShopVIPUserStatus data);
    }
    protected interface IShopUserPresenter{
        void getVIPStatus();
        void getQRCodeBuyInfo();
    }
}
