/*
 * Posts the selected store id and the user id to the QR code purchase check endpoint; the given
 * handler receives the raw response, since nothing is parsed here.
 */
package com.quamevex.shop.mao.activity.shop.invoice.main;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class ShopInvoiceModel implements ShopInvoiceContract.IShopInvoiceModel {
    @Override
    public void checkBuyQrCode(Context context, String storeId, String userId, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("storeId", storeId);
        params.put("userId", userId);
        ApiHttpClient.post(context, "storeapp/v2/checkBuyQrcode", params, handler);
    }
}
