/*
 * Declares the roles for the store discount screen. The view shows discount data, progress and
 * empty states, supplies the edited values as a Bundle, and can close itself. The presenter loads
 * or saves the discount, and the model posts those requests. Saving passes every setting as a
 * string taken from the view's bundle.
 */
package com.quamevex.shop.mao.activity.shop.discount.main;

import android.content.Context;
import android.os.Bundle;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.ShopDiscount;
import com.quamevex.shop.mao.frame.MyBaseView;

public class DiscountContract {
    protected interface IDiscountView extends MyBaseView{
        void setData(ShopDiscount result);

        void showProgressDialog();

        void hideProgressDialog();

        void showEmptyViewError();

        void showEmptyViewNoData();

        void hideEmptyView();

        /**
         * 获取参数
         */
        Bundle getDataBundle();

        /**
         * Called after the server confirms a save, so the screen closes only on success.
         */
        void finishActivity();
    }

    protected interface IDiscountPresenter {
        void getDiscountInfo();
        void updateDiscountInfo();

    }

    protected interface IDiscountModel{
        void getDiscountInfo(Context context, String storeId, TextHttpResponseHandler handler);
        void updateDiscountInfo(Context context, String storeId, String rate, String refundModel, String refundRation,
                                String lineupNumber, String activityName, String activityStartDate, String promptly,
                                String auditingStatus, TextHttpResponseHandler handler);
    }
}
