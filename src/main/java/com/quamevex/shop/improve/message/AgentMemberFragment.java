/*
 * Shows a paged list of BaiChiMessage items in a pull-to-refresh recycler, and an integer catalog
 * taken from the fragment arguments decides which list is loaded. The static instantiate overloads
 * put the catalog, a user id or a tag into a Bundle. initBundle reads them back, and initData
 * picks the cache name and checks login. requestData then calls QuamevexApi or BaichiCatApi with
 * the inherited mHandler, and setListData merges a parsed ResultBean page into the adapter; the
 * two methods share numStart and mBean to page through results. The fragment also listens for
 * tweet publish events to show or hide a notification bar, and sends logged-out users to
 * LoginActivity with request code 1, which onActivityResult handles.
 */
package com.quamevex.shop.improve.message;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.api.remote.BaichiCatApi;
import com.quamevex.shop.api.remote.QuamevexApi;
import com.quamevex.shop.application.AppContext;
import com.quamevex.shop.improve.base.adapter.BaseGeneralRecyclerAdapter;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.base.fragments.BaseGeneralRecyclerFragment;
import com.quamevex.shop.improve.message.adapter.MessageAdapter;
import com.quamevex.shop.improve.tweet.service.TweetNotificationManager;
import com.quamevex.shop.improve.utils.CacheManager;
import com.quamevex.shop.mao.activity.above.login.LoginActivity;
import com.quamevex.shop.mao.bean.old.BaiChiMessage;
import com.quamevex.shop.mao.bean.old.PageBean;
import com.quamevex.shop.mao.bean.old.ResultBean;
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
 * 我的消息界面
 *
 */
