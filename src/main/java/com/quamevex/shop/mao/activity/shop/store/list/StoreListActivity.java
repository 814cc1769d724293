/*
 * Lets a logged-in account pick one of its stores and makes that store current. initData loads the
 * list through StoreListPresenter into the adapter, and a tap records the item in selectStore and
 * starts the presenter's login. selectStore(), part of the view contract and not called within
 * this class, checks the store's status. Pending and rejected stores stop there; any other status
 * is written into the cached user, the push account moves to the new store id, and events are
 * posted. A new application or a reapplication after rejection runs through OpenStoreActivity and
 * OpenStoreSuccessActivity before the list is reloaded.
 */
package com.quamevex.shop.mao.activity.shop.store.list;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.quamevex.shop.OpenStoreSuccessActivity;
import com.quamevex.shop.R;
import com.quamevex.shop.application.BaiChiCatApplication;
import com.quamevex.shop.improve.NewShopAppInfo;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.store.activities.OpenStoreActivity;
import com.quamevex.shop.improve.store.bean.StoreItem;
import com.quamevex.shop.mao.activity.above.login.LoginActivity;
import com.quamevex.shop.mao.adapter.StoreListAdapter;
import com.quamevex.shop.mao.bean.even.ShopSelectedStoreIdEven;
import com.quamevex.shop.mao.bean.even.ShopVIPStatus;
import com.quamevex.shop.mao.bean.old.User;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;
import com.quamevex.shop.mao.view.ConfirmDialog;
import com.quamevex.shop.util.UIHelper;
import com.moor.imkf.IMChatManager;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商铺选择
 *
 * 更换商铺时，先删除前一个推送账号，再设置新的推送账号
 **/
