/*
 * A thin model that passes the credentials, type and response handler unchanged to MaoApi.login,
 * leaving parsing and UI to the handler.
 */
package com.quamevex.shop.mao.activity.above.login;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.utils.MaoApi;

public class LoginModel implements LoginContract.ILoginModel {

    public LoginModel() {
    }

    @Override
    public void login(Context context, String username, String password, String type, TextHttpResponseHandler handler) {
        MaoApi.login(context, username, password,type, handler);
    }
}
