/*
 * Defines the three roles for the goods details screen: the view the activity implements, the
 * presenter actions it triggers, and the model calls that send the requests. Model methods return
 * nothing, and each result reaches the caller through the TextHttpResponseHandler passed in.
 */
package com.quamevex.shop.mao.activity.shop.goods.details;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.ShopGoodsDetails;
import com.quamevex.shop.mao.bean.ShopGoodsTag;
import com.quamevex.shop.mao.frame.MyBaseView;

public class GoodsDetailsContract {

    public interface IGoodsDetailsView extends MyBaseView {

        void showEmptyViewNoData();

        void hideEmptyView();

        void showEmptyViewError();

        void setData(ShopGoodsDetails shopGoodsDetails);

        /**
         * The presenter reads the id here at the start of each request rather than storing it.
         */
        String getMerchId();

        void showProgressDialog(String hint);

        void hideProgressDialog();

        void finishActivity();

        void toAddGoodsActivity(ShopGoodsTag shopGoodsTag);
    }

    public interface IGoodsDetailsPresenter {

        void getGoodsDetailsData();

        void deleteGoods();

        void getGoodsTags();

    }

    public interface IGoodsDetailsModel {

        void getGoodsDetailsData(Context context, String merchId, TextHttpResponseHandler handler);

        void deleteGoods(Context context, String merchId, TextHttpResponseHandler handler);

        void getGoodsTags(Context context, String storeId, TextHttpResponseHandler handler);
    }
}
