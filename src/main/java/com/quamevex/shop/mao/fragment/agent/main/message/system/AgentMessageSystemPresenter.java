/*
 * Loads pages of system messages and marks a message as read. For each request it builds a loopj
 * text handler whose callbacks drive the view, then passes that handler to the model along with
 * the current user's ids from AccountHelper. List responses are parsed with Gson into a result
 * that wraps a page of messages; the page goes to the view, and its size decides whether load-more
 * stays on. The mark-read response opens the message's web page only when its result is "OK", and
 * both requests hide their progress in onFinish and onCancel.
 */
package com.quamevex.shop.mao.fragment.agent.main.message.system;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.DataBean;
import com.quamevex.shop.mao.bean.old.BaiChiMessage;
import com.quamevex.shop.mao.bean.old.PageBean;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class AgentMessageSystemPresenter
        extends MyBasePresenter<AgentMessageSystemContract.IAgentMessageSystemView,
        AgentMessageSystemContract.IAgentMessageSystemModel>
        implements AgentMessageSystemContract.IAgentMessageSystemPresenter {

    public AgentMessageSystemPresenter(AgentMessageSystemContract.IAgentMessageSystemView baseView) {
        super(baseView);
    }

    @Override
    public AgentMessageSystemContract.IAgentMessageSystemModel getMvpModel() {
        return new AgentMessageSystemModel();
    }


    @Override
    public void getMessageData(int startNum, final boolean isRefresh) {

        // isRefresh is final so that the anonymous handler can use it to tell a refresh from an
        // appended page.
        TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Only load-more requests show the footer progress; a refresh relies on the
                // spinner that the fragment starts.
                if (!isRefresh) {
                    mvpView.loadShow();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On a network or HTTP failure, a toast is shown, the indicators are hidden and
                // the list switches to its error state.
                ToastUtils.showLongToast(R.string.toast_request_failure);
                mvpView.refreshAndLoadMoreHide();
                mvpView.loadError();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                TLog.log(responseString);
                // The anonymous TypeToken subclass keeps the nested generic type, so Gson builds
                // BaiChiMessage items instead of untyped maps.
                ResultBean<PageBean<BaiChiMessage>> resultBean = AppOperator.createGson()
                        .fromJson(responseString,
                                new TypeToken<ResultBean<PageBean<BaiChiMessage>>>() {
                                }.getType());

                if (resultBean.isSuccess()) {
                    if (resultBean.getResult() != null) {
                        final PageBean<BaiChiMessage> result = resultBean.getResult();
                        if (result.getItems() != null) {
                            mvpView.setListData(result.getItems(), isRefresh);
                            // Fewer than 20 items, the requested page size, marks the last page.
                            // For example, 13 items turn load-more off, while exactly 20 leave it
                            // on, so one more page is fetched when the total is a multiple of 20.
                            if (resultBean.getResult().getItems().size() < 20) {
                                mvpView.loadNoMore();
                                mvpView.setCanLoadMore(false);
                            } else {
                                mvpView.loadMoreHide();
                                mvpView.setCanLoadMore(true);
                            }
                        } else {
                            // A missing result or a missing item list shows "no more" and turns
                            // load-more off.
                            mvpView.loadNoMore();
                            mvpView.setCanLoadMore(false);
                        }
                    } else {
                        // A null result is treated like an empty final page.
                        mvpView.loadNoMore();
                        mvpView.setCanLoadMore(false);
                    }
                } else {
                    // A server-side failure shows the server's message and the error state but
                    // leaves the load-more setting unchanged.
                    ToastUtils.showLongToast(resultBean.getMsg());
                    mvpView.loadError();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the refresh and load-more indicators end
                // up hidden either way.
                mvpView.refreshAndLoadMoreHide();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                // Cancelled requests also leave both indicators hidden.
                mvpView.refreshAndLoadMoreHide();
            }
        };

        // The page size of 20 here must match the threshold checked in onSuccess. userType is
        // stored as a string and parsed to an Integer, so a non-numeric value throws
        // NumberFormatException before any request is sent.
        mvpModel.getMessageData(
                mvpView.getContext(), AccountHelper.getUser().getUserId(), AccountHelper.getUser().getAgentId(),
                mvpView.getType(), startNum, 20,
                Integer.parseInt(AccountHelper.getUser().getUserType()), mHandler);
    }

    @Override
    public void readAgo(String msgId) {

        // Handler for the mark-read request, which starts when an unread item is tapped.
        TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Covers the screen with the non-cancelable dialog until onFinish or onCancel
                // hides it.
                mvpView.showProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failed request only shows a toast, so the web page is not opened.
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                TLog.log(responseString);

                DataBean<String> dataBean = AppOperator.createGson()
                        .fromJson(responseString,
                                new TypeToken<DataBean<String>>() {
                                }.getType());

                if (dataBean.isSuccess()) {
                    // Opens the page only when the wrapped result is exactly "OK"; any other
                    // successful result just closes the dialog without opening anything.
                    if ("OK".equals(dataBean.getResult())) {
                        mvpView.toWebActivity();
                    }
                } else {
                    ToastUtils.showLongToast(dataBean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Closes the dialog whatever the outcome of the request.
                mvpView.hideProgressDialog();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                mvpView.hideProgressDialog();
            }
        };
        // The read flag is always sent as "1", and userType goes as the raw string, unlike the
        // list request, which parses it to an Integer.
        mvpModel.readAgo(mvpView.getContext(), AccountHelper.getUser().getAgentId(),
                msgId, "1", AccountHelper.getUser().getUserType(), mHandler);
    }
}
