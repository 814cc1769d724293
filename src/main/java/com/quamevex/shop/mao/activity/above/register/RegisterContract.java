/*
 * Ties the registration screen together. The view supplies trimmed input, the agreement state, the
 * mode and the union id, and it handles navigation. The model sends each request with a text
 * response handler, and the presenter exposes the three user actions.
 */
package com.quamevex.shop.mao.activity.above.register;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.frame.MyBaseView;

public class RegisterContract {
    protected interface IRegisterView extends MyBaseView{
        void showProgressDialog(String msg);
        void hideProgressDialog();
        String getUserPhoneET();
        String getAuthCodeET();
        String getPassWordET();//密码
        void toWebActivity(String url);
        /**
         * The activity returns "1" or "3", depending on whether a union id was passed in.
         */
        String getMode();
        boolean ruleIsChecked();
        String getStrUnionId();
        void toLoginActivity();
    }

    protected interface IRegisterModel{
        void getPhoneCode(Context context, String phoneNum, String codeType, TextHttpResponseHandler handler);
        /**
         * Takes no form values, and the reply arrives as raw text in the handler.
         */
        void openRuleUrl(Context mContext, TextHttpResponseHandler handler);
        //标准登录方式,确认注册
        void registerSubmit(Context mContext, String phoneNumber, String password,String mode, String verificationCode, TextHttpResponseHandler handler);
        //标准登录方式,微信已注册,确认注册
        void registerBindingMobilePhone(Context mContext, String phoneNumber, String password, String mode,String verificationCode,String unionId, TextHttpResponseHandler handler);
    }

    protected interface IRegisterPresenter{
        void getPhoneCode();
        void register();
        void openRuleUrl();
    }
}
