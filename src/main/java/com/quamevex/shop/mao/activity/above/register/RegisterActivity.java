/*
 * Registration screen that collects a phone number, an SMS code and a password. It puts a
 * 60-second lock on the code button and forwards the code, submit and agreement taps to
 * RegisterPresenter. When show() passes in a WeChat union id, getMode reports "3" instead of "1",
 * and getStrUnionId exposes that id. The agreement page is opened for a result, and an OK result
 * ticks the agreement box. toLoginActivity opens login with the entered phone and closes this
 * screen.
 */
package com.quamevex.shop.mao.activity.above.register;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevex.shop.R;
import com.quamevex.shop.application.AppContext;
import com.quamevex.shop.mao.activity.above.login.LoginActivity;
import com.quamevex.shop.mao.activity.above.web.WebActivity;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.TDevice;
import com.quamevex.shop.mao.utils.IntentUtils;
import com.quamevex.shop.mao.utils.ToastUtils;

/**
 * 注册页面
 */
public class RegisterActivity extends MyMVPActivity<RegisterPresenter> implements RegisterContract.IRegisterView{
    private EditText mEtRegisterUsername;//手机号
    private EditText mEtRegisterAuthCode;//验证码
    private EditText mPassword;//密码
    private TextView mTvRegisterSmsCall;//发送短信验证码
    private CheckBox mIschecked;//协议

    /**
     * Request code for the agreement page. onActivityResult does not compare it, so any OK result
     * ticks the box.
     */
    private static final int START_REGISTER = 1;

    private ProgressDialog mDialog;
    private CountDownTimer mTimer;

    //微信Unionid
    private String strUnionId;
    //注册请求的mode
    //（1：用户注册,2：修改密码,3：微信绑定手机号）
    private String mode;
    /**
     * Extra key that show() stores the union id under and that getIntentBundle reads back.
     */
    public static final String WX_UNIONID = "strUnionId";

    /**
     * 微信静默授权 未注册 注册页面
     */
    public static void show(Context context,String wx_id) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra(WX_UNIONID,wx_id);
        context.startActivity(intent);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_register;
    }

    @Override
    public RegisterPresenter getPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected boolean getIntentBundle() {
        // The base result is passed through unchanged; this override only captures the union id.
        strUnionId = getIntent().getStringExtra(WX_UNIONID);
        return super.getIntentBundle();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        mEtRegisterUsername = findViewById(R.id.et_register_username);
        mEtRegisterAuthCode = findViewById(R.id.et_register_auth_code);
        mPassword = findViewById(R.id.nPassword);
        mTvRegisterSmsCall = findViewById(R.id.tv_register_sms_call);

        mIschecked = findViewById(R.id.ischecked);
        setTitleTV("注册");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onRegisterClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register_sms_call:
                // Only emptiness is checked here, unlike the length rule on the password reset
                // screen. Any non-empty phone goes on to the network check.
                if (TextUtils.isEmpty(getUserPhoneET())) {
                    AppContext.showToast("手机号不应为空", Toast.LENGTH_SHORT);
                } else {
                    // Without a connection the lock is not set, so the user can tap again once
                    // back online.
                    if (TDevice.hasInternet()) {
                        // A non-null tag means a countdown is running, and repeat taps only show
                        // the wait hint.
                        if (mTvRegisterSmsCall.getTag() != null) {
                            AppContext.showToast(getResources().getString(R.string.register_sms_wait_hint), Toast.LENGTH_SHORT);
                        } else {
                            mTvRegisterSmsCall.setAlpha(0.6f);
                            mTvRegisterSmsCall.setTag(true);
                            // Runs for 60 000 ms in 1 000 ms ticks. Each tick shows the hint with
                            // the whole seconds left, so 12 900 ms gives (12).
                            mTimer = new CountDownTimer(60 * 1000, 1000) {
                                @SuppressLint("DefaultLocale")
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    mTvRegisterSmsCall.setText(String.format("%s%s%d%s", getResources().getString(R.string.register_sms_hint), "(", (millisUntilFinished / 1000), ")"));
                                }

                                @Override
                                public void onFinish() {
                                    // When the timer ends, the tag is cleared and the label
                                    // switches to the resend text, so the next tap sends a fresh
                                    // code.
                                    if (mTvRegisterSmsCall != null) {
                                        mTvRegisterSmsCall.setTag(null);
                                        mTvRegisterSmsCall.setText(getResources().getString(R.string.register_refrese_sms_hint));
                                        mTvRegisterSmsCall.setAlpha(1.0f);
                                    }
                                }
                            }.start();

                            //获取验证码
                            presenter.getPhoneCode();
                        }
                    } else {
                        ToastUtils.showLongToast(R.string.footer_type_net_error);
                    }
                }
                break;
            case R.id.bt_register_submit:
                // Validation and the choice of request are left to the presenter.
                presenter.register();
                break;
            case R.id.useContentURL://用户协议
                // Asks the presenter for the agreement. Nothing is opened directly here.
                presenter.openRuleUrl();
                break;

        }
    }

    @Override
    public void showProgressDialog(String msg) {
        // Created once, made non-cancelable and reused. A second call while it is showing only
        // swaps the message.
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        }
        mDialog.setMessage(msg);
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
    public String getUserPhoneET() {
        // Each getter trims its input, so surrounding spaces are never sent.
        return mEtRegisterUsername.getText().toString().trim();
    }

    @Override
    public String getAuthCodeET() {
        return mEtRegisterAuthCode.getText().toString().trim();
    }

    @Override
    public String getPassWordET() {
        return mPassword.getText().toString().trim();
    }

    @Override
    public void toWebActivity(String url) {
        //去用户协议页面
        Bundle bundle = new Bundle();
        // The URL and web_type 4 travel in a bundle under the web_view key. The page is started
        // for a result with START_REGISTER, so its answer comes back to onActivityResult.
        bundle.putString("web_url", url);
        bundle.putInt("web_type", 4);
        IntentUtils.toActivityForResult(this, WebActivity.class, START_REGISTER, "web_view", bundle);
    }

    @Override
    public String getMode() {
        // Recomputed from strUnionId on every call: a non-empty id gives "3", and a null or empty
        // one gives "1". The mode field only holds the last answer.
        if (!TextUtils.isEmpty(strUnionId)){
            mode = "3";
        }else {
            mode = "1";
        }
        return mode;
    }

    @Override
    public boolean ruleIsChecked() {
        // Reports the state of the agreement box at the moment of the call, including a tick set
        // by onActivityResult.
        return mIschecked.isChecked();
    }

    @Override
    public String getStrUnionId() {
        return strUnionId;
    }

    @Override
    public void toLoginActivity() {
        //去登录
        LoginActivity.show(this,AccountHelper.getEnvirType(),getUserPhoneET());
        // The login screen is opened with the entered phone before this screen closes, so going
        // back from login does not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog and cancelling the timer stops both from acting on this screen's
        // views after it is destroyed.
        hideProgressDialog();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. Any RESULT_OK ticks the agreement box, and a cancelled
        // page leaves the box as it was.
        if (resultCode == RESULT_OK) {
            mIschecked.setChecked(true);
        }
    }
}
