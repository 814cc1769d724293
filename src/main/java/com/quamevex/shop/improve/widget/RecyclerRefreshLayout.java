/*
 * The first layout pass finds a RecyclerView child and attaches one scroll listener; later passes
 * return early. A pull goes to onRefresh and then to the listener's onRefreshing. An end-of-list
 * scroll goes through loadMore, which sets mIsOnLoading so the many scroll events near the bottom
 * fire onLoadMore once, until onComplete clears it.
 */
package com.quamevex.shop.improve.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Pull to refresh around a RecyclerView (its direct child). Scrolling that list to its end asks
 * for more while load more is allowed and nothing is loading; onComplete ends both.
 */
public class RecyclerRefreshLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView mRecyclerView;
    private SuperRefreshLayoutListener mListener;
    /**
     * WithFragmentA turns this off when a page comes back empty and on again after a refresh.
     */
    private boolean mCanLoadMore = true;
    private boolean mIsOnLoading;

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers itself so SwipeRefreshLayout's pull callback reaches onRefresh below.
        setOnRefreshListener(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Already found: attaching again on each layout would add another listener and call
        // loadMore several times per scroll.
        if (mRecyclerView != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                mRecyclerView = (RecyclerView) getChildAt(i);
                mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // Works also while pull to refresh is disabled.
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                            loadMore();
                        }
                    }
                });
                // Only the first RecyclerView child is watched.
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        if (mListener != null) {
            mListener.onRefreshing();
        }
    }

    private void loadMore() {
        // Blocked during a pull refresh, so a refresh and a load-more do not start together from
        // here.
        if (mCanLoadMore && !mIsOnLoading && !isRefreshing() && mListener != null) {
            mIsOnLoading = true;
            mListener.onLoadMore();
        }
    }

    /**
     * Ends the refresh and the load more.
     */
    public void onComplete() {
        // Must follow each load-more; otherwise mIsOnLoading stays true and no further onLoadMore
        // is sent.
        mIsOnLoading = false;
        setRefreshing(false);
    }

    public void setCanLoadMore(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
    }

    public void setSuperRefreshLayoutListener(SuperRefreshLayoutListener listener) {
        mListener = listener;
    }

    public interface SuperRefreshLayoutListener {
        void onRefreshing();

        void onLoadMore();
    }
}
