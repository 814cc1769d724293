/*
 * Shows a paged list of WithCash records, loading each page with QuamevexApi.getCashList and
 * turning each parsed response into list content in setListData. The factory methods store a
 * catalog number, and sometimes a user id, tag or flag, in the arguments. initBundle and
 * onRestartInstance read these into fields, and initData uses the catalog to choose CACHE_NAME
 * before the base setup runs. requestData and setListData share isRefreshing, numStart and mBean
 * to decide which page is fetched and whether the list is replaced or appended to. A notification
 * bar with ignore and retry buttons follows the tweet publish callbacks.
 */
package com.quamevex.shop.improve.user.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.api.remote.QuamevexApi;
import com.quamevex.shop.application.AppContext;
import com.quamevex.shop.improve.base.adapter.BaseGeneralRecyclerAdapter;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.base.fragments.BaseGeneralRecyclerFragment;
import com.quamevex.shop.improve.store.SharedPreConfig;
import com.quamevex.shop.improve.tweet.service.TweetNotificationManager;
import com.quamevex.shop.improve.user.adapter.UserWithCashAdapter;
import com.quamevex.shop.improve.utils.CacheManager;
import com.quamevex.shop.mao.activity.above.login.LoginActivity;
import com.quamevex.shop.mao.bean.old.PageBean;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.bean.old.WithCash;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppConfig;
import com.quamevex.shop.mao.helper.DialogHelper;
import com.quamevex.shop.mao.helper.TDevice;
import com.quamevex.shop.mao.utils.SimplexToast;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements the long-click and tweet-publish callback interfaces so the adapter and
 * TweetNotificationManager can call into this fragment.
 */
