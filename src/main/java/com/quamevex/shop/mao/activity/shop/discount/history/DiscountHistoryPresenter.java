/*
 * Fetches one page of discount history and drives the list view with the result.
 * getDiscountHistoryData builds a response handler that captures the refresh flag, then asks the
 * model to post for the selected store with a fixed page size of 20. The handler parses the body
 * as a result wrapping a page of cash-back records, passes the items to the view, and uses the
 * item count to decide whether more pages exist. Finish and cancel both hide the refresh and
 * load-more indicators.
 */
package com.quamevex.shop.mao.activity.shop.discount.history;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.CashBack;
import com.quamevex.shop.mao.bean.old.PageBean;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class DiscountHistoryPresenter extends MyBasePresenter<DiscountHistoryContract.IDiscountHistoryView,
        DiscountHistoryContract.IDiscountHistoryModel> implements DiscountHistoryContract.IDiscountHistoryPresenter
{
    public DiscountHistoryPresenter(DiscountHistoryContract.IDiscountHistoryView mvpView)
    {
        super(mvpView);
    }

    @Override
    public DiscountHistoryContract.IDiscountHistoryModel getMvpModel()
    {
        return new DiscountHistoryModel();
    }

    @Override
    public void getDiscountHistoryData(final int numStart, final boolean isRefresh)
    {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Only load-more requests show the footer loader; refreshes rely on the
                // pull-to-refresh spinner instead.
                if(!isRefresh) mvpView.loadShow();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);

                mvpView.refreshAndLoadMoreHide();
                mvpView.loadError();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The anonymous TypeToken keeps the nested generic types, so Gson builds the page
                // and its CashBack records rather than plain maps.
                ResultBean<PageBean<CashBack>> result = AppOperator.createGson().fromJson(responseString, new TypeToken<ResultBean<PageBean<CashBack>>>(){}.getType());
                if(result.isSuccess()){
                    if(result.getResult() != null){
                        if(result.getResult().getItems() != null){
                            mvpView.setListData(result.getResult().getItems(),isRefresh);

                            // A page shorter than the requested 20 is taken as the last one: 7
                            // items turn load-more off. Exactly 20 items keep it on, so one more
                            // request is needed to find the end.
                            if (result.getResult().getItems().size() < 20 ){
                                mvpView.loadNoMore();
                                mvpView.setCanLoadMore(false);
                            }else {
                                mvpView.loadMoreHide();
                                mvpView.setCanLoadMore(true);
                            }
                        }else{
                            // A missing item list or page body is shown as no more data and
                            // load-more is turned off.
                            mvpView.loadNoMore();
                            mvpView.setCanLoadMore(false);
                        }
                    }else{
                        mvpView.loadNoMore();
                        mvpView.setCanLoadMore(false);
                    }
                }else{
                    // When the server returns a failure flag, its message is shown along with the
                    // error state, and the list is left unchanged.
                    ToastUtils.showLongToast(result.getMsg());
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
        // This page size of 20 must match the 20 in the onSuccess check, or the end of the list is
        // misjudged.
        mvpModel.getDiscountHistoryData(mvpView.getContext(), AccountHelper.getUser().getStoreSelected(), numStart, 20, handler);
    }
}
