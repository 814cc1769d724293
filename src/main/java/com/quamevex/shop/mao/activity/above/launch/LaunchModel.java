/*
 * Thin model for the splash screen: the update check and the login both pass their arguments
 * unchanged to MaoApi, together with the caller's response handler.
 */
package com.quamevex.shop.mao.activity.above.launch;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.utils.MaoApi;

public class LaunchModel implements LaunchContract.ILaunchModel {


    @Override
    public void checkUpdate(Context context, TextHttpResponseHandler responseHandler) {
        MaoApi.checkUpdate(context,responseHandler);
    }

    @Override
    public void login(Context context, String userName, String password, String deviceToken, TextHttpResponseHandler responseHandler) {
        MaoApi.login(context, userName, password, deviceToken, responseHandler);
    }
}
