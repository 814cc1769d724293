/*
 * Shows a login form for three roles: type "1" is a shop and shows a register link, "2" is a city
 * agent and "3" is a district agent. The type arrives as an intent extra from the show overloads.
 * getIntentBundle reads it on creation and onNewIntent reads it when the activity is reused.
 * setLayoutChange then relabels the role title and the two role-switch links. Tapping a switch
 * link rewrites mUserLoginType and relabels the screen again. Submitting hands off to
 * LoginPresenter, which reads the form through the getters and calls back saveAccount and
 * toMainActivity.
 */
package com.quamevex.shop.mao.activity.above.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.application.AppContext;
import com.quamevex.shop.improve.widget.AutoHideKeyboardEditText;
import com.quamevex.shop.mao.activity.above.password.find.PasswordActivity;
import com.quamevex.shop.mao.activity.above.register.RegisterActivity;
import com.quamevex.shop.mao.activity.agent.main.AgentMainActivity;
import com.quamevex.shop.mao.activity.shop.main.ShopMainActivity;
import com.quamevex.shop.mao.bean.old.User;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.DialogHelper;
import com.quamevex.shop.mao.utils.IntentUtils;
import com.quamevex.shop.mao.utils.ToastUtils;

import net.oschina.open.factory.OpenBuilder;

/**
 * 登录界面
 */

public class LoginActivity extends MyMVPActivity<LoginPresenter> implements LoginContract.ILoginView {
    /**
     * This extra is only written by the show overloads that take a request code, so it matches the
     * code passed to startActivityForResult.
     */
    public static final String KEY_LOGIN_REQUEST_CODE = "key_login_request_code";
    public static final String KEY_USER_LOGIN_TYPE = "key_user_login_type";
    public static final String KEY_LOGIN_PHONE = "phone";
    public static final String STORE_NAME_TITLE = "商家";
    public static final String DISTRICT_TITLE = "区代理";
    public static final String CITY_AGENT_TITLE = "市代理";
    private ProgressDialog mDialog;
    /**
     * The role type is "1", "2" or "3". setLayoutChange replaces null or empty with "1", and the
     * switch links change it.
     */
    private String mUserLoginType;
    private InputMethodManager mInputMethodManager;
    private AutoHideKeyboardEditText mEtLoginUsername;
    private AutoHideKeyboardEditText mEtLoginPwd;
    private TextView mBtLoginRegister;
    private TextView roleName;
    private String phone;

    /**
     * The value is -1 when the launching intent carries no KEY_LOGIN_REQUEST_CODE extra.
     */
    private int mRequestCode = -1;

