/*
 * Fetches one page of store order messages and turns the JSON reply into view updates. Each call
 * builds a fresh response handler that captures the page number and whether this is a refresh. It
 * then hands that handler to the model, along with the logged-in user's id, user type, selected
 * store and a page size of 20. On success the items go to setListData, and a page shorter than 20
 * marks the list as finished. Server errors and transport failures both end in loadError, and
 * onFinish or onCancel hides the refresh and load-more indicators.
 */
package com.quamevex.shop.mao.fragment.shop.main.order.message;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.OrderCenterItem;
import com.quamevex.shop.mao.bean.old.PageBean;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class ShopOrderMessagePresenter extends MyBasePresenter<ShopOrderMessageContract.IShopOrderMessageView, ShopOrderMessageContract.IShopOrderMessageModel> implements ShopOrderMessageContract.IShopOrderMessagePresenter{

    public ShopOrderMessagePresenter(ShopOrderMessageContract.IShopOrderMessageView iShopOrderMessageView) {
        super(iShopOrderMessageView);
    }

    @Override
    public ShopOrderMessageContract.IShopOrderMessageModel getMvpModel() {
        return new ShopOrderMessageModel();
    }


    @Override
    public void getOrderMessageData(final int numStart, final boolean isRefresh) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Only load-more shows the footer loader; refresh progress is shown by the
                // fragment's own refresh layout.
                if (!isRefresh){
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
                // The TypeToken keeps the nested generic type, so Gson can fill the PageBean items
                // as OrderCenterItem objects.
                ResultBean<PageBean<OrderCenterItem>> result = AppOperator.createGson().fromJson(responseString, new TypeToken<ResultBean<PageBean<OrderCenterItem>>>(){}.getType());
                if (result.isSuccess()){
                    if (result.getResult() != null){
                        if (result.getResult().getItems() != null){
                            mvpView.setListData(result.getResult().getItems(),isRefresh);
                            // A short page means the server has nothing more. For example, 13
                            // items against the page size of 20 turns load more off, while exactly
                            // 20 keeps it on.
                            if (result.getResult().getItems().size() < 20){
                                mvpView.loadNoMore();
                                mvpView.setCanLoadMore(false);
                            }else {
                                mvpView.loadMoreHide();
                                mvpView.setCanLoadMore(true);
                            }
                        }else {
                            // A successful reply without items only shows the no-more footer and
                            // leaves the existing list items as they are.
                            mvpView.loadNoMore();
                        }
                    }else {
                        mvpView.loadNoMore();
                    }
                }else {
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

        mvpModel.getOrderMessageData(mvpView.getContext(), AccountHelper.getUser().getUserId(), AccountHelper.getUser().getUserType(), AccountHelper.getUser().getStoreSelected(), numStart, 20, handler);
    }

}
