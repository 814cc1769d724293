/*
 * Validates the change-password form and submits it. updatePassword reads the three fields from
 * the view and stops at the first failed check with a toast, then posts the request through the
 * model. The response handler drives the view's progress dialog and, on server success, calls
 * finishActivity.
 */
package com.quamevex.shop.mao.activity.above.password.alter;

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

public class PasswordAlterPresenter
    extends MyBasePresenter<PasswordAlterContract.IPasswordAlterView, PasswordAlterContract.IPasswordAlterModel>
    implements PasswordAlterContract.IPasswordAlterPresenter {

  public PasswordAlterPresenter(PasswordAlterContract.IPasswordAlterView iPasswordAlterView) {
    super(iPasswordAlterView);
  }

  @Override
  public PasswordAlterContract.IPasswordAlterModel getMvpModel() {
    return  new PasswordAlterModel();
  }

  @Override
  public void updatePassword() {
    String oldPassword = mvpView.getOldPassword();
    if (TextUtils.isEmpty(oldPassword)) {
      ToastUtils.showLongToast("请输入旧密码！");
      return;
    }
    String nPassword  = mvpView.getNewPassword();
    if (TextUtils.isEmpty(nPassword)) {
      ToastUtils.showLongToast("请输入新密码！");
      return;
    }
    String checkPassword = mvpView.getCheckPassword();
    if (TextUtils.isEmpty(checkPassword)) {
      ToastUtils.showLongToast("请输入确认密码！");
      return;
    }

    // Checks run in order, so an empty field is reported before a short one; all three fields must
    // have at least six characters, so an old password of "abc12" fails here even if the new ones
    // match.
    if (oldPassword.length() < 6 || nPassword.length() < 6 || checkPassword.length() < 6) {
      ToastUtils.showLongToast("密码位数不能小于6！");
      return;
    }

    // Old "abc123", new "abc1234" and check "abc1235" pass the length check but fail here; only
    // the two new fields are cleared.
    if (!nPassword.equals(checkPassword)) {
      ToastUtils.showLongToast("设置密码和确认密码不一致，请再次输入新密码！");
      mvpView.clearPasswordET();
      return;
    }

    TextHttpResponseHandler handler = new TextHttpResponseHandler() {
      @Override
      public void onStart() {
        super.onStart();
        mvpView.showProgressDialog();
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // A transport or HTTP failure only shows a toast; onFinish still hides the dialog.
        ToastUtils.showLongToast(R.string.toast_request_failure);
      }

      @Override
      public void onSuccess(int statusCode, Header[] headers, String responseString) {
        // The body is parsed as a ResultBean; its isSuccess flag, not the HTTP status, decides
        // between logging out and showing the server's message.
        ResultBean<Shop> resultBean = AppOperator.createGson().fromJson(responseString, new TypeToken<ResultBean<Shop>>() {}.getType());
        if (resultBean.isSuccess()) {
          ToastUtils.showLongToast("修改成功，请重新登录！");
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
    // The user id and type come from the stored account, not from the form.
    mvpModel.updatePassword(mvpView.getContext(), AccountHelper.getUser().getUserId(), AccountHelper.getUser().getUserType(), oldPassword, nPassword, handler);
  }

}
