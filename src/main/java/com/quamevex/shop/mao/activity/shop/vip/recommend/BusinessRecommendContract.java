/*
 * Declares the model, presenter and view roles for the business VIP recommendation screen. The
 * model fetches by store id into a response handler, the presenter needs no arguments, and the
 * view exposes empty-view states plus setData.
 */
package com.quamevex.shop.mao.activity.shop.vip.recommend;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.ShopBusinessRecommend;
import com.quamevex.shop.mao.frame.MyBaseView;

/**
 * description: 商家VIP推广
 */
public class BusinessRecommendContract {

    protected interface IBusinessRecommendModel {
        void getBusinessRecommendData(Context context, String storeId, TextHttpResponseHandler handler);
    }

    protected interface IBusinessRecommendPresenter {
        void getBusinessRecommendData();
    }

    protected interface IBusinessRecommendView extends MyBaseView  {
        void hideEmptyView();

        void setData(ShopBusinessRecommend data);

        void showEmptyViewError();

        void showEmptyViewLoading();

        void showEmptyViewNoData();
    }

}
