package com.quamevex.shop.mao.activity.shop.vip.promotion.main;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.ShopVIPPromotionList;
import com.quamevex.shop.mao.frame.template.list.IDataListView;

/**
 * description:店员推广明细
 */
public class PromotionContract {
    /**
     * Posts a request for one page of the store's promotion list. The result comes back only
     * through the handler.
     */
    protected interface IPromotionModel {


        /**
         * 设置获取店员推广明细
         * @param context 上下文
         * @param storeId 店铺id
         * @param numStart 页码，从1开始
         * @param pageCount 分页数量
         * @param handler handler
         */
        void getPromotionData(Context context, String storeId, int numStart, int pageCount, TextHttpResponseHandler handler);
    }

    /**
     * Loads one page. isRefresh decides whether the view replaces or appends the rows.
     */
    protected interface IPromotionPresenter {

        /**
         * 获取店员推广明细
         * @param numStart 页码，从1开始
         * @param isRefresh 是否为下拉刷新，true：下拉刷新，false：上拉加载更多
         */
        void getPromotionData(int numStart, boolean isRefresh);
    }

    protected interface IPromotionView extends IDataListView<ShopVIPPromotionList> {

        /**
         * Shows the store's total referral count, already converted to text.
         */
        void setHeaderData(String headerText);
    }
}
