/*
 * Declares the three MVP roles for the shop home screen. The model takes context, account values
 * and a TextHttpResponseHandler for each request, the presenter exposes the same three calls
 * without arguments, and the view adds the VIP dialog hook to MyBaseView.
 */
package com.quamevex.shop.mao.activity.shop.main;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.frame.MyBaseView;

public class ShopMainContract {

    protected interface IShopMainModel {

        /*用户角色、店铺信息*/
        void getUserData(Context context, String userId, String userType, TextHttpResponseHandler httpResponseHandlerImp);

        /*获取消息中心红点状态*/
        void getMsgRedPoint(Context context,String userId,String userType,String storeId,TextHttpResponseHandler handler);

        /*VIP信息*/
        void getVIPInfo(Context context,String storeId,TextHttpResponseHandler handler);

    }

    protected interface IShopMainView extends MyBaseView {

        /*VIP信息*/
        void showVIPPopupWindow(String url, String allay);


    }

    protected interface IShopMainPresenter {

        /*用户角色、店铺信息*/
        void getUserData();

        /*获取消息中心红点状态*/
        void getMsgRedPoint();

        /*VIP信息*/
        void getVIPInfo();
    }
}
