/*
 * Builds form parameters and posts the two withdraw requests through ApiHttpClient. Each response
 * arrives later in the handler the presenter passes in.
 */
package com.quamevex.shop.mao.activity.shop.cash.withdraw;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class WithdrawCashModel implements WithdrawCashContract.IWithdrawCashModel {
    @Override
    public void payOffer(Context context, String storeId, String code, String appId, TextHttpResponseHandler responseHandler) {
        RequestParams params = new RequestParams();

        params.put("storeId", storeId);
        params.put("code", code);
        // The form key is lowercase appid, although the method parameter is appId.
        params.put("appid", appId);

        ApiHttpClient.post(context, "storeapp/v2/withdrawRateV2", params, responseHandler);
    }

    @Override
    public void payError(Context context, String storeId, TextHttpResponseHandler responseHandler) {
        RequestParams params = new RequestParams();

        // The retry request sends only the store id, with no code or app id.
        params.put("storeId", storeId);

        ApiHttpClient.post(context, "storeapp/v2/withdrawErrorRate", params, responseHandler);
    }
}
