/*
 * Shows the store's order messages as a pull-to-refresh, load-more list backed by
 * ShopOrderMessagePresenter. Refresh and tab reselect reset numStart to 1 and fetch that page,
 * replacing the adapter's items. Load more asks for numStart + 1 and appends the result. The
 * presenter calls back into setListData, which is the only place numStart advances, so a load-more
 * that delivers nothing leaves the page number unchanged and the same page is requested again.
 */
package com.quamevex.shop.mao.fragment.shop.main.order.message;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.widget.RecyclerRefreshLayout;
import com.quamevex.shop.interf.OnTabReselectListener;
import com.quamevex.shop.mao.adapter.ShopOrderMessageAdapter;
import com.quamevex.shop.mao.bean.old.OrderCenterItem;
import com.quamevex.shop.mao.frame.template.list.MyDataListMVPLazyLoadFragment;
import com.quamevex.shop.mao.helper.TDevice;

import java.util.List;

/**
 * 商家端-订单中心消息
 */

public class ShopOrderMessageFragment extends MyDataListMVPLazyLoadFragment<ShopOrderMessagePresenter, OrderCenterItem>
        implements ShopOrderMessageContract.IShopOrderMessageView, RecyclerRefreshLayout.SuperRefreshLayoutListener, OnTabReselectListener {

    /**
     * Page number of the last page loaded. It is reset to 1 on refresh and tab reselect, and
     * advanced when a load-more page arrives.
     */
    private int numStart = 1;

    public static ShopOrderMessageFragment newInstance() {
        return new ShopOrderMessageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_order_message;
    }


    @Override
    public ShopOrderMessagePresenter getPresenter() {
        return new ShopOrderMessagePresenter(this);
    }

    @Override
    protected int getRecyclerRefreshLayoutId() {
        return R.id.refreshLayout;
    }

    @Override
    protected int getRecyclerViewId() {
        return R.id.recyclerView;
    }

    @Override
    protected RecyclerRefreshLayout.SuperRefreshLayoutListener getSuperRefreshLayoutListener() {
        return this;
    }


    @Override
    public void setListData(List<OrderCenterItem> list, boolean isRefresh) {
        // A refresh discards the old items, so the list then holds only the page just fetched.
        if (isRefresh) {
            mAdapter.clear();
            mAdapter.addAll(list);
        } else {
            // Counted only here, once a load-more page is delivered. For example, after page 1, a
            // successful load more of page 2 moves numStart from 1 to 2.
            numStart++;
            mAdapter.addAll(list);
        }
    }


    @Override
    public void loadData() {
        // The spinner is shown here because the presenter shows its own loader only for load-more
        // requests.
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setProgressViewEndTarget(false, (int) TDevice.dp2px(64));

        presenter.getOrderMessageData(numStart, true);
    }

    @Override
    protected BaseRecyclerAdapter<OrderCenterItem> getRecyclerAdapter() {
        return new ShopOrderMessageAdapter(getActivity());
    }

    /**
     * Left empty, so message items get no click listener.
     */
    @Override
    protected void setRecyclerAdapter(BaseRecyclerAdapter<OrderCenterItem> adapter) {
    }


    @Override
    public void onRefreshing() {
        numStart = 1;
        presenter.getOrderMessageData(numStart, true);
    }

    @Override
    public void onLoadMore() {
        // Requests the next page; the page number advances once it arrives, and it is appended.
        presenter.getOrderMessageData(numStart + 1, false);
    }

    @Override
    public void onTabReselect() {
        // Scrolling to the top first keeps the view in line with the page-1 reload that follows.
        mRecyclerView.scrollToPosition(0);
        numStart = 1;
        loadData();
    }
}
