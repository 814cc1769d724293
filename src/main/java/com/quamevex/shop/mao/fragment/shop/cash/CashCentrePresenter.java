/*
 * Loads one page of withdrawal records and turns the response into list and footer states.
 * getCashCentreData asks the model for a 20-row page of the view's type for the selected store.
 * The handler passes rows and totals to the view and decides from the row count whether more pages
 * may exist. It hides the refresh and load-more indicators once the request ends or is cancelled.
 */
package com.quamevex.shop.mao.fragment.shop.cash;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.PageBean;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.bean.old.WithCash;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class CashCentrePresenter
        extends
        MyBasePresenter<CashCentreContract.ICashCentreView, CashCentreContract.ICashCentreModel>
        implements CashCentreContract.ICashCentrePresenter {
    
    public CashCentrePresenter(CashCentreContract.ICashCentreView view) {
        super(view);
    }
    
    @Override
    public CashCentreContract.ICashCentreModel getMvpModel() {
        return new CashCentreModel();
    }
    
    @Override
    public void getCashCentreData(int numStart, final boolean isRefresh) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Only load-more shows the footer loading state, because a refresh already shows
                // the pull-down spinner.
                if (!isRefresh)
                    mvpView.loadShow();
            }
            
            @Override
            public void onFailure(int statusCode, Header[] headers,
                    String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
                mvpView.refreshAndLoadMoreHide();
                mvpView.loadError();
            }
            
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    String responseString) {
                ResultBean<PageBean<WithCash>> bean = AppOperator
                        .createGson()
                        .fromJson(responseString,
                                new TypeToken<ResultBean<PageBean<WithCash>>>() {
                                }.getType());
                if (bean.isSuccess()) {
                    if (bean.getResult() != null) {
                        if (bean.getResult().getItems() != null) {
                            // Rows go to the list before the header totals are set, and the totals
                            // update only when the item list is present.
                            mvpView.setListData(bean.getResult().getItems(),
                                    isRefresh);
                            mvpView.setTitleView(bean.getResult());
                            // A page shorter than the 20 requested is taken as the last. For
                            // example, 20 rows keep load-more on, while 7 rows, or 0, show the
                            // no-more footer and turn load-more off.
                            if (bean.getResult().getItems().size() < 20) {
                                mvpView.loadNoMore();
                                mvpView.setCanLoadMore(false);
                            } else {
                                mvpView.loadMoreHide();
                                mvpView.setCanLoadMore(true);
                            }
                        } else {
                            // A null item list ends paging in the footer and turns load-more off.
                            mvpView.loadNoMore();
                            mvpView.setCanLoadMore(false);
                        }
                    } else {
                        // A null page is handled the same way as a null item list.
                        mvpView.loadNoMore();
                        mvpView.setCanLoadMore(false);
                    }
                    
                } else {
                    ToastUtils.showLongToast(bean.getMsg());
                    // A response marked as failed leaves the load-more setting as it was and shows
                    // the error footer after a toast with the response's message.
                    mvpView.loadError();
                }
            }
            
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish follows success and failure alike, so both indicators are hidden after
                // every completed request.
                mvpView.refreshAndLoadMoreHide();
            }
            
            @Override
            public void onCancel() {
                super.onCancel();
                mvpView.refreshAndLoadMoreHide();
            }
        };
        
        // The page size of 20 here must match the threshold above, or a full page would be read as
        // the last.
        mvpModel.getCashCentreData(mvpView.getContext(),
                AccountHelper.getUser().getStoreSelected(),
                mvpView.getCashType(), numStart, 20, handler);
    }
}
