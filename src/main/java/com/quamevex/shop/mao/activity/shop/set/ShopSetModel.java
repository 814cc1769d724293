/*
 * Passes the user-data request straight to MaoApi.getUserData, together with the presenter's
 * handler for all callbacks.
 */
package com.quamevex.shop.mao.activity.shop.set;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.utils.MaoApi;

public class ShopSetModel implements ShopSetContract.IShopSetModel {
    @Override
    public void getUserData(Context context, String userId, String type, TextHttpResponseHandler handler) {
        MaoApi.getUserData(context, userId, type, handler);
    }
}