public class AgentMemberFragment extends BaseGeneralRecyclerFragment<BaiChiMessage> implements BaseRecyclerAdapter.OnItemLongClickListener,
        TweetNotificationManager.TweetPubNotify {


    /**
     * 未提现  CATALOG_CASHBACK_WAITING = 1;
     * 已提现  CATALOG_CASHBACK_DONE = 2;
     * 详情 CATALOG_MYSELF = 3;
     * 已关注  CATALOG_FRIENDS = 4;
     * 最热的 CATALOG_TAG = 5;
     */
    public static final int CATALOG_CASHBACK_WAITING = 1;
    /**
     * These values select what requestData loads; the three-argument instantiate always stores
     * CATALOG_SOMEONE.
     */
    public static final int CATALOG_CASHBACK_DONE = 2;
    public static final int CATALOG_MYSELF = 3;
    public static final int CATALOG_FRIENDS = 4;
    public static final int CATALOG_TAG = 5;
    public static final int CATALOG_SOMEONE = 6;

    /**
     * initData assigns only CACHE_CASHBACK_WAITING or CACHE_CASHBACK_DONE to CACHE_NAME.
     */
    public static final String CACHE_CASHBACK_WAITING = "cache_cashback_waiting";// 未提现
    public static final String CACHE_CASHBACK_DONE = "cache_cashback_done";// 已提现
    public static final String CACHE_HOT_TWEET22 = "cache_hot_tweet";// 最热的
    public static final String CACHE_NEW_TWEET22 = "cache_new_tweet";// 最新的
    public static final String CACHE_USER_FRIEND22 = "cache_user_friend";// 已关注
    public static final String CACHE_USER_TWEET22 = "cache_user_tweet";// 用户最新

    /**
     * These keys are shared by the instantiate methods, initBundle, onSaveInstanceState and
     * onRestartInstance; BUNDLE_KEY_USER_ID holds the id as a String even though instantiate takes
     * a long.
     */
    public static final String BUNDLE_KEY_USER_ID = "BUNDLE_KEY_USER_ID";
    public static final String BUNDLE_KEY_REQUEST_CATALOG = "BUNDLE_KEY_REQUEST_CATALOG";
    public static final String BUNDLE_KEY_TAG = "BUNDLE_KEY_LOGIN_USER_TAG";


    /**
     * These views are assigned by AgentMemberFragment_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.lay_notification)
    LinearLayout mLayNotification;
    @BindView(R.id.bt_ignore)
    Button mBtIgnore;
    @BindView(R.id.bt_retry)
    Button mBtRetry;
    @BindView(R.id.notification_baseline)
    View mBaseLine;

    private LoginReceiver mReceiver;
    /**
     * mReqCatalog drives every switch in this class; mUserId is sent by SOMEONE requests and
     * checked for MYSELF in initData; tag is sent only for CATALOG_TAG requests.
     */
    public int mReqCatalog;
    public String mUserId;
    public String tag;
    private String[] mPubFailedCacheIds;


    /**
     * Page number for the numbered list requests, starting at 1. setListData resets it to 1 when
     * a refreshed page arrives and adds 1 for each load-more page that arrives.
     */
    private int numStart = 1;
    private boolean isShowIdentityView;

    /**
     * 获取用户的动弹列表实例
     */
    public static Fragment instantiate(long userId) {
        // Stores CATALOG_MYSELF with the given user id converted to a string.
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_USER_ID, String.valueOf(userId));
        bundle.putInt(BUNDLE_KEY_REQUEST_CATALOG, CATALOG_MYSELF);
        Fragment fragment = new AgentMemberFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 获取指定用户的信息
     */
    public static Fragment instantiate(long userId, int catalog, boolean isShowIdentityView) {
        // Stores CATALOG_SOMEONE plus the isShowIdentityView flag under a literal key, which
        // initBundle reads back with a default of true.
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_USER_ID, String.valueOf(userId));
        bundle.putBoolean("isShowIdentityView", isShowIdentityView);
        bundle.putInt(BUNDLE_KEY_REQUEST_CATALOG, CATALOG_SOMEONE);
        Fragment fragment = new AgentMemberFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment instantiate(String loginUserTag) {
        // Selects CATALOG_TAG; initBundle then reads the tag and turns on the options menu.
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_TAG, loginUserTag);
        bundle.putInt(BUNDLE_KEY_REQUEST_CATALOG, CATALOG_TAG);
        Fragment fragment = new AgentMemberFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment instantiate(int catalog) {
        // Stores only the catalog, so initBundle falls back to the logged-in user's id for the
        // catalogs that need one.
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_REQUEST_CATALOG, catalog);
        Fragment fragment = new AgentMemberFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        isShowIdentityView = bundle.getBoolean("isShowIdentityView", true);
        // A missing catalog defaults to CATALOG_CASHBACK_WAITING. For MYSELF, FRIENDS and SOMEONE
        // a missing user id falls back to AccountHelper.getUserId(), while the cashback catalogs
        // leave mUserId untouched.
        mReqCatalog = bundle.getInt(BUNDLE_KEY_REQUEST_CATALOG, CATALOG_CASHBACK_WAITING);// 未提现
        switch (mReqCatalog) {
            case CATALOG_CASHBACK_WAITING:// 未提现
                break;
            case CATALOG_CASHBACK_DONE:// 已提现
                break;
            case CATALOG_MYSELF:// 详情
                mUserId = bundle.getString(BUNDLE_KEY_USER_ID, AccountHelper.getUserId());
                break;
            case CATALOG_FRIENDS:// 已关注
                mUserId = bundle.getString(BUNDLE_KEY_USER_ID, AccountHelper.getUserId());
                break;
            case CATALOG_SOMEONE:// 某人
                mUserId = bundle.getString(BUNDLE_KEY_USER_ID, AccountHelper.getUserId());
                break;
            case CATALOG_TAG:
                tag = bundle.getString(BUNDLE_KEY_TAG);
                setHasOptionsMenu(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestartInstance(Bundle bundle) {
        super.onRestartInstance(bundle);
        // Restores the two values that onSaveInstanceState writes; tag and the identity flag are
        // not part of that saved state.
        mReqCatalog = bundle.getInt(BUNDLE_KEY_REQUEST_CATALOG, CATALOG_CASHBACK_WAITING);
        mUserId = bundle.getString(BUNDLE_KEY_USER_ID, AccountHelper.getUserId());
    }

    @Override
    public void onResume() {
        super.onResume();
        switch (mReqCatalog) {
            case CATALOG_CASHBACK_WAITING:// 未提现
                break;
            case CATALOG_SOMEONE:
                break;
            case CATALOG_MYSELF:
                break;
            default:
                break;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // The cache name is chosen before super.initData() runs. MYSELF and FRIENDS keep whatever
        // CACHE_NAME already holds, and any catalog not listed clears it.
        switch (mReqCatalog) {
            case CATALOG_CASHBACK_WAITING:// 未提现
                CACHE_NAME = CACHE_CASHBACK_WAITING;// 未提现
                break;
            case CATALOG_CASHBACK_DONE:// 已提现
                CACHE_NAME = CACHE_CASHBACK_DONE;// 已提现
                break;
            case CATALOG_MYSELF:// 详情
            case CATALOG_FRIENDS:// 已关注
                break;
            default:
                CACHE_NAME = null;
                break;
        }
        super.initData();
        mAdapter.setOnItemLongClickListener(this);

        boolean superCondition = AccountHelper.isLogin();
        // Shows the not-logged-in error for MYSELF without a user id, or for FRIENDS while logged
        // out; other catalogs load whatever the login state.
        if ((TextUtils.isEmpty(mUserId) && mReqCatalog == CATALOG_MYSELF)
                || (!superCondition && mReqCatalog == CATALOG_FRIENDS)) {
            mErrorLayout.setErrorType(1);
            mErrorLayout.setErrorMessage("未登录");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 绑定动弹的状态发送
        TweetNotificationManager.bindNotify(getContext()
                .getApplicationContext(), this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the binding made in onViewCreated, so publish callbacks stop when the view goes
        // away.
        TweetNotificationManager.unBoundNotify(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mReceiver != null)
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    @Override
    protected void requestData() {
        super.requestData();
        // A refresh sends no page token, so the token-based tweet lists start over; load-more
        // sends the token that setListData saved in mBean.
        String pageToken = isRefreshing ? null : mBean.getNextPageToken();
        String merId = AccountHelper.getUser().getUserId();
        String chooseStoreId = AccountHelper.getUser().getStoreSelected();
        int page;
        // Numbered endpoints ask for page 1 on refresh and numStart + 1 otherwise. For example,
        // after a refresh numStart is 1, so the next load-more asks for page 2; once that page
        // arrives numStart becomes 2, and the following request asks for page 3.
        if (isRefreshing) {
            page = 1;
        } else {
            page = numStart + 1;
        }

        // 用户类型
        int merType = Integer.parseInt(AccountHelper.getUser().getUserType());

        switch (mReqCatalog) {
            case CATALOG_CASHBACK_WAITING:// 未提现
                String agentId = AccountHelper.getUser().getAgentId();
                // Every numbered endpoint requests 8 items per page; this one takes the page and
                // size as strings.
                QuamevexApi.getAgentMemberList(agentId, "0", String.valueOf(page), String.valueOf(8), mHandler);

                break;
            case CATALOG_CASHBACK_DONE:// 已提现
                QuamevexApi.getBaiChiMessageList(merId, chooseStoreId, 2, page, 8, merType, mHandler);
                break;
            case CATALOG_MYSELF:// 详情
                QuamevexApi.getBaiChiMessageList(merId, null, 1, page, 8, merType, mHandler);
                break;
            case CATALOG_FRIENDS:// 已关注
                // FRIENDS and TAG page by token rather than by number, so numStart plays no part
                // in their requests.
                BaichiCatApi.getTweetList(null, null, 2, 1, pageToken, mHandler);
                break;
            case CATALOG_SOMEONE:// 详情
                QuamevexApi.getBaiChiMessageList(mUserId, null, 1, page, 8, merType, mHandler);
                break;

            case CATALOG_TAG:
                BaichiCatApi.getTweetList(null, tag, null, 1, pageToken, mHandler);
                break;
            // Catalogs not listed send no request.
            default:
                break;
        }
    }

    @Override
    public void onLongClick(int position, long itemId) {

    }


    @Override
    protected boolean isNeedEmptyView() {
        // Only TAG and SOMEONE hide the empty view; setListData uses this to choose error type 3
        // or 4 when the adapter ends up empty.
        return mReqCatalog != CATALOG_TAG && mReqCatalog != CATALOG_SOMEONE;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        switch (mReqCatalog) {
            case CATALOG_TAG:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @Override
    public void onItemClick(int position, long itemId) {
        BaiChiMessage tweet = mAdapter.getItem(position);
        if (tweet == null)
            return;
    }

    @Override
    @OnClick({R.id.bt_ignore, R.id.bt_retry})
    public void onClick(View v) {
        // Handles the two notification-bar buttons and any other click passed in. Logged-out users
        // go to LoginActivity with request code 1, which onActivityResult matches to reload.
        switch (v.getId()) {
            case R.id.bt_ignore:
                if (AccountHelper.isLogin()) {
                    showDraftsBox(View.GONE);
                    AppContext.showToastShort(R.string.tweet_ignore_hint);
                } else
                    LoginActivity.show(this, "3", 1);
                break;
            case R.id.bt_retry:
                if (AccountHelper.isLogin()) {
                    // Retry hides the bar and shows a hint only when online; offline, it only
                    // shows a network-error toast and the bar stays.
                    if (TDevice.hasInternet()) {
                        AppContext.showToastShort(R.string.tweet_retry_publishing_hint);
                        showDraftsBox(View.GONE);
                    } else
                        AppContext.showToastShort(R.string.tip_network_error);
                } else
                    LoginActivity.show(this, "3", 1);
                break;
            default:
                // Other views go to the base class, except under FRIENDS and MYSELF while logged
                // out, where login comes first.
                if ((mReqCatalog == CATALOG_FRIENDS || mReqCatalog == CATALOG_MYSELF)
                        && !AccountHelper.isLogin()) {
                    LoginActivity.show(this, "3", 1);
                } else
                    super.onClick(v);
                break;
        }
    }


    @Override
    protected BaseRecyclerAdapter<BaiChiMessage> getRecyclerAdapter() {
        return new MessageAdapter(this);
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the full generic type
        // ResultBean<PageBean<BaiChiMessage>>, which a class literal cannot express, so Gson can
        // parse the nested page.
        return new com.google.gson.reflect.TypeToken<ResultBean<PageBean<BaiChiMessage>>>() {
        }.getType();
    }

    @Override
    protected Class<BaiChiMessage> getCacheClass() {
        return BaiChiMessage.class;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the values onRestartInstance reads back before the base class saves its own
        // state.
        outState.putInt(BUNDLE_KEY_REQUEST_CATALOG, mReqCatalog);
        outState.putString(BUNDLE_KEY_USER_ID, mUserId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void setListData(ResultBean<PageBean<BaiChiMessage>> resultBean) {

        if (resultBean != null) {
            PageBean<BaiChiMessage> page = resultBean.getResult();
            if (page != null) {
                List<BaiChiMessage> list = page.getItems();
                // A null or empty item list ends paging: the previous next-page token stays in
                // mBean, and further down load-more is turned off.
                boolean isEmpty = list == null || list.size() == 0;

                if (!isEmpty) {
                    mBean.setNextPageToken(page.getNextPageToken());
                }

                // numStart counts arrived pages: it is reset to 1 on refresh and increased by 1
                // for each load-more page, even an empty one.
                numStart = isRefreshing ? 1 : numStart + 1;
                // A refresh replaces everything. It stores the server time under system_time,
                // empties the adapter and its pre-items, and keeps the new list with its
                // previous-page token in mBean. When isNeedCache() holds, it also writes the list
                // to the CACHE_NAME JSON cache.
                if (isRefreshing) {
                    AppConfig.getAppConfig(getActivity()).set("system_time", resultBean.getTime());// 获取
                    mAdapter.clear();
                    ((BaseGeneralRecyclerAdapter<BaiChiMessage>) mAdapter).clearPreItems();
                    ((BaseGeneralRecyclerAdapter<BaiChiMessage>) mAdapter).addItems(list);
                    mBean.setItems(list);
                    mBean.setPrevPageToken(page.getPrevPageToken());
                    // Load-more is re-enabled on every refresh, then switched off just below if
                    // the refreshed page is empty.
                    mRefreshLayout.setCanLoadMore(true);// 上拉加载
                    if (isNeedCache()) {
                        CacheManager.saveToJson(getActivity(), CACHE_NAME, list);
                    }
                } else {
                    ((BaseGeneralRecyclerAdapter<BaiChiMessage>) mAdapter).addItems(list);
                }
                if (isEmpty) {
                    mAdapter.setState(1, true);
                    mRefreshLayout.setCanLoadMore(false);
                }
            }
        }
        // The final state depends on the whole adapter, not just this page, so an empty load-more
        // page still leaves earlier items visible with error type 4.
        if (mAdapter.getItems().size() > 0) {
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
        // Request code 1 is the one every LoginActivity.show call here uses. After a successful
        // login the layout switches to error type 2, mUserId takes the logged-in user's id and the
        // list refreshes.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            mErrorLayout.setErrorType(2);
            mUserId = AccountHelper.getUserId();
            onRefreshing();
        }
    }

    @Override
    public void onTweetPubContinue() {

    }

    @Override
    public void onTweetPubProgress(String msg) {

    }

    @Override
    public void onTweetPubSuccess() {
        // A publish success or deletion hides the bar, and a failure shows it.
        showDraftsBox(View.GONE);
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
    public void pnTweetReceiverSearchFailed(String[] ids) {
        // The failed ids are kept, but the bar shows only on the CASHBACK_WAITING list and only
        // when at least one id came back; a null or empty array hides it.
        mPubFailedCacheIds = ids;
        if (mReqCatalog == CATALOG_CASHBACK_WAITING && (ids != null && ids.length > 0)) {
            showDraftsBox(View.VISIBLE);
        } else {
            showDraftsBox(View.GONE);
        }
    }

    /**
     * Applies one visibility value to the bar, both buttons and the baseline. Each view is skipped
     * while it is null, so calls that arrive while the views are unbound do nothing.
     */
    private void showDraftsBox(int type) {
        if (mLayNotification != null) {
            mLayNotification.setVisibility(type);
        }
        if (mBtIgnore != null) {
            mBtIgnore.setVisibility(type);
        }
        if (mBtRetry != null) {
            mBtRetry.setVisibility(type);
        }
        if (mBaseLine != null) {
            mBaseLine.setVisibility(type);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves the key event unhandled by this fragment.
        return false;
    }

    /**
     * 动弹--登录接收器
     */
    private class LoginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    /**
     * Handles the response to deleting the item at position. The progress dialog is built in the
     * constructor, so getContext() must be available then; onStart shows it and onFinish dismisses
     * it.
     */
    private class DeleteHandler extends TextHttpResponseHandler {
        private int position;
        private ProgressDialog dialog;

        DeleteHandler(int position) {
            this.position = position;
            dialog = DialogHelper.getProgressDialog(getContext(), "正在删除……", false);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            SimplexToast.show(getContext(), "删除失败");
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            try {
                JSONObject json = new JSONObject(responseString);
                // The item leaves the adapter only when the JSON code is 1, and any other code
                // shows the server's message. A parse error is passed on to onFailure, so it shows
                // the same failure toast.
                if (json.optInt("code") == 1) {
                    mAdapter.removeItem(position);
                    Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), json.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(statusCode, headers, responseString, e);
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
