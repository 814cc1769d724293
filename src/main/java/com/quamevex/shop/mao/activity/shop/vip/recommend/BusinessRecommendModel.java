/*
 * Requests the business VIP recommendation summary for one store with a single POST through
 * ApiHttpClient, passing only the store id and leaving all response handling to the caller's
 * handler.
 */
package com.quamevex.shop.mao.activity.shop.vip.recommend;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

/**
 * description: 商家VIP推广
 */
public class BusinessRecommendModel implements BusinessRecommendContract.IBusinessRecommendModel {
    @Override
    public void getBusinessRecommendData(Context context, String storeId, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("storeId", storeId);
        ApiHttpClient.post(context, "storeapp/v2/getStoreVipBusinessInfo", params, handler);
    }
}
