/*
 * Drives the launch screen by asking the server for the latest app version, then either offering
 * an update or moving on, and by replaying a stored account so the login form can be skipped. Each
 * request is a TextHttpResponseHandler built here and handed to the model, which sends it. The
 * handler's callbacks talk back only through mvpView. They show and hide the progress dialog
 * around the request and pick the next screen.
 */
package com.quamevex.shop.mao.activity.above.launch;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.APKVersion;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.bean.old.User;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TDevice;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.StringUtils;
import com.quamevex.shop.mao.utils.ToastUtils;

import java.lang.reflect.Type;

import cz.msebera.android.httpclient.Header;

/**
 * 启动界面Presenter
 */

public class LaunchPresenter extends MyBasePresenter<LaunchContract.ILaunchView, LaunchContract.ILaunchModel> implements LaunchContract.ILaunchPresenter {

    public LaunchPresenter(LaunchContract.ILaunchView mvpView) {
        super(mvpView);
    }

    @Override
    public LaunchContract.ILaunchModel getMvpModel() {
        // A new LaunchModel is created on every call.
        return new LaunchModel();
    }

    @Override
    public void checkUpdate() {
        // onStart and onFinish/onCancel bracket the request so the "检查更新" progress dialog is
        // always dismissed, whether the request ends normally or is cancelled.
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog("检查更新");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A network failure stops here with the error dialog, so the app does not move on
                // to another screen.
                mvpView.showErrorDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                TLog.log(responseString);
                Gson gson = AppOperator.createGson();
                Type type = new TypeToken<ResultBean<APKVersion>>() {
                }.getType();
                // The response is parsed as the ResultBean<APKVersion> envelope. A null result or
                // a failure flag falls through to the else branch, which continues startup as if
                // no update exists.
                ResultBean<APKVersion> resultBean = gson.fromJson(responseString, type);
                if (resultBean != null && resultBean.isSuccess()) {
                    APKVersion result = resultBean.getResult();
                    String versionName = TDevice.getVersionName();
                    /*
                     *比较版本号
                     */
                    if (!TextUtils.isEmpty(result.getAppVersion()) && StringUtils.compareVersion(versionName, result.getAppVersion()) < 0) {
                        mvpView.setDownloadAPKUrl(result.getDownloadUrl());
                        // The update is optional only when install is exactly "1". Any other
                        // value, including null, makes it forced, so a server that omits the field
                        // forces the update.
                        boolean force = !TextUtils.equals(result.getInstall(), "1");
                        mvpView.showUpdateDialog(force, StringUtils.getNewLineText(result.getContent()));
                    } else {

                        mvpView.toActivity();

                    }
                } else {
                    TLog.log("检查更新接口出错！");

                    mvpView.toActivity();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mvpView.dismissProgressDialog();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                mvpView.dismissProgressDialog();
            }
        };
        // The response handler above only reaches the view; the model is given the view's context
        // and sends the request itself.
        mvpModel.checkUpdate(mvpView.getContext(), handler);
    }

    @Override
    public void login() {
        // The bundle holds the saved account under the keys username, password and type. These are
        // the same keys LoginActivity.saveAccount writes, and each one defaults to "" when it is
        // missing.
        Bundle bundle = mvpView.getLocationAccount();
        String username = bundle.getString("username", "");
        String password = bundle.getString("password", "");
        String type = bundle.getString("type", "");
        // Auto-login runs only when all three values are present. One empty value sends control to
        // the branches below.
        if(!(TextUtils.isEmpty(username)||TextUtils.isEmpty(password)||TextUtils.isEmpty(type))){
            TextHttpResponseHandler handler = new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    mvpView.showProgressDialog("登录中...");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // A failed request does not retry. It shows a toast and falls back to the
                    // login form.
                    ToastUtils.showLongToast(R.string.toast_request_failure);
                    mvpView.toLoginActivity();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    TLog.log(responseString);
                    Gson gson = AppOperator.createGson();
                    Type type = new TypeToken<ResultBean<User>>() {
                    }.getType();
                    ResultBean<User> resultBean = gson.fromJson(responseString, type);
                    // A non-success result is treated as expired credentials, so the user is sent
                    // back to the login form.
                    if (resultBean.isSuccess()) {
                        User result = resultBean.getResult();
                        mvpView.toMainActivity(result);
                    } else {
                        ToastUtils.showLongToast("密码已失效，请重新登录！");
                        mvpView.toLoginActivity();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    mvpView.dismissProgressDialog();
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    mvpView.dismissProgressDialog();
                }
            };
            mvpModel.login(mvpView.getContext(), username, password,type, handler);
        }else if(!TextUtils.isEmpty(username)&&"WeiXin".equals(username)){
            mvpView.toMainActivity();
        }else{
            // Any other incomplete account, including an empty bundle, goes to the login form.
            mvpView.toLoginActivity();
        }
    }
}
