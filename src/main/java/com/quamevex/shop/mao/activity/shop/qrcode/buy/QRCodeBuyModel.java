/*
 * Requests prepay data for a QR-code purchase by posting the values as form parameters to
 * "storeapp/v2/getQrcodePrepayInfo" through ApiHttpClient. The interface names money and message
 * bind by position to totalFee and description here.
 */
package com.quamevex.shop.mao.activity.shop.qrcode.buy;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class QRCodeBuyModel implements QRCodeBuyContract.IQRCodeBuyModel {
    @Override
    public void pay(Context context, String userId, String storeId, String userType, String totalFee, String description, String appId, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // userId is the only optional field: it is left out of the form when null, while every
        // other value is always put.
        if(userId!=null){
            params.put("userId", userId);
        }
        params.put("storeId", storeId);
        params.put("userType", userType);
        params.put("totalFee", totalFee);
        params.put("description", description);
        params.put("appid", appId);
        ApiHttpClient.post(context, "storeapp/v2/getQrcodePrepayInfo", params, handler);
    }
}
