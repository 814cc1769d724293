package com.quamevex.shop.mao.activity.shop.store.type;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class StoreTypeModel implements StoreTypeContract.IStoreTypeModel {

    @Override
    public void getStoreTypeData(Context context, TextHttpResponseHandler responseHandler) {
        // Posts to storeapp/v2/getCatName with no parameters; the presenter's handler parses the
        // reply.
        ApiHttpClient.post(context, "storeapp/v2/getCatName", new RequestParams(), responseHandler);
    }
}
