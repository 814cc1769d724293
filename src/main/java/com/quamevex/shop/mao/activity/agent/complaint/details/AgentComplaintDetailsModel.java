/*
 * Issues the two complaint detail requests through ApiHttpClient: a details query to
 * storeapp/v2/qureyAgentReportDetail and a review submit to storeapp/v2/agentReportPass. Each
 * method only copies its string arguments into RequestParams and posts them, and the handler
 * passed in receives the reply.
 */
package com.quamevex.shop.mao.activity.agent.complaint.details;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class AgentComplaintDetailsModel implements AgentComplaintDetailsContract.IAgentComplaintDetailsModel {
    @Override
    public void getAgentComplaintDetailsData(Context context, String reviewId, String storeReviewStatus, String storeReportId, TextHttpResponseHandler textHttpResponseHandler) {
        RequestParams params = new RequestParams();
        params.put("reviewId", reviewId);
        params.put("storeReviewStatus", storeReviewStatus);
        params.put("storeReportId", storeReportId);
        ApiHttpClient.post(context, "storeapp/v2/qureyAgentReportDetail", params, textHttpResponseHandler);
    }

    @Override
    public void upSubmit(Context context, String reviewId, String agentReviewStatus, String storeReportId, String agentContent, TextHttpResponseHandler textHttpResponseHandler) {
        RequestParams params = new RequestParams();
        params.put("reviewId", reviewId);
        params.put("agentReviewStatus", agentReviewStatus);
        params.put("storeReportId", storeReportId);
        params.put("agentContent", agentContent);
        ApiHttpClient.post(context, "storeapp/v2/agentReportPass", params, textHttpResponseHandler);
    }
}
