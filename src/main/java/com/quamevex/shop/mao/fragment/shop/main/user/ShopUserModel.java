/*
 * Sends the user screen's two network requests and hands each reply's text unparsed to the
 * caller's handler. It keeps no state between calls.
 */
package com.quamevex.shop.mao.fragment.shop.main.user;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;
import com.quamevex.shop.mao.utils.MaoApi;

public class ShopUserModel implements ShopUserContract.IShopUserModel {
    @Override
    public void getVIPStatus(Context context, String userId, String storeId, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("storeId", storeId);
        // userId and storeId go as form parameters. Decoding the response is left to
        // ShopUserPresenter's handler.
        ApiHttpClient.post(context, "storeapp/v2/getStoreCenter", params, handler);
    }

    @Override
    public void getQRCodeBuyInfo(Context context, String type, String userId, String userType, String storeId, TextHttpResponseHandler handler) {
        // Passes every argument through unchanged to MaoApi.
        MaoApi.getQRCodeBuyInfo(context, type, userId, userType, storeId, handler);
    }
}
