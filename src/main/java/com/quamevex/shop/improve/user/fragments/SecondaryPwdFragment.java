/*
 * Shows the entry rows for adding or changing a secondary password and forwards taps on them to an
 * outside listener. initData asks the SecPwdFragmentPresenter for the password state, and
 * onGetPwdInfoDone switches which rows are visible based on that state. Without a listener set,
 * taps on either row do nothing.
 */
package com.quamevex.shop.improve.user.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.mvp.MvpBaseFragment;
import com.quamevex.shop.improve.user.presenter.SecPwdFragmentPresenter;

public class SecondaryPwdFragment extends MvpBaseFragment<SecPwdFragmentPresenter> {

    public static final String TITLE_TAG = "二级密码设置";

    @BindView(R.id.ll_password_new)
    LinearLayout llPasswordNew;
    @BindView(R.id.ll_password_modify)
    LinearLayout llPasswordModify;

    private SecPwdFragmentClickListener mListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_secondary_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses the presenter supplied by newP below.
        getP().getSecondaryPwdInfo();
    }

    @Override
    public SecPwdFragmentPresenter newP() {
        return new SecPwdFragmentPresenter();
    }

    /**
     * When isSet is true, only the add row is hidden and the modify row keeps whatever visibility
     * it already had. When it is false, the add row is shown and the modify row hidden, so a user
     * with no password can only add one.
     */
    public void onGetPwdInfoDone(boolean isSet) {
        if (isSet) {
            llPasswordNew.setVisibility(View.GONE);
        } else {
            llPasswordNew.setVisibility(View.VISIBLE);
            llPasswordModify.setVisibility(View.GONE);
        }
    }

    /**
     * Each case checks the listener for null, so a tap before setOnPwdClickListener is called does
     * nothing.
     */
    @OnClick({R.id.ll_password_new, R.id.ll_password_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_password_new:
                if (mListener != null) {
                    mListener.onAddSecPwdClick();
                }
                break;
            case R.id.ll_password_modify:
                if (mListener != null) {
                    mListener.onModifyPwdClick();
                }
                break;
        }
    }

    public void setOnPwdClickListener(SecPwdFragmentClickListener listener) {
        mListener = listener;
    }

    public interface SecPwdFragmentClickListener {
        void onAddSecPwdClick();

        void onModifyPwdClick();
    }
}
