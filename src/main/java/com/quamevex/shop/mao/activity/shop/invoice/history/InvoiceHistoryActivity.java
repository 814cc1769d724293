/*
 * Shows the paged invoice application history in a pull-to-refresh list. initData and onRefreshing
 * request page 1 as a refresh, and onLoadMore requests the page after numStart.
 * InvoiceHistoryPresenter answers through setListData, which either replaces the adapter's
 * contents or appends to them. The numStart counter is shared between these callbacks and moves
 * forward only when appended data arrives. A failed load-more therefore leaves it unchanged, and
 * the next load-more asks for the same page again.
 */
package com.quamevex.shop.mao.activity.shop.invoice.history;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.widget.RecyclerRefreshLayout;
import com.quamevex.shop.mao.adapter.ShopInvoiceHistoryAdapter;
import com.quamevex.shop.mao.bean.old.InvoicehistoryBean;
import com.quamevex.shop.mao.frame.template.list.MyDataListMVPActivity;
import com.quamevex.shop.mao.helper.TDevice;

import java.util.List;

/**
 * 发票申请历史记录
 */
public class InvoiceHistoryActivity
        extends MyDataListMVPActivity<InvoiceHistoryPresenter, InvoicehistoryBean.InvoicehistoryInfo>
        implements InvoiceHistoryContract.IInvoiceHistoryView, RecyclerRefreshLayout.SuperRefreshLayoutListener {

    /**
     * 1-based page number of the last page shown. Refresh resets it to 1 and a load-more page
     * increments it once it arrives; load-more asks for numStart + 1.
     */
    private int numStart = 1;

    @Override
    public InvoiceHistoryPresenter getPresenter() {
        return new InvoiceHistoryPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        setTitleTV("发票申请历史记录");
    }

    @Override
    protected void initData() {
        super.initData();
        // The spinner is shown before the first request because that request runs as a refresh,
        // and the presenter's onFinish hides the indicator when it ends; the indicator's end
        // position is 64dp converted to pixels.
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setProgressViewEndTarget(false, (int) TDevice.dp2px(64));
        presenter.getInvoiceHistoryData(numStart, true);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_invoice_history;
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
    protected BaseRecyclerAdapter<InvoicehistoryBean.InvoicehistoryInfo> getRecyclerAdapter() {
        return new ShopInvoiceHistoryAdapter(this);
    }

    @Override
    protected void setRecyclerAdapter(BaseRecyclerAdapter<InvoicehistoryBean.InvoicehistoryInfo> adapter) {
    }

    @Override
    protected RecyclerRefreshLayout.SuperRefreshLayoutListener getSuperRefreshLayoutListener() {
        return this;
    }

    @Override
    public void setListData(List<InvoicehistoryBean.InvoicehistoryInfo> data, boolean isRefresh) {
        // A refresh clears before adding, so page 1 replaces the old list; a load-more page
        // instead moves numStart on, for example from 1 to 2 after page 2 arrives, and keeps the
        // earlier rows.
        if (isRefresh) {
            mAdapter.clear();
            mAdapter.addAll(data);
        } else {
            numStart++;
            mAdapter.addAll(data);
        }
    }

    @Override
    public void onRefreshing() {
        numStart = 1;
        presenter.getInvoiceHistoryData(numStart, true);
    }

    @Override
    public void onLoadMore() {
        // Ask for the next page; numStart only advances once that page arrives in setListData.
        presenter.getInvoiceHistoryData(numStart + 1, false);
    }
}
