/*
 * Shows the bound-member list for the selected store in a pull-to-refresh recycler view, 20 rows
 * per page. initData and onRefreshing request page 1 as a refresh, and onLoadMore requests the
 * page after pageStart. VIPListPresenter hands the rows back through setListData. Only setListData
 * advances pageStart, so the counter moves only when a load-more page actually arrives.
 */
package com.quamevex.shop.mao.activity.shop.vip.list;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.widget.RecyclerRefreshLayout;
import com.quamevex.shop.mao.adapter.ShopVIPListAdapter;
import com.quamevex.shop.mao.bean.ShopVipClerkBandingItem;
import com.quamevex.shop.mao.frame.template.list.MyDataListMVPActivity;
import com.quamevex.shop.mao.helper.TDevice;

import java.util.List;

/**
 * 绑定会员列表
 */
public class VIPListActivity extends MyDataListMVPActivity<VIPListPresenter, ShopVipClerkBandingItem> implements VIPListContract.IVIPListView, RecyclerRefreshLayout.SuperRefreshLayoutListener {


    /**
     * One-based page number sent as numStart. Refresh resets it to 1 and a load-more page
     * increments it once it arrives.
     */
    private int pageStart = 1;

    @Override
    public VIPListPresenter getPresenter() {
        return new VIPListPresenter(this);
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        setTitleTV("绑定会员列表");
    }

    @Override
    protected void initData() {
        super.initData();
        // Shows the refresh spinner for this first request; the presenter hides it through
        // refreshAndLoadMoreHide when the request ends or is cancelled.
        mRefreshLayout.setRefreshing(true);
        // 预留指示器，避免遮挡
        mRefreshLayout.setProgressViewEndTarget(false, (int) TDevice.dp2px(64));
        // The first load goes as a refresh, so setListData clears the adapter and pageStart stays
        // 1.
        presenter.getClerkBandingData(pageStart,true);
    }

    @Override
    protected BaseRecyclerAdapter<ShopVipClerkBandingItem> getRecyclerAdapter() {
        return new ShopVIPListAdapter(this);
    }

    @Override
    protected void setRecyclerAdapter(BaseRecyclerAdapter<ShopVipClerkBandingItem> adapter) {

    }


    @Override
    public void setListData(List<ShopVipClerkBandingItem> datas, boolean isREfresh) {
        // A refresh replaces every row. A load-more appends and moves pageStart to the page just
        // received, for example from 1 to 2 once page 2 arrives.
        if (isREfresh) {
            mAdapter.clear();
            mAdapter.addAll(datas);
        } else {
            pageStart++;
            mAdapter.addAll(datas);
        }
    }


    @Override
    public void onRefreshing() {
        // Resetting before the request makes later load-more calls count from page 1 again,
        // however many pages were shown before.
        pageStart = 1;
        presenter.getClerkBandingData(pageStart,true);

    }

    @Override
    public void onLoadMore() {
        // Asks for the next page; pageStart moves on once it arrives. A page of 20 rows makes page
        // 2 cover rows 21 to 40.
        presenter.getClerkBandingData(pageStart + 1,false);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_vip_list;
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
}
