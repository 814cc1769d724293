/*
 * Declares the view, model and presenter roles for the complaint detail screen. The view supplies
 * both display callbacks and the ids and text the requests need. The model issues the two HTTP
 * calls with a handler from the caller, and the presenter offers one load call and one submit call
 * taking the agent review status string.
 */
package com.quamevex.shop.mao.activity.agent.complaint.details;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.AgentComplaintDetails;
import com.quamevex.shop.mao.frame.MyBaseView;

public class AgentComplaintDetailsContract {
    public interface IAgentComplaintDetailsView extends MyBaseView {
        void showEmptyViewNoData();

        void hideEmptyView();

        void showEmptyViewError();

        void setData(AgentComplaintDetails agentComplaintDetails);

        String getReviewId();

        String getStoreReportId();

        String getStoreReviewStatus();

        void showProgressDialog(String msg);

        void hideProgressDialog();

        void finishActivity(String agentReviewStatus);

        String getAgentContent();

        int getStatus();
    }

    public interface IAgentComplaintDetailsModel {
        void getAgentComplaintDetailsData(Context context, String reviewId, String storeReviewStatus, String storeReportId, TextHttpResponseHandler textHttpResponseHandler);

        /**
         * agentReviewStatus is the string the activity passes, "3" for pass and "4" for reject;
         * agentContent carries the reject reason.
         */
        void upSubmit(Context context, String reviewId, String agentReviewStatus, String storeReportId, String agentContent, TextHttpResponseHandler textHttpResponseHandler);
    }
    
    public interface IAgentComplaintDetailsPresenter{
        void getAgentComplaintDetailsData();
        void upSubmit(String agentReviewStatus);
    }
}
