/*
 * Sends the order-details request: posts the id as form parameter "orderId" to
 * "storeapp/v2/getOrderDetail1" through ApiHttpClient, leaving all response handling to the given
 * handler.
 */
package com.quamevex.shop.mao.activity.shop.order.details;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class OrderDetailsModel implements OrderDetailsContract.IOrderDetailsModel {
    @Override
    public void getOrderDetailsData(Context context, String orderId, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("orderId",orderId);
        ApiHttpClient.post(context, "storeapp/v2/getOrderDetail1", params, handler);
    }
}
