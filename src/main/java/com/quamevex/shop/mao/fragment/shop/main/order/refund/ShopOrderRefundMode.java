/*
 * Builds the form parameters for one page of orders of the given type for a store and posts them
 * through ApiHttpClient. The supplied handler parses the reply.
 */
package com.quamevex.shop.mao.fragment.shop.main.order.refund;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class ShopOrderRefundMode implements ShopOrderRefundContract.IShopOrderRefundMode {

    @Override
    public void getOrderRefundData(Context context, String userId, String storeId, Integer orderType, Integer numStart, Integer pageCount, TextHttpResponseHandler textHttpResponseHandler) {
        RequestParams params = new RequestParams();
        // userId is sent only when it is present; the other values are put as given.
        if (userId != null)
            params.put("userId", userId);
        params.put("storeId", storeId);
        params.put("orderType", orderType);
        params.put("numStart", numStart);
        params.put("pageCount", pageCount);
        ApiHttpClient.post(context, "storeapp/v2/getOrderList", params, textHttpResponseHandler);
    }

}
