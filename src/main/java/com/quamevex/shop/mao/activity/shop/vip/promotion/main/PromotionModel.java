/*
 * Sends one page request for the staff promotion list: a POST through ApiHttpClient carrying the
 * store id, the page number starting at 1 and the page size, with the response text delivered to
 * the caller's handler.
 */
package com.quamevex.shop.mao.activity.shop.vip.promotion.main;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

/**
 * description:店员推广明细
 */
public class PromotionModel implements PromotionContract.IPromotionModel{

    @Override
    public void getPromotionData(Context context, String storeId, int numStart, int pageCount, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("storeId", storeId);
        params.put("numStart", numStart);
        params.put("pageCount", pageCount);
        ApiHttpClient.post(context, "storeapp/v2/getWaiterSpreadDetailed", params, handler);
    }
}
