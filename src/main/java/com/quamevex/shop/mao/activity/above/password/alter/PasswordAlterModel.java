/*
 * Sends the change-password request: the user id and type, plus the old and new passwords, are
 * posted as request parameters to storeapp/v2/changePassword. The caller's handler receives every
 * outcome.
 */
package com.quamevex.shop.mao.activity.above.password.alter;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class PasswordAlterModel  implements PasswordAlterContract.IPasswordAlterModel{
  @Override
  public void updatePassword(Context context,String userId,String userType, String oldPassword, String nPassword,  TextHttpResponseHandler handler) {
    RequestParams params = new RequestParams();
    params.put("userId", userId);
    params.put("userType", userType);
    params.put("oldPassword", oldPassword);
    params.put("nPassword", nPassword);
    ApiHttpClient.post(context, "storeapp/v2/changePassword", params, handler);
  }
}
