/*
 * Lists a store's discount change history page by page, with pull-to-refresh and load-more. The
 * list template base supplies the adapter, refresh layout and presenter. This activity starts a
 * refresh in initData and forwards refresh and load-more gestures to the presenter, which calls
 * back into setListData. The numStart field tracks the last page already shown: a refresh resets
 * it to 1, and each appended page moves it on by one, so load-more asks for numStart + 1.
 */
package com.quamevex.shop.mao.activity.shop.discount.history;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.widget.RecyclerRefreshLayout;
import com.quamevex.shop.mao.adapter.ShopDiscountHistoryAdapter;
import com.quamevex.shop.mao.bean.old.CashBack;
import com.quamevex.shop.mao.frame.template.list.MyDataListMVPActivity;
import com.quamevex.shop.mao.helper.TDevice;

import java.util.List;

/**
 * 变更记录
 */
public class DiscountHistoryActivity extends MyDataListMVPActivity<DiscountHistoryPresenter, CashBack> implements DiscountHistoryContract.IDiscountHistoryView, RecyclerRefreshLayout.SuperRefreshLayoutListener {

    /**
     * Last page number already added to the list; it starts at 1 because the first request fetches
     * page 1.
     */
    private int numStart = 1;

    @Override
    public DiscountHistoryPresenter getPresenter() {
        return new DiscountHistoryPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_shop_discount_history;
    }

    @Override
    public void setListData(List<CashBack> items, boolean isRefresh) {
        // A refresh replaces the rows and leaves the counter alone, since onRefreshing already
        // reset it to 1. An appended page bumps the counter, so after pages 1 and 2 it reads 2.
        if (isRefresh) {
            this.mAdapter.clear();
            this.mAdapter.addAll(items);
        } else {
            this.mAdapter.addAll(items);
            this.numStart++;
        }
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
    protected BaseRecyclerAdapter<CashBack> getRecyclerAdapter() {
        return new ShopDiscountHistoryAdapter(this);
    }

    @Override
    protected void setRecyclerAdapter(BaseRecyclerAdapter<CashBack> adapter) {

    }

    @Override
    protected RecyclerRefreshLayout.SuperRefreshLayoutListener getSuperRefreshLayoutListener() {
        return this;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        createTitleBar();
        setTitleTV("变更历史");
    }

    @Override
    protected void initData() {
        super.initData();
        // Shows the spinner before the first request and places it 64 dp down, converted to pixels
        // for this device.
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setProgressViewEndTarget(false, (int) TDevice.dp2px(64));
        // The first load fetches page 1 as a refresh, so setListData clears the list rather than
        // appending to it.
        presenter.getDiscountHistoryData(numStart, true);
    }

    @Override
    public void onRefreshing() {
        this.numStart = 1;
        presenter.getDiscountHistoryData(numStart, true);
    }

    /**
     * Asks for the next page; the counter moves on once its records arrive. For example, after
     * pages 1 and 2 this call requests page 3.
     */
    @Override
    public void onLoadMore() {
        presenter.getDiscountHistoryData(numStart + 1, false);
    }

}
