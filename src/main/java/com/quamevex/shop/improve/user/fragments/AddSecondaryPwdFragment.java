/*
 * Checks a new secondary password typed twice and passes it to the listener, choosing the add or
 * forget callback by the request code in the fragment's arguments. initData reads that code, and
 * onViewCreated finds the two fields and wires the next button. checkInputInfo validates the input
 * before calling out. There is no presenter.
 */
package com.quamevex.shop.improve.user.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.mvp.MvpBaseFragment;
import com.quamevex.shop.improve.user.activities.SecondaryPwdActivity;
import com.quamevex.shop.mao.utils.ToastUtils;

/**
 * Enter and confirm a new secondary password (6 digits, as the password sheet takes), for setting
 * one or for resetting a forgotten one. The SMS check follows in GetSmsVerifyActivity.
 */
public class AddSecondaryPwdFragment extends MvpBaseFragment {

    private static final String KEY_REQUEST_CODE = "KEY_REQUEST_CODE";
    /**
     * The length must match exactly; shorter or longer input is rejected.
     */
    private static final int PWD_LENGTH = 6;

    private EditText etNewPwd;
    private EditText etNewPwdConfirm;

    /**
     * Set once from the arguments in initData; it decides which listener method receives the
     * password.
     */
    private int mRequestCode;
    /**
     * The host must set this before the next button is pressed, or a valid entry does nothing.
     */
    private OnClickAddNewPwdNextListener mListener;

    /**
     * @param requestCode SecondaryPwdActivity.REQUEST_CODE_ADD or REQUEST_CODE_FORGET
     */
    public static AddSecondaryPwdFragment newInstance(int requestCode) {
        AddSecondaryPwdFragment fragment = new AddSecondaryPwdFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_REQUEST_CODE, requestCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_secondary_pwd;
    }

    @Override
    public Object newP() {
        // No presenter; all work here is local validation.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no arguments, or no key in them, the fragment acts as the add flow.
        mRequestCode = getArguments() == null ? SecondaryPwdActivity.REQUEST_CODE_ADD
                : getArguments().getInt(KEY_REQUEST_CODE, SecondaryPwdActivity.REQUEST_CODE_ADD);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etNewPwd = (EditText) view.findViewById(R.id.et_new_pwd);
        etNewPwdConfirm = (EditText) view.findViewById(R.id.et_new_pwd_confirm);
        view.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInputInfo();
            }
        });
    }

    private void checkInputInfo() {
        // For example, "12345" fails here on length and the first field's hint is toasted; an
        // empty field fails the same way.
        if (TextUtils.isEmpty(etNewPwd.getText()) || etNewPwd.getText().length() != PWD_LENGTH) {
            ToastUtils.showLongToast(etNewPwd.getHint());
            return;
        }
        // Compares the characters of both fields, so "123456" against "123457" shows the mismatch
        // toast.
        if (!TextUtils.equals(etNewPwd.getText(), etNewPwdConfirm.getText())) {
            ToastUtils.showLongToast(R.string.pwd_not_same);
            return;
        }
        // Validation has passed, but with no listener the input is silently dropped.
        if (mListener == null) {
            return;
        }
        String pwd = etNewPwd.getText().toString();
        // Any request code other than REQUEST_CODE_FORGET, an unknown one included, goes to the
        // add callback.
        if (mRequestCode == SecondaryPwdActivity.REQUEST_CODE_FORGET) {
            mListener.onForgetClickNext(pwd);
        } else {
            mListener.onAddPwdClickNext(pwd);
        }
    }

    public void setOnClickAddNewPwdNextListener(OnClickAddNewPwdNextListener listener) {
        mListener = listener;
    }

    public interface OnClickAddNewPwdNextListener {
        void onAddPwdClickNext(String pwd);

        void onForgetClickNext(String pwd);
    }
}
