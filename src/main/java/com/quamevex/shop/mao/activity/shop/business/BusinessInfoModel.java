/*
 * Builds the store business info request from the user and store ids and posts it, leaving the
 * response to the caller's handler.
 */
package com.quamevex.shop.mao.activity.shop.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

@Deprecated
public class BusinessInfoModel implements BusinessInfoContract.IBusinessInfoModel {
    @Override
    public void getBusinessInfo(Context context, String userId, String storeId, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("storeId", storeId);
        params.put("userId", userId);
        // The handler passed in receives every response callback; nothing is parsed here.
        ApiHttpClient.post(context, "storeapp/v2/getStoreBusinessInfo", params, handler);
    }
}
