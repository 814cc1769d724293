/*
 * Loads one page of staff promotion data for the selected store and turns the response into calls
 * on the view. It builds a response handler that remembers whether the request is a refresh and
 * asks PromotionModel to send the request with a page size of 20. On success it updates the header
 * count and the list, then decides whether more pages may exist. Failure, success, finish and
 * cancel each end with the refresh and load-more indicators hidden.
 */
package com.quamevex.shop.mao.activity.shop.vip.promotion.main;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.ShopVIPPromotion;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;

import java.lang.reflect.Type;

import cz.msebera.android.httpclient.Header;

/**
 * description:店员推广明细
 */
public class PromotionPresenter extends MyBasePresenter<PromotionContract.IPromotionView, PromotionContract.IPromotionModel> implements PromotionContract.IPromotionPresenter {

    public PromotionPresenter(PromotionContract.IPromotionView iPromotionView) {
        super(iPromotionView);
    }

    @Override
    public PromotionContract.IPromotionModel getMvpModel() {
        return new PromotionModel();
    }

    @Override
    public void getPromotionData(final int numStart, final boolean isRefresh) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // A refresh already shows the pull-to-refresh spinner, so the load-more indicator
                // appears only for load-more requests.
                if (!isRefresh) {
                    mvpView.loadShow();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
                mvpView.refreshAndLoadMoreHide();
                mvpView.loadError();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Gson gson = AppOperator.createGson();
                Type type = new TypeToken<ResultBean<ShopVIPPromotion>>() {
                }.getType();

                ResultBean<ShopVIPPromotion> resultBean = gson.fromJson(responseString, type);
                TLog.log("feng",""+responseString);

                if (resultBean.isSuccess()) {
                    if (resultBean.getResult() != null) {

                        // The header shows the store's binding count and is updated on every page,
                        // not just the first.
                        String headerText = Integer.toString(resultBean.getResult().getStoreBindingCount());
                        mvpView.setHeaderData(headerText);
                        TLog.log("feng",headerText+"这是头部数目");
                        if(resultBean.getResult().getItems() != null){
                            mvpView.setListData(resultBean.getResult().getItems(), isRefresh);


                            // A page shorter than the requested 20 is taken as the last one. With
                            // 13 items load-more stops; with exactly 20 it stays on, and the next
                            // request then returns fewer items and stops it.
                            if(resultBean.getResult().getItems().size() < 20){
                                mvpView.loadNoMore();
                                mvpView.setCanLoadMore(false);
                            }else{
                                mvpView.loadMoreHide();
                                mvpView.setCanLoadMore(true);
                            }
                        }else{
                            mvpView.loadNoMore();
                            mvpView.setCanLoadMore(false);

                        }
                    } else {
                        mvpView.loadNoMore();
                        mvpView.setCanLoadMore(false);
                    }
                } else {
                    // A response the server marks as failed shows the server's message and the
                    // error state, and adds nothing to the list.
                    ToastUtils.showLongToast(resultBean.getMsg());
                    mvpView.loadError();

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

                mvpView.refreshAndLoadMoreHide();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                mvpView.refreshAndLoadMoreHide();

            }
        };
        // The page size 20 here must match the 20 checked above, or the end-of-list test stops too
        // early or too late.
        mvpModel.getPromotionData(mvpView.getContext(), AccountHelper.getUser().getStoreSelected(), numStart, 20, handler);
    }
}
