/*
 * Posts the two store discount requests: one reads a store's current settings, and the other sends
 * changed settings. Both return their results only through the caller's handler.
 */
package com.quamevex.shop.mao.activity.shop.discount.main;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class DiscountModel implements DiscountContract.IDiscountModel {
    @Override
    public void getDiscountInfo(Context context, String storeId, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("storeId", storeId);
        ApiHttpClient.post(context, "storeapp/v2/getUserRateInfo4", params, handler);
    }

    @Override
    public void updateDiscountInfo(Context context, String storeId, String rate, String refundModel, String refundRation,
                                   String lineupNumber, String activityName, String activityStartDate, String promptly,
                                   String auditingStatus, TextHttpResponseHandler handler)
    {
        RequestParams params = new RequestParams();
        params.put("storeId", storeId);
        // Some request keys differ from the parameter names: rate is sent as discount and
        // refundRation as refundRatio, so renaming a parameter does not change the wire format.
        params.put("discount", rate);
        params.put("refundModel", refundModel);
        params.put("refundRatio", refundRation);
        params.put("lineupNumber", lineupNumber);
        params.put("activityName", activityName);
        params.put("activityStartDate", activityStartDate);
        params.put("promptly", promptly);
        params.put("auditingStatus", auditingStatus);

        // Every value is sent as the string passed in; no checks or conversions happen here.
        ApiHttpClient.post(context, "storeapp/v2/changeUserRateInfo4", params, handler);
    }
}
