/*
 * Loads one page of a store's complaint list and turns the reply into view updates.
 * getShopComplaintData takes a page number and a refresh flag, then requests 20 rows for the
 * account's selected store. On reply it fills the header counts, hands the rows to the view and
 * decides whether load-more stays on. loadedCount carries the number of rows loaded across calls,
 * and each refresh resets it.
 */
package com.quamevex.shop.mao.activity.shop.complaint.main;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.DataBean;
import com.quamevex.shop.mao.bean.ShopComplaint;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class ShopComplaintPresenter extends MyBasePresenter<ShopComplaintContract.IShopComplaintView, ShopComplaintContract.IShopComplaintModel>
        implements ShopComplaintContract.IShopComplaintPresenter{

    /**
     * Counts the rows loaded since the last refresh; it is compared with the server total to
     * decide whether another page exists.
     */
    private int loadedCount;

    public ShopComplaintPresenter(ShopComplaintContract.IShopComplaintView mvpView) {
        super(mvpView);
    }

    @Override
    public ShopComplaintContract.IShopComplaintModel getMvpModel() {
        return new ShopComplaintModel();
    }

    @Override
    public void getShopComplaintData(final int numStart, final boolean isRefresh) {
        TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
            @Override
            public void onCancel() {
                super.onCancel();
                TLog.log("============================取消请求");
                mvpView.refreshAndLoadMoreHide();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failed request shows a toast, stops the spinners and puts the footer into its
                // error state.
                ToastUtils.showLongToast(R.string.toast_request_failure);
                mvpView.refreshAndLoadMoreHide();
                mvpView.loadError();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                DataBean<ShopComplaint> datas = AppOperator.createGson().fromJson(responseString,
                        new TypeToken<DataBean<ShopComplaint>>() {
                        }.getType());
                if (datas.isSuccess()) {
                    if (datas.getResult() != null) {
                        mvpView.setHeaderData(datas.getResult().getTotalNum()+"", datas.getResult().getPendingCount() + "");
                        if (datas.getResult().getItems() != null){
                            mvpView.setListData(datas.getResult().getItems(), isRefresh);
                            // A refresh starts the count from zero and a load-more page adds to
                            // it: with pages of 20 and 20, loadedCount goes to 20 and then 40.
                            loadedCount = (isRefresh ? 0 : loadedCount) + datas.getResult().getItems().size();
                            // More pages are assumed only when this page is full and the rows
                            // loaded so far are fewer than the total. Example: a total of 20
                            // returns one page of 20 equal to the total, so load-more stops. A
                            // total of 45 returns 20, 20, then 5, and the short page stops it.
                            if (datas.getResult().getItems().size() >= 20 && loadedCount < datas.getResult().getTotalNum()){
                                mvpView.loadMoreHide();
                                mvpView.setCanLoadMore(true);
                            } else {
                                mvpView.loadNoMore();
                                mvpView.setCanLoadMore(false);
                            }
                        } else {
                            // Null items show the no-more footer and turn load-more off.
                            mvpView.loadNoMore();
                            mvpView.setCanLoadMore(false);
                        }
                    }else {
                        // A success reply without a result also ends paging, and the header is not
                        // updated in that case.
                        mvpView.loadNoMore();
                        mvpView.setCanLoadMore(false);
                    }
                } else {
                    // A reported failure only sets the error footer, without a toast, and leaves
                    // load-more as it was.
                    mvpView.loadError();
                }
                TLog.log(responseString);
                // The spinners are stopped after every parsed reply, whichever branch ran.
                mvpView.refreshAndLoadMoreHide();
            }
        };

        TLog.log(AccountHelper.getUser().getStoreSelected());
        // Only load-more shows the loading footer; a refresh relies on the pull spinner.
        if (!isRefresh){
            mvpView.loadShow();
        }
        // This page size of 20 must match the 20 in the has-more check above.
        mvpModel.getShopComplaintData(mvpView.getContext(), AccountHelper.getUser().getStoreSelected(), numStart, 20, mHandler);
    }

}
