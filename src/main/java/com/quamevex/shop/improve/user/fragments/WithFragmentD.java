/*
 * Lists cashback records one page at a time. requestData asks QuamevexApi.getCashList for page 1
 * on a refresh or numStart + 1 on a load-more. setListData takes the parsed
 * ResultBean<PageBean<WithCash>> (its type comes from getType), fills the adapter, stores the page
 * totals in SharedPreConfig and picks the error-layout state. The request catalog and user id come
 * from the argument bundle in onRestartInstance and go back into the saved state in
 * onSaveInstanceState. Tweet-publish callbacks and the ignore/retry buttons show or hide the
 * notification strip through showDraftsBox, whose views WithFragmentD_ViewBinding sets.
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
 * Shows cashback records (WithCash) one page at a time from QuamevexApi.getCashList. It also listens
 * for tweet-publish callbacks, which only switch the draft notification bar on or off.
 */
public class WithFragmentD extends BaseGeneralRecyclerFragment<WithCash> implements BaseRecyclerAdapter.OnItemLongClickListener, TweetNotificationManager.TweetPubNotify {
    // 请求类型参数key
    public final static String BUNDLE_KEY_REQUEST_CATALOG = "BUNDLE_KEY_REQUEST_CATALOG";
    // 个人动弹参数key
    public final static String BUNDLE_KEY_USER_ID = "BUNDLE_KEY_USER_ID";
    // 标签类动弹参数key
    public final static String BUNDLE_KEY_TAG = "BUNDLE_KEY_LOGIN_USER_TAG";
    // 等待返现
    public final static String CACHE_CASHBACK_WAITING = "cache_cashback_waiting";
    // 全部返现
    public final static String CACHE_CASHBACK_DONE = "cache_cashback_done";

    // 最新动弹
    public final static String CACHE_NEW_TWEET22 = "cache_new_tweet";
    // 热门动弹
    public final static String CACHE_HOT_TWEET22 = "cache_hot_tweet";

    // 关注用户的动弹本地缓存文件
    public final static String CACHE_USER_FRIEND22 = "cache_user_friend";
    // 等待返现
    public final static int CATALOG_CASHBACK_WAITING = 1;
    // 全部返现
    public final static int CATALOG_CASHBACK_DONE = 2;
    //用户的动弹列表
    public final static int CATALOG_MYSELF = 3;
    //关注用户的动弹列表
    public final static int CATALOG_FRIENDS = 4;
    //标签类的动弹列表
    public final static int CATALOG_TAG = 5;
    /**
     * //别人的动弹列表
     */
    public final static int CATALOG_SOMEONE = 6;


    public final static String CACHE_USER_TWEET22 = "cache_user_tweet";


    /**
     * Holds one of the CATALOG_* values, read in onRestartInstance with CATALOG_CASHBACK_WAITING
     * as the default. It decides the cache name in initData, the login checks, whether an empty
     * view is used, and whether the draft strip may appear.
     */
    public int mReqCatalog;

    public String mUserId; //用户id
    public String tag; //话题标签

    /**
     * Read in initBundle from the literal "isShowIdentityView" key, false when absent. It reaches
     * the adapter only when getRecyclerAdapter builds it, so a later change has no effect on an
     * existing adapter.
     */
    private boolean isShowIdentityView;

    /**
     * These four fields are filled by WithFragmentD_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.lay_notification)
    LinearLayout mLayNotification;

    @BindView(R.id.notification_baseline)
    View mBaseLine;

    @BindView(R.id.bt_ignore)
    Button mBtIgnore;

    @BindView(R.id.bt_retry)
    Button mBtRetry;

    //loginActivity广播
    private LoginReceiver mReceiver;

    /**
     * Summary labels handed in by the host through setView. setListData writes to them whenever
     * the stored "xp_orderItem" value is "3", so setView has to be called before a page is handled
     * in that case.
     */
    TextView tv_value_technical, tv_value_withdrawals;
    TextView tvWithdrawalsToataamount;

    public void setView(TextView tv_value_technical, TextView tv_value_withdrawals, TextView tvWithdrawalsToataamount) {
        this.tv_value_technical = tv_value_technical;
        this.tv_value_withdrawals = tv_value_withdrawals;
        this.tvWithdrawalsToataamount = tvWithdrawalsToataamount;
    }

