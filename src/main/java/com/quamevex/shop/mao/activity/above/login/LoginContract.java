/*
 * Groups the login screen's MVP roles. The view supplies form values and navigation, the model
 * sends the request, and the presenter's single login method connects them.
 */
package com.quamevex.shop.mao.activity.above.login;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.old.User;
import com.quamevex.shop.mao.frame.MyBaseView;

public class LoginContract {

    protected interface ILoginView extends MyBaseView {

        String getUserNameET();

        String getPassWordET();

        String getUserType();

        void showProgressDialog(int resId);

        void hideProgressDialog();

        void toMainActivity(User result);

        /**
         * The flag is the login type. LoginActivity stores it under the key type.
         */
        void saveAccount(String userName, String passWord,String flag);

    }


    protected interface ILoginModel {

        void login(Context context, String username, String password,String type, TextHttpResponseHandler handler);

    }

    protected interface ILoginPresenter {
        void login();
    }

}
