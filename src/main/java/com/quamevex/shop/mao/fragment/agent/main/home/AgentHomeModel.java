/*
 * Builds the HTTP requests for the agent home screen and hands each one, with the caller's
 * handler, to a shared client; each method returns at once and results arrive only through that
 * handler. Store list and store info requests are posted as form parameters to fixed endpoint
 * paths, while banner URLs are delegated to MaoApi.
 */
package com.quamevex.shop.mao.fragment.agent.main.home;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;
import com.quamevex.shop.mao.utils.MaoApi;

public class AgentHomeModel implements AgentHomeContract.IAgentHomeModel{
    @Override
    public void getAgentStoreData(Context context, String agentId, String numStart, String pageCount,
                                  TextHttpResponseHandler responseHandler) {
        RequestParams params = new RequestParams();
        params.put("agentId",agentId);
        params.put("numStart",numStart);
        params.put("pageCount",pageCount);
        // Every value is posted as a string, for example numStart "3" and pageCount "20" for the
        // third page of twenty.
        ApiHttpClient.post(context, "storeapp/v2/getAgentStoreList", params, responseHandler);
    }

    @Override
    public void getCycleImageURL(Context context, String type, TextHttpResponseHandler responseHandler) {
        MaoApi.getCycleImageURL(context,type,responseHandler);
    }

    @Override
    public void getStoreInfo(Context context, String userId, String storeId, TextHttpResponseHandler responseHandler) {
        RequestParams params = new RequestParams();
        params.put("storeId",storeId);
        params.put("userId", userId);
        ApiHttpClient.post(context, "storeapp/v2/getNewStoreInfo", params, responseHandler);
    }
}
