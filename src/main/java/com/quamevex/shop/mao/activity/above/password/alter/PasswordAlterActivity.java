/*
 * Screen where a logged-in user changes their password: it supplies three input fields and a
 * blocking progress dialog to PasswordAlterPresenter, which validates the input and submits it.
 * When the presenter reports success through finishActivity, the screen clears the local session
 * and opens the login screen.
 */
package com.quamevex.shop.mao.activity.above.password.alter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.quamevex.shop.R;
import com.quamevex.shop.application.BaiChiCatApplication;
import com.quamevex.shop.mao.activity.above.login.LoginActivity;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.util.UIHelper;
import com.moor.imkf.IMChatManager;

public class PasswordAlterActivity
    extends MyMVPActivity<PasswordAlterPresenter>
    implements PasswordAlterContract.IPasswordAlterView{

  private EditText mOldPassword;
  private EditText mNPassword;
  private EditText mNCheckPassword;

  private ProgressDialog mDialog;

  @Override
  protected int getContentView() {
    return R.layout.activity_password_alter;
  }

  @Override
  protected void initWindow() {
    super.initWindow();
    createTitleBar();
    mOldPassword = (EditText) findViewById(R.id.oldPassword);
    mNPassword = (EditText) findViewById(R.id.nPassword);
    mNCheckPassword = (EditText) findViewById(R.id.nCheckPassword);
    setTitleTV("修改密码");
    mDialog = new ProgressDialog(this);
    // Not cancellable by back or outside touch, so it stays up until the request's finish or
    // cancel callback, or onDestroy, hides it.
    mDialog.setCancelable(false);
    mDialog.setCanceledOnTouchOutside(false);
    mDialog.setMessage("提交中...");
  }

  @Override
  public PasswordAlterPresenter getPresenter() {
    return new PasswordAlterPresenter(this);
  }

  /**
   * Click handler that takes the clicked view; only the submit button's id is handled, and it
   * hands off to the presenter.
   */
  public void onPasswordAlterClick(View v) {
    switch (v.getId()) {
      case R.id.submit:
        presenter.updatePassword();
        break;
    }
  }

  @Override
  public void showProgressDialog() {
    if (!mDialog.isShowing()) {
      mDialog.show();
    }
  }

  @Override
  public void hideProgressDialog() {
    if (mDialog.isShowing()) {
      mDialog.dismiss();
    }
  }

  @Override
  public String getOldPassword() {
    // Trimmed, so surrounding spaces neither count toward the presenter's six-character minimum
    // nor get sent.
    return mOldPassword.getText().toString().trim();
  }

  @Override
  public String getNewPassword() {
    return mNPassword.getText().toString().trim();
  }

  @Override
  public String getCheckPassword() {
    return mNCheckPassword.getText().toString().trim();
  }

  @Override
  public void clearPasswordET() {
    // Only the new and confirmation fields are emptied; the old password stays so the user can
    // retry.
    mNPassword.setText("");
    mNCheckPassword.setText("");
  }

  @Override
  public void finishActivity() {
    // The chat session is quit only if the application flag says it was started, and the flag is
    // reset first.
    if (BaiChiCatApplication.isKFSDK ) {
      BaiChiCatApplication.isKFSDK = false;
      IMChatManager.getInstance().quit();
    }
    UIHelper.clearAppCache(false);
    // Removes every key in the user_sp preferences before logging out.
    SharedPreferences sharedPreferences = getSharedPreferences("user_sp", MODE_PRIVATE);
    SharedPreferences.Editor edit= sharedPreferences.edit();
    edit.clear();
    edit.apply();
    // The login screen (opened with the argument "1") and the finishing of this screen happen only
    // in the callback passed to AccountHelper.logout.
    AccountHelper.logout(mOldPassword, new Runnable() {
      @SuppressLint("SetTextI18n")
      @Override
      public void run() {
        LoginActivity.show(PasswordAlterActivity.this,"1");
        PasswordAlterActivity.this.finish();
      }
    });
  }

  @Override
  protected void onDestroy() {
    // Dismisses the dialog if a request is still in flight when the screen goes away.
    hideProgressDialog();
    super.onDestroy();
  }
}
