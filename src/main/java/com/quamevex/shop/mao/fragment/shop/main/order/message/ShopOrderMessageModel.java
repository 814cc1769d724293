/*
 * Builds the form parameters for one page of store order messages and posts them through
 * ApiHttpClient. Parsing and UI updates are left to the handler the caller supplies.
 */
package com.quamevex.shop.mao.fragment.shop.main.order.message;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class ShopOrderMessageModel implements ShopOrderMessageContract.IShopOrderMessageModel{

    @Override
    public void getOrderMessageData(Context context, String userId, String userType, String storeId, int numStart, int pageCount, TextHttpResponseHandler textHttpResponseHandler) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("userType", userType);
        // msgType is fixed here rather than passed in by the caller, so every request asks for the
        // same message type.
        params.put("msgType", "2");
        params.put("storeId", storeId);
        params.put("numStart", numStart);
        params.put("pageCount", pageCount);
        ApiHttpClient.post(context, "storeapp/v2/getStoreOrderMessage", params, textHttpResponseHandler);
    }

}
