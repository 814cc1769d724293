/*
 * Sends the discount history request for one page of a store's records, posting the store id, page
 * number and page size to the store history endpoint.
 */
package com.quamevex.shop.mao.activity.shop.discount.history;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class DiscountHistoryModel implements DiscountHistoryContract.IDiscountHistoryModel {
    @Override
    public void getDiscountHistoryData(Context context, String storeId, int numStart, int pageCount, TextHttpResponseHandler handler) {
        RequestParams params =new RequestParams();
        params.put("storeId", storeId);
        params.put("numStart", numStart);
        params.put("pageCount", pageCount);
        // Nothing is returned; the outcome reaches the caller only through the handler's
        // callbacks.
        ApiHttpClient.post(context, "storeapp/v2/getStoreHistory", params, handler);
    }
}
