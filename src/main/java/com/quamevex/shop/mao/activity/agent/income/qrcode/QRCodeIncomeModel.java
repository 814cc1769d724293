/*
 * Posts the user id to the QR code income endpoint through ApiHttpClient. The given handler
 * receives the response unchanged, and the request carries only the userId parameter.
 */
package com.quamevex.shop.mao.activity.agent.income.qrcode;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class QRCodeIncomeModel implements QRCodeIncomeContract.IQRCodeIncomeModel {

    @Override
    public void getQRCodeIncomeData(Context context, String userId, int numStart, int pageSize, TextHttpResponseHandler handler) {
        final RequestParams params = new RequestParams();
        params.put("userId", userId);

        ApiHttpClient.post(context, "storeapp/v2/getQrCodeIncome", params, handler);
    }
}
