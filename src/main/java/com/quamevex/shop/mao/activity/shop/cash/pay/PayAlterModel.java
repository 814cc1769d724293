/*
 * Sends the pay-limit requests by posting form parameters through ApiHttpClient; each method only
 * builds parameters and returns, and results arrive asynchronously in the given handler.
 */
package com.quamevex.shop.mao.activity.shop.cash.pay;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class PayAlterModel implements PayAlterContract.IPayAlterModel {

    @Override
    public void getPayData(Context context, String userId, String storeId, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("storeId", storeId);
        ApiHttpClient.post(context, "storeapp/v2/getStorePayPermission", params, handler);
    }

    @Override
    public void updatePayInfo(Context context, String userId, String storeId, String payminaccount, String paymaxaccount, String paytime, TextHttpResponseHandler handler) {

        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("storeId", storeId);
        // The three values are sent as the strings the activity produced, units already removed,
        // under the parameter names minAmount, maxAmount and paymentInterval.
        params.put("minAmount", payminaccount);
        params.put("maxAmount", paymaxaccount);
        params.put("paymentInterval", paytime);
        ApiHttpClient.post(context, "storeapp/v2/updateStorePayPermission", params, handler);
    }
}
