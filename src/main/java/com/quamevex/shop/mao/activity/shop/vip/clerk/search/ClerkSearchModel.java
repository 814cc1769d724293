/*
 * Sends the search text as the "mobile" form parameter in a POST to a fixed API path through
 * ApiHttpClient; the caller's handler receives the response.
 */
package com.quamevex.shop.mao.activity.shop.vip.clerk.search;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class ClerkSearchModel implements ClerkSearchContract.IClerkSearchModel {

    @Override
    public void getClerkSearchData(Context context, String mobile, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        ApiHttpClient.post(context, "storeapp/v2/getMemberLikeInfo", params, handler);
    }
}
