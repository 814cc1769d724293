/*
 * Declares the three roles of the complaint-list screen. The model sends the paged request, the
 * activity asks the presenter for a page, and the presenter uses the view callbacks to show header
 * counts, list rows and footer state.
 */
package com.quamevex.shop.mao.activity.shop.complaint.main;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.ShopComplaintItem;
import com.quamevex.shop.mao.frame.MyBaseView;

import java.util.List;

public class ShopComplaintContract {
    interface IShopComplaintModel{
        //获取主界面数据
        void getShopComplaintData(Context context, String storeId, int numStart, int pageCount,
                                                    TextHttpResponseHandler handler);
    }

    interface IShopComplaintPresenter{
        //获取主界面数据
        void getShopComplaintData(int numStart, boolean isRefresh);
    }

    interface IShopComplaintView extends MyBaseView{
        void loadShow();
        void loadError();
        void loadNoMore();

        void loadMoreHide();

        void refreshAndLoadMoreHide();

        void setHeaderData(String mTotalNum, String mPendingCount);

        void setListData(List<ShopComplaintItem> data, boolean isRefresh);

        /**
         * Turns the list's load-more gesture on or off after each reply.
         */
        void setCanLoadMore(boolean b);

    }

}
