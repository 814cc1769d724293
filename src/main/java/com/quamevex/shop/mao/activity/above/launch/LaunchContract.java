/*
 * Declares the splash screen's view, presenter and model interfaces. LaunchActivity implements the
 * view, and LaunchModel implements the model by handing calls to MaoApi.
 */
package com.quamevex.shop.mao.activity.above.launch;

import android.content.Context;
import android.os.Bundle;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.old.User;
import com.quamevex.shop.mao.frame.MyBaseView;

public class LaunchContract {
    protected interface ILaunchView extends MyBaseView {

        void showProgressDialog(String message);

        void dismissProgressDialog();

        /**
         * isCanCanal chooses between a background download and a blocking in-app download in
         * LaunchActivity; updateContent is handed to UpdateDialog.
         */
        void showUpdateDialog(boolean isCanCanal, String updateContent);

        void showErrorDialog();

        void toActivity();

        /**
         * 设置更新APK地址
         */
        void setDownloadAPKUrl(String downloadAPKUrl);

        /**
         * Returns the saved user name, password and type under the keys username, password and
         * type.
         */
        Bundle getLocationAccount();

        /**
         * 跳转到登录界面
         */
        void toLoginActivity();

        /**
         * 跳转到首页界面
         */
        void toMainActivity(User user);

        /**
         * Variant without a user: the screen picks the destination from the account AccountHelper
         * holds.
         */
        void toMainActivity();
    }

    protected interface ILaunchPresenter {
        void checkUpdate();

        void login();
    }

    protected interface ILaunchModel {

        void checkUpdate(Context context, TextHttpResponseHandler responseHandler);

        void login(Context context, String userName, String password, String deviceToken,
                   TextHttpResponseHandler responseHandler);
    }
}
