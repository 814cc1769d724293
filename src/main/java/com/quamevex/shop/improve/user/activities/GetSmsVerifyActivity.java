/*
 * Collects an SMS code for setting or resetting the secondary password and submits it with the
 * password the caller handed in. The caller starts it for a result through show. initData reads
 * the extras and wires the views, and the send button asks the presenter for a code.
 * sendSmsSuccess then locks that button behind a 60-second countdown. Confirm picks
 * addStorePassword or forgotStorePassword by type, and both success callbacks return RESULT_OK.
 */
package com.quamevex.shop.improve.user.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.mvp.MvpBaseActivity;
import com.quamevex.shop.improve.user.presenter.VerifySmsPresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.utils.ToastUtils;

/**
 * Confirms setting (type 3) or resetting (type 1) the secondary password with an SMS code sent to
 * the account's phone. Returns RESULT_OK once the server accepts.
 */
public class GetSmsVerifyActivity extends MvpBaseActivity<VerifySmsPresenter> implements View.OnClickListener {

    /**
     * Sent to the server as the string "1", both as the SMS mode and as the reset type.
     */
    public static final int TYPE_FORGET = 1;
    /**
     * Also the default type when the intent carries none.
     */
    public static final int TYPE_ADD = 3;

    private static final String KEY_PWD = "KEY_PWD";
    private static final String KEY_PHONE = "KEY_PHONE";
    private static final String KEY_TYPE = "KEY_TYPE";

    private TextView tvSendSms;
    private EditText etSmsCode;

    private String mPwd;
    private String mPhone;
    private int mType;
    /**
     * Held so that onDestroy can stop the countdown.
     */
    private CountDownTimer mTimer;

    /**
     * @param phone the number to send the code to; empty means the account's phone
     * @param type  TYPE_ADD or TYPE_FORGET, also the SMS mode and the reset type sent to the server
     */
    public static void show(String pwd, String phone, int type, Context context, int requestCode) {
        // The context must be an Activity, because it is cast to one to start this screen for a
        // result; the caller receives the result under requestCode.
        Intent intent = new Intent(context, GetSmsVerifyActivity.class);
        intent.putExtra(KEY_PWD, pwd);
        intent.putExtra(KEY_PHONE, phone);
        intent.putExtra(KEY_TYPE, type);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_sms_verify;
    }

    @Override
    public VerifySmsPresenter newP() {
        return new VerifySmsPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mPwd = intent.getStringExtra(KEY_PWD);
        mPhone = intent.getStringExtra(KEY_PHONE);
        // A missing type falls back to TYPE_ADD, which selects the set-password title and flow.
        mType = intent.getIntExtra(KEY_TYPE, TYPE_ADD);
        // A null or empty phone falls back to the logged-in user's phone, which is also the number
        // the screen shows.
        if (TextUtils.isEmpty(mPhone)) {
            mPhone = AccountHelper.getUser().getUserPhone();
        }

        ((TextView) findViewById(R.id.tv_title)).setText(mType == TYPE_FORGET ? "忘记二级密码" : "设置二级密码");
        ((TextView) findViewById(R.id.tv_phone)).setText(mPhone);
        etSmsCode = (EditText) findViewById(R.id.et_sms_code);
        tvSendSms = (TextView) findViewById(R.id.tv_send_sms);
        tvSendSms.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_sms:
                // The type is sent as text, so TYPE_ADD becomes "3".
                getP().sendSms(mPhone, String.valueOf(mType));
                break;
            case R.id.btn_confirm:
                // Surrounding spaces are trimmed before the empty check, so a code made only of
                // spaces counts as empty.
                String code = etSmsCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    // The field's hint doubles as the error message.
                    ToastUtils.showLongToast(etSmsCode.getHint());
                    return;
                }
                if (mType == TYPE_FORGET) {
                    // The presenter hands its 2nd, 3rd and 4th arguments to nPassword, password
                    // and verificationCode in that order: new password, new password, SMS code.
                    getP().forgotStorePassword(String.valueOf(mType), mPwd, mPwd, code);
                } else {
                    getP().addStorePassword(mPwd, code);
                }
                break;
        }
    }

    public void sendSmsSuccess() {
        tvSendSms.setEnabled(false);
        // Counts 60 seconds in one-second ticks; the button stays disabled until onFinish enables
        // it again.
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left by integer division, so 42900 ms shows 42.
                tvSendSms.setText(String.format("%ds后重新获取", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                tvSendSms.setEnabled(true);
                tvSendSms.setText("获取验证码");
            }
        }.start();
    }

    public void addPwdSuccess() {
        // Both success paths give the same result code, so only the request code passed to show
        // tells the caller which flow finished.
        setResult(RESULT_OK);
        finish();
    }

    public void setForgetPwdSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks, which would otherwise keep updating the button after the screen is
        // gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
