/*
 * Posts the complaint-list query to storeapp/v2/qureyProxyCatStoreReportV2 with the status, start
 * index, page size and agent login name as form parameters, and leaves all reply handling to the
 * given TextHttpResponseHandler.
 */
package com.quamevex.shop.mao.fragment.agent.complaint;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class AgentComplaintModel implements AgentComplaintContract.IAgentComplaintModel {

    @Override
    public void getAgentComplaintData(Context context, int status, int numStart, int pageCount,
                                      String regionAgentLoginName,
                                      TextHttpResponseHandler responseHandler) {
        // The presenter passes its page index as numStart and 20 as pageCount.
        RequestParams params = new RequestParams();
        params.put("status", status);
        params.put("numStart", numStart);
        params.put("pageCount",pageCount);
        params.put("regionAgentLoginName",regionAgentLoginName);
        ApiHttpClient.post(context,
                "storeapp/v2/qureyProxyCatStoreReportV2",params,responseHandler);
    }

}
