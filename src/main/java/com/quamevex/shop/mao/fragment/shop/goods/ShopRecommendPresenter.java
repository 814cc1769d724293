/*
 * Drives the goods list view: it sends requests through ShopRecommendModel, parses each JSON reply
 * with Gson into a DataBean, and turns the outcome into view calls for list content, footer state,
 * paging and dialogs. loadedCount tracks the rows shown so that load-more is offered only while
 * full pages keep arriving below the server total. Status changes show a progress dialog until the
 * reply and reload the list on success. Tag loading opens the add screen when tags come back.
 */
package com.quamevex.shop.mao.fragment.shop.goods;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.DataBean;
import com.quamevex.shop.mao.bean.ShopGoods;
import com.quamevex.shop.mao.bean.ShopGoodsTag;
import com.quamevex.shop.mao.bean.SubmitStatus;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class ShopRecommendPresenter extends MyBasePresenter<ShopRecommendContract.IShopRecommendView,ShopRecommendContract.IShopRecommendModel> implements ShopRecommendContract.IShopRecommendPresenter{

    /**
     * Rows shown across pages: a refresh reply restarts it at that page's size and a load-more
     * reply adds to it, so a refresh of 20 followed by a page of 13 gives 33.
     */
    private int loadedCount;

    public ShopRecommendPresenter(ShopRecommendContract.IShopRecommendView view) {
        super(view);
    }

    @Override
    public ShopRecommendContract.IShopRecommendModel getMvpModel() {
        return new ShopRecommendModel();
    }

    @Override
    public void getShopGoodsData(final int numStart, final boolean isRefresh) {
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
                mvpView.refreshAndLoadMoreHide();
                mvpView.loadError();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                TLog.log("ShopRecommend",responseString);
                Gson gson = AppOperator.createGson();
                DataBean<ShopGoods> bean = gson.fromJson(responseString, new TypeToken<DataBean<ShopGoods>>() {}.getType());
                if (bean.isSuccess()){
                    if (bean.getResult()!=null){
                        // merchCount arrives as a string; Integer.parseInt throws if it is not
                        // numeric.
                        int merchCount = Integer.parseInt(bean.getResult().getMerchCount());

                        TLog.log("ShopRecommend","list ShopGoodsListItem:"+bean.getResult().getItems());
                        if (bean.getResult().getItems()!=null){
                            TLog.log("ShopRecommend","list ShopGoodsListItem:不为空");
                            mvpView.setListData(bean.getResult().getItems(), isRefresh);
                            loadedCount = (isRefresh ? 0 : loadedCount) + bean.getResult().getItems().size();
                            // More pages are allowed only when a full page of 20 came back and
                            // fewer rows than the server total are loaded. With merchCount 45, a
                            // page of 20 enables load-more. With merchCount 20, a page of 20 does
                            // not. A page of 13 always ends paging.
                            if (bean.getResult().getItems().size()>=20
                                    &&loadedCount<merchCount){
                                mvpView.loadMoreHide();
                                mvpView.setCanLoadMore(true);
                            }else {
                                mvpView.loadNoMore();
                                mvpView.setCanLoadMore(false);
                            }
                        }else {
                            // With a null item list the list is left unchanged and load-more is
                            // turned off.
                            mvpView.loadNoMore();
                            mvpView.setCanLoadMore(false);
                        }
                        // getNumCount controls the add button apart from the list; a value above 0
                        // lets the GOODS_TYPE_DOWN tab show it.
                        mvpView.setAddTVStatus(bean.getResult().getNumCount() > 0);
                    }else {
                        // A successful reply with no result shows the no-more footer and turns
                        // paging off, leaving the rows unchanged.
                        mvpView.loadNoMore();
                        mvpView.setCanLoadMore(false);
                    }
                }else {
                    // A reply whose success flag is false shows the error footer and leaves paging
                    // as it was.
                    mvpView.loadError();
                }
                // Runs after every parsed reply so the refresh and load-more spinners stop on each
                // branch.
                mvpView.refreshAndLoadMoreHide();
            }
        };

        // Only load-more shows the footer loading state; a refresh relies on the pull spinner.
        if (!isRefresh){
            mvpView.loadShow();
        }
        // The page size of 20 matches the full-page check above. The store comes from the
        // signed-in user and the status filter from the view's tab.
        mvpModel.getShopGoodsData(mvpView.getContext(), AccountHelper.getUser().getStoreSelected() ,mvpView.getMerchStatus(), numStart, 20, responseHandler);
    }

    @Override
    public void setDownUp(String storeProductId, final String merchStatus) {
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
                mvpView.hideProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Gson gson = AppOperator.createGson();
                DataBean<SubmitStatus> bean = gson.fromJson(responseString, new TypeToken<DataBean<SubmitStatus>>() {}.getType());
                // Success needs the outer flag, a non-null result and the result's own success
                // flag.
                if (bean.isSuccess()&&bean.getResult()!=null&&bean.getResult().isSuccess()){
                    if ("1".equals(merchStatus)){
                        ToastUtils.showLongToast("提交成功，请等待审核！");
                    }else {
                        ToastUtils.showLongToast("下架成功！");
                        mvpView.refreshUpFragment();
                    }
                    // Reloads from page 1 so the list reflects the changed status.
                    mvpView.refreshData();
                }else{
                    if ("1".equals(merchStatus)){
                        ToastUtils.showLongToast("提交失败！");
                    }else {
                        ToastUtils.showLongToast("下架失败！");
                    }
                }
                // Hides the progress dialog on both the success and failure branches of a parsed
                // reply.
                mvpView.hideProgressDialog();
            }
        };

        if (!TextUtils.isEmpty(storeProductId)){
            if ("1".equals(merchStatus)){
                mvpView.showProgressDialog("上架中...");
            }else {
                mvpView.showProgressDialog("下架中...");
            }
            mvpModel.setDownUp(mvpView.getContext(), storeProductId, merchStatus, responseHandler);
        }
    }

    @Override
    public void getGoodsTags() {
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
                mvpView.hideProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Gson gson = AppOperator.createGson();
                DataBean<ShopGoodsTag> bean = gson.fromJson(responseString, new TypeToken<DataBean<ShopGoodsTag>>(){}.getType());
                if (bean.isSuccess()&&bean.getResult()!=null){
                    if (bean.getResult().getMerchTagsList() != null && bean.getResult().getMerchTagsList().size() > 0){
                        mvpView.toAddGoodsActivity(bean.getResult());
                    }else {
                        ToastUtils.showLongToast("无数据");
                    }
                }else {
                    ToastUtils.showLongToast("异常");
                }
                mvpView.hideProgressDialog();
            }
        };

        mvpView.showProgressDialog("加载中...");
        mvpModel.getGoodsTags(mvpView.getContext(), AccountHelper.getUser().getStoreSelected(), responseHandler);
    }
}
