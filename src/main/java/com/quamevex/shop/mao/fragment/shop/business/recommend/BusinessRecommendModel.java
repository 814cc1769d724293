/*
 * Sends the business recommendation request as a POST to storeapp/v2/getStoreVipBusinessInfo
 * carrying the store id, and the response goes to the caller's handler.
 */
package com.quamevex.shop.mao.fragment.shop.business.recommend;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

@Deprecated
public class BusinessRecommendModel
        implements BusinessRecommendContract.IBusinessRecommendModel {
    
    
    @Override
    public void getBusinessRecommendData(Context context, String storeId, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("storeId", storeId);
        ApiHttpClient.post(context, "storeapp/v2/getStoreVipBusinessInfo", params, handler);
    }
}
