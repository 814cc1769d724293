/*
 * Screen that takes a phone number and hands it back to the caller as an activity result. Cancel
 * finishes without setting a result, so the caller gets the default canceled code. Done checks the
 * field and returns its text under RESULT_CODE_PHONE.
 */
package com.quamevex.shop.improve.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.mvp.MvpBaseActivity;
import com.quamevex.shop.mao.utils.ToastUtils;
import com.quamevex.shop.widget.ClearEditText;

public class PhoneInputActivity extends MvpBaseActivity {

    /**
     * Extra key under which the entered phone number is put in the result intent.
     */
    public static final String RESULT_CODE_PHONE = "result_code_phone";
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.cet_phone)
    ClearEditText cetPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_input;
    }

    @Override
    public Object newP() {
        // Returns no presenter, so the screen runs without one.
        return null;
    }

    @Override
    public void initData(Bundle bundle) {

    }

    /**
     * Both buttons share one handler. Ids not listed in the switch do nothing.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_done:
                checkInput();
                break;
        }
    }

    private void checkInput() {
        // isEmpty treats null and zero-length text the same. Only emptiness is checked, so any
        // non-empty text such as "12" is accepted and returned.
        if (TextUtils.isEmpty(cetPhone.getText())) {
            ToastUtils.showLongToast("请输入手机号");
        } else {
            Intent intent = new Intent();
            intent.putExtra(RESULT_CODE_PHONE, cetPhone.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
