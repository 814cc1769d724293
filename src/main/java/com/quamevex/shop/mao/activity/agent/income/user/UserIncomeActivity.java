/*
 * Shows a paged list of consumption-income entries with pull-to-refresh and load-more. initData
 * and onRefreshing ask the presenter for page 1 as a refresh, and onLoadMore asks for the next
 * page. The presenter sends the request and hands the parsed items back through setListData. That
 * method either replaces the adapter content or appends to it and advances numStart. The page
 * counter is the only state shared across requests: it moves forward only when a load-more page
 * actually arrives, so a failed load-more asks for the same page again.
 */
package com.quamevex.shop.mao.activity.agent.income.user;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.widget.RecyclerRefreshLayout;
import com.quamevex.shop.mao.adapter.AgentUserIncomeAdapter;
import com.quamevex.shop.mao.bean.old.UserMoneyItem;
import com.quamevex.shop.mao.frame.template.list.MyDataListMVPActivity;
import com.quamevex.shop.mao.helper.TDevice;

import java.util.List;

/**
 * 消费收益
 */

public class UserIncomeActivity extends MyDataListMVPActivity<UserIncomePresenter, UserMoneyItem>
        implements UserIncomeContract.IUserIncomeView,
        RecyclerRefreshLayout.SuperRefreshLayoutListener {

    /**
     * Page number, starting at 1. A refresh resets it to 1 and each load-more page that arrives
     * raises it by one.
     */
    private int numStart = 1;

    @Override
    public UserIncomePresenter getPresenter() {
        return new UserIncomePresenter(this);
    }

    @Override
    public void setListData(List<UserMoneyItem> data, boolean isRefresh) {
        // A refresh clears the adapter first so rows from earlier pages don't stay below the new
        // first page; numStart is left alone because the caller already set it to 1.
        if (isRefresh) {
            mAdapter.clear();
            mAdapter.addAll(data);
        } else {
            // Example: numStart is 1, load-more requests page 2, and when that page arrives
            // numStart becomes 2, so the next load-more asks for page 3.
            numStart++;
            mAdapter.addAll(data);
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        setTitleTV("消费收益");
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load is not started by a pull gesture, so the spinner is switched on by hand;
        // the presenter's onFinish and onCancel hide it again.
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setProgressViewEndTarget(false, (int) TDevice.dp2px(64));
        // Sent as a refresh, so the presenter skips the load-more footer and the list is replaced
        // rather than appended.
        presenter.getUserIncomeData(numStart, true);
    }

    @Override
    protected void setRecyclerAdapter(BaseRecyclerAdapter<UserMoneyItem> adapter) {
    }

    @Override
    protected BaseRecyclerAdapter<UserMoneyItem> getRecyclerAdapter() {
        return new AgentUserIncomeAdapter(this);
    }

    @Override
    protected RecyclerRefreshLayout.SuperRefreshLayoutListener getSuperRefreshLayoutListener() {
        // The activity itself receives both the pull-to-refresh and the load-more callbacks.
        return this;
    }

    @Override
    public void onRefreshing() {
        // Resetting before the request keeps the counter in line with the replaced list, so the
        // next load-more asks for page 2.
        numStart = 1;
        presenter.getUserIncomeData(numStart, true);
    }

    @Override
    public void onLoadMore() {
        // The page number goes up only once the page arrives in setListData.
        presenter.getUserIncomeData(numStart + 1, false);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_agent_user_income;
    }

    @Override
    protected int getRecyclerRefreshLayoutId() {
        return R.id.refreshLayout;
    }

    @Override
    protected int getRecyclerViewId() {
        return R.id.recyclerView;
    }


}
