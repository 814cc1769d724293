/*
 * Loads the agent's store list and moves the view's empty layout between its states. The method
 * builds a response handler and then asks the model to post, using the view's context and member
 * code. The handler shows loading on start. It shows an error with a toast on a network failure or
 * an unsuccessful result. It shows no-data when the result or its items are null or empty, and
 * otherwise fills the list and hides the empty layout.
 */
package com.quamevex.shop.mao.activity.agent.main.sale;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.AgentStoreSellerItem;
import com.quamevex.shop.mao.bean.old.PageBean;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class AgentSaleDetailsPresenter extends MyBasePresenter<AgentSaleDetailsContract.IAgentSaleDetailsView
        ,AgentSaleDetailsContract.IAgentSaleDetailsModel> implements AgentSaleDetailsContract.IAgentSaleDetailsPresenter{

    public AgentSaleDetailsPresenter(AgentSaleDetailsContract.IAgentSaleDetailsView mvpView) {
        super(mvpView);
    }

    @Override
    public AgentSaleDetailsContract.IAgentSaleDetailsModel getMvpModel() {
        return new AgentSaleDetailsModel();
    }

    @Override
    public void getSaleDetailsData() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();

                // The loading state is shown on each call, including a retry from a tap on the
                // empty layout.
                mvpView.showEmptyViewLoading();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
                mvpView.showEmptyViewError();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                // The response text is parsed into the shared ResultBean wrapper, with a PageBean
                // of store items as its result.
                ResultBean<PageBean<AgentStoreSellerItem>> mResultBean = AppOperator.createGson().fromJson(responseString,new TypeToken<ResultBean<PageBean<AgentStoreSellerItem>>>(){}.getType());

                if(mResultBean.isSuccess()){
                    if(mResultBean.getResult()!=null){
                        // A null item list and an empty one are treated the same, as no data.
                        if(mResultBean.getResult().getItems()!=null && mResultBean.getResult().getItems().size() > 0){
                            mvpView.setData(mResultBean.getResult());
                            // The data is set before the empty layout is hidden, so the list is
                            // already filled when it becomes visible.
                            mvpView.hideEmptyView();
                        }else{
                            mvpView.showEmptyViewNoData();
                        }
                    }else{
                        // 服务器返回"result":null 的处理
                        mvpView.showEmptyViewNoData();
                    }
                }else{
                    // A result that is not a success shows the server's own message instead of the
                    // generic failure string.
                    ToastUtils.showLongToast(mResultBean.getMsg());
                    mvpView.showEmptyViewError();
                }
            }
        };
        // The member code is read at call time, so each request uses the code currently held by
        // the view.
        mvpModel.getSaleDetailsData(mvpView.getContext(),mvpView.getMemberCode(),handler);
    }
}
