/*
 * Builds the POST for one page of the agent's open-store messages and hands the answer to the
 * given handler. It holds no state, so one instance can serve every call.
 */
package com.quamevex.shop.mao.fragment.agent.main.message.apply;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class AgentMessageApplyModel implements AgentMessageApplyContract.IAgentMessageApplyModel {

    @Override
    public void getApplyMessageData(Context context, String agentId, int numStart, int pageCount,
                                    TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("agentId", agentId);
        // numStart and pageCount are sent as given; nothing here checks or clamps them.
        params.put("numStart", numStart);
        params.put("pageCount", pageCount);
        ApiHttpClient.post(context, "storeapp/v2/getOpenStoreMessageList", params, handler);
    }
}
