/*
 * List-screen base: initWidget runs after RootActivity sets the layout. It finds the refresh
 * layout and the RecyclerView by ids the subclass supplies, attaches the refresh listener and
 * colours, and takes the adapter from getRecyclerAdapter. It passes that adapter back through
 * setRecyclerAdapter, then applies a layout manager and a divider. Unless overridden, these are a
 * linear manager and a drawable-based vertical divider. The load* methods forward footer states to
 * the adapter's setState. setCanLoadMore and refreshAndLoadMoreHide act on the refresh layout. The
 * public methods share their signatures with those declared in IDataListView.
 */
package com.quamevex.shop.mao.frame.template.list;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.widget.RecyclerRefreshLayout;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.frame.MyMVPActivity;

/*
* 数据列表Activity
* */
public abstract class MyDataListMVPActivity<P extends MyBasePresenter, T> extends MyMVPActivity<P> {
    protected RecyclerRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    protected BaseRecyclerAdapter<T> mAdapter;


    @Override
    protected void initWidget() {
        super.initWidget();
        mRefreshLayout = findViewById(getRecyclerRefreshLayoutId());
        mRecyclerView = findViewById(getRecyclerViewId());

        mRefreshLayout.setSuperRefreshLayoutListener(getSuperRefreshLayoutListener()); //listener
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,   //颜色设置
                R.color.swiperefresh_color2,
                R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);

        // 设置mAdapter
        mAdapter = getRecyclerAdapter();
        // Gives the subclass the same adapter instance before it is attached to the RecyclerView
        // below, so it can keep or configure it.
        setRecyclerAdapter(mAdapter);

        //设置RecyclerView布局管理器
        if (getLayoutManager() != null) {
            // A non-null override wins; otherwise a LinearLayoutManager with its default vertical
            // orientation is used.
            mRecyclerView.setLayoutManager(getLayoutManager());
        } else {
            // 默认线性管理器
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        //设置RecyclerView的mAdapter
        mRecyclerView.setAdapter(mAdapter);
        // item分割线
        if (getDivider() != null) {
            // An overriding divider replaces the default drawable-based vertical divider entirely
            // rather than adding to it.
            mRecyclerView.addItemDecoration(getDivider());
        } else {
            // 默认分割线
            DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_recycler_decoration_reject));
            mRecyclerView.addItemDecoration(decoration);
        }
    }

    /**
     * 设置布局管理器
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    /**
     * 设置DividerItem
     */
    protected DividerItemDecoration getDivider() {
        return null;
    }

    /**
     * 获取刷新布局id
     */
    protected abstract int getRecyclerRefreshLayoutId();

    /**
     * 获取列表id
     */
    protected abstract int getRecyclerViewId();

    /**
     * 刷新布局事件
     */
    protected abstract RecyclerRefreshLayout.SuperRefreshLayoutListener getSuperRefreshLayoutListener();

    /**
     * 获取mAdapter
     */
    protected abstract BaseRecyclerAdapter<T> getRecyclerAdapter();

    /**
     * 设置Adapter
     */
    protected abstract void setRecyclerAdapter(BaseRecyclerAdapter<T> adapter);

    /**
     * 显示加载Loading
     */
    public void loadShow() {
        // mAdapter is assigned only in initWidget, so each load* method works only after the view
        // is built.
        mAdapter.setState(8, true);
    }

    /**
     * 显示加载错误
     */
    public void loadError() {
        mAdapter.setState(7, true);
    }

    /**
     * 显示无更多数据
     */
    public void loadNoMore() {
        mAdapter.setState(1, true);
    }

    /**
     * 隐藏视图
     */
    public void loadMoreHide() {
        mAdapter.setState(5, true);
    }


    /**
     * 设置上拉加载是否可用
     */
    public void setCanLoadMore(boolean loadMore) {
        // Only toggles load-more on the refresh layout; the adapter footer keeps whatever state
        // the load* methods last set.
        mRefreshLayout.setCanLoadMore(loadMore);
    }

    /**
     * refreshLayout加载完成
     */
    public void refreshAndLoadMoreHide() {
        mRefreshLayout.onComplete();
    }
}