    public static void show(Context context, String loginType) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(KEY_USER_LOGIN_TYPE, loginType);
        context.startActivity(intent);
    }

    public static void show(Activity context, String loginType) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(KEY_USER_LOGIN_TYPE, loginType);
        context.startActivity(intent);
    }

    public static void show(Activity context, String loginType, String phone) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(KEY_USER_LOGIN_TYPE, loginType);
        intent.putExtra(KEY_LOGIN_PHONE, phone);
        context.startActivity(intent);
    }

    /**
     * No login type is put in the intent, so setLayoutChange falls back to type "1".
     */
    public static void show(Activity context, int requestCode) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    public static void show(Activity context, String loginType, int requestCode) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(KEY_USER_LOGIN_TYPE, loginType);
        intent.putExtra(KEY_LOGIN_REQUEST_CODE, requestCode);
        context.startActivityForResult(intent, requestCode);
    }

    public static void show(Fragment context, String loginType) {
        Intent intent = new Intent(context.getActivity(), LoginActivity.class);
        intent.putExtra(KEY_USER_LOGIN_TYPE, loginType);
        // The host activity starts the login screen, so no result is routed back to this fragment.
        context.getActivity().startActivity(intent);
    }

    public static void show(Fragment context, int requestCode) {
        Intent intent = new Intent(context.getActivity(), LoginActivity.class);
        // The fragment's own startActivityForResult is used here, so the result comes back to the
        // fragment rather than to its host activity.
        context.startActivityForResult(intent, requestCode);
    }

    public static void show(Fragment context, String loginType, int requestCode) {
        Intent intent = new Intent(context.getActivity(), LoginActivity.class);
        intent.putExtra(KEY_USER_LOGIN_TYPE, loginType);
        intent.putExtra(KEY_LOGIN_REQUEST_CODE, requestCode);
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an existing instance receives a new intent, all three extras are re-read and the
        // layout is rebuilt. A missing request code resets mRequestCode to -1.
        mUserLoginType = intent.getStringExtra(KEY_USER_LOGIN_TYPE);
        mRequestCode = intent.getIntExtra(KEY_LOGIN_REQUEST_CODE, -1);
        phone = intent.getStringExtra(KEY_LOGIN_PHONE);
        setLayoutChange();
    }

    @Override
    protected boolean getIntentBundle() {
        // setLayoutChange, called from initWidget, reads these fields, so they must be set before
        // initWidget runs.
        mUserLoginType = getIntent().getStringExtra(KEY_USER_LOGIN_TYPE);
        mRequestCode = getIntent().getIntExtra(KEY_LOGIN_REQUEST_CODE, -1);
        phone = getIntent().getStringExtra(KEY_LOGIN_PHONE);
        return super.getIntentBundle();
    }

    private TextView tvCityBusiness;
    private TextView tvDistrictBusiness;

    @Override
    protected void initWidget() {
        super.initWidget();
        roleName = (TextView) findViewById(R.id.roleName);
        mEtLoginUsername = (AutoHideKeyboardEditText) findViewById(R.id.et_login_username);
        mEtLoginPwd = (AutoHideKeyboardEditText) findViewById(R.id.et_login_pwd);
        tvCityBusiness = (TextView) findViewById(R.id.tv_city_business);
        tvDistrictBusiness = (TextView) findViewById(R.id.tv_district_business);
        mBtLoginRegister = (TextView) findViewById(R.id.bt_login_register);
        // setLayoutChange needs the views above, so it must come after all the findViewById calls.
        setLayoutChange();
        String userPhone = AccountHelper.getUser().getUserPhone();
        // This line runs after setLayoutChange, so on first creation it replaces any phone extra
        // written there with the stored user's phone, or with "". Only onNewIntent keeps the phone
        // extra in the field.
        mEtLoginUsername.setText(TextUtils.isEmpty(userPhone) ? "" : userPhone);
        // The dialog is created once here and reused by showProgressDialog and hideProgressDialog,
        // so those must not run before initWidget.
        mDialog = DialogHelper.getProgressDialog(this, false);
        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    /**
     * 界面的展示
     */
    private void setLayoutChange() {
        // Any value other than "2" or "3" reaches the default branch and keeps its own value. Only
        // a null or empty type is rewritten to "1".
        if (!TextUtils.isEmpty(mUserLoginType)) {
            switch (mUserLoginType) {
                // For a city agent, the city link offers the shop role and the district link
                // offers the district role. The password is cleared on every role switch.
                case "2":
                    roleName.setText(CITY_AGENT_TITLE);
                    tvCityBusiness.setText(STORE_NAME_TITLE);
                    tvDistrictBusiness.setText("区级代理商");
                    mEtLoginPwd.setText("");
                    break;
                // For type "3", the title reads district agent, the district link now offers the
                // shop role, the city link still offers the city role, and the register link is
                // hidden.
                case "3":
                    roleName.setText(DISTRICT_TITLE);
                    tvDistrictBusiness.setText(STORE_NAME_TITLE);
                    tvCityBusiness.setText("市级代理商");
                    mEtLoginPwd.setText("");
                    break;
                default:
                    roleName.setText(STORE_NAME_TITLE);
                    tvDistrictBusiness.setText("区级代理商");
                    tvCityBusiness.setText("市级代理商");
                    mEtLoginPwd.setText("");
                    // The phone extra is copied into the username box only when the screen shows
                    // the shop role.
                    if (!TextUtils.isEmpty(phone)) {
                        mEtLoginUsername.setText(phone);
                    }
                    break;
            }
        } else {
            mUserLoginType = "1";
            roleName.setText(STORE_NAME_TITLE);
            mBtLoginRegister.setVisibility(View.VISIBLE);
        }
        // The register link is visible only for type "1", whichever branch ran above.
        if (!TextUtils.equals(mUserLoginType, "1")) {
            mBtLoginRegister.setVisibility(View.GONE);
        } else {
            mBtLoginRegister.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The switch is on the id of the clicked view. Ids not listed here do nothing.
     */
    public void onLoginClick(View view) {
        switch (view.getId()) {
            case R.id.login_layout_ll:
                hideKeyBoard(getWindow().getDecorView().getWindowToken());
                break;
            case R.id.ib_login_wx:
                loginWeChat();
                break;
            case R.id.bt_login_submit:
                hideKeyBoard(getWindow().getDecorView().getWindowToken());
                presenter.login();
                break;
            case R.id.bt_login_register:
                Intent intent = new Intent(this, RegisterActivity.class);
                // The register screen is opened with an empty strUnionId.
                intent.putExtra("strUnionId", "");
                startActivity(intent);
                break;
            case R.id.tv_login_forget_pwd:

                IntentUtils.toActivity(this, PasswordActivity.class);
                break;
            case R.id.tv_city_business:
                // The action depends on the link's current label. "市级代理商" switches to type "2" and
                // the shop label switches back to "1". Any other text leaves the type unchanged,
                // and the layout is redrawn either way.
                if (tvCityBusiness.getText().toString().equals("市级代理商")) {
                    mUserLoginType = "2";
                } else if (tvCityBusiness.getText().toString().equals(STORE_NAME_TITLE)) {
                    mUserLoginType = "1";

                }
                setLayoutChange();
                break;
            case R.id.tv_district_business:
                // Unlike the city link, any label other than "区级代理商" switches back to type "1".
                if (tvDistrictBusiness.getText().toString().equals("区级代理商")) {
                    mUserLoginType = "3";
                } else {
                    mUserLoginType = "1";
                }
                setLayoutChange();
                break;
        }
    }

    /**
     * 弹起微信登录页面
     */
    private void loginWeChat() {
        // The chosen role is stored through AccountHelper.setEnvirType before the third-party
        // login starts, falling back to "1" when the type is empty.
        if (!TextUtils.isEmpty(mUserLoginType)) {
            AccountHelper.setEnvirType(mUserLoginType);
        } else {
            AccountHelper.setEnvirType("1");
        }
        showProgressDialog(R.string.login_wechat_hint);
        // Both callbacks close the progress dialog. Only a failure shows a toast, and no view
        // state is changed here on success.
        OpenBuilder.with(this).useWechat("YOUR_WECHAT_APP_ID").login(new OpenBuilder.Callback() {
            @Override
            public void onFailed() {
                AppContext.showToast(R.string.login_hint);
                hideProgressDialog();
            }

            @Override
            public void onSuccess() {
                hideProgressDialog();
            }
        });

    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyBoard(IBinder token) {
        // The keyboard manager is fetched in initWidget, so calls made before that return without
        // doing anything.
        if (null == mInputMethodManager) {
            return;
        }
        if (mInputMethodManager.isActive()) {
            mInputMethodManager.hideSoftInputFromWindow(token, 0);
        }
    }

    /**
     * The field is static, so the last back-press time is shared by every instance and lasts as
     * long as the process.
     */
    private static long backLastTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press after a pause shows a toast. For example, presses at 0 ms and 1500
            // ms send the user home, while a second press at 2500 ms only shows the toast again.
            // Every press resets the timestamp.
            if (System.currentTimeMillis() - backLastTime < 2000) {
                Intent goHome = new Intent(Intent.ACTION_MAIN);
                goHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                goHome.addCategory(Intent.CATEGORY_HOME);
                startActivity(goHome);
            } else {
                ToastUtils.showLongToast(R.string.press_again_exit);
            }
            backLastTime = System.currentTimeMillis();
            // The event is consumed, so the back key never finishes this activity. The user is
            // sent to the home screen instead.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String getUserNameET() {
        // Both values are trimmed, so text made only of spaces reads as empty and fails the
        // presenter's checks.
        return mEtLoginUsername.getText().toString().trim();
    }

    @Override
    public String getPassWordET() {
        return mEtLoginPwd.getText().toString().trim();
    }

    @Override
    public String getUserType() {
        return mUserLoginType;
    }

    @Override
    public void showProgressDialog(int resId) {
        // When the dialog is already showing, the call is ignored, so the first message stays on
        // screen.
        if (!mDialog.isShowing()) {
            mDialog.setMessage(getResources().getString(resId));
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
    public void toMainActivity(User result) {
        Intent intent = null;
        // userType "3" opens the agent screen. "2" and every other value open the shop screen.
        switch (result.getUserType()) {
            case "2":
                intent = new Intent(this, ShopMainActivity.class);
                break;
            case "3":
                intent = new Intent(this, AgentMainActivity.class);
                break;
            default:
                intent = new Intent(this, ShopMainActivity.class);
                break;
        }

        startActivity(intent);
        // finish removes the login screen from the back stack after the main screen is opened.
        finish();
    }

    @Override
    public void saveAccount(String userName, String password, String type) {
        // The account is written to the private "user_sp" preferences under the keys that
        // LaunchPresenter reads. apply writes to storage asynchronously.
        SharedPreferences.Editor editor = getSharedPreferences("user_sp", MODE_PRIVATE).edit();
        editor.putString("username", userName);
        editor.putString("password", password);
        editor.putString("type", type);
        editor.apply();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any progress dialog still open is dismissed, and the keyboard is closed for whichever
        // view has focus.
        hideProgressDialog();
        View focus = getCurrentFocus();
        if (focus != null) {
            hideKeyBoard(focus.getWindowToken());
        }
    }
}
