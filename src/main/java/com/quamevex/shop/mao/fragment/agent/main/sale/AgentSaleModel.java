/*
 * Posts one page request for the agent's member list to storeapp/v2/getAgentMemberList, sending
 * agentId, numStart and pageCount as parameters. userType is accepted but not put into the
 * parameters, and the caller's handler gets the response.
 */
package com.quamevex.shop.mao.fragment.agent.main.sale;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

/**
 *  代理商Model
 *
 */

public class AgentSaleModel implements AgentSaleContract.IAgentSaleModel{

    @Override
    public void getSaleData(Context context, String userId, String userType, String numStart, String pageCount, TextHttpResponseHandler mHandler) {
        RequestParams params = new RequestParams();
        params.put("agentId", userId);
        params.put("numStart", numStart);
        params.put("pageCount", pageCount);
        ApiHttpClient.post(context,"storeapp/v2/getAgentMemberList",params, mHandler);
    }
}
