/*
 * Sends the item-details and delete requests as POSTs carrying merchId, and passes the tag lookup
 * to MaoApi with a store id. Each call returns at once, and responses arrive through the supplied
 * handler.
 */
package com.quamevex.shop.mao.activity.shop.goods.details;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;
import com.quamevex.shop.mao.utils.MaoApi;

public class GoodsDetailsModel implements GoodsDetailsContract.IGoodsDetailsModel {

    @Override
    public void getGoodsDetailsData(Context context, String merchId, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("merchId", merchId);

        ApiHttpClient.post(context, "storeapp/v2/getStoreMerchandiseDetailInfo", params, handler);
    }

    @Override
    public void deleteGoods(Context context, String merchId, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("merchId", merchId);
        ApiHttpClient.post(context, "storeapp/v2/merchDeleteInfo", params, handler);
    }

    @Override
    public void getGoodsTags(Context context, String storeId, TextHttpResponseHandler handler) {
        // Unlike the other two requests, this one is keyed by store, not by item.
        MaoApi.getGoodsTags(context, storeId, handler);
    }
}
