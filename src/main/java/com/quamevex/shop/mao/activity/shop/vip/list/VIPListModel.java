/*
 * Posts one page request for the store's member list, putting storeId, numStart and pageCount into
 * the form parameters and passing the caller's handler on to receive the response.
 */
package com.quamevex.shop.mao.activity.shop.vip.list;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class VIPListModel implements VIPListContract.IVIPListModel {


    @Override
    public void getClerkBandingData(Context context, String storeId, String numStart, String pageCount, TextHttpResponseHandler httpResponseHandler) {
        RequestParams params = new RequestParams();
        params.put("storeId", storeId);
        params.put("numStart", numStart);
        params.put("pageCount", pageCount);
        ApiHttpClient.post(context, "storeapp/v2/getStoreMemberList", params, httpResponseHandler);
    }
}