    /**
     * Builds a CATALOG_MYSELF instance. The user id is stored as a long, which onRestartInstance
     * turns into a String.
     */
    public static Fragment instantiate(long userId) {
        Bundle bundle = new Bundle();
        bundle.putLong(BUNDLE_KEY_USER_ID, userId);
        bundle.putInt(BUNDLE_KEY_REQUEST_CATALOG, CATALOG_MYSELF);
        Fragment fragment = new WithFragmentD();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Puts CATALOG_SOMEONE in the bundle whatever reqCatalog is passed. The user id and the
     * isShowIdentityView flag go in under the keys that onRestartInstance and initBundle read.
     */
    public static Fragment instantiate(long userId, int reqCatalog, boolean isShowIdentityView) {
        Bundle bundle = new Bundle();
        bundle.putLong(BUNDLE_KEY_USER_ID, userId);
        bundle.putBoolean("isShowIdentityView", isShowIdentityView);
        bundle.putInt(BUNDLE_KEY_REQUEST_CATALOG, CATALOG_SOMEONE);
        Fragment fragment = new WithFragmentD();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Tag lists use CATALOG_TAG. The tag goes under BUNDLE_KEY_TAG, and initData sets CACHE_NAME
     * to null for this catalog.
     */
    public static Fragment instantiate(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_TAG, tag);
        bundle.putInt(BUNDLE_KEY_REQUEST_CATALOG, CATALOG_TAG);
        Fragment fragment = new WithFragmentD();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only the catalog goes in the bundle, so onRestartInstance falls back to the logged-in user's
     * id from AccountHelper.
     */
    public static Fragment instantiate(int reqCatalog) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_REQUEST_CATALOG, reqCatalog);
        Fragment fragment = new WithFragmentD();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        isShowIdentityView = bundle.getBoolean("isShowIdentityView", false);
    }

    @Override
    protected void onRestartInstance(Bundle bundle) {
        super.onRestartInstance(bundle);
        mReqCatalog = bundle.getInt(BUNDLE_KEY_REQUEST_CATALOG, CATALOG_CASHBACK_WAITING);
        Object userIdValue = bundle.get(BUNDLE_KEY_USER_ID);
        // The id arrives as a Long from instantiate but as a String from onSaveInstanceState, so
        // both forms are accepted. For example, a Long 42 becomes "42". When there is no entry at
        // all, getString returns the AccountHelper id.
        mUserId = userIdValue instanceof Long ? String.valueOf(userIdValue) : bundle.getString(BUNDLE_KEY_USER_ID, AccountHelper.getUserId());
    }


