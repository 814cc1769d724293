/*
 * Sends the complaint-list request for one store as a POST with the store id, the page number and
 * the page size, and hands the reply to the caller's handler.
 */
package com.quamevex.shop.mao.activity.shop.complaint.main;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class ShopComplaintModel implements ShopComplaintContract.IShopComplaintModel{

    @Override
    public void getShopComplaintData(Context context, String storeId, int numStart, int pageCount, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("storeId", storeId);
        params.put("numStart", numStart);
        params.put("pageCount", pageCount);
        ApiHttpClient.post(context, "storeapp/v2/qureyMerchantsCatStoreReportV2", params, handler);
    }

}
