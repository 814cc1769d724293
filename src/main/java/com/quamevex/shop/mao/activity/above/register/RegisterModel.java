/*
 * Sends the registration requests as form posts through the shared HTTP client: an empty request
 * for the agreement info, the SMS code through the shared code helper, and two submit variants.
 * The two submit variants differ only in the endpoint and one extra union id field.
 */
package com.quamevex.shop.mao.activity.above.register;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;
import com.quamevex.shop.mao.utils.MaoApi;

public class RegisterModel implements RegisterContract.IRegisterModel {

    @Override
    public void openRuleUrl(Context mContext, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The parameter set stays empty, so only the endpoint path identifies this request.
        ApiHttpClient.post(mContext,"storeapp/v2/getRuleInfo",params,handler);
    }

    @Override
    public void getPhoneCode(Context context, String phoneNum, String codeType, TextHttpResponseHandler handler) {
        MaoApi.getPhoneCode(context,phoneNum,codeType,handler);
    }

    @Override
    public void registerSubmit(Context mContext, String phoneNumber, String password,String mode, String verificationCode, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userPhone",phoneNumber);
        params.put("verificationCode",verificationCode);
        params.put("password",password);
        // The mode argument is sent under the userType key, so a caller passing "1" sends
        // userType=1.
        params.put("userType",mode);

        ApiHttpClient.post(mContext,"storeapp/v2/registerSubmit",params,handler);
    }

    @Override
    public void registerBindingMobilePhone(Context mContext, String phoneNumber, String password, String mode, String verificationCode, String unionId, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userPhone",phoneNumber);
        params.put("verificationCode",verificationCode);
        params.put("userType",mode);
         params.put("password",password);
        // Carries the same fields as registerSubmit plus unionid, and is posted to the binding
        // endpoint.
        params.put("unionid",unionId);
        ApiHttpClient.post(mContext,"storeapp/v2/bindingMobilePhone",params,handler);
    }
}
