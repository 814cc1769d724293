/*
 * Groups the interfaces of the password reset screen. The presenter pulls trimmed input and drives
 * the dialog through the view, and it sends requests through the model with text response
 * handlers.
 */
package com.quamevex.shop.mao.activity.above.password.find;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.frame.MyBaseView;

public class PasswordContract {

    protected interface IPasswordView extends MyBaseView{
        void showProgressDialog(String msg);
        void hideProgressDialog();
        String getPhoneET();
        String getAuthCodeET();
        String getNewPassWordET();
        String getQueryPassWordET();
        void finishActivity();
    }

    protected interface IPasswordModel{
        void getPhoneCode(Context context, String phoneNum, String codeType, TextHttpResponseHandler handler);
        /**
         * Each value arrives as a separate string. The model decides which request key each one is
         * sent under.
         */
        void retrievalPassword(Context context, String phoneNum, String nPassword,String codeType,String mode,String userType,  String code, TextHttpResponseHandler handler);
    }

    protected interface IPasswordPresenter{
        void getPhoneCode();
        void retrievalPassword();
    }

}
