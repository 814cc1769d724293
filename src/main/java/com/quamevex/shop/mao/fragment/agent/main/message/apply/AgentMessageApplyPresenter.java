/*
 * Fetches one page of the agent's open-store messages through the model and turns the answer into
 * view calls. Each request gets its own TextHttpResponseHandler whose callbacks drive the list.
 * They show a footer spinner for load-more, add the items and decide whether more can load. They
 * also report errors and hide the refresh and load-more indicators when the request ends or is
 * cancelled. The page size of 20 appears both in the request and in the last-page test, so the two
 * must change together.
 */
package com.quamevex.shop.mao.fragment.agent.main.message.apply;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.NewStoreMsgListBean;
import com.quamevex.shop.mao.bean.old.PageBean;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class AgentMessageApplyPresenter extends MyBasePresenter<AgentMessageApplyContract.IAgentMessageApplyView, AgentMessageApplyContract.IAgentMessageApplyModel>
        implements AgentMessageApplyContract.IAgentMessageApplyPresenter {

    public AgentMessageApplyPresenter(AgentMessageApplyContract.IAgentMessageApplyView mvpView) {
        super(mvpView);
    }

    @Override
    public AgentMessageApplyContract.IAgentMessageApplyModel getMvpModel() {
        return new AgentMessageApplyModel();
    }

    @Override
    public void getApplyMessageData(int numStart, final boolean isRefresh) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Only load-more shows the footer spinner; a refresh already shows the pull
                // indicator.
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
                // The TypeToken keeps the nested generic types, so Gson builds NewStoreMsgListBean
                // items instead of untyped maps.
                ResultBean<PageBean<NewStoreMsgListBean>> result = AppOperator.createGson().fromJson(responseString,
                        new TypeToken<ResultBean<PageBean<NewStoreMsgListBean>>>() {
                        }.getType());
                if (result.isSuccess()) {
                    // A success without items is treated as the end of the list, not as an error.
                    if (result.getResult() != null && result.getResult().getItems() != null) {
                        mvpView.setListData(result.getResult().getItems(), isRefresh);
                        // A page shorter than 20 is the last one.
                        if (result.getResult().getItems().size() < 20) {
                            // With 35 items, page 1 brings 20 and keeps load-more on, and page 2
                            // brings 15 and ends it here. With exactly 40 items, one more request
                            // returns an empty page, whose size of 0 also ends it.
                            mvpView.loadNoMore();
                            mvpView.setCanLoadMore(false);
                        } else {
                            mvpView.loadMoreHide();
                            mvpView.setCanLoadMore(true);
                        }
                    } else {
                        mvpView.loadNoMore();
                        mvpView.setCanLoadMore(false);
                    }
                } else {
                    // The server refused the request: its message is shown, and the indicators are
                    // left to onFinish.
                    ToastUtils.showLongToast(result.getMsg());
                    mvpView.loadError();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The library calls this after success or failure, so the indicators are hidden
                // however the request ends.
                mvpView.refreshAndLoadMoreHide();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                mvpView.refreshAndLoadMoreHide();
            }
        };

        // The agent id is read from the stored user on every call, so a changed account is used
        // from the next request on.
        mvpModel.getApplyMessageData(mvpView.getContext(), AccountHelper.getUser().getAgentId(), numStart, 20, handler);
    }
}
