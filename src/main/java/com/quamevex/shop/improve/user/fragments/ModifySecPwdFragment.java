/*
 * Shows a form for changing a secondary password and passes the result to an outside listener
 * instead of acting on it. A tap on the confirm button runs local validation first, while a tap on
 * the forget-password text goes straight to the listener. If setOnModifySecPwdClickListener was
 * never called, both actions end without further effect. newP returns null, so this fragment works
 * without a presenter.
 */
package com.quamevex.shop.improve.user.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.mvp.MvpBaseFragment;
import com.quamevex.shop.mao.utils.ToastUtils;

public class ModifySecPwdFragment extends MvpBaseFragment {

    public static final String TITLE_TAG = "修改二级密码";

    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_new_pwd_confirm)
    EditText etNewPwdConfirm;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;

    private OnModifySecPwdClickListener mListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_modify_sec_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public Object newP() {
        return null;
    }

    /**
     * Both ids share this method through the binding class, which passes the tapped view so the
     * switch can tell them apart by id.
     */
    @OnClick({R.id.btn_confirm, R.id.tv_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                checkInputInfo();
                break;
            case R.id.tv_forget_pwd:
                if (mListener != null) {
                    mListener.onForgetPwdClick();
                }
                break;
        }
    }

    /**
     * Checks the old, new and confirm fields in that order and stops at the first empty one,
     * showing that field's hint as the toast. The old and new strings are passed on only when all
     * three are filled and new equals confirm exactly. Example: old "a", new "b", confirm "c"
     * shows pwd_not_same and calls nothing.
     */
    private void checkInputInfo() {
        if (TextUtils.isEmpty(etOldPwd.getText())) {
            ToastUtils.showLongToast(etOldPwd.getHint());
            return;
        }
        if (TextUtils.isEmpty(etNewPwd.getText())) {
            ToastUtils.showLongToast(etNewPwd.getHint());
            return;
        }
        if (TextUtils.isEmpty(etNewPwdConfirm.getText())) {
            ToastUtils.showLongToast(etNewPwdConfirm.getHint());
            return;
        }
        if (!TextUtils.equals(etNewPwd.getText(), etNewPwdConfirm.getText())) {
            ToastUtils.showLongToast(R.string.pwd_not_same);
            return;
        }
        if (mListener != null) {
            mListener.onModifyClick(etOldPwd.getText().toString(), etNewPwd.getText().toString());
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns both actions into no-ops.
     */
    public void setOnModifySecPwdClickListener(OnModifySecPwdClickListener listener) {
        mListener = listener;
    }

    public interface OnModifySecPwdClickListener {
        void onModifyClick(String oldPwd, String pwd);

        void onForgetPwdClick();
    }
}
