/*
 * Drives the registration screen: it loads the terms-of-use link, requests an SMS verification
 * code and submits the sign-up form, each by building a TextHttpResponseHandler and passing it to
 * the model from getMvpModel. Form values are read from the view at call time. Results come back
 * only through the handler callbacks, which parse the JSON into a ResultBean and then show a
 * toast, open a page or move to login. For openRuleUrl and register, the progress dialog opened in
 * onStart is closed in both onFinish and onCancel, so it goes away whether the request completes,
 * fails or is cancelled.
 */
package com.quamevex.shop.mao.activity.above.register;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.application.AppContext;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.bean.old.Rule;
import com.quamevex.shop.mao.bean.old.Store;
import com.quamevex.shop.mao.bean.old.User;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TDevice;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class RegisterPresenter extends MyBasePresenter<RegisterContract.IRegisterView, RegisterContract.IRegisterModel> implements RegisterContract.IRegisterPresenter {

    public RegisterPresenter(RegisterContract.IRegisterView view) {
        super(view);
    }

    @Override
    public RegisterContract.IRegisterModel getMvpModel() {
        return new RegisterModel();
    }

    /**
     * 打开用户使用条款
     */
    public void openRuleUrl() {
        // The connectivity check runs before any request is built, so with no network only a toast
        // appears and no dialog opens.
        if (!TDevice.hasInternet()) {
            AppContext.showToastShort(R.string.tip_network_error);
            return;
        }

        TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog("加载中...");
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The body is parsed with the app's Gson into ResultBean<Rule>, and the TypeToken
                // keeps the generic Rule type. If the service reports success but sends no Rule,
                // nothing opens and the dialog just closes in onFinish.
                ResultBean<Rule> resultBean = AppOperator.createGson().fromJson(s, new TypeToken<ResultBean<Rule>>() {
                }.getType());
                if (resultBean.isSuccess()) {
                    Rule data = resultBean.getResult();
                    if (data != null) {
                        mvpView.toWebActivity(data.getUseContentURL());
                    }
                } else {
                    AppContext.showToast(resultBean.getMsg(), Toast.LENGTH_SHORT);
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

        mvpModel.openRuleUrl(mvpView.getContext(), mHandler);
    }

    /**
     * 获取手机短信验证码
     */
    public void getPhoneCode() {

        // This handler has no onStart override, so no progress dialog shows while the code is
        // requested, and the outcome is reported only by toast.
        TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                ResultBean<Store> resultBean = AppOperator.createGson().fromJson(s, new TypeToken<ResultBean<Store>>() {
                }.getType());
                if (resultBean.isSuccess()) {
                    ToastUtils.showLongToast("验证码发送成功！");
                } else {
                    ToastUtils.showLongToast(resultBean.getMsg());
                }
            }
        };

        // The phone text and the view's mode are passed to the model exactly as read, so this
        // request is sent even when the phone field is empty.
        mvpModel.getPhoneCode(mvpView.getContext(), mvpView.getUserPhoneET(), mvpView.getMode(), mHandler);
    }

    /**
     * 提交注册信息
     */
    public void register() {
        // Checks run in a fixed order and stop at the first failure with a toast. Phone, code and
        // password must be non-empty, the password must have at least six characters, and the
        // terms box must be ticked. For example, password "12345" (length 5) stops at the length
        // check, while "123456" passes it.
        final String userPhoneET = mvpView.getUserPhoneET();
        if (TextUtils.isEmpty(userPhoneET)) {
            AppContext.showToast("手机号不应为空", Toast.LENGTH_SHORT);
            return;
        }
        final String authCodeET = mvpView.getAuthCodeET();
        if (TextUtils.isEmpty(authCodeET)) {
            AppContext.showToast("短信验证码不应为空", Toast.LENGTH_SHORT);
            return;
        }
        final String passWordET = mvpView.getPassWordET();
        if (TextUtils.isEmpty(passWordET)) {
            AppContext.showToast("密码不应为空", Toast.LENGTH_SHORT);
            return;
        }
        if (passWordET.length() < 6) {
            AppContext.showToast("密码长度不能小于6位", Toast.LENGTH_SHORT);
            return;
        }
        if (!mvpView.ruleIsChecked()) {
            AppContext.showToast("您还未同意用户使用条款！", Toast.LENGTH_SHORT);
            return;
        }

        // The union id read here chooses which of the two requests is sent at the end.
        final String strUnionId = mvpView.getStrUnionId();

        TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog("请稍后...");
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                ResultBean<User> resultBean = AppOperator.createGson().fromJson(s, new TypeToken<ResultBean<User>>() {
                }.getType());
                // After success the user is sent to the login screen to sign in, not signed in
                // automatically.
                if (resultBean.isSuccess()) {
                    ToastUtils.showLongToast("注册成功，请重新登录");
                    //跳转到登录页面
                    mvpView.toLoginActivity();
                } else {
                    ToastUtils.showLongToast(resultBean.getMsg());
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

        // An empty or null union id sends a plain registration. Otherwise the same fields plus the
        // union id go to the binding request. Both use the same handler and the environment type
        // from AccountHelper.
        if (TextUtils.isEmpty(strUnionId)) {
            mvpModel.registerSubmit(mvpView.getContext(), userPhoneET, passWordET, AccountHelper.getEnvirType(), authCodeET, mHandler);
        } else {
            mvpModel.registerBindingMobilePhone(mvpView.getContext(), userPhoneET, passWordET, AccountHelper.getEnvirType(), authCodeET, strUnionId, mHandler);
        }

    }
}
