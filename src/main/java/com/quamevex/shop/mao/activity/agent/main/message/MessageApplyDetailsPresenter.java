/*
 * Loads one store application and moves the view through its empty-view states. The view supplies
 * the context and record id, and the model sends the request with a handler built here. The
 * handler shows loading when the request starts. A network failure or a result flagged
 * unsuccessful shows a toast and the error state, a successful result with no body shows the
 * no-data state, and a full result is handed to setData before the empty view is hidden.
 */
package com.quamevex.shop.mao.activity.agent.main.message;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.OpenStoreMsgBean;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class MessageApplyDetailsPresenter extends MyBasePresenter<MessageApplyDetailsContract.IMessageApplyDetailsView, MessageApplyDetailsContract.IMessageApplyDetailsModel> implements MessageApplyDetailsContract.IMessageApplyDetailsPresenter {

    public MessageApplyDetailsPresenter(MessageApplyDetailsContract.IMessageApplyDetailsView mvpView) {
        super(mvpView);
    }

    @Override
    public MessageApplyDetailsContract.IMessageApplyDetailsModel getMvpModel() {
        // A fresh model is created whenever the base class asks; the model holds no state between
        // calls.
        return new MessageApplyDetailsModel();
    }

    @Override
    public void getMessageApplyData() {
        final TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mvpView.showEmptyViewLoading();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
                mvpView.showEmptyViewError();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The JSON is parsed into the generic wrapper through a TypeToken so the inner
                // record is typed as OpenStoreMsgBean.
                Gson gson = AppOperator.createGson();
                ResultBean<OpenStoreMsgBean> result = gson.fromJson(s, new TypeToken<ResultBean<OpenStoreMsgBean>>() {
                }.getType());
                // The server's success flag is checked before the body, so a failed result shows
                // the server's own message even if it carries data.
                if (result.isSuccess()) {
                    if (result.getResult() != null) {
                        mvpView.setData(result.getResult());//设置数据
                        mvpView.hideEmptyView();//隐藏提示布局
                    } else {
                        mvpView.showEmptyViewNoData();
                    }
                } else {
                    ToastUtils.showLongToast(result.getMsg());
                    mvpView.showEmptyViewError();
                }
            }
        };
        // The view's context and id are read when the request is sent, so a retry uses the id the
        // screen was opened with.
        mvpModel.getMessageApplyData(mvpView.getContext(), mvpView.getMsgId(), handler);
    }
}
