/*
 * Hosts a stack of fragments for managing a secondary password: a root menu, with add, modify or
 * forget pages pushed on top. Each push records a title in mTitles alongside the fragment back
 * stack, and each back step pops both, so the header shows the top page's title. Add and forget
 * continue in GetSmsVerifyActivity, started for a result, and any OK result closes this screen.
 * Modify sends its change request from here and returns to the menu on success. The fragments call
 * back into this activity through the three listener interfaces it implements.
 */
package com.quamevex.shop.improve.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.api.remote.QuamevexApi;
import com.quamevex.shop.improve.base.mvp.MvpBaseActivity;
import com.quamevex.shop.improve.user.fragments.AddSecondaryPwdFragment;
import com.quamevex.shop.improve.user.fragments.ModifySecPwdFragment;
import com.quamevex.shop.improve.user.fragments.SecondaryPwdFragment;
import com.quamevex.shop.mao.bean.old.CommonResult;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.Stack;

public class SecondaryPwdActivity extends MvpBaseActivity
        implements SecondaryPwdFragment.SecPwdFragmentClickListener,
        AddSecondaryPwdFragment.OnClickAddNewPwdNextListener,
        ModifySecPwdFragment.OnModifySecPwdClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    /**
     * Set in initData. addFragment returns early while it is still null.
     */
    private FragmentManager mFragmentManager;
    /**
     * Titles kept in step with the fragment back stack: one is pushed per addFragment and one
     * popped per back step, so the top entry is the visible page's title.
     */
    private Stack<String> mTitles;

    /**
     * Root menu fragment. It reports taps on add, modify and forget back to this activity.
     */
    private SecondaryPwdFragment mPwdFragment;
    @Override
    public int getLayoutId() {
        return R.layout.activity_secondary_pwd;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle bundle) {
        mFragmentManager = getSupportFragmentManager();
        mTitles = new Stack<>();

        // The root page goes through addFragment like the others, so it also sits on the back
        // stack and counts toward the depth checked in onBackPressed.
        mPwdFragment = new SecondaryPwdFragment();
        mPwdFragment.setOnPwdClickListener(this);
        addFragment(mPwdFragment, "二级密码设置");
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Sends the header back icon through the same logic as the system back key.
        onBackPressed();
    }

    private void addFragment(Fragment fragment, String title) {
        // While finishing, no transaction is started and no title is pushed, which keeps the two
        // stacks in step.
        if(isFinishing() || mFragmentManager==null) {
            return;
        }
        mTitles.add(title);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // The title is also used as the fragment tag.
        transaction.add(R.id.fl_container, fragment,title);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Every page, the root included, gets a back stack entry, so each pop removes exactly the
        // page that transaction added.
        transaction.addToBackStack(null);
        // Lets the commit go through even after the activity's state has been saved. The
        // transaction runs later, not immediately.
        transaction.commitAllowingStateLoss();

        updateTitle();
    }

    private void updateTitle() {
        // peek throws EmptyStackException if nothing was pushed. It is only reached after a push
        // or after a pop that still leaves the root title.
        tvTitle.setText(mTitles.peek());
    }

    @Override
    public void onBackPressed() {
        // An entry count of 1 means only the root menu remains. For example, root plus the modify
        // page gives 2, so back returns to the menu; at 1, back closes the screen with
        // RESULT_CANCELED.
        if(mFragmentManager.getBackStackEntryCount()>1) {
            // Pops immediately so the visible page has already changed before the title is
            // updated.
            mFragmentManager.popBackStackImmediate();
            mTitles.pop();
            updateTitle();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onAddSecPwdClick() {
        AddSecondaryPwdFragment fragment;
        // 添加
        fragment = AddSecondaryPwdFragment.newInstance(REQUEST_CODE_ADD);
        fragment.setOnClickAddNewPwdNextListener(this);
        addFragment(fragment, "设置二级密码");
    }


    @Override
    public void onModifyPwdClick() {
        ModifySecPwdFragment fragment = new ModifySecPwdFragment();
        fragment.setOnModifySecPwdClickListener(this);
        addFragment(fragment, "修改二级密码");
    }


    @Override
    public void onForgetPwdClick() {
        AddSecondaryPwdFragment fragment;
                // 忘记
        fragment = AddSecondaryPwdFragment.newInstance(REQUEST_CODE_FORGET);
        fragment.setOnClickAddNewPwdNextListener(this);
        addFragment(fragment, "忘记二级密码");
    }

    @Override
    public void onAddPwdClickNext(String pwd) {
        // Passes the new password on for SMS verification. The mode number and request code differ
        // from the forget path, but onActivityResult treats both results alike.
        GetSmsVerifyActivity.show(pwd, "", 3, context, REQUEST_CODE_ADD);
    }

    @Override
    public void onForgetClickNext(String pwd) {
        GetSmsVerifyActivity.show(pwd, "", 1, context, REQUEST_CODE_FORGET);
    }

    @Override
    public void onModifyClick(String verifyCode, String pwd256) {
        // Sends the current user's id and phone with the new value and the SMS code. The loading
        // indicator covers the whole request through onStart and onFinish.
        QuamevexApi.forgotStorePassword(AccountHelper.getUser().getUserId(), "2",
                AccountHelper.getUser().getUserPhone(), pwd256, verifyCode, "", new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        getvDelegate().showLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getvDelegate().hideLoading();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        // TypeToken keeps the generic argument, so Gson builds a ResultBean
                        // holding a CommonResult rather than a raw map.
                        Type type = new TypeToken<ResultBean<CommonResult>>() {}.getType();
                        // Any exception while parsing or reading the result, such as calling
                        // isSuccess on a null result, goes to onFailure, so the user still sees
                        // the failure toast.
                        try {
                            ResultBean<CommonResult> result = AppOperator.createGson().fromJson(responseString, type);
                            if(result.isSuccess()) {
                                ToastUtils.showLongToast(R.string.set_secondary_success);
                                // On success, back pops the modify page and returns to the menu
                                // instead of closing the screen.
                                onBackPressed();
                            } else {
                                // When the server refuses the change, its own message is shown.
                                ToastUtils.showLongToast(result.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFailure(statusCode, headers, responseString, e);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        ToastUtils.showLongToast(R.string.toast_request_failure);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result closes this screen, whichever request code it came from. Other result
        // codes leave the current page open.
        if(resultCode == RESULT_OK) {
            // 添加/忘记密码成功后关闭本界面
            finish();
        }
    }

    /**
     * Used both to choose AddSecondaryPwdFragment's mode and as the request code for the SMS
     * screen.
     */
    public static final int REQUEST_CODE_ADD = 1;
    public static final int REQUEST_CODE_FORGET = 2;
}
