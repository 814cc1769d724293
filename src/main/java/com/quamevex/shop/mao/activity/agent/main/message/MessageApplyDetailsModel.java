/*
 * Sends the detail request for one store application: a POST with a single openStoreId parameter,
 * whose response goes to the caller's handler.
 */
package com.quamevex.shop.mao.activity.agent.main.message;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class MessageApplyDetailsModel implements MessageApplyDetailsContract.IMessageApplyDetailsModel {

    @Override
    public void getMessageApplyData(Context context,String openStoreId, TextHttpResponseHandler handler) {
        // A null id still adds the openStoreId entry to a POST built without any other fields.
        RequestParams params = new RequestParams();
        params.put("openStoreId", openStoreId);
        ApiHttpClient.post(context, "storeapp/v2/getOpenStoreDetails", params, handler);
    }
}
