/*
 * Builds the form parameters for one page of a store's cash-back list and posts them to that
 * endpoint. The user, store and paging values are taken as given, and the reply goes only to the
 * handler.
 */
package com.quamevex.shop.mao.activity.agent.refund;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class QRCodeRefundModel implements QRCodeRefundContract.IQRCodeRefundModel {

    @Override
    public void getQRCodeRefundData(Context context, String userId, String userType, String storeId, Integer numStart, Integer pageCount, TextHttpResponseHandler handler) {

        RequestParams params = new RequestParams();

        // userId is left out when null. All the other values are put as given, with no null check.
        if(userId!=null){
            params.put("userId",userId);
        }

        params.put("userType",userType);
        params.put("storeId",storeId);
        // Both paging values are sent as Integers, so no paging decision happens here; the
        // presenter makes it.
        params.put("numStart",numStart);
        params.put("pageCount",pageCount);

        ApiHttpClient.post(context, "storeapp/v2/getStoreCashBackList", params, handler);
    }
}
