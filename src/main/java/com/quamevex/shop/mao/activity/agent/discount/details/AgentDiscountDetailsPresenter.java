/*
 * Loads one agent discount record into the view and submits a review decision for it. Each public
 * method first builds its own TextHttpResponseHandler and then asks mvpModel to post the request;
 * the handler turns the response into view calls. Loading moves the empty view between its
 * loading, error, no-data and content states. Submitting a review shows a progress dialog and
 * closes the screen on success. Both parse the body with the Gson from AppOperator into a DataBean
 * wrapper.
 */
package com.quamevex.shop.mao.activity.agent.discount.details;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.AgentDiscountDetailsData;
import com.quamevex.shop.mao.bean.DataBean;
import com.quamevex.shop.mao.bean.SubmitStatus;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class AgentDiscountDetailsPresenter extends MyBasePresenter<AgentDiscountDetailsContract.IAgentDiscountDetailsView, AgentDiscountDetailsContract.IAgentDiscountDetailsModel> implements AgentDiscountDetailsContract.IAgentDiscountDetailsPresenter{

    public AgentDiscountDetailsPresenter(AgentDiscountDetailsContract.IAgentDiscountDetailsView mvpView) {
        super(mvpView);
    }

    @Override
    public AgentDiscountDetailsContract.IAgentDiscountDetailsModel getMvpModel() {
        return new AgentDiscountDetailsModel();
    }

    @Override
    public void getAgentDiscountDetailsData() {
        final TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // The loading state appears before the request goes out. Each later outcome
                // replaces it with content, an error or no-data.
                mvpView.showEmptyViewLoading();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
                mvpView.showEmptyViewError();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                TLog.log(responseString);

                final DataBean<AgentDiscountDetailsData> dataBean = AppOperator.createGson().fromJson(responseString, new TypeToken<DataBean<AgentDiscountDetailsData>>() {}.getType());

                // Success is checked at two levels: the wrapper's isSuccess flag, then a non-null
                // result. A successful wrapper with a null result shows the no-data state, not an
                // error.
                if (dataBean.isSuccess()) {
                    if (dataBean.getResult() != null) {
                        mvpView.setData(dataBean.getResult());
                        mvpView.hideEmptyView();
                    } else {
                        mvpView.showEmptyViewNoData();
                    }
                } else {
                    // A failure reported by the server ends in the same error state as a network
                    // failure, but the toast shows the server's message instead of the generic
                    // string.
                    ToastUtils.showLongToast(dataBean.getMsg());
                    mvpView.showEmptyViewError();
                }

            }
        };

        mvpModel.getAgentDiscountDetailsData(mvpView.getContext(), mvpView.getStoreId(), mvpView.getAId(), mvpView.getRemarks(), textHttpResponseHandler);
    }

    @Override
    public void upPending(String status) {
        final TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // The dialog opened here is closed in onFinish and also in onCancel, so it is
                // dismissed when the request ends in either way.
                mvpView.showProgressDialog("提交中...");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                final DataBean<SubmitStatus> dataBean = AppOperator.createGson().fromJson(responseString, new TypeToken<DataBean<SubmitStatus>>() {}.getType());

                if (dataBean.isSuccess()) {
                    // The review counts as done only when both the wrapper and the inner
                    // SubmitStatus report success, and only then is the screen closed. A null or
                    // unsuccessful SubmitStatus shows a toast and leaves the screen open, so the
                    // user can submit again.
                    if (dataBean.getResult() != null && dataBean.getResult().isSuccess()) {
                        ToastUtils.showLongToast("审核成功！");
                        mvpView.finishActivity();
                    } else {
                        ToastUtils.showLongToast("审核失败！");
                    }
                } else {
                    ToastUtils.showLongToast(dataBean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mvpView.hideProgressDialog();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                mvpView.hideProgressDialog();
            }
        };

        // Only status comes from the caller. The record id is read from the bundle under the key
        // "id" and sent as aId, together with the bundle's uiType, rebateModel and rejectReason.
        final Bundle bundle = mvpView.getBundleData();

        mvpModel.upPending(mvpView.getContext(),
                bundle.getString("id"),
                status,
                bundle.getString("uiType"),
                bundle.getString("rebateModel"),
                mvpView.getStoreId(),
                bundle.getString("rejectReason"),
                mvpView.getRemarks(),
                textHttpResponseHandler);
    }
}
