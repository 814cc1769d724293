/*
 * Loads a page of agent discount records and drives the list view from the response. Each call
 * builds a fresh response handler bound to the page number and the refresh flag, then asks the
 * model for that page with the logged-in user's agent id, the view's status and a page size of 20.
 * The handler parses the JSON into a DataBean, hands rows to the view and decides from the row
 * counts whether more pages can be loaded.
 */
package com.quamevex.shop.mao.fragment.agent.discount;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.AgentDiscount;
import com.quamevex.shop.mao.bean.DataBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class AgentDiscountPresenter extends
        MyBasePresenter<AgentDiscountContract.IAgentDiscountView,AgentDiscountContract.IAgentDiscountModel>
        implements AgentDiscountContract.IAgentDiscountPresenter {

    /**
     * Rows loaded since the last refresh, compared with the server total to decide whether to
     * allow load-more; a refresh restarts it from the size of its own page.
     */
    private int loadedCount;

    public AgentDiscountPresenter(AgentDiscountContract.IAgentDiscountView mvpView) {
        super(mvpView);
    }

    @Override
    public AgentDiscountContract.IAgentDiscountModel getMvpModel() {
        return new AgentDiscountModel();
    }

    @Override
    public void getDiscountData(final int pageStart, final boolean isRefresh) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {

            // Only load-more shows the footer loading state; a refresh relies on the spinner the
            // fragment starts.
            @Override
            public void onStart() {
                super.onStart();
                if(!isRefresh) {
                    mvpView.loadShow();
                }
            }

            // Network or HTTP error: shown as a toast, indicators hidden and the view put in its
            // error state.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
                mvpView.refreshAndLoadMoreHide();
                mvpView.loadError();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                TLog.log(responseString);
                DataBean<AgentDiscount> bean = AppOperator.createGson().fromJson(responseString,
                        new TypeToken<DataBean<AgentDiscount>>(){}.getType());

                if(bean.isSuccess()){
                    if(bean.getResult() != null) {
                        // The total arrives as a string; a value that is not a number makes
                        // parseInt throw inside this callback.
                        int total = Integer.parseInt(bean.getResult().getTotal());
                        if(bean.getResult().getData() != null) {
                            mvpView.setListData(bean.getResult().getData(),isRefresh);
                            // Example: a refresh with 20 rows sets 20, and a following load-more
                            // with 15 rows makes 35.
                            loadedCount = (isRefresh ? 0 : loadedCount) + bean.getResult().getData().size();

                            // More pages are allowed only when a full page of 20 arrived and the rows
                            // loaded so far are fewer than the total. With total 20 and 20 rows there are no more;
                            // with total 45 and 20 rows there are more. The 20 must match the page
                            // size sent below.
                            if(bean.getResult().getData().size() >= 20
                                    && loadedCount < total) {
                                mvpView.loadMoreHide();
                                mvpView.setCanLoadMore(true);
                            } else {
                                mvpView.loadNoMore();
                                mvpView.setCanLoadMore(false);
                            }

                        } else {
                            mvpView.loadNoMore();
                            mvpView.setCanLoadMore(false);
                        }

                    } else {
                        mvpView.loadNoMore();
                        mvpView.setCanLoadMore(false);
                    }

                } else {
                    // The server reported failure: its message is shown and the list goes to the
                    // error state without changing the rows.
                    ToastUtils.showLongToast(bean.getMsg());
                    mvpView.loadError();
                }

            }

            // Runs after success or failure, so the spinner and footer are hidden on both paths.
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

        // Page number and status are turned into decimal strings; with status 1 and page 3 the
        // model receives "1" and "3".
        mvpModel.getDiscountData(mvpView.getContext(), AccountHelper.getUser().getAgentId(),
                "" + mvpView.getStatus(),"" + pageStart,"20",handler);

    }

}
