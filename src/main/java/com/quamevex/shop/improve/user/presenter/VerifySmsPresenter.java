/*
 * Sends the SMS verification code and submits the create and reset requests for the store
 * password, reporting each outcome to the SMS-verification activity. Each of the three methods
 * issues one request whose handler shows the loading indicator in onStart and hides it in
 * onFinish. A parsed reply with a success flag calls the matching success method on getV(), and a
 * rejected one toasts the server message. A parse or read exception falls through to onFailure and
 * its generic toast. Account fields are read from AccountHelper each time a method is called.
 */
package com.quamevex.shop.improve.user.presenter;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.api.remote.QuamevexApi;
import com.quamevex.shop.improve.base.mvp.MaoBasePresenter;
import com.quamevex.shop.improve.user.activities.GetSmsVerifyActivity;
import com.quamevex.shop.mao.bean.old.CommonResult;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

public class VerifySmsPresenter extends MaoBasePresenter<GetSmsVerifyActivity> {
    /**获取短信验证码**/
    public void sendSms(String phone,String smsType ){
        // phone and smsType are forwarded as given; unlike the other two methods, this one reads
        // nothing from the logged-in account.
        QuamevexApi.sendStorePwdMsgCode(phone, smsType, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                getV().getvDelegate().showLoading();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Type type = new TypeToken<ResultBean<CommonResult>>() {}.getType();
                try {
                    ResultBean<CommonResult> result = AppOperator.createGson().fromJson(response, type);
                    // Only the outer success flag is read; the CommonResult payload is ignored, so
                    // a null payload does not matter here.
                    if (result.isSuccess()) {
                        ToastUtils.showLongToast(R.string.sms_send_success);
                        getV().sendSmsSuccess();
                    } else {
                        ToastUtils.showLongToast(result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Only the failure toast is added; onFinish still hides the indicator.
                    onFailure(statusCode,headers,response,e);
                }
            }

            // No view callback runs on failure, so the outcome is shown only through the toast.
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getV().getvDelegate().hideLoading();
            }
        });
    }
/**添加支付密码**/
    public void addStorePassword(String password,String smsCode){

        // User id, type and phone all come from the logged-in account, so the request pairs the
        // SMS code with the account's stored phone rather than one passed in.
        QuamevexApi.addStorePassword(
                AccountHelper.getUser().getUserId(),
                AccountHelper.getUser().getUserType(),
                AccountHelper.getUser().getUserPhone(),
                password, smsCode, new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        getV().getvDelegate().showLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getV().getvDelegate().hideLoading();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        Type type = new TypeToken<ResultBean<CommonResult>>() {}.getType();
                        try {
                            ResultBean<CommonResult> result = AppOperator.createGson().fromJson(response, type);
                            if (result.isSuccess()) {
                                // Creating the password is reported with the same success string
                                // resource that forgotStorePassword uses.
                                ToastUtils.showLongToast(R.string.set_secondary_success);
                                getV().addPwdSuccess();
                            } else {
                                ToastUtils.showLongToast(result.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFailure(statusCode,headers,response,e);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                        ToastUtils.showLongToast(R.string.toast_request_failure);
                    }
                });
    }



    /**
     * attach is passed through unread, and the phone again comes from the account. newPassword and
     * retypePassword are both sent as given, with no local check that they match.
     */
    public void forgotStorePassword(String attach,String SMSCode,String newPassword,String retypePassword) {
        QuamevexApi.forgotStorePassword(AccountHelper.getUser().getUserId(),
                attach,AccountHelper.getUser().getUserPhone(), SMSCode, newPassword, retypePassword, new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        getV().getvDelegate().showLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getV().getvDelegate().hideLoading();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        Type type = new TypeToken<ResultBean<CommonResult>>() {}.getType();
                    try {
                        ResultBean<CommonResult> result = AppOperator.createGson().fromJson(response, type);
                        if (result.isSuccess()) {
                            // Shares the success message with addStorePassword but signals
                            // setForgetPwdSuccess instead.
                            ToastUtils.showLongToast(R.string.set_secondary_success);
                            getV().setForgetPwdSuccess();
                        } else {
                            ToastUtils.showLongToast(result.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailure(statusCode,headers,response,e);
                    }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                           ToastUtils.showLongToast(R.string.toast_request_failure);
                    }
                });
    }
}
