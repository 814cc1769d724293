/*
 * Posts the agent's member code as the only form parameter to the store-list endpoint. The result
 * reaches the caller only through the given handler.
 */
package com.quamevex.shop.mao.activity.agent.main.sale;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class AgentSaleDetailsModel implements AgentSaleDetailsContract.IAgentSaleDetailsModel {
    @Override
    public void getSaleDetailsData(Context context, String memberCode, TextHttpResponseHandler handler) {

        RequestParams params = new RequestParams();

        // The member code is put as given, with no null check, unlike the user id in
        // QRCodeRefundModel.
        params.put("memberCode",memberCode);

        ApiHttpClient.post(context, "storeapp/v2/getAgentStoreListByMemberCode",params,handler);
    }
}
