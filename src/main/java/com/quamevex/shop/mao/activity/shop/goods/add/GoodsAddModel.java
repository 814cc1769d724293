/*
 * Turns the presenter's product data into HTTP calls. upGoods posts the fields as form parameters
 * to the merchandise save path through ApiHttpClient, and upImage passes the base64 image to
 * MaoApi.upLoadImage. Both report back only through the caller's TextHttpResponseHandler.
 */
package com.quamevex.shop.mao.activity.shop.goods.add;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;
import com.quamevex.shop.mao.utils.MaoApi;

public class GoodsAddModel implements GoodsAddContract.IGoodsAddModel {

    @Override
    public void upGoods(Context context, String storeID, String merchName, String merchTags, String merchPrice, String merchRebate, String merchDescribe, TextHttpResponseHandler textHttpResponseHandler, String merchId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("storeId", storeID);
        requestParams.put("merchName", merchName);
        requestParams.put("merchTags", merchTags);
        requestParams.put("merchPrice", merchPrice);
        requestParams.put("merchRebate", merchRebate);
        requestParams.put("merchDescribe", merchDescribe);
        // Empty when adding and set when editing, as GoodsAddActivity.getMerchId supplies it.
        requestParams.put("merchId", merchId);
        ApiHttpClient.post(context, "storeapp/v2/saveStoreMerchandiseInfo", requestParams, textHttpResponseHandler);
    }

    @Override
    public void upImage(Context context, String merchId, String type, String image, TextHttpResponseHandler textHttpResponseHandler) {
        // Forwards merchId together with a fixed empty string and "4"; type is the file extension
        // the presenter cut from the path, and image is the base64 text.
        MaoApi.upLoadImage(context, merchId, "", "4", type, image, textHttpResponseHandler);
    }

}