public class StoreListActivity extends MyMVPActivity<StoreListPresenter> implements StoreListContract.IStoreListView,BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Request codes for onActivityResult: a first store application, a reapplication after
     * rejection, and the success screen that follows either one.
     */
    public static final int REQUEST_CODE_NEW_STORE = 1;
    public static final int REQUEST_CODE_REJECT_STORE = 2;     // 打开商铺时被被驳后重新申请
    public static final int REQUEST_CODE_SUCCESS_STORE = 3;

    private ProgressDialog mDialog;
    private ConfirmDialog confirmDialog;

    private StoreListAdapter mAdapter;
    private RecyclerView mRecyclerView;

    private StoreItem selectStore;
    /**
     * Read from the REQUEST_STORE_LIST extra, and 0 when the extra is absent, as with show(). Only
     * the value 10086 makes updateSelectedStore post ShopSelectedStoreIdEven.
     */
    private int createFlag;

    /**
     * Captured in selectStore before the cache changes, so updateXGPush and finishActivity can
     * compare it with the new id.
     */
    private String mOldSelectStore;//之前选中的商铺id，用于删除其推送账号
    public static void show(Context context){
        context.startActivity(new Intent(context,StoreListActivity.class));
    }
    @Override
    public StoreListPresenter getPresenter() {
        return new StoreListPresenter(this);
    }

    @Override
    protected boolean getIntentBundle() {
        createFlag = getIntent().getIntExtra("REQUEST_STORE_LIST", 0);
        return super.getIntentBundle();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        setTitleTV("商铺选择");

        mAdapter = new StoreListAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Outside touches never cancel this dialog; each showProgressDialog call sets whether the
        // back key can.
        mDialog = new ProgressDialog(this);
        mDialog.setCanceledOnTouchOutside(false);
        confirmDialog = new ConfirmDialog(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_shop_store_list;
    }

    @Override
    protected void initData() {
        super.initData();
        String userId = AccountHelper.getUser().getUserId();
        String mobile = AccountHelper.getUser().getUserPhone();
        // Without both a user id and a phone number the list is not requested; instead login opens
        // and this screen closes.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(mobile)) {
            presenter.getStoreListData();
        } else {
            LoginActivity.show(this,"1");
            finish();
        }
    }

    /**
     * 商铺驳被别驳后，显示驳回原因
     *
     * @param item 商铺数据
     */
    private void showAlertMessage(StoreItem item) {
        // Only a non-empty reason gets the dialog; a null or empty reason falls back to a toast
        // that points to the support line.
        if (item.getRejectReason() != null && !"".equals(item.getRejectReason())) {
            confirmDialog.setHint(item.getRejectReason());
            confirmDialog.setTitle("驳回原因");
            // Confirming asks the presenter for the store's application info, a NewShopAppInfo,
            // which is the type toOpenStoreActivity passes on for a reapplication.
            confirmDialog.setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onTrue() {
                    presenter.getNewShopAppInfo();
                }

                @Override
                public void onFalse() {
                }
            });
            confirmDialog.show();
        } else {
            ToastUtils.showLongToast("请拨打客服电话确认驳回原因");
        }
    }

    /**
     * 更新用户选中的商铺
     *
     * @param item 商铺选择后更新
     */
    private void updateSelectedStore(StoreItem item) {
        // The cache must be written before updateXGPush, which reads the new store id back from
        // AccountHelper rather than from item. If the cache write fails, push, red dot and events
        // are skipped, and login opens without closing this screen.
        User user = AccountHelper.getUser();
        user.setStoreName(item.getStoreName());
        user.setStoreSelected(item.getStoreId());
        user.setStoreStatus(item.getStoreStatus());
        user.setStoreName(item.getStoreName());
        if (AccountHelper.updateUserCache(user)) {
            updateXGPush();

            presenter.getMsgRedPoint();
            EventBus.getDefault().post(new ShopVIPStatus(true));
            if (createFlag == 10086) {
                EventBus.getDefault().post(new ShopSelectedStoreIdEven());
            }
        } else {
            LoginActivity.show(this,"1");
        }
    }
    
    // 商铺变更时先删除前一个推送账号，再绑定新的推送账号
    private void updateXGPush() {
        String newSelectStore = AccountHelper.getUser().getStoreSelected();
        // With no previous id, or the same id, the current id is bound directly, if there is one.
        // A different previous id is deleted first, and the new one is bound only in the success
        // callback; on failure only a log line is written. Example: old 12, new 15 deletes 12 and
        // then binds 15; old null, new 15 binds 15 at once.
        if (TextUtils.isEmpty(mOldSelectStore) || mOldSelectStore.equals(newSelectStore)) {
            if (!TextUtils.isEmpty(newSelectStore)) XGPushManager.bindAccount(getApplicationContext(), AccountHelper.getUser().getStoreSelected());
            return;
        }
        XGPushManager.delAccount(getApplicationContext(), mOldSelectStore, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                TLog.d("TPush","删除推送账号成功，设备token为："+data);
                XGPushManager.bindAccount(getApplicationContext(), newSelectStore);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                TLog.d("TPush","删除推送账号失败，设备token为："+data);
            }
        });
    }

    @Override
    public void leftBtnClick() {
        // Not logged in: clear the cache, log out, then open login. Logged in but with no selected
        // store, an empty status, or a status below 6: open login.
        // Otherwise just close.
        String storeStatus = AccountHelper.getUser().getStoreStatus();
        if (!AccountHelper.isLogin()) {
            UIHelper.clearAppCache(false);
            // The login screen opens, and this one finishes, inside the Runnable passed to
            // AccountHelper.logout, not right after the call.
            AccountHelper.logout(mRecyclerView, new Runnable() {
                @SuppressLint("SetTextI18n")
                @Override
                public void run() {
                    LoginActivity.show(StoreListActivity.this,"1");
                    finish();
                }
            });
        }else if (TextUtils.isEmpty(AccountHelper.getUser().getStoreSelected()) || TextUtils.isEmpty(storeStatus)
                || Integer.parseInt(storeStatus) < 6) {
            LoginActivity.show(this,"1");
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void showProgressDialog(String msg, boolean canceledOnTouchOutside) {
        if (!mDialog.isShowing()) {
            mDialog.setMessage(msg);
            // The second argument goes to setCancelable, so despite its name it decides whether
            // the back key can dismiss the dialog. A dialog that is already showing keeps its old
            // message.
            mDialog.setCancelable(canceledOnTouchOutside);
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
    public void toOpenStoreActivityForResult() {
        Intent i = new Intent(this, OpenStoreActivity.class);
        startActivityForResult(i, REQUEST_CODE_NEW_STORE);
    }

    @Override
    public void toOpenStoreActivity(NewShopAppInfo item) {
        Intent i = new Intent(this, OpenStoreActivity.class);
        i.putExtra("args_store", item);
        startActivityForResult(i, REQUEST_CODE_REJECT_STORE);
    }

    @Override
    public void setData(List<StoreItem> data) {
        // Existing items are cleared before the add, so each call replaces the list, and an empty
        // data list leaves it empty.
        if (mAdapter.getItems().size() > 0) {
            mAdapter.getItems().clear();
        }
        mAdapter.addAll(data);
    }

    @Override
    public String getSelectStoreId() {
        // Returns the id of the most recently tapped item; selectStore is null until onItemClick
        // runs.
        return selectStore.getStoreId();
    }

    @Override
    public void finishActivity() {
        
        // Choosing a store other than the previous one quits the IMChatManager session once and
        // resets isKFSDK.
        if (!selectStore.getStoreId().equals(mOldSelectStore)){
            if (BaiChiCatApplication.isKFSDK) {
                BaiChiCatApplication.isKFSDK = false;
                IMChatManager.getInstance().quit();
            }
        }
        
        // RESULT_OK is set before finish so the launching screen receives it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public Bundle getLocationAccount() {
        // Missing keys come back as empty strings rather than null.
        SharedPreferences sp = getSharedPreferences("user_sp", MODE_PRIVATE);
        Bundle bundle = new Bundle();
        bundle.putString("username", sp.getString("username", ""));
        bundle.putString("password", sp.getString("password", ""));
        bundle.putString("type", sp.getString("type", ""));
        return bundle;
    }

    @Override
    public void selectStore() {
        // Read from the cache before any update, so it still holds the previous store when
        // updateSelectedStore overwrites it.
        mOldSelectStore = AccountHelper.getUser().getStoreSelected();

        if (selectStore != null) {  // 判断登录用户选中商铺的状态
            if (selectStore.getStoreStatus() != null) {
                // Statuses 1, 2 and 4 show the store_wait_check toast, and 3 and 5 show the
                // rejection reason. Any other value, for example 6, becomes the current store.
                // Every branch except the default one hides the progress dialog here.
                switch (selectStore.getStoreStatus()) {
                    case "1":
                    case "2":
                        hideProgressDialog();
                        ToastUtils.showLongToast(R.string.store_wait_check);
                        break;
                    case "3":
                    case "5":
                        hideProgressDialog();
                        showAlertMessage(selectStore);
                        break;
                    case "4":
                        hideProgressDialog();
                        ToastUtils.showLongToast(R.string.store_wait_check);
                        break;
                    default:
                        updateSelectedStore(selectStore);
                        break;
                }
            } else { // 商铺状态为空
                hideProgressDialog();
            }
        } else { // 未选择商铺
            hideProgressDialog();
            ToastUtils.showLongToast(R.string.store_choose);
        }
    }

    @Override
    public void toLoginActivity() {
        // Opens login without finishing this screen.
        LoginActivity.show(this,"1");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The outer switch is on the result and the inner one on the request. Success from either
        // application opens OpenStoreSuccessActivity, and success from that screen reloads the
        // list. A cancel counts only for a first application, which opens login and closes this
        // screen; other results are ignored.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_NEW_STORE: //重新开一个商铺成功了
                    case REQUEST_CODE_REJECT_STORE: //驳回后重新申请成功了
                        Intent intent = new Intent(this, OpenStoreSuccessActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SUCCESS_STORE);
                        break;
                    case REQUEST_CODE_SUCCESS_STORE:
                        presenter.getStoreListData(); // 重新请求商铺列表数据
                        break;
                }
                break;
            case RESULT_CANCELED:
                if (requestCode == REQUEST_CODE_NEW_STORE) {
                    LoginActivity.show(this,"1");
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling, then the same checks as the title bar's left button.
        super.onBackPressed();
        leftBtnClick();
    }

    @Override
    public void onItemClick(int position, long itemId) {
        // Only records the tapped item and starts the presenter's login; the status checks come
        // later in selectStore.
        selectStore = mAdapter.getItem(position);
        presenter.login();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing so it does not outlive the activity's window.
        hideProgressDialog();
        super.onDestroy();
    }

}
