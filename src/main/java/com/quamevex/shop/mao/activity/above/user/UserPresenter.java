/*
 * Validates the profile form read from the view and, when every check passes, sends it through
 * UserModel. The handler shows the dialog on start, shows a toast with the outcome and closes the
 * screen on success. The user id and type come from the stored account, not from the form.
 */
package com.quamevex.shop.mao.activity.above.user;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.CatUserData;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.DateUtils;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class UserPresenter extends MyBasePresenter<UserContract.IUserView, UserContract.IUserModel> implements UserContract.IUserPresenter {

    public UserPresenter(UserContract.IUserView view) {
        super(view);
    }

    @Override
    public UserContract.IUserModel getMvpModel() {
        return new UserModel();
    }

    @Override
    public void updateUserInfo() {
        // Checks stop at the first problem with a toast, in this order: name, birth, the birth
        // date test, address, phone.
        String userName = mvpView.getUserName();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showLongToast("请输入用户名！");
            return;
        }

        String userBirth = mvpView.getUserBirth();
        if (TextUtils.isEmpty(userBirth)) {
            ToastUtils.showLongToast("请输入生日！");
            return;
        }

        // The update stops whenever DateUtils.compareBirth returns true for the entered birth
        // text.
        if (DateUtils.compareBirth(userBirth)) {
            ToastUtils.showLongToast("生日日期不可超过当前日期！");
            return;
        }

        String userAddress = mvpView.getUserAddress();
        if (TextUtils.isEmpty(userAddress)) {
            ToastUtils.showLongToast("请输入地址！");
            return;
        }

        String userPhone = mvpView.getUserPhone();
        if (TextUtils.isEmpty(userPhone)) {
            ToastUtils.showLongToast("请输入手机！");
            return;
        }

        TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                ResultBean<CatUserData> resultBean = AppOperator.createGson().fromJson(s, new TypeToken<ResultBean<CatUserData>>() {
                }.getType());
                // On success the screen is finished. On a service error the message from the
                // response is shown and the form stays open for another try.
                if (resultBean.isSuccess()) {
                    ToastUtils.showLongToast("修改成功");
                    mvpView.finishActivity();
                } else {
                    ToastUtils.showLongToast(resultBean.getMsg());
                }

            }

            // onFinish follows both success and failure, so the dialog closes either way, and
            // onCancel covers a cancelled request.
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

        // Sex is read at send time without a check because the view always returns a value.
        // AccountHelper.getUser() is called twice, once for the id and once for the type.
        mvpModel.updateUserInfo(mvpView.getContext(), AccountHelper.getUser().getUserId(), AccountHelper.getUser().getUserType(), userName, userBirth, userAddress, userPhone, mvpView.getUserSex(), mHandler);
    }
}
