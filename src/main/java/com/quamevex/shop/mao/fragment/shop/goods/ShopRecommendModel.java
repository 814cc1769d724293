/*
 * Turns the presenter's three requests into network calls and hands each raw reply to the caller's
 * handler without parsing it. The list and status-change calls POST form parameters through
 * ApiHttpClient, and the tag request is delegated to MaoApi. No state is kept between calls.
 */
package com.quamevex.shop.mao.fragment.shop.goods;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;
import com.quamevex.shop.mao.utils.MaoApi;

public class ShopRecommendModel implements ShopRecommendContract.IShopRecommendModel{

    @Override
    public void getShopGoodsData(Context context, String storeId, String merchStatus, int numStart, int pageCount, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("storeId", storeId);
        params.put("merchStatus", merchStatus);
        // Carries the fragment's page index, for example 2 for the second page, together with the
        // page size below.
        params.put("numStart", numStart);
        params.put("pageCount", pageCount);
        ApiHttpClient.post(context, "storeapp/v2/getStoreMerchandiseList", params, handler);
    }

    @Override
    public void setDownUp(Context context, String merchId, String merchStatus, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("merchId",merchId);
        params.put("merchStatus",merchStatus);
        // The status value is passed through as given: "1" from the GOODS_TYPE_DOWN tab and "2"
        // from GOODS_TYPE_UP.
        ApiHttpClient.post(context, "storeapp/v2/merchIsGrounding", params, handler);
    }

    @Override
    public void getGoodsTags(Context context, String storeId, TextHttpResponseHandler handler) {
        MaoApi.getGoodsTags(context, storeId, handler);
    }
}
