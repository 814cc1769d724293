/*
 * Builds the two password reset requests. The code request is handed straight to the shared code
 * helper, and the reset is posted as form parameters to the retrieval endpoint.
 */
package com.quamevex.shop.mao.activity.above.password.find;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;
import com.quamevex.shop.mao.utils.MaoApi;

public class PasswordModel implements PasswordContract.IPasswordModel {
    @Override
    public void getPhoneCode(Context context, String phoneNum, String codeType, TextHttpResponseHandler handler) {
        MaoApi.getPhoneCode(context,phoneNum,codeType,handler);
    }

    @Override
    public void retrievalPassword(Context context, String phoneNum, String nPassword, String codeType, String mode, String userType, String code, TextHttpResponseHandler handler) {
        RequestParams param = new RequestParams();
        param.put("userPhone", phoneNum);//手机号
        param.put("nPassword", nPassword);//新密码
         // The presenter passes "2" as codeType and the user id as mode. The request therefore
         // carries mode 2, and userId is set to that id.
         param.put("mode", codeType);//修改密码value=2
        param.put("userId", mode);//用户id
        param.put("userType", userType);//用户类型
        param.put("verificationCode", code);//验证码
        ApiHttpClient.post(context, "storeapp/v2/retrievalPassword",param,handler);

    }
}
