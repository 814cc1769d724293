/*
 * Fetches one page of invoice history and feeds it to the view. getInvoiceHistoryData builds a
 * response handler that closes over isRefresh, then passes the current user's id, the page number
 * as text and a fixed page size of 20 to the model. The handler parses the JSON reply, hands the
 * items to setListData and decides whether more pages can be loaded. The refresh and load-more
 * indicators are hidden once the request finishes or is cancelled.
 */
package com.quamevex.shop.mao.activity.shop.invoice.history;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.InvoicehistoryBean;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class InvoiceHistoryPresenter extends MyBasePresenter<InvoiceHistoryContract.IInvoiceHistoryView, InvoiceHistoryContract.IInvoiceHistoryModel> implements InvoiceHistoryContract.IInvoiceHistoryPresenter {

    public InvoiceHistoryPresenter(InvoiceHistoryContract.IInvoiceHistoryView mvpView) {
        super(mvpView);
    }

    @Override
    public InvoiceHistoryContract.IInvoiceHistoryModel getMvpModel() {
        return new InvoiceHistoryModel();
    }

    @Override
    public void getInvoiceHistoryData(int currentPage, final boolean isRefresh) {
        TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Only a load-more shows the footer loading state; a refresh already shows the
                // pull-down spinner.
                if (!isRefresh) {
                    mvpView.loadShow();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
                mvpView.refreshAndLoadMoreHide();
                mvpView.loadError();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

                ResultBean<InvoicehistoryBean> resultBean = AppOperator.createGson()
                        .fromJson(s, new TypeToken<ResultBean<InvoicehistoryBean>>(){}.getType());

                if (resultBean.isSuccess()){
                    //所有数据 不为null时有数据需要操作，表示返回结果集
                    if (resultBean.getResult() != null) {

                        if (resultBean.getResult().getItems() != null){
                            mvpView.setListData(resultBean.getResult().getItems(), isRefresh);

                            // A page shorter than the requested 20 is taken as the last one: 7
                            // items stop load-more, while exactly 20 keep it enabled even if the
                            // next page turns out to be empty.
                            if (resultBean.getResult().getItems().size() < 20){
                                mvpView.loadNoMore();
                                mvpView.setCanLoadMore(false);
                            } else {
                                mvpView.loadMoreHide();
                                mvpView.setCanLoadMore(true);
                            }
                        } else {
                            // With no item list, setListData is not called, so a refresh leaves
                            // the previously shown rows in place and only load-more is turned off.
                            mvpView.loadNoMore();
                            mvpView.setCanLoadMore(false);
                        }
                    } else {
                        mvpView.loadNoMore();
                        mvpView.setCanLoadMore(false);
                    }

                } else {
                    // The server reported failure: its message is shown and the view switches to
                    // the error state, while the list itself is left unchanged.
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

        mvpModel.getInvoiceHistoryData(mvpView.getContext(),
                AccountHelper.getUser().getUserId(),
                "" + currentPage, "20", mHandler);
    }
}