public class WithFragmentE extends BaseGeneralRecyclerFragment<WithCash>
        implements BaseRecyclerAdapter.OnItemLongClickListener, TweetNotificationManager.TweetPubNotify{
    /**
     * Argument keys shared by the instantiate methods, onRestartInstance and onSaveInstanceState.
     */
    public static final String BUNDLE_KEY_REQUEST_CATALOG = "BUNDLE_KEY_REQUEST_CATALOG";
    public static final String BUNDLE_KEY_USER_ID = "BUNDLE_KEY_USER_ID";

    /**
     * Catalog values select the cache name, the login checks and whether an empty view is shown;
     * when no catalog is given, onRestartInstance falls back to CATALOG_CASHBACK_WAITING.
     */
    public static final int CATALOG_CASHBACK_WAITING = 1;
    public static final int CATALOG_CASHBACK_DONE = 2;
    public static final int CATALOG_FRIENDS= 4;
    public static final int CATALOG_MYSELF= 3;
    public static final int CATALOG_SOMEONE= 6;


    /**
     * Only the first two names are ever assigned to CACHE_NAME, by initData.
     */
    public static final String CACHE_CASHBACK_WAITING = "cache_cashback_waiting";
    public static final String CACHE_CASHBACK_DONE = "cache_cashback_done";
    public static final String CACHE_USER_FRIEND22 = "cache_user_friend";
    public static final String CACHE_NEW_TWEET22 = "cache_new_tweet";
    public static final String CACHE_HOT_TWEET22 = "cache_hot_tweet";
    public static final String CACHE_USER_TWEET22 = "cache_user_tweet";

    public int mReqCatalog;
    public String mUserId;
    public String tag;


    private LoginReceiver mReceiver;
    @BindView(R.id.lay_notification)
    LinearLayout mLayNotification;
    @BindView(R.id.bt_ignore)
    Button mBtIgnore;

    @BindView(R.id.notification_baseline)
    View mBaseLine;
    /**
     * Read from the arguments by initBundle, defaulting to false, and handed to the adapter in
     * getRecyclerAdapter.
     */
    private boolean isShowIdentityView;
    @BindView(R.id.bt_retry)
    Button mBtRetry;
    /**
     * Set by pnTweetReceiverSearchFailed; the button handlers only check it for null.
     */
    private String[] mPubFailedCacheIds;
    /**
     * Supplies the three labels that setListData writes totals into; they are used without a null
     * check, so this must be called before a page arrives while the "xp_orderItem" preference
     * equals "4".
     */
    public void setView(TextView tv_value_technical, TextView tv_value_withdrawals, TextView tvWithdrawalsToataamount) {
        this.tv_value_technical=tv_value_technical;
        this.tv_value_withdrawals=tv_value_withdrawals;
        this.tvWithdrawalsToataamount=tvWithdrawalsToataamount;
    }
    TextView tv_value_withdrawals,tv_value_technical,tvWithdrawalsToataamount;
    /**
     * The id is stored as a long, and onRestartInstance turns it into text; for example, 42L
     * becomes "42".
     */
    public static Fragment instantiate(long id){
        Bundle bundle = new Bundle();
        bundle.putLong(BUNDLE_KEY_USER_ID, id);
        bundle.putInt(BUNDLE_KEY_REQUEST_CATALOG, CATALOG_MYSELF);
        Fragment fragment = new WithFragmentE();
        fragment.setArguments(bundle);

        return fragment;
    }
    /**
     * Uses CATALOG_SOMEONE, so isNeedEmptyView returns false and an empty result shows no empty
     * view.
     */
    public static Fragment instantiate(long id,int type,boolean isShowIdentityView){
        Bundle bundle = new Bundle();
        bundle.putLong(BUNDLE_KEY_USER_ID, id);
        bundle.putBoolean("isShowIdentityView", isShowIdentityView);
        bundle.putInt(BUNDLE_KEY_REQUEST_CATALOG, CATALOG_SOMEONE);
        Fragment fragment = new WithFragmentE();
        fragment.setArguments(bundle);
        return fragment;
    }
    public static final String BUNDLE_KEY_TAG = "BUNDLE_KEY_LOGIN_USER_TAG";
    public static final int CATALOG_TAG = 5;

    /**
     * Uses CATALOG_TAG, which also turns off the empty view.
     */
    public static Fragment instantiate(String tag){
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_TAG, tag);
        bundle.putInt(BUNDLE_KEY_REQUEST_CATALOG, CATALOG_TAG);
        Fragment fragment = new WithFragmentE();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * No user id is stored here, so mUserId falls back to AccountHelper.getUserId().
     */
    public static Fragment instantiate(final int catalog){
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_REQUEST_CATALOG, catalog);
        Fragment fragment = new WithFragmentE();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initBundle(Bundle bundle)
    {
        super.initBundle(bundle);
        isShowIdentityView = bundle.getBoolean("isShowIdentityView", false);
    }

    @Override
    protected void onRestartInstance(Bundle bundle)
    {
        super.onRestartInstance(bundle);
        // A missing catalog falls back to CATALOG_CASHBACK_WAITING.
        mReqCatalog = bundle.getInt(BUNDLE_KEY_REQUEST_CATALOG, CATALOG_CASHBACK_WAITING);
        // The factories store the id as a long but onSaveInstanceState stores it as a String, so
        // both forms are accepted. A Long becomes decimal text; otherwise the String is read, with
        // the current account id as the default.
        Object userIdValue = bundle.get(BUNDLE_KEY_USER_ID);
        mUserId = userIdValue instanceof Long ? String.valueOf(userIdValue) : bundle.getString(BUNDLE_KEY_USER_ID, AccountHelper.getUserId());
    }

    @Override
    public void onResume() {
        super.onResume();
        int i=mReqCatalog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initData(){
        // Must run before super.initData() so the base setup sees the chosen cache name.
        // CATALOG_FRIENDS and CATALOG_MYSELF leave CACHE_NAME unchanged, and any other catalog
        // clears it to null.
        switch (mReqCatalog){
            case CATALOG_CASHBACK_WAITING:
                CACHE_NAME = CACHE_CASHBACK_WAITING;
                break;
            case CATALOG_CASHBACK_DONE:
                CACHE_NAME = CACHE_CASHBACK_DONE;
                break;
            case CATALOG_FRIENDS:
            case CATALOG_MYSELF:
                break;
            default:
                CACHE_NAME = null;
                break;

        }
        super.initData();

        mAdapter.setOnItemLongClickListener(this);
        // CATALOG_MYSELF with no user id, or CATALOG_FRIENDS while logged out, sets the error
        // layout to type 1 with a not-logged-in message.
        if ((TextUtils.isEmpty(mUserId) && mReqCatalog == CATALOG_MYSELF)
                || (!AccountHelper.isLogin() && (mReqCatalog == CATALOG_FRIENDS)) ){
            mErrorLayout.setErrorType(1);
            mErrorLayout.setErrorMessage("未登录");

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Registers with the application context; this is paired with unBoundNotify in
        // onDestroyView.
        super.onViewCreated(view, savedInstanceState);
        // 绑定发送消息通知事件
        TweetNotificationManager.bindNotify(getContext().getApplicationContext(),this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 解除发送消息通知事件
        TweetNotificationManager.unBoundNotify(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters only when a receiver was created.
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
    }

    @Override
    protected void requestData()
    {
        super.requestData();

        if (!isRefreshing) {
            mBean.getNextPageToken();
        }

        String userid = "";
        String usertype = "";
        String condition;
         // getUser() is dereferenced directly, so a current user must exist. Only the
         // selected-store value is sent with the request.
         userid = com.quamevex.shop.mao.helper.AccountHelper.getUser().getUserId();
         usertype = com.quamevex.shop.mao.helper.AccountHelper.getUser().getUserType();
        condition = com.quamevex.shop.mao.helper.AccountHelper.getUser().getStoreSelected();
        // 刷新时从第一页开始，否则取下一页
        int page;
        // A refresh asks for page 1; otherwise the next page after numStart. For example, after
        // two loaded pages numStart is 2, so page 3 is requested.
        if (isRefreshing){
            page=1;
        }else {
            page=numStart+1;
        }
        // The response is delivered through the base class's mHandler.
        QuamevexApi.getCashList(condition, 5, page, 20, mHandler);
    }


    @Override
    protected boolean isNeedEmptyView() {
        // Tag and someone lists show no empty view when there is no data.
        return mReqCatalog != CATALOG_TAG && mReqCatalog != CATALOG_SOMEONE;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        int i=mReqCatalog;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onItemClick(int position, long id)
    {
         WithCash cash = mAdapter.getItem(position);
        // A position with no item is ignored.
        if (cash == null) return;
    }


    /**
     * Ignore hides the bar; retry additionally needs a network connection. Both open the login
     * screen when logged out. Any other view needs a login only for the MYSELF and FRIENDS
     * catalogs.
     */
    @Override
    @OnClick({R.id.bt_ignore, R.id.bt_retry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_ignore:
                if (!AccountHelper.isLogin()) {
                    // Request code 1 is the one onActivityResult handles after login.
                    LoginActivity.show(this, 1);
                } else {
                    // 隐藏当前消息
                    showDraftsBox(View.GONE);

                    AppContext.showToastShort(R.string.tweet_ignore_hint);

                    if (mPubFailedCacheIds == null) return;
                }
                break;
            //重发
            case R.id.bt_retry:
                // 1.判读用户是否登录
                if (!AccountHelper.isLogin()) {
                    LoginActivity.show(this, 1);
                    return;
                }

                // 2.判断网络是否是连接上
                if (!TDevice.hasInternet()) {
                    AppContext.showToastShort(R.string.tip_network_error);
                    return;
                }

                AppContext.showToastShort(R.string.tweet_retry_publishing_hint);

                // 3.隐藏当前消息缓存
                showDraftsBox(View.GONE);

                if (mPubFailedCacheIds == null) return;
                break;
            default:
                if ((mReqCatalog ==CATALOG_MYSELF ||mReqCatalog== CATALOG_FRIENDS) && !AccountHelper.isLogin()
                        ){
                    LoginActivity.show(this, 1);
                } else {
                    super.onClick(view);
                }
                break;
        }
    }

    @Override
    protected BaseRecyclerAdapter<WithCash> getRecyclerAdapter()
    {
        UserWithCashAdapter adapter  = new UserWithCashAdapter(this);
        adapter.setShowIdentityView(isShowIdentityView);
        return adapter;
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the nested generic type at runtime so Gson can
        // parse ResultBean<PageBean<WithCash>>.
        return new TypeToken<ResultBean<PageBean<WithCash>>>() {}.getType();
    }

    @Override
    protected Class<WithCash> getCacheClass() {
        return WithCash.class;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // The id is saved as a String, which onRestartInstance accepts alongside the Long form.
        outState.putInt(BUNDLE_KEY_REQUEST_CATALOG, mReqCatalog);
        outState.putString(BUNDLE_KEY_USER_ID, mUserId);
        super.onSaveInstanceState(outState);
    }
    /**
     * Current page number; setListData sets or advances it once a page arrives.
     */
    private int numStart =1;
    @Override
    protected void setListData(ResultBean<PageBean<WithCash>> resultBean) {
        PageBean<WithCash> pageBean;
        if (resultBean != null && resultBean.getResult() != null) {
            boolean isEmpty;
            pageBean = resultBean.getResult();
            // A refresh resets the counter to 1; otherwise it advances by one, for example from 1
            // to 2 after a load-more.
            numStart = isRefreshing ? 1 : numStart + 1;
            List<WithCash> items = pageBean.getItems();
            // A null item list counts as empty, the same as a list with zero items.
            isEmpty = items == null || items.size() == 0;
            if (!isEmpty) {
                // The next-page token is only replaced when items arrived, so an empty page keeps
                // the previous token.
                mBean.setNextPageToken(pageBean.getNextPageToken());
            }

            // The totals are stored in preferences on every response. They are shown in the labels
            // only when the "xp_orderItem" preference is "4".
            SharedPreConfig.getInstance().setValueByKey(mContext, "xp_orderItem09",resultBean.getResult().getTotalRate());
            SharedPreConfig.getInstance().setValueByKey(mContext, "xp_orderItem10", resultBean.getResult().getTotalAmount());
            if (SharedPreConfig.getInstance().getValueByKey(getActivity(), "xp_orderItem").equals("4")) {
                tv_value_technical.setText(resultBean.getResult().getTotalRate());
                tv_value_withdrawals.setText(resultBean.getResult().getTotalAmount());
                tvWithdrawalsToataamount.setText(resultBean.getResult().getTotalAmount());

            }
            // The card number and the total amount are also written to the "SP" store.
            SharedPreConfig.getInstance().setValueByKey(getContext(), "cardnumber", resultBean.getResult().getCardNumber(), "SP");
            SharedPreConfig.getInstance().setValueByKey(getContext(), "totalAmount4", resultBean.getResult().getTotalAmount(), "SP");

            // A refresh replaces the adapter contents and mBean, re-enables load-more and writes
            // the page to the CACHE_NAME cache when isNeedCache() allows it.
            if (isRefreshing) {
                AppConfig.getAppConfig(getActivity()).set("system_time", resultBean.getTime());
                mAdapter.clear();
                ((BaseGeneralRecyclerAdapter) mAdapter).clearPreItems();
                ((BaseGeneralRecyclerAdapter) mAdapter).addItems(items);
                mBean.setItems(items);
                mBean.setPrevPageToken(pageBean.getPrevPageToken());
                mRefreshLayout.setCanLoadMore(true);
                if (isNeedCache()) {
                    CacheManager.saveToJson(getActivity(), CACHE_NAME, items);
                }
            } else {
                ((BaseGeneralRecyclerAdapter) mAdapter).addItems(items);
            }
            // An empty page, whether refreshed or appended, sets adapter state 1 and stops further
            // load-more.
            if (isEmpty) {
                mAdapter.setState(1, true);
                mRefreshLayout.setCanLoadMore(false);
            }
        }

        // 设置 error 状态
        if (mAdapter.getItems().size() > 0) {
            // This runs even for an unusable response. Any items in the adapter give error type 4
            // with the list shown; otherwise type 3 when an empty view is wanted, else 4.
            mErrorLayout.setErrorType(4);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            // 如果当前没有数据并且需要显示当前view，才设置no data
            mErrorLayout.setErrorType(isNeedEmptyView() ? 3 : 4);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After the login started with request code 1 succeeds, the error layout shows type 2, the
        // new account id is taken and the list is refreshed.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            mErrorLayout.setErrorType(2);
            mUserId = AccountHelper.getUserId();
            onRefreshing();
        }
    }

    @Override
    public void onTweetPubSuccess() {
        // A successful publish hides the bar, and a failure shows it.
        showDraftsBox(View.GONE);

    }

    @Override
    public void onTweetPubProgress(String content) {

    }

    @Override
    public void onTweetPubContinue() {

    }

    @Override
    public void onTweetPubFailed() {
        showDraftsBox(View.VISIBLE);
    }

    @Override
    public void onTweetPubDelete() {
        showDraftsBox(View.GONE);
    }

    @Override
    public void pnTweetReceiverSearchFailed(String[] pubFailedCacheIds) {
        // The bar is shown only in CATALOG_CASHBACK_WAITING with at least one id; a null or empty
        // array hides it.
        mPubFailedCacheIds = pubFailedCacheIds;

        if (mReqCatalog == CATALOG_CASHBACK_WAITING && (pubFailedCacheIds != null && pubFailedCacheIds.length > 0)) {
            showDraftsBox(View.VISIBLE);
        } else {
            showDraftsBox(View.GONE);
        }
    }

    @Override
    public void onLongClick(int position, long itemId) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves the key event unconsumed.
        return false;
    }

    /**
     * 设置通知的visibility
     *
     * @param visibility 要设置的visibility
     */
    private void showDraftsBox(int visibility) {
        // Each view is null-checked because the bound fields are null when the views are not
        // bound, for example after unbind.
        if (mLayNotification != null) mLayNotification.setVisibility(visibility);
        if (mBtIgnore != null) mBtIgnore.setVisibility(visibility);
        if (mBtRetry != null) mBtRetry.setVisibility(visibility);
        if (mBaseLine != null) mBaseLine.setVisibility(visibility);
    }

    private class LoginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }



    /**
     * Shows a progress dialog from onStart to onFinish. On success it parses the reply: code 1
     * removes the item at the position given at construction, and any other code shows the
     * server's message.
     */
    private class DeleteHandler extends TextHttpResponseHandler {
        private int position;
        private ProgressDialog dialog;

        DeleteHandler(int position) {
            this.position = position;
            // The dialog is built in the constructor, so the fragment must have a context at that
            // point.
            dialog = DialogHelper.getProgressDialog(getContext(), "正在删除……", false);
        }

        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            SimplexToast.show(getContext(), "删除失败");
        }

        @Override
        public void onSuccess(int i, Header[] headers, String s) {
            try {
                JSONObject result = new JSONObject(s);
                int code = result.optInt("code");
                if (code == 1) {
                    mAdapter.removeItem(position);
                    Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), result.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A reply that cannot be parsed is handled like a network failure, showing the
                // delete-failed toast.
                onFailure(i, headers, s, e);
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            dialog.show();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            dialog.dismiss();
        }
    }
}
