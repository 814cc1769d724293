/*
 * Declares the three interfaces of a model-view-presenter trio for a store's paged goods list. The
 * view offers list, footer, paging, dialog and navigation hooks; the presenter takes page,
 * status-change and tag requests; the model issues the matching network calls and reports each
 * reply to a TextHttpResponseHandler that the presenter builds.
 */
package com.quamevex.shop.mao.fragment.shop.goods;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.ShopGoodsListItem;
import com.quamevex.shop.mao.bean.ShopGoodsTag;
import com.quamevex.shop.mao.frame.MyBaseView;

import java.util.List;

public class ShopRecommendContract {

    public interface IShopRecommendView extends MyBaseView{

        void loadShow();

        void loadError();

        void loadNoMore();

        void loadMoreHide();

        void refreshAndLoadMoreHide();

        void setCanLoadMore(boolean canLoadMore);

        /**
         * In the fragment below, isRefresh true replaces the shown list and false appends the
         * items as the next page.
         */
        void setListData(List<ShopGoodsListItem> list, boolean isRefresh);

        /**
         * Returns the status filter that the presenter sends with each list request.
         */
        String getMerchStatus();

        void showProgressDialog(String str);

        void hideProgressDialog();

        void refreshData();

        void toAddGoodsActivity(ShopGoodsTag shopGoodsTag);

        void setAddTVStatus(boolean visible);

        void refreshUpFragment();

    }

    public interface IShopRecommendPresenter{

        void getShopGoodsData(int numStart, boolean isRefresh);

        void setDownUp(String merchId, String merchStatus);

        void getGoodsTags();

    }

    public interface IShopRecommendModel{

        /**
         * numStart is the page index that the fragment tracks, and pageCount is the page size,
         * which the presenter fixes at 20.
         */
        void getShopGoodsData(Context context, String storeId, String merchStatus, int numStart, int pageCount, TextHttpResponseHandler handler);

        void setDownUp(Context context, String merchId, String merchStatus, TextHttpResponseHandler handler);

        void getGoodsTags(Context context, String storeId, TextHttpResponseHandler handler);

    }
}
