/*
 * Builds and sends the store picker's HTTP requests. The list and application-info calls post form
 * parameters through ApiHttpClient, while the red-dot and login calls delegate to MaoApi. Results
 * go to the handler passed in.
 */
package com.quamevex.shop.mao.activity.shop.store.list;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;
import com.quamevex.shop.mao.utils.MaoApi;

public class StoreListModel implements StoreListContract.IStoreListModel {
    
    @Override
    public void getStoreListData(Context context, String userId, String mobile, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // userId is left out of the request when null, while mobile is always put.
        if (userId != null) {
            params.put("userId", userId);
        }
        params.put("mobile", mobile);

        ApiHttpClient.post(context, "storeapp/v2/getStoreListV2", params, handler);

    }

    @Override
    public void getNewShopAppInfo(Context context, String storeId, String userId, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("storeId", storeId);
        params.put("userId", userId);
        // userType is fixed to 1 for this call, whatever the logged-in account's type.
        params.put("userType", "1");

        ApiHttpClient.post(context, "storeapp/v2/getShopAppInfo", params, handler);
    }

    @Override
    public void getMsgRedPoint(Context context, String userId, String userType, String storeId,TextHttpResponseHandler handler) {
        MaoApi.getMessageRedDotFlg(context,userId,userType,storeId,handler);
    }

    @Override
    public void login(Context context, String username, String password, String type, TextHttpResponseHandler handler) {
        MaoApi.login(context,username,password,type,handler);
    }
}
