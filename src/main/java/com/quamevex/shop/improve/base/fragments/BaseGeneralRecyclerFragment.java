/*
 * Drives a paged list with pull to refresh and load more, both of which call requestData;
 * subclasses implement it to send a request that answers to mHandler. The handler parses the
 * answer with Gson as getType and passes successful results to setListData. A failed or unparsable
 * answer becomes the error view or the footer's load-error state. isRefreshing tells requestData
 * whether the first page is wanted: onRefreshing sets it and onFinish clears it after each answer.
 * initData builds the adapter and handler and starts the first refresh.
 */
package com.quamevex.shop.improve.base.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.base.BaseFragment;
import com.quamevex.shop.improve.base.adapter.BaseGeneralRecyclerAdapter;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.widget.RecyclerRefreshLayout;
import com.quamevex.shop.interf.OnTabReselectListener;
import com.quamevex.shop.mao.bean.old.PageBean;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.ui.empty.EmptyLayout;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

/**
 * Paged list with pull to refresh and load more. Subclasses send the request in requestData with
 * mHandler; a successful answer, parsed with getType, goes to setListData.
 */
public abstract class BaseGeneralRecyclerFragment<T> extends BaseFragment implements
        BaseGeneralRecyclerAdapter.Callback, RecyclerRefreshLayout.SuperRefreshLayoutListener,
        BaseRecyclerAdapter.OnItemClickListener, OnTabReselectListener {

    // Cache file of the first page; null turns caching off.
    protected String CACHE_NAME = getClass().getName();
    protected RecyclerRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseRecyclerAdapter<T> mAdapter;
    protected EmptyLayout mErrorLayout;
    /**
     * Created empty in initData; nothing here fills it.
     */
    protected PageBean<T> mBean;
    protected TextHttpResponseHandler mHandler;
    // True while a refresh (first page) is being requested.
    protected boolean isRefreshing;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_recycler_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initBundle runs only when arguments exist, but onRestartInstance always gets a non-null
        // bundle, an empty one when there is neither saved state nor arguments.
        Bundle args = getArguments();
        if (args != null) {
            initBundle(args);
        }
        // The saved state, else the arguments: subclasses read both with their defaults here.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : args;
        onRestartInstance(bundle != null ? bundle : new Bundle());
    }

    protected void initBundle(Bundle bundle) {
    }

    protected void onRestartInstance(Bundle bundle) {
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mRefreshLayout = (RecyclerRefreshLayout) root.findViewById(R.id.refreshLayout);
        mRecyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        mErrorLayout = (EmptyLayout) root.findViewById(R.id.lay_error);
        // initData uses these views, so it relies on them being found here.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshLayout.setSuperRefreshLayoutListener(this);
        // Tapping the error view sets it to type 2, the same type set before the first refresh in
        // initData, and requests the first page again.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(2);
                onRefreshing();
            }
        });
    }

    @Override
    public void initData() {
        mBean = new PageBean<>();
        mAdapter = getRecyclerAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mHandler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // getType has to describe ResultBean<PageBean<T>> for this generic target. Any
                    // exception from parsing or from setListData lands in the catch and is handled
                    // as a failure.
                    ResultBean<PageBean<T>> resultBean = AppOperator.createGson().fromJson(responseString, getType());
                    if (resultBean != null && resultBean.isSuccess()) {
                        setListData(resultBean);
                    } else {
                        // A null or unsuccessful result is handled like a network failure.
                        onFailure(statusCode, headers, responseString, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // An empty list shows the error view (tap to reload); otherwise the footer does.
                if (mAdapter.getItems().size() == 0) {
                    mErrorLayout.setErrorType(1);
                } else {
                    mAdapter.setState(7, true);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // This runs after the success or failure callback, so isRefreshing is still true
                // while setListData handles a first page.
                isRefreshing = false;
                mRefreshLayout.onComplete();
            }
        };
        // Error type 2 is set before the first request goes out.
        mErrorLayout.setErrorType(2);
        onRefreshing();
    }

    @Override
    public void onRefreshing() {
        // The flag is set before requestData so that it asks for the first page, and the footer is
        // hidden during a refresh.
        isRefreshing = true;
        mAdapter.setState(5, true);
        requestData();
    }

    @Override
    public void onLoadMore() {
        // isRefreshing is left as it is, and the footer shows loading until another setState call
        // changes it.
        mAdapter.setState(8, true);
        requestData();
    }

    /**
     * Sends the request for the first page (isRefreshing) or the next one, answering to mHandler.
     */
    protected void requestData() {
    }

    @Override
    public void onTabReselect() {
        // Scrolls to the top and shows the refresh spinner before requesting the first page.
        mRecyclerView.scrollToPosition(0);
        mRefreshLayout.setRefreshing(true);
        onRefreshing();
    }

    @Override
    public void onItemClick(int position, long itemId) {
    }

    protected boolean isNeedCache() {
        // Caching is on by default because CACHE_NAME starts as the class name; a subclass turns
        // it off by setting null.
        return CACHE_NAME != null;
    }

    /**
     * Whether an empty list shows the no-data view.
     */
    protected boolean isNeedEmptyView() {
        return true;
    }

    protected abstract BaseRecyclerAdapter<T> getRecyclerAdapter();

    // The type of ResultBean<PageBean<T>> for Gson
    protected abstract Type getType();

    protected abstract Class<T> getCacheClass();

    /**
     * Receives only results that parsed and reported success; it runs inside the success callback,
     * before onFinish.
     */
    protected abstract void setListData(ResultBean<PageBean<T>> resultBean);
}
