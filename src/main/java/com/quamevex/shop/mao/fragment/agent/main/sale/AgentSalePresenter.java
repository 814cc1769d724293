/*
 * Fetches one page of the logged-in agent's members and drives the list view from the response.
 * getSaleData builds a response handler bound to the requested page and refresh flag, then has the
 * model post the request with a page size of 20. The handler parses the JSON, pushes the items to
 * the view and decides whether more pages can be loaded.
 */
package com.quamevex.shop.mao.fragment.agent.main.sale;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.AgentMember;
import com.quamevex.shop.mao.bean.old.PageBean;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

/**
 *  Presenter
 *
 */

public class AgentSalePresenter extends MyBasePresenter<AgentSaleContract.IAgentSaleView,AgentSaleContract.IAgentSaleModel> implements AgentSaleContract.IAgentSalePresenter{

    public AgentSalePresenter(AgentSaleContract.IAgentSaleView mvpView) {
        super(mvpView);
    }

    @Override
    public AgentSaleContract.IAgentSaleModel getMvpModel() {
        return new AgentSaleModel();
    }


    @Override
    public void getSaleData(final int num,final boolean isRefresh) {
        TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                // Only load-more shows the footer loader; a refresh relies on the refresh-layout
                // spinner.
                if (!isRefresh){
                    mvpView.loadShow();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
                // Both indicators are hidden and the error state is shown, so a failed refresh or
                // load-more leaves no spinner running.
                mvpView.refreshAndLoadMoreHide();
                mvpView.loadError();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                TLog.log(responseString);
                ResultBean<PageBean<AgentMember>> mResultBean;
                // Malformed JSON makes Gson throw; the response is then handled like a network
                // failure, with a null throwable.
                try {
                    mResultBean = AppOperator.createGson().fromJson(responseString,new TypeToken<ResultBean<PageBean<AgentMember>>>() {
                    }.getType());
                } catch (RuntimeException e) {
                    mResultBean = null;
                }
                if (mResultBean == null){
                    onFailure(statusCode, headers, responseString, null);
                    return;
                }
                if (mResultBean.isSuccess()){
                    if (mResultBean.getResult() != null){
                        if (mResultBean.getResult().getItems()!= null){
                            mvpView.setListData(mResultBean.getResult().getItems(),isRefresh);
                            // A page shorter than the requested 20 counts as the last one. 13
                            // items stops load-more, while exactly 20 keeps it on even if the next
                            // page turns out empty.
                            if (mResultBean.getResult().getItems().size() < 20){
                                mvpView.loadNoMore();
                                mvpView.setCanLoadMore(false);
                            }else {
                                mvpView.loadMoreHide();
                                mvpView.setCanLoadMore(true);
                            }
                        }else {
                            // A missing item list, or a missing result, also ends paging without
                            // touching the rows already shown.
                            mvpView.loadNoMore();
                            mvpView.setCanLoadMore(false);
                        }
                    }else {
                        mvpView.loadNoMore();
                        mvpView.setCanLoadMore(false);
                    }
                }else {
                    // A server-side failure shows the server's message and the error state; rows
                    // already shown stay.
                    ToastUtils.showLongToast(mResultBean.getMsg());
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
        // The agent id comes from the stored account, so a user must be logged in. Page number and
        // size go out as strings, e.g. page 2 as "2" and size "20".
        mvpModel.getSaleData(mvpView.getContext(), AccountHelper.getUser().getAgentId(),"0",num+"","20",mHandler);
    }
}
