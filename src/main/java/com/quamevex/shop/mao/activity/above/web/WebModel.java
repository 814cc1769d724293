/*
 * Posts the store id as a storeId form parameter to a fixed relative API path through
 * ApiHttpClient, leaving the response to the caller's handler.
 */
package com.quamevex.shop.mao.activity.above.web;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class WebModel implements WebContract.IWebModel {

    @Override
    public void applyVIP(Context context, String storeId, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("storeId", storeId);
        ApiHttpClient.post(context, "storeapp/v2/submissionService", params, handler);
    }
}
