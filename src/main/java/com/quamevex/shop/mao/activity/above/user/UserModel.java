/*
 * Sends a profile change as a POST of form parameters to the storeapp/v2/changeUserInfo path
 * through ApiHttpClient, and the result goes to the caller's handler.
 */
package com.quamevex.shop.mao.activity.above.user;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class UserModel implements UserContract.IUserModel {

    @Override
    public void updateUserInfo(Context context, String userId, String userType, String userName, String userBirth, String userAddress, String userPhone, String userSex, TextHttpResponseHandler mHandler) {
        RequestParams params = new RequestParams();
        // Each argument is sent under the key of the same name, so the order of the method's
        // parameters has no effect on the request.
        params.put("userId", userId);
        params.put("userName", userName);
        params.put("userBirth", userBirth);
        params.put("userAddress", userAddress);
        params.put("userPhone", userPhone);
        params.put("userSex", userSex);
        params.put("userType", userType);
        ApiHttpClient.post(context, "storeapp/v2/changeUserInfo", params, mHandler);
    }
}
