/*
 * Fetches one page of orders of the view's order type and turns the JSON reply into view updates.
 * Each call creates a response handler that captures the page number and the refresh flag. It
 * passes that handler to the model along with the user's id, selected store, order type and a page
 * size of 20. On success it stores the reported total and delivers the items, and a page shorter
 * than 20 switches load more off. Server errors and transport failures end in loadError, and
 * onFinish or onCancel hides the refresh and load-more indicators.
 */
package com.quamevex.shop.mao.fragment.shop.main.order.refund;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.Order;
import com.quamevex.shop.mao.bean.old.PageBean;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class ShopOrderRefundPresenter
        extends MyBasePresenter<ShopOrderRefundContract.IShopOrderRefundView, ShopOrderRefundContract.IShopOrderRefundMode>
        implements ShopOrderRefundContract.IShopOrderRefundPresenter {

    public ShopOrderRefundPresenter(ShopOrderRefundContract.IShopOrderRefundView iShopOrderRefundView) {
        super(iShopOrderRefundView);
    }

    @Override
    public ShopOrderRefundContract.IShopOrderRefundMode getMvpModel() {
        return new ShopOrderRefundMode();
    }

    @Override
    public void getOrderRefundData(final int numStart, final boolean isRefresh) {
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Load-more requests show the footer loader; refreshes rely on the fragment's
                // refresh spinner.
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
                TLog.log(responseString);
                ResultBean<PageBean<Order>> result = AppOperator.createGson().fromJson(responseString, new TypeToken<ResultBean<PageBean<Order>>>() {}.getType());
                if (result.isSuccess()) {
                    if (result.getResult() != null) {
                        if (result.getResult().getItems() != null) {
                            // The total arrives as a string and must be a decimal integer, since
                            // parseInt throws on anything else. Setting it before setListData lets
                            // the fragment number this page from the current total.
                            mvpView.setDataCount(Integer.parseInt(result.getResult().getOrderCount()));
                            mvpView.setListData(result.getResult().getItems(), isRefresh);

                            // Fewer than 20 items marks the last page. For example, 7 items
                            // returned turns load more off, while 20 leaves it on.
                            if (result.getResult().getItems().size() < 20) {
                                mvpView.loadNoMore();
                                mvpView.setCanLoadMore(false);
                            } else {
                                mvpView.loadMoreHide();
                                mvpView.setCanLoadMore(true);
                            }
                        } else {
                            mvpView.loadNoMore();
                        }
                    } else {
                        mvpView.loadNoMore();
                    }
                } else {
                    // A reply flagged as unsuccessful shows the server's message and leaves the
                    // list untouched.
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

        // The order type is read from the view on each call, so each tab's presenter requests its
        // own type.
        mvpModel.getOrderRefundData(mvpView.getContext(), AccountHelper.getUser().getUserId(), AccountHelper.getUser().getStoreSelected(), mvpView.getOrderType(), numStart, 20, textHttpResponseHandler);
    }

}
