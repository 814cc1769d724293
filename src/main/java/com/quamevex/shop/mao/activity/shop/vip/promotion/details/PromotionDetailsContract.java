/*
 * Declares the view, model and presenter roles for the clerk details list. The view also supplies
 * the clerk id and shows the header total, and the model takes the page number and page size as
 * ints.
 */
package com.quamevex.shop.mao.activity.shop.vip.promotion.details;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.ShopVIPPromotionDetailsList;
import com.quamevex.shop.mao.frame.template.list.IDataListView;

public class PromotionDetailsContract {
    protected interface IPromotionDetailsView extends IDataListView<ShopVIPPromotionDetailsList> {
        String getMemberId();   //获取员工id
        /**
         * Receives the total already turned into text by the presenter.
         */
        void setHeaderData(String datas);
    }

    protected interface IPromotionDetailsModel {
        void getPromotionDetailsData(Context context,String storeId,String memberId,int numStart,int pageCount,TextHttpResponseHandler httpResponseHandler);
    }

    protected interface IPromotionDetailsPresenter{
        void getPromotionDetailsData(int numStart,boolean isRefresh);
    }
}
