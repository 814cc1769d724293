/*
 * Lets a user reset a password with a phone number and an SMS code. It reads four trimmed inputs,
 * puts a 60-second lock on the code button, and passes the send-code and submit taps to
 * PasswordPresenter. The presenter reads the fields back through the getters and calls
 * showProgressDialog, hideProgressDialog and finishActivity. The timer and the dialog are fields
 * so that onDestroy can release them.
 */
package com.quamevex.shop.mao.activity.above.password.find;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevex.shop.R;
import com.quamevex.shop.application.AppContext;
import com.quamevex.shop.mao.frame.MyMVPActivity;

/**
 * 找回密码页面
 */
public class PasswordActivity extends MyMVPActivity<PasswordPresenter> implements PasswordContract.IPasswordView{
    private EditText mUserPhone;//用户手机号
    private EditText mVerificationCode;//验证码
    private EditText mNPassword;//设置密码
    private EditText etQueryPassword;
    private TextView mSendPhoneCode;//发送短信验证码

    /**
     * Drives the 60-second lock on the code button. It is kept here so onDestroy can cancel it.
     */
    private CountDownTimer mTimer;
    /**
     * Created by the first showProgressDialog call and reused for every later request.
     */
    private ProgressDialog mDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_password;
    }

    @Override
    public PasswordPresenter getPresenter() {
        return new PasswordPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        mUserPhone = findViewById(R.id.userPhone);
        mVerificationCode = findViewById(R.id.verificationCode);
        mNPassword = findViewById(R.id.nPassword);
        etQueryPassword = findViewById(R.id.et_query_password);
        mSendPhoneCode = findViewById(R.id.sendPhoneCode);
        setTitleTV("找回密码");
    }


    /**
     * Handles taps on the send-code and submit views. The presenter does not receive values as
     * arguments; it reads the entered values back through the getters below.
     */
    public void onPasswordClick(View view) {
        switch (view.getId()) {
            case R.id.sendPhoneCode:
                // Only a trimmed phone of 11 or more characters passes. An empty field or a
                // 10-digit entry gets the format toast, and no request is sent.
                if (getPhoneET().length()>10) {

                    // A non-null tag marks a running countdown. While it is set, repeat taps only
                    // show the wait hint and do not request another code.
                    if (mSendPhoneCode.getTag() != null) {
                        AppContext.showToast(getResources().getString(R.string.register_sms_wait_hint), Toast.LENGTH_SHORT);
                    } else {
                        mSendPhoneCode.setAlpha(0.6f);
                        mSendPhoneCode.setTag(true);
                        // Runs for 60 000 ms with a tick every 1 000 ms. onFinish clears the tag
                        // and restores the plain label and full opacity, so the button works
                        // again.
                        mTimer = new CountDownTimer(60 * 1000, 1000) {
                            @SuppressLint("DefaultLocale")
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Integer division drops the fraction, so 45 300 ms left shows the
                                // hint followed by (45).
                                mSendPhoneCode.setText(String.format("%s%s%d%s", getResources().getString(R.string.register_sms_hint), "(", (millisUntilFinished / 1000), ")"));
                            }

                            @Override
                            public void onFinish() {
                                mSendPhoneCode.setTag(null);
                                mSendPhoneCode.setText(getResources().getString(R.string.register_sms_hint));
                                mSendPhoneCode.setAlpha(1.0f);
                            }
                        }.start();

                        // The request goes out after the lock is set. Its result does not stop the
                        // timer, so even a failed send waits out the full minute.
                        presenter.getPhoneCode();
                    }
                }else {
                    AppContext.showToast("手机号不应为空或格式不正确", Toast.LENGTH_SHORT);
                }
                break;
            case R.id.submit:
                // Every field check lives in the presenter; nothing is validated here before
                // submit.
                presenter.retrievalPassword();
                break;
        }
    }

    @Override
    public void showProgressDialog(String msg) {
        // Made non-cancelable so back or an outside touch cannot close it while a request runs;
        // only hideProgressDialog closes it.
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        }
        mDialog.setMessage(msg);
        // A second call while it is showing only updates the message and does not show it again.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public String getPhoneET() {
        // Every getter trims its field, so spaces typed around a value are neither sent nor
        // compared.
        return mUserPhone.getText().toString().trim();
    }

    @Override
    public String getAuthCodeET() {
        return mVerificationCode.getText().toString().trim();
    }

    @Override
    public String getNewPassWordET() {
        return mNPassword.getText().toString().trim();
    }

    @Override
    public String getQueryPassWordET() {
        return etQueryPassword.getText().toString().trim();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog and cancelling the timer here stops both from acting on the window
        // or the code button after the screen is gone.
        super.onDestroy();
        hideProgressDialog();
        if (mTimer != null){
            mTimer.cancel();
        }
    }
}
