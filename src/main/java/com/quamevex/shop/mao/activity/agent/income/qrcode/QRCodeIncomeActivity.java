/*
 * Shows the logged-in user's QR code income as a pull-to-refresh list. The activity keeps the page
 * number in numStart and passes it to QRCodeIncomePresenter. The presenter calls back setListData
 * and the base list view's load-state methods. The activity also serves as its own refresh and
 * load-more listener, through getSuperRefreshLayoutListener.
 */
package com.quamevex.shop.mao.activity.agent.income.qrcode;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.widget.RecyclerRefreshLayout;
import com.quamevex.shop.mao.adapter.AgentUserIncomeAdapter;
import com.quamevex.shop.mao.bean.old.UserMoneyItem;
import com.quamevex.shop.mao.frame.template.list.MyDataListMVPActivity;
import com.quamevex.shop.mao.helper.TDevice;

import java.util.List;

public class QRCodeIncomeActivity extends MyDataListMVPActivity<QRCodeIncomePresenter, UserMoneyItem> implements QRCodeIncomeContract.IQRCodeIncomeView, RecyclerRefreshLayout.SuperRefreshLayoutListener {

    /**
     * One-based page counter: a refresh resets it to 1 and each load-more adds one, so a refresh
     * followed by two load-mores asks for page 3.
     */
    private int numStart = 1;

    @Override
    public QRCodeIncomePresenter getPresenter() {
        return new QRCodeIncomePresenter(this);
    }

    @Override
    protected void setRecyclerAdapter(BaseRecyclerAdapter<UserMoneyItem> recyclerAdapter) {

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        setTitleTV("二维码收益");
    }

    @Override
    protected void initData() {
        super.initData();

        //自动刷新
        mRefreshLayout.setRefreshing(true);
        //重置刷新的位置
        mRefreshLayout.setProgressViewEndTarget(false, (int) TDevice.dp2px(64));

        // The first load is started directly from here, which is why the spinner is switched on
        // just above. Passing true makes the result replace the list contents.
        presenter.getQRCodeIncomeData(numStart, true);
    }

    @Override
    protected BaseRecyclerAdapter<UserMoneyItem> getRecyclerAdapter() {
        return new AgentUserIncomeAdapter(this);
    }

    @Override
    public void setListData(List<UserMoneyItem> listData, boolean isRefresh) {
        // A refresh clears the adapter and then fills it with the new items; a page load only
        // appends.
        if (isRefresh) {
            mAdapter.clear();
            mAdapter.addAll(listData);
        } else {
            mAdapter.addAll(listData);
        }
    }

    @Override
    public void onRefreshing() {
        numStart = 1;
        presenter.getQRCodeIncomeData(numStart, true);
    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request is sent, and the new value is the page
        // requested.
        numStart = numStart + 1;
        presenter.getQRCodeIncomeData(numStart, false);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_agent_qr_code_income;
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
