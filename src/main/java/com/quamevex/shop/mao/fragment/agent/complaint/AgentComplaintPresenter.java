/*
 * Fetches one page of complaints for the view's status and the logged-in user's phone, at 20 rows
 * per page, and drives the list view's loading states. The handler shows the load-more footer only
 * for load-more requests, hides the refresh and load-more indicators when the request ends, and
 * reports errors. A parsed DataBean of AgentComplaint passes its items to the view, and the page
 * size and running total decide whether more pages can be loaded.
 */
package com.quamevex.shop.mao.fragment.agent.complaint;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.AgentComplaint;
import com.quamevex.shop.mao.bean.DataBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class AgentComplaintPresenter extends MyBasePresenter<AgentComplaintContract.IAgentComplaintView,
        AgentComplaintContract.IAgentComplaintModel>
        implements AgentComplaintContract.IAgentComplaintPresenter {

    /**
     * Rows loaded since the last refresh, compared with the server's reportCount to end paging.
     */
    private int loadedCount;

    public AgentComplaintPresenter(AgentComplaintContract.IAgentComplaintView mvpView) {
        super(mvpView);
    }

    @Override
    public AgentComplaintContract.IAgentComplaintModel getMvpModel() {
        return new AgentComplaintModel();
    }

    @Override
    public void getAgentComplaintData(final int pageStart, final boolean isRefresh) {
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                // A refresh already shows the pull spinner, so the footer is shown only for
                // load-more.
                if (!isRefresh)
                    mvpView.loadShow();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure both indicators are hidden at once and the view shows its error
                // state; onFinish hides them again.
                ToastUtils.showLongToast(R.string.toast_request_failure);
                mvpView.refreshAndLoadMoreHide();
                mvpView.loadError();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                DataBean<AgentComplaint> bean = AppOperator.createGson()
                        .fromJson(responseString, new TypeToken<DataBean<AgentComplaint>>() {
                        }.getType());
                if (bean.isSuccess()) {
                    if (bean.getResult() != null) {
                        // reportCount arrives as a string, and a non-numeric value makes parseInt
                        // throw NumberFormatException.
                        int reportCount = Integer.parseInt(bean.getResult().getReportCount());
                        if (bean.getResult().getItems() != null) {
                            mvpView.setListData(bean.getResult().getItems(), isRefresh);
                            // A refresh restarts the count from this page, while load-more adds to
                            // it; for example, two pages of 20 give 40.
                            loadedCount = (isRefresh ? 0 : loadedCount) + bean.getResult().getItems().size();
                            // A short page (fewer than 20 items) or reaching the total with the
                            // rows loaded so far ends paging. For example, 20 items with reportCount
                            // 20 stops, but 20 with reportCount 45 allows more.
                            if (bean.getResult().getItems().size() < 20 ||
                                    loadedCount >= reportCount) {
                                mvpView.loadNoMore();
                                mvpView.setCanLoadMore(false);
                            } else {
                                mvpView.loadMoreHide();
                                mvpView.setCanLoadMore(true);
                            }

                        } else {
                            // A reply with no item list, or with no result at all, is treated as
                            // the end of the data.
                            mvpView.loadNoMore();
                            mvpView.setCanLoadMore(false);
                        }
                    } else {
                        mvpView.loadNoMore();
                        mvpView.setCanLoadMore(false);
                    }
                } else {
                    // A reply flagged as failed shows the server message and the error state and
                    // leaves the list unchanged.
                    ToastUtils.showLongToast(bean.getMsg());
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
        // The page index is sent as numStart with a page size of 20, which must match the 20 used
        // above to detect the last page; the user's phone is sent as the agent login name.
        mvpModel.getAgentComplaintData(mvpView.getContext(), mvpView.getComplaintStatus()
                , pageStart,20, AccountHelper.getUser().getUserPhone(),responseHandler);
    }

}
