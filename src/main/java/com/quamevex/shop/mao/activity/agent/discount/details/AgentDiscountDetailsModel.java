/*
 * Builds form parameters for the two discount detail requests and posts them through
 * ApiHttpClient. The caller's handler is passed straight on, so all parsing and UI work stays with
 * the presenter.
 */
package com.quamevex.shop.mao.activity.agent.discount.details;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class AgentDiscountDetailsModel implements AgentDiscountDetailsContract.IAgentDiscountDetailsModel {

    @Override
    public void getAgentDiscountDetailsData(Context context, String store_id, String aId, String remarks, TextHttpResponseHandler handler) {
        final RequestParams params = new RequestParams();
        params.put("storeId", store_id);
        params.put("aId", aId);
        params.put("remarks", remarks);
        ApiHttpClient.post(context, "storeapp/v2/getBusinessDetails", params, handler);
    }

    @Override
    public void upPending(Context context, String aId, String status, String uiType, String rebateModel, String storeId, String rejectReason, String remarks, TextHttpResponseHandler handler) {
        final RequestParams params = new RequestParams();
        params.put("aId", aId);
        params.put("status", status);
        params.put("uiType", uiType);
        params.put("rebateModel", rebateModel);
        params.put("storeId", storeId);
        params.put("rejectReason", rejectReason);
        params.put("remarks", remarks);
        ApiHttpClient.post(context, "storeapp/v2/reviewActivityInfo", params, handler);
    }
}
