/*
 * Groups the three interfaces of the shop home screen's model-view-presenter split. The
 * presenter's requests take no context or ids, while the matching model calls take a Context, user
 * and shop ids and a TextHttpResponseHandler, through which responses arrive asynchronously. The
 * view interface holds the setters, progress and refresh controls and navigation calls a presenter
 * can drive. All three are protected, so only this package and subclasses can use them.
 */
package com.quamevex.shop.mao.fragment.shop.main.home;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.ShopChartItem;
import com.quamevex.shop.mao.bean.ShopVIPUserStatus;
import com.quamevex.shop.mao.bean.old.Jingying;
import com.quamevex.shop.mao.bean.old.QrBuy;
import com.quamevex.shop.mao.frame.MyBaseView;

import java.util.List;

/**
 * 首页的契约接口类
 *
 */
public class ShopHomeContract {

    /**
     * view层接口
     */
    protected interface IShopHomeView extends MyBaseView {
        void hideProgressDialog();
        void hideRefresh();
        void showProgressDialog(String message);
        void setData(List<Jingying> jingyingList);
        void setVIPData(ShopVIPUserStatus vip);
        void toVIPActivity(ShopVIPUserStatus vip);
        void toQRCodeBuyActivity(QrBuy qrBuy);
        void toQRCodeInfoActivity(QrBuy qrBuy);
        void toGoodsActivity(ShopVIPUserStatus vip);
        void setRollViewImg(String images[]);
        void setChartData(List<ShopChartItem> shopChartItems);
    }

    /**
     * present层接口
     */
    protected interface IShopHomePresenter {
        /**
         * An implementation has to hold the context and ids itself to call the matching
         * IShopHomeModel method.
         */
        void getCycleImageURL();
        //获取店铺VIP信息
        void getVIPStatus(int redirect);
        //获取店铺的业务信息
        void getBusinessInfo();
        //获取扫码购买信息
        void getQRCodeBuyInfo();
    }

    /**
     * model 层的接口
     */
    protected interface IShopHomeModel {
        //获取轮播图
        void getCycleImageURL(Context context, String userId, TextHttpResponseHandler textHttpResponseHandler);
        //获取VIP信息
        void getVIPStatus(Context context, String userId, String shopId, TextHttpResponseHandler textHttpResponseHandler);
        //获取业务信息
        void getBusinessInfo(Context context,String shopId, String userId, TextHttpResponseHandler textHttpResponseHandler);
        //获取扫码购买信息
        void getQRCodeBuyInfo(Context context,String shopId, String userId,String code, String number, TextHttpResponseHandler textHttpResponseHandler);
    }
}
