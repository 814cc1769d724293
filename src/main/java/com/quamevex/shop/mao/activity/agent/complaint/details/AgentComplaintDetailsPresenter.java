/*
 * Drives the agent's complaint-details screen. It loads one complaint report and submits the
 * agent's decision on it. Both requests take their parameters from the view, pass them to the
 * model with a text response handler, and parse the reply into a DataBean with Gson. Results go
 * back only through view callbacks: loading switches between data and the empty states, and
 * submitting uses a progress dialog, a toast and finishActivity.
 */
package com.quamevex.shop.mao.activity.agent.complaint.details;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.AgentComplaintDetails;
import com.quamevex.shop.mao.bean.DataBean;
import com.quamevex.shop.mao.bean.SubmitStatus;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class AgentComplaintDetailsPresenter extends MyBasePresenter<
        AgentComplaintDetailsContract.IAgentComplaintDetailsView, AgentComplaintDetailsContract.IAgentComplaintDetailsModel>
        implements AgentComplaintDetailsContract.IAgentComplaintDetailsPresenter {

    public AgentComplaintDetailsPresenter(AgentComplaintDetailsContract.IAgentComplaintDetailsView mvpView) {
        super(mvpView);
    }

    @Override
    public AgentComplaintDetailsContract.IAgentComplaintDetailsModel getMvpModel() {
        return new AgentComplaintDetailsModel();
    }

    @Override
    public void getAgentComplaintDetailsData() {
        // Loading has three outcomes. A failed request, or a reply whose success flag is false,
        // shows the error empty view. Success with a null result shows the no-data view. Only
        // success with a result fills the screen and hides the empty view.
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
                mvpView.showEmptyViewError();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                DataBean<AgentComplaintDetails> dataBean = AppOperator.createGson().fromJson(s, new TypeToken<DataBean<AgentComplaintDetails>>() {
                }.getType());
                if (dataBean.isSuccess()) {
                    if (dataBean.getResult() != null) {
                        mvpView.setData(dataBean.getResult());
                        mvpView.hideEmptyView();
                    } else {
                        mvpView.showEmptyViewNoData();
                    }
                } else {
                    mvpView.showEmptyViewError();
                }
            }
        };
        // The int status is turned into a String by concatenation, so status 2 is sent as "2".
        mvpModel.getAgentComplaintDetailsData(mvpView.getContext(), mvpView.getReviewId(), mvpView.getStatus() + "", mvpView.getStoreReportId(), textHttpResponseHandler);
    }

    @Override
    public void upSubmit(final String id) {
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
                mvpView.hideProgressDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                DataBean<SubmitStatus> dataBean = AppOperator.createGson().fromJson(s, new TypeToken<DataBean<SubmitStatus>>() {
                }.getType());
                // The submit counts as done only when both the outer DataBean flag and the nested
                // SubmitStatus flag are true. A null result is treated as a failure.
                if (dataBean.isSuccess() && dataBean.getResult() != null && dataBean.getResult().isSuccess()) {
                    ToastUtils.showLongToast("提交成功！");
                    mvpView.finishActivity(id);
                } else {
                    ToastUtils.showLongToast("提交失败！");
                }
                // This runs after both branches, so the progress dialog closes whether or not the
                // submit worked.
                mvpView.hideProgressDialog();
            }
        };
        // An id of "3" sends status "3" with empty content and needs no typed text. Any other id
        // sends status "4" with the agent's text. If that text is empty, a toast is shown instead
        // and no progress dialog or request is started.
        if ("3".equals(id)) {
            mvpView.showProgressDialog("提交中...");
            mvpModel.upSubmit(mvpView.getContext(), mvpView.getReviewId(), "3", mvpView.getStoreReportId(), "", textHttpResponseHandler);
        } else {
            String content = mvpView.getAgentContent();
            if (!TextUtils.isEmpty(content)) {
                mvpView.showProgressDialog("提交中...");
                mvpModel.upSubmit(mvpView.getContext(), mvpView.getReviewId(), "4", mvpView.getStoreReportId(), content, textHttpResponseHandler);
            } else {
                ToastUtils.showLongToast("驳回内容不能为空！");
            }
        }
    }
}
