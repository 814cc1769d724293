/*
 * Settings screen that sends each tapped entry to its destination. The user-info entry goes
 * through ShopSetPresenter, which fetches the account's data over the network and answers through
 * toUserActivity, while the password, secondary password and about entries open their screens
 * directly. During that fetch the presenter drives mDialog through showProgressDialog and
 * hideProgressDialog, so initWidget must create the dialog before any tap reaches the presenter.
 * Sign-out asks for confirmation and then leaves through IntentUtils.returnResultActivityFinish;
 * no account data is cleared in this class.
 */
package com.quamevex.shop.mao.activity.shop.set;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.user.activities.SecondaryPwdActivity;
import com.quamevex.shop.mao.activity.above.about.AboutActivity;
import com.quamevex.shop.mao.activity.above.password.alter.PasswordAlterActivity;
import com.quamevex.shop.mao.activity.above.user.UserActivity;
import com.quamevex.shop.mao.bean.old.CatUserData;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.quamevex.shop.mao.utils.IntentUtils;

/**
 * description：设置
 **/
public class ShopSetActivity extends MyMVPActivity<ShopSetPresenter>
        implements ShopSetContract.IShopSetView {

    private ProgressDialog mDialog;

    /**
     * Supplies the presenter and hands it this activity as its view, so the presenter's callbacks
     * land in the methods below.
     */
    @Override
    public ShopSetPresenter getPresenter() {
        return new ShopSetPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_shop_set;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();

        setTitleTV("设置");

        // The dialog cannot be cancelled by the back key or an outside touch. It stays up until
        // the presenter's onFinish or onCancel, or onDestroy, hides it.
        mDialog = new ProgressDialog(this);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("请稍后...");
    }

    /**
     * Dispatches on the clicked view's id; ids not listed reach default and do nothing.
     */
    public void onShopSetClick(View v) {
        switch (v.getId()) {
            case R.id.set_user_info_tv:
                presenter.getUserData();
                break;
            case R.id.set_password_alter_tv:
                IntentUtils.toActivity(this, PasswordAlterActivity.class);
                break;
            case R.id.set_password_secondary_tv:
                IntentUtils.toActivity(this, SecondaryPwdActivity.class);
                break;
            case R.id.set_about_tv:
                IntentUtils.toActivity(this, AboutActivity.class);
                break;

            case R.id.set_sign_out_tv:
                // The negative button only lets the dialog close; only the positive button leaves
                // this screen.
                new AlertDialog.Builder(this).setMessage("确定退出账户吗？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 取消
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 退出登录
                                IntentUtils.returnResultActivityFinish(ShopSetActivity.this);
                            }
                        }).show();
                break;
                
            default:
                break;
        }
    }

    @Override
    public void showProgressDialog() {
        // The isShowing guard keeps a second call from re-showing a dialog that is already open.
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

    /**
     * Null data still opens UserActivity, just with no extras. Non-null data is put under the key
     * userData inside a bundle passed under user_bundle_key, so UserActivity reads both keys to
     * get it back.
     */
    @Override
    public void toUserActivity(CatUserData data) {
        if (data != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("userData", data);
            IntentUtils.toActivityGiveBundle(this, UserActivity.class, "user_bundle_key", bundle);
        } else {
            IntentUtils.toActivity(this, UserActivity.class);
        }
    }

    /**
     * Dismissing before super.onDestroy keeps a dialog that is still up from outliving its window
     * if the screen closes mid-request.
     */
    @Override
    protected void onDestroy() {
        hideProgressDialog();
        super.onDestroy();
    }
}
