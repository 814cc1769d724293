/*
 * Screen that takes a store description and hands it back to the caller as an activity result.
 * initData applies StringUtils.setEditTextInputSpeChat to the text field before the user types.
 * Cancel finishes with the default canceled result, and Done returns the text under
 * RESULT_STORE_DES if it is not empty.
 */
package com.quamevex.shop.improve.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.mvp.MvpBaseActivity;
import com.quamevex.shop.mao.utils.StringUtils;
import com.quamevex.shop.mao.utils.ToastUtils;

public class StoreDesInputActivity extends MvpBaseActivity {

    /**
     * Extra key under which the description is put in the result intent.
     */
    public static final String RESULT_STORE_DES = "result_store_des";
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.et_des)
    EditText etDes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_des_input;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle bundle) {
        // Called from initData, before the user can type, so whatever it sets on the field is in
        // place for all input.
        StringUtils.setEditTextInputSpeChat(etDes);
    }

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
        // Only emptiness is checked, so a description made only of spaces passes.
        if (TextUtils.isEmpty(etDes.getText())) {
            ToastUtils.showLongToast("请输入店铺介绍");
        } else {
            Intent intent = new Intent();
            intent.putExtra(RESULT_STORE_DES, etDes.getText().toString());
            // RESULT_OK with the text lets the caller read the description from the intent in its
            // own onActivityResult.
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