    @Override
    public void onResume() {
        super.onResume();

        if (mReqCatalog == CATALOG_MYSELF) {

        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initData() {
        // Chooses the cache file before super.initData runs. The two cashback catalogs get their
        // own names, MYSELF and FRIENDS leave CACHE_NAME as it was, and every other catalog sets
        // it to null.
        switch (mReqCatalog) {
            case CATALOG_MYSELF:
            case CATALOG_FRIENDS:
                break;
            case CATALOG_CASHBACK_WAITING:
                CACHE_NAME = CACHE_CASHBACK_WAITING;
                break;
            case CATALOG_CASHBACK_DONE:
                CACHE_NAME = CACHE_CASHBACK_DONE;
                break;
            default:
                CACHE_NAME = null;
                break;
        }
        super.initData();
        mAdapter.setOnItemLongClickListener(this);
        // Shows the not-logged-in error only for the own list without a user id or the friends
        // list without a login. The other catalogs skip this check.
        if ((TextUtils.isEmpty(mUserId) && mReqCatalog == CATALOG_MYSELF) || (!AccountHelper.isLogin() && mReqCatalog == CATALOG_FRIENDS)) {
            mErrorLayout.setErrorType(1);
            mErrorLayout.setErrorMessage("未登录");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds with the application context. onDestroyView unbinds it, so publish callbacks stop
        // once the view and its strip are gone.
        TweetNotificationManager.bindNotify(getContext().getApplicationContext(), this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        TweetNotificationManager.unBoundNotify(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered only if one was ever assigned.
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
    }

    /**
     * The last loaded page number, 1-based. A loaded refresh resets it to 1 and each loaded
     * load-more adds one: refresh gives 1, then two load-mores give 2 and 3.
     */
    private int numStart = 1;

    @Override
    protected void requestData() {
        super.requestData();
        if (!isRefreshing) {
            String nextPageToken = mBean.getNextPageToken();
        }

        // The account is read from AccountHelper on each request, so a changed store selection
        // applies to the next call. The page is 1 on a refresh and numStart + 1 otherwise, with 20
        // items per page. For example, after a refresh and one load-more numStart is 2, so the
        // next load-more asks for page 3.
        String userId = AccountHelper.getUser().getUserId();
        String userType = AccountHelper.getUser().getUserType();
        String storeSelected = AccountHelper.getUser().getStoreSelected();
        // 刷新时从第一页开始，加载更多时取下一页
        int page = isRefreshing ? 1 : numStart + 1;
        // page is passed as the page number.
        QuamevexApi.getCashList(storeSelected, 4, page, 20, mHandler);

    }


    /**
     * Tag and other-user lists have no empty view. For them, setListData uses error type 4 instead
     * of 3 when nothing has loaded.
     */
    @Override
    protected boolean isNeedEmptyView() {
        return !(mReqCatalog == CATALOG_TAG || mReqCatalog == CATALOG_SOMEONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        switch (mReqCatalog) {
            case CATALOG_MYSELF:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(int position, long itemId) {
        WithCash item = mAdapter.getItem(position);
        if (item == null) return;
    }

    /**
     * Returns false, so key events are never consumed here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    @OnClick({R.id.bt_ignore, R.id.bt_retry})
    public void onClick(View v) {

        // Both buttons hide the strip once a login exists. Without a login they open LoginActivity
        // with request code 1, and onActivityResult handles a RESULT_OK from it by refreshing.
        switch (v.getId()) {
            case R.id.bt_ignore:
                if (AccountHelper.isLogin()) {
                    showDraftsBox(View.GONE);
                    AppContext.showToastShort(R.string.tweet_ignore_hint);
                    if (mPubFailedCacheIds == null) return;
                } else {
                    LoginActivity.show(this, 1);
                }


                break;
            case R.id.bt_retry:
                if (!AccountHelper.isLogin()) {
                    LoginActivity.show(this, 1);
                    return;
                }
                // Retry checks the login first, then the network. The strip is hidden only when
                // both checks pass.
                if (!TDevice.hasInternet()) {
                    AppContext.showToastShort(R.string.tip_network_error);
                    return;
                }
                AppContext.showToastShort(R.string.tweet_retry_publishing_hint);
                showDraftsBox(View.GONE);
                if (mPubFailedCacheIds == null) return;


                break;
            default:
                // Any other clicked view reaches the base onClick, except in the own or friends
                // list without a login, where the login screen opens instead.
                if ((mReqCatalog == CATALOG_MYSELF || mReqCatalog == CATALOG_FRIENDS) && !AccountHelper.isLogin()) {
                    LoginActivity.show(this, 1);
                    return;
                }
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onLongClick(int position, long itemId) {
    }

    @Override
    protected BaseRecyclerAdapter<WithCash> getRecyclerAdapter() {
        // The identity flag is copied once, when the adapter is created.
        UserWithCashAdapter adapter = new UserWithCashAdapter(this);
        adapter.setShowIdentityView(this.isShowIdentityView);
        return adapter;
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic arguments, so the reply is parsed as
        // ResultBean<PageBean<WithCash>> rather than a raw type.
        return new TypeToken<ResultBean<PageBean<WithCash>>>() {
        }.getType();
    }

    @Override
    protected Class<WithCash> getCacheClass() {
        return WithCash.class;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The id is written as a String, which is the case onRestartInstance handles when the Long
        // check fails.
        outState.putInt(BUNDLE_KEY_REQUEST_CATALOG, mReqCatalog);
        outState.putString(BUNDLE_KEY_USER_ID, mUserId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void setListData(ResultBean<PageBean<WithCash>> resultBean) {
        // A null result or null page skips every list and total update, but the error-layout
        // choice at the end still runs.
        if (resultBean != null) {
            PageBean<WithCash> pageBean = resultBean.getResult();
            if (pageBean != null) {
                List<WithCash> items = pageBean.getItems();
                boolean newItemsOfEmpty = items == null || items.size() == 0;
                // The next-page token is replaced only when the page has items, so an empty page
                // keeps the previous token.
                if (!newItemsOfEmpty) {
                    mBean.setNextPageToken(pageBean.getNextPageToken());
                }

                // Totals are stored on every page, refresh or load-more, so the latest reply
                // always wins.
                SharedPreConfig.getInstance().setValueByKey(mContext, "xp_orderItem07", resultBean.getResult().getTotalRate());//总返利金额
                SharedPreConfig.getInstance().setValueByKey(mContext, "xp_orderItem08", resultBean.getResult().getTotalAmount());//总提现金额

                // The host's labels are updated only when the stored "xp_orderItem" value equals
                // "3". The total amount goes to both withdrawal labels.
                if (SharedPreConfig.getInstance().getValueByKey(getActivity(), "xp_orderItem").equals("3")) {
                    tv_value_technical.setText(resultBean.getResult().getTotalRate());
                    tv_value_withdrawals.setText(resultBean.getResult().getTotalAmount());
                    tvWithdrawalsToataamount.setText(resultBean.getResult().getTotalAmount());
                }
                SharedPreConfig.getInstance().setValueByKey(getContext(), "totalAmount3", resultBean.getResult().getTotalAmount(), "SP");//提现页面显示可提现金额
                // A refresh replaces the list. It records the server time, clears the items and
                // the pre-items, resets numStart to 1, turns load-more back on and, if
                // isNeedCache() holds, saves the items under CACHE_NAME.
                if (isRefreshing) {
                    AppConfig.getAppConfig(getActivity()).set("system_time", resultBean.getTime());
                    mAdapter.clear();
                    ((BaseGeneralRecyclerAdapter) mAdapter).clearPreItems();
                    ((BaseGeneralRecyclerAdapter) mAdapter).addItems(items);
                    mBean.setItems(items);
                    mBean.setPrevPageToken(pageBean.getPrevPageToken());
                    numStart = 1;
                    mRefreshLayout.setCanLoadMore(true);
                    if (isNeedCache()) {
                        CacheManager.saveToJson(getActivity(), CACHE_NAME, items);
                    }
                } else {
                    ((BaseGeneralRecyclerAdapter) mAdapter).addItems(items);
                    // A load-more appends the items. numStart moves on even for an empty page, for
                    // example from 3 to 4.
                    numStart++;
                }
                // An empty page, from a refresh or a load-more, sets adapter state 1 and turns
                // load-more off. Only the next refresh turns it back on.
                if (newItemsOfEmpty) {
                    mAdapter.setState(1, true);
                    mRefreshLayout.setCanLoadMore(false);
                }
            }
        }
        // When the adapter holds items, error type 4 is set and the lists are made visible.
        // Otherwise the type is 3 or 4, depending on isNeedEmptyView.
        int itemCount = mAdapter.getItems().size();
        if (itemCount > 0) {
            mErrorLayout.setErrorType(4);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mErrorLayout.setErrorType(isNeedEmptyView() ? 3 : 4);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 matches the LoginActivity.show(this, 1) calls. Error type 2 is set
            // before the user id is read again and the list refreshes.
            if (requestCode == 1) {
                mErrorLayout.setErrorType(2);
                mUserId = AccountHelper.getUserId();
                onRefreshing();
            }
        }
    }

    /**
     * Handles deleting the row at position. The progress dialog shows from onStart to onFinish,
     * and only a JSON reply with code 1 removes the row.
     */
    private class DeleteHandler extends TextHttpResponseHandler {
        private int position;
        private ProgressDialog dialog;

        DeleteHandler(int position) {
            this.position = position;
            dialog = DialogHelper.getProgressDialog(getContext(), "正在删除……", false);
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

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            SimplexToast.show(getContext(), "删除失败");
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            // A body that is not JSON goes to onFailure, so it shows the same toast as a network
            // failure.
            try {
                JSONObject json = new JSONObject(responseString);
                // optInt gives 0 when "code" is missing, so such a reply shows the server message
                // and keeps the row.
                if (json.optInt("code") == 1) {
                    mAdapter.removeItem(position);
                    Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), json.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                this.onFailure(statusCode, headers, responseString, e);
            }
        }


    }



    /*==========================================动弹发布任务回调===================================================*/

    @Override
    public void onTweetPubProgress(String progress) {

    }

    @Override
    public void onTweetPubSuccess() {
        //单独处理发布成功后的回调
        showDraftsBox(View.GONE);

    }

    @Override
    public void onTweetPubContinue() {
    }

    @Override
    public void onTweetPubFailed() {
        // A failed publish shows the strip, while success and delete hide it.
        showDraftsBox(View.VISIBLE);
    }

    @Override
    public void onTweetPubDelete() {
        showDraftsBox(View.GONE);
    }

    /**
     * Cache keys of tweets that failed to publish, as of the last search callback. onClick only
     * checks whether they are null.
     */
    private String[] mPubFailedCacheIds;

    @Override
    public void pnTweetReceiverSearchFailed(String[] cacheKeysOfPubFailed) {
        this.mPubFailedCacheIds = cacheKeysOfPubFailed;
        // The strip appears only in the CATALOG_CASHBACK_WAITING list and only with at least one
        // failed key. A null or empty array hides it.
        if (mReqCatalog != CATALOG_CASHBACK_WAITING || cacheKeysOfPubFailed == null || cacheKeysOfPubFailed.length <= 0) {
            showDraftsBox(View.GONE);
        } else {
            showDraftsBox(View.VISIBLE);
        }
    }

    /**
     * Each view is checked for null because callbacks can arrive before binding or after unbind
     * has cleared the fields.
     */
    private void showDraftsBox(int visibility) {
        if (mLayNotification != null) {
            mLayNotification.setVisibility(visibility);
        }
        if (mBtIgnore != null) {
            mBtIgnore.setVisibility(visibility);
        }
        if (mBtRetry != null) {
            mBtRetry.setVisibility(visibility);
        }
        if (mBaseLine != null) {
            mBaseLine.setVisibility(visibility);
        }
    }

    /*==========================================动弹发布任务回调===================================================*/

    /**
     * 登录成功之后的广播接收器
     */
    private class LoginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }
}
