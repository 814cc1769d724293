/*
 * Loads QR code income for the logged-in user and feeds it to the list view. Each call builds a
 * handler that captures isRefresh, then passes the user id from AccountHelper, the page number and
 * pageSize to the model. The handler decides whether items replace or extend the list and sets the
 * load-more state. onFinish and onCancel both hide the refresh and load-more indicators, so
 * neither stays visible after the request ends.
 */
package com.quamevex.shop.mao.activity.agent.income.qrcode;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.PageBean;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.bean.old.UserMoneyItem;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class QRCodeIncomePresenter extends MyBasePresenter<QRCodeIncomeContract.IQRCodeIncomeView, QRCodeIncomeContract.IQRCodeIncomeModel> implements QRCodeIncomeContract.IQRCodeIncomePresenter {

    /**
     * Page size sent to the model with each request: 20 items.
     */
    private int pageSize = 20;

    public QRCodeIncomePresenter(QRCodeIncomeContract.IQRCodeIncomeView mvpView) {
        super(mvpView);
    }



    @Override
    public QRCodeIncomeContract.IQRCodeIncomeModel getMvpModel() {
        return new QRCodeIncomeModel();
    }

    @Override
    public void getQRCodeIncomeData(int numStart, boolean isRefresh) {

        final TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Only load-more requests show the footer loading indicator; a refresh already
                // shows the spinner started by the activity.
                if (!isRefresh) {
                    mvpView.loadShow();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The indicators are hidden here as well as in onFinish, before the error state is
                // shown.
                ToastUtils.showLongToast(R.string.toast_request_failure);
                mvpView.refreshAndLoadMoreHide();
                mvpView.loadError();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                final ResultBean<PageBean<UserMoneyItem>> resultBean = AppOperator.createGson().fromJson(responseString, new TypeToken<ResultBean<PageBean<UserMoneyItem>>>() {}.getType());

                // Every successful response disables load-more and reports no more data, whether
                // the items are present, null, or the whole result is null. Only a non-null item
                // list reaches setListData, where isRefresh decides between replacing and
                // appending.
                if (resultBean.isSuccess()) {
                    if (resultBean.getResult() != null) {
                        if (resultBean.getResult().getItems() != null) {
                            mvpView.setListData(resultBean.getResult().getItems(), isRefresh);
                            mvpView.loadNoMore();

                            mvpView.setCanLoadMore(false);
                        } else {
                            mvpView.loadNoMore();
                            mvpView.setCanLoadMore(false);
                        }
                    } else {
                        mvpView.loadNoMore();
                        mvpView.setCanLoadMore(false);
                    }
                } else {
                    // A failure reported by the server shows the server's message and the load
                    // error state. It does not change whether load-more is allowed.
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

        // The user id is read from AccountHelper at the moment of each request, not stored in the
        // presenter.
        mvpModel.getQRCodeIncomeData(mvpView.getContext(), AccountHelper.getUser().getUserId(), numStart, pageSize,textHttpResponseHandler);

    }

}
