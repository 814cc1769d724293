/*
 * Sends the request for one page of agent discount records: the four text values become form
 * parameters of a POST through the shared API client, and the caller's handler receives the
 * response text.
 */
package com.quamevex.shop.mao.fragment.agent.discount;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class AgentDiscountModel implements AgentDiscountContract.IAgentDiscountModel {

    @Override
    public void getDiscountData(Context context,
                                String agentId,
                                String status,
                                String numStart,
                                String pageSize,
                                TextHttpResponseHandler handler) {

        RequestParams params = new RequestParams();
        params.put("agentId",agentId);
        params.put("status",status);
        params.put("numStart",numStart);
        params.put("pageSize",pageSize);

        // The handler's callbacks, not this method, carry the outcome.
        ApiHttpClient.post(context, "storeapp/v2/getReviewActivityInfoList", params, handler);

    }

}
