/*
 * Runs a clerk search through ClerkSearchModel and turns the HTTP callbacks into view calls. The
 * progress bar is shown on start and hidden on finish or cancel. A parsed success either fills the
 * list or shows the empty view, and failures or unsuccessful replies appear as toasts.
 */
package com.quamevex.shop.mao.activity.shop.vip.clerk.search;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.DataBean;
import com.quamevex.shop.mao.bean.ShopVIPClerkSearch;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class ClerkSearchPresenter extends MyBasePresenter<ClerkSearchContract.IClerkSearchView, ClerkSearchContract.IClerkSearchModel> implements ClerkSearchContract.IClerkSearchPresenter {

    public ClerkSearchPresenter(ClerkSearchContract.IClerkSearchView mvpView) {
        super(mvpView);
    }

    @Override
    public ClerkSearchContract.IClerkSearchModel getMvpModel() {
        return new ClerkSearchModel();
    }

    /**
     * The query is passed unchanged as the mobile value. A new handler is built for each call, so
     * each request updates the view on its own.
     */
    @Override
    public void getClerkSearchData( String mobile) {

        TextHttpResponseHandler handler = new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();

                mvpView.showProgressBar(true);
            }

            // A failed request only shows a toast; the library still calls onFinish afterwards,
            // which hides the progress bar.
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

                // The TypeToken keeps the generic DataBean<ShopVIPClerkSearch> type, so Gson
                // builds the nested result instead of a raw map.
                DataBean<ShopVIPClerkSearch> data = AppOperator.createGson()
                        .fromJson(s, new TypeToken<DataBean<ShopVIPClerkSearch>>() {
                        }.getType());

                if (data.isSuccess()) {

                    // A null item list and an empty one are handled the same way: the no-data view
                    // is shown and the previous items stay in the adapter, hidden.
                    if (data.getResult().getItems() != null && data.getResult().getItems().size() > 0) {
                        mvpView.showNoDataView(false);
                        mvpView.setData(data.getResult().getItems());
                    } else {
                        mvpView.showNoDataView(true);
                    }

                } else {
                    ToastUtils.showLongToast(data.getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

                mvpView.showProgressBar(false);
            }

            @Override
            public void onCancel() {
                super.onCancel();

                mvpView.showProgressBar(false);
            }
        };

        mvpModel.getClerkSearchData(mvpView.getContext(), mobile, handler);
    }
}
