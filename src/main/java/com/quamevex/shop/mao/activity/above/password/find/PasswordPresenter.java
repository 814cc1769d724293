/*
 * Drives the password reset. It reads the trimmed fields from the view, checks them locally, and
 * calls the model with a handler that parses the JSON reply into a ResultBean and reports through
 * toasts. The send-code path only reports the outcome. The submit path also keeps a progress
 * dialog open for the life of the request and closes the screen on success. Both requests use code
 * type "2".
 */
package com.quamevex.shop.mao.activity.above.password.find;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.bean.old.Shop;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class PasswordPresenter extends MyBasePresenter<PasswordContract.IPasswordView, PasswordContract.IPasswordModel> implements PasswordContract.IPasswordPresenter{

    public PasswordPresenter(PasswordContract.IPasswordView mvpView) {
        super(mvpView);
    }

    //返回Model
    @Override
    public PasswordContract.IPasswordModel getMvpModel() {
        // Returns a new model on each call. The model has no fields, so one instance is as good as
        // another.
        return new PasswordModel();
    }

    @Override
    public void getPhoneCode() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // A transport or HTTP failure only shows the generic failure toast.
                ToastUtils.showLongToast(R.string.toast_request_failure);

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The body is parsed as a ResultBean of Shop only to read its success flag and
                // message; the Shop payload is not used.
                ResultBean<Shop> shopResultBean = AppOperator.createGson().fromJson(s, new TypeToken<ResultBean<Shop>>() {
                }.getType());

                if (shopResultBean.isSuccess()) {
                    ToastUtils.showLongToast("验证码发送成功！");

                } else {
                    ToastUtils.showLongToast(shopResultBean.getMsg());
                }
            }

        };

        // The phone is read from the view again at send time. The activity has already required it
        // to be at least 11 characters.
        mvpModel.getPhoneCode(mvpView.getContext(), mvpView.getPhoneET(), "2", handler);

    }

    @Override
    public void retrievalPassword() {
        //手机号
        String userPhone = mvpView.getPhoneET();
        // Checks run in field order and stop at the first empty field. A blank phone together with
        // a blank code shows only the phone toast, and no request is made.
        if (TextUtils.isEmpty(userPhone)) {
            ToastUtils.showLongToast("请输入手机号！");
            return;
        }
        String authCodeET = mvpView.getAuthCodeET();
        if (TextUtils.isEmpty(authCodeET)) {
            ToastUtils.showLongToast("请输入短信验证码！");
            return;
        }
        String nPassword = mvpView.getNewPassWordET();
        if (TextUtils.isEmpty(nPassword)) {
            ToastUtils.showLongToast("请输入设置密码！");
            return;
        }

        String queryPassWordET = mvpView.getQueryPassWordET();
        if (TextUtils.isEmpty(queryPassWordET)) {
            ToastUtils.showLongToast("请输入确认密码！");
            return;
        }
        //密码一致判断
        if (!queryPassWordET.equals(nPassword)) {
            ToastUtils.showLongToast("设置密码和确认密码不一致！");
            return;
        }

        // onStart shows the dialog, and both onFinish and onCancel hide it, so it closes whether
        // the request succeeds, fails or is cancelled.
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog("提交中...");
            }

            @Override
            public void onFailure(int statuCode, Header[] headers, String s, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statuCode, Header[] headers, String s) {
                ResultBean<Shop> resultBean = AppOperator.createGson().fromJson(s, new TypeToken<ResultBean<Shop>>() {}.getType());

                // Only a success flag finishes the screen. Otherwise the server's message is shown
                // and the entries stay for another try.
                if (resultBean.isSuccess()) {
                    ToastUtils.showLongToast("提交成功！");
                    mvpView.finishActivity();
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

        // Argument order matters here. "2" travels as codeType and the user id as mode, and the
        // model maps these to the mode and userId keys. userType comes from the same stored
        // account.
        mvpModel.retrievalPassword(mvpView.getContext(),userPhone,nPassword,"2",  AccountHelper.getUser().getUserId(),AccountHelper.getUser().getUserType(),authCodeET,handler);
    }
}
