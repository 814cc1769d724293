/*
 * Sends one POST per call to the invoice history endpoint, carrying the user id, the page number
 * and the page size as text parameters; the response goes straight to the caller's handler and is
 * not parsed here.
 */
package com.quamevex.shop.mao.activity.shop.invoice.history;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class InvoiceHistoryModel implements InvoiceHistoryContract.IInvoiceHistoryModel {
    @Override
    public void getInvoiceHistoryData(Context context, String userId, String numStart, String pageCount, TextHttpResponseHandler mHandler) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("numStart", numStart);
        params.put("pageCount", pageCount);
        ApiHttpClient.post(context, "storeapp/v2/getInvoiceHistory", params, mHandler);
    }
}
