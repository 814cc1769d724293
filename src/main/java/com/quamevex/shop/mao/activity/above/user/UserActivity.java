/*
 * Shows and edits the current user's profile. The data passed in the launching intent fills the
 * fields, and the submit click hands off to UserPresenter, which reads the values back through the
 * getters and drives the progress dialog through show and hide. getIntentBundle stores the
 * incoming CatUserData and initWindow finds the views and sets up the dialog. initData then copies
 * the stored data into those views, so it needs both earlier steps to have run. The birth field is
 * filled from a date picker.
 */
package com.quamevex.shop.mao.activity.above.user;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.CatUserData;
import com.quamevex.shop.mao.frame.MyMVPActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;

public class UserActivity extends MyMVPActivity<UserPresenter> implements UserContract.IUserView {

    /**
     * Key of the Bundle extra that carries the user data; inside that Bundle the CatUserData is
     * stored under "userData".
     */
    public static final String USER_BUNDLE_KEY = "user_bundle_key";

    private ProgressDialog mDialog;
    private CircleImageView mHeadimgurl;
    private TextView mUserName;
    private EditText mUserAddress;
    private TextView mUserBirth;
    private TextView mUserPhone;
    private RadioButton mMan;
    private RadioButton mWoman;
    /**
     * Profile passed in by the caller. It stays null when the extra is missing, and then initData
     * leaves every field empty.
     */
    private CatUserData userData;

    @Override
    public UserPresenter getPresenter() {
        return new UserPresenter(this);
    }

    @Override
    protected boolean getIntentBundle() {
        // Reads a nested Bundle rather than a direct extra and casts its serialized value. The
        // base result is returned unchanged.
        Bundle bundle = getIntent().getBundleExtra(USER_BUNDLE_KEY);
        if (bundle != null) {
            userData = (CatUserData) bundle.getSerializable("userData");
        }
        return super.getIntentBundle();
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        createTitleBar();
        mHeadimgurl = (CircleImageView) findViewById(R.id.headimgurl);
        mUserName = (TextView) findViewById(R.id.userName);
        mUserAddress = (EditText) findViewById(R.id.userAddress);
        mUserBirth = (TextView) findViewById(R.id.userBirth);
        mUserPhone = (TextView) findViewById(R.id.userPhone);
        mMan = (RadioButton) findViewById(R.id.man);
        mWoman = (RadioButton) findViewById(R.id.woman);
        setTitleTV("个人资料");

        mDialog = new ProgressDialog(this);
        // This dialog cannot be dismissed by back or an outside touch. It stays up until
        // hideProgressDialog runs after the request ends or in onDestroy.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("提交中...");
    }

    @Override
    protected void initData() {
        super.initData();
        if (userData != null) {
            mUserName.setText(userData.getUserName());
            mUserAddress.setText(userData.getUserAddress());
            mUserBirth.setText(userData.getUserBirth());
            mUserPhone.setText(userData.getUserPhone());
            // The avatar loads only when an image value exists. A translucent color shows while it
            // loads, and a default face shows on error.
            if (userData.getUserImage() != null) {
                Glide.with(UserActivity.this)
                        .load(userData.getUserImage())
                        .asBitmap()
                        .placeholder(R.color.black_alpha_48)
                        .error(R.mipmap.widget_default_face)
                        .into(mHeadimgurl);
            }
            // Only the value "1" checks the male button; any other value, including null, checks
            // the female button.
            if (TextUtils.equals(userData.getUserSex(), "1")) {
                mMan.setChecked(true);
            } else {
                mWoman.setChecked(true);
            }

        }
    }

    public void onUserClick(View view) {
        switch (view.getId()) {
            case R.id.userBirth:
                // The picker opens on today's date from Calendar, not on the birth date already
                // shown.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int monthOfYear = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker arg0, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // DatePicker months are zero-based, hence the +1. Parts are not
                        // zero-padded, so January 7 is written as year-1-7.
                        mUserBirth.setText(year + "-"
                                + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, year, monthOfYear, dayOfMonth);
                dialog.show();
                break;
            // Submit only asks the presenter to validate and send; the screen closes when the
            // presenter calls finishActivity after a successful response.
            case R.id.submit:
                presenter.updateUserInfo();
                break;
        }
    }

    @Override
    public void showProgressDialog() {
        // The isShowing guards here and in hideProgressDialog let both be called repeatedly
        // without showing or dismissing twice.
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
    public String getUserName() {
        // Values are trimmed, so whitespace-only input reads as empty in the presenter's checks.
        return mUserName.getText().toString().trim();
    }

    @Override
    public String getUserBirth() {
        return mUserBirth.getText().toString().trim();
    }

    @Override
    public String getUserAddress() {
        return mUserAddress.getText().toString().trim();
    }

    @Override
    public String getUserSex() {
        // Returns "2" whenever the male button is not checked, so the value is never empty. A
        // profile loaded with a sex other than "1" is therefore saved back as "2".
        if (mMan.isChecked()) {
            return "1";
        } else {
            return "2";
        }
    }

    @Override
    public String getUserPhone() {
        return mUserPhone.getText().toString().trim();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_user;
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing dialog from outliving its activity
        // window.
        hideProgressDialog();
        super.onDestroy();
    }
}
