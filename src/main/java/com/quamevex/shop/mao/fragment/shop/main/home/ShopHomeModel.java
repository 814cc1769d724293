/*
 * Model side of the home screen: each method starts one HTTP request and hands the given
 * TextHttpResponseHandler to receive the reply text, with no parsing here. Two calls are delegated
 * to MaoApi helpers. The business-info and VIP-status calls build form parameters and post to
 * relative endpoints through ApiHttpClient.
 */
package com.quamevex.shop.mao.fragment.shop.main.home;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;
import com.quamevex.shop.mao.utils.MaoApi;

public class ShopHomeModel implements ShopHomeContract.IShopHomeModel {
    @Override
    public void getQRCodeBuyInfo(Context context, String storeId, String merchId,
                                 String money, String carNumber, TextHttpResponseHandler handler) {
        MaoApi.getQRCodeBuyInfo(context, storeId, merchId, money, carNumber, handler);
    }

    @Override
    public void getCycleImageURL(Context context, String splitIds, TextHttpResponseHandler handler) {
        MaoApi.getCycleImageURL(context, splitIds, handler);
    }

    @Override
    public void getBusinessInfo(Context context, String userId, String storeId,
                                TextHttpResponseHandler handler) {
        // Sends storeId and userId as form fields on a POST.
        RequestParams params = new RequestParams();
        params.put("storeId", storeId);
        params.put("userId", userId);
        ApiHttpClient.post(context, "storeapp/v2/getStoreBusinessInfo", params, handler);
    }

    @Override
    public void getVIPStatus(Context context, String userId, String storeId, TextHttpResponseHandler handler) {
        // Posts the same two fields to the store-centre endpoint; the presenter reads the VIP
        // status from that reply.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("storeId", storeId);
        ApiHttpClient.post(context, "storeapp/v2/getStoreCenter", params, handler);
    }
}
