/*
 * Checks the login form, sends the request through LoginModel and handles the reply. On success it
 * registers the user with AccountHelper, saves the typed account through the view and opens the
 * main screen. Otherwise it shows the server's message. The progress dialog is tied to the
 * request's start and finish or cancel.
 */
package com.quamevex.shop.mao.activity.above.login;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.bean.old.User;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TDevice;
import com.quamevex.shop.mao.utils.ToastUtils;

import java.lang.reflect.Type;

import cz.msebera.android.httpclient.Header;

/**
 * 登录界面的Presenter
 */

public class LoginPresenter extends MyBasePresenter<LoginContract.ILoginView, LoginContract.ILoginModel> implements LoginContract.ILoginPresenter {

    public LoginPresenter(LoginContract.ILoginView mvpView) {
        super(mvpView);
    }

    @Override
    public LoginContract.ILoginModel getMvpModel() {
        return new LoginModel();
    }

    @Override
    public void login() {
        // Checks run in order, so an empty username stops here and the password is not checked.
        String username = mvpView.getUserNameET();
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showLongToast(R.string.empty_phone);
            return;
        }

        String password = mvpView.getPassWordET();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showLongToast(R.string.empty_password);
            return;
        }

        TextHttpResponseHandler handler = new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog(R.string.progress_submit);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A network failure only shows a toast and leaves the user on the form to try
                // again.
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Gson gson = AppOperator.createGson();
                Type type = new TypeToken<ResultBean<User>>() {
                }.getType();
                ResultBean<User> resultBean = gson.fromJson(responseString, type);
                if (resultBean.isSuccess()) {
                    User result = resultBean.getResult();
                    // The response headers are passed to AccountHelper.login along with the user.
                    // Navigation and saving happen only when that call returns true.
                    if (AccountHelper.login(mvpView.getContext().getApplicationContext(), result, headers)) {
                        ToastUtils.showLongToast(R.string.login_success_hint);
                        // The fields are read from the view again when the response arrives, so
                        // what gets saved is the form as it stands then.
                        mvpView.saveAccount(mvpView.getUserNameET(), mvpView.getPassWordET(),mvpView.getUserType());
                        mvpView.toMainActivity(result);
                    } else {
                        ToastUtils.showLongToast(R.string.footer_type_net_error);
                    }
                } else {
                    int code = resultBean.getCode();
                    String msg = resultBean.getMsg();
                    // Code 212 gets the password-error text appended to the server message. Every
                    // other code, including 211, shows the server message unchanged.
                    if (code == 211) {

                    } else if (code == 212) {
                        msg += "," + mvpView.getContext().getResources().getString(R.string.message_pwd_error);
                    }
                    ToastUtils.showLongToast(msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mvpView.hideProgressDialog();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                mvpView.hideProgressDialog();
            }
        };
        // When offline, the request is never sent, so onStart does not run and no progress dialog
        // appears.
        if (TDevice.hasInternet()) {
            mvpModel.login(mvpView.getContext(), username, password, mvpView.getUserType(),handler);
        } else {
            ToastUtils.showLongToast(R.string.footer_type_net_error);
        }
    }
}
