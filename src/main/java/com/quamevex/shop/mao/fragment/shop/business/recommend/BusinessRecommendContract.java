/*
 * Declares the view, presenter and model roles for the business recommendation screen. The
 * presenter calls the model's getBusinessRecommendData and passes it a request handler. That
 * handler's callbacks drive the view's loading, empty, error and hide states and deliver the
 * result through setData.
 */
package com.quamevex.shop.mao.fragment.shop.business.recommend;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.ShopBusinessRecommend;
import com.quamevex.shop.mao.frame.MyBaseView;

@Deprecated
public class BusinessRecommendContract {
    
    protected interface IBusinessRecommendView extends MyBaseView {
        
        /**
         * 显示加载布局
         */
        void showEmptyViewLoading();
        
        /**
         * 显示空布局
         */
        void showEmptyViewNoData();
        
        /**
         * 显示错误布局
         */
        void showEmptyViewError();
        
        /**
         * 隐藏空布局
         */
        void hideEmptyView();
        
        /**
         * 设置数据
         */
        void setData(ShopBusinessRecommend recommend);
    }
    
    protected interface IBusinessRecommendPresenter {
        
        /**
         * load the business recommend data
         */
        void getBusinessRecommendData();
    }
    
    protected interface IBusinessRecommendModel {
        
        
        /**
         * The token argument is sent as the storeId request parameter.
         */
        void getBusinessRecommendData(Context context, String token, TextHttpResponseHandler handler);
    }
    
}
