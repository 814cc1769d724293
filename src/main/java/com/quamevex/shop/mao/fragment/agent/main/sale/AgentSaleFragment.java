/*
 * Shows an agent's members as a paged, pull-to-refresh list and opens a details screen for a
 * tapped member. Refresh and tab reselect reset the page counter to 1 and ask the presenter for
 * that page. Load-more asks for the page after the counter. The presenter hands results back
 * through setListData, which either replaces the rows or appends them and advances the counter.
 */
package com.quamevex.shop.mao.fragment.agent.main.sale;

import android.os.Bundle;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.widget.RecyclerRefreshLayout;
import com.quamevex.shop.interf.OnTabReselectListener;
import com.quamevex.shop.mao.activity.agent.main.sale.AgentSaleDetailsActivity;
import com.quamevex.shop.mao.adapter.AgentSaleAdapter;
import com.quamevex.shop.mao.bean.old.AgentMember;
import com.quamevex.shop.mao.frame.template.list.MyDataListMVPFragment;
import com.quamevex.shop.mao.helper.TDevice;
import com.quamevex.shop.mao.utils.IntentUtils;

import java.util.List;

/**
 *  代理商下属销售额
 *
 */

public class AgentSaleFragment extends MyDataListMVPFragment<AgentSalePresenter,AgentMember> implements AgentSaleContract.IAgentSaleView,
                RecyclerRefreshLayout.SuperRefreshLayoutListener,OnTabReselectListener, BaseRecyclerAdapter.OnItemClickListener{

    /**
     *  页数
     */
    private int numStart = 1;

    @Override
    public AgentSalePresenter getPresenter() {
        return new AgentSalePresenter(this);
    }

    @Override
    public void setListData(List<AgentMember> list, boolean isRefresh) {
        // A refresh replaces the rows and leaves numStart alone, since onRefreshing has already
        // set it to 1. An appended page is the one onLoadMore requested, so numStart catches up to
        // it, e.g. from 1 to 2.
        if (isRefresh) {
            mAdapter.clear();
            mAdapter.addAll(list);
        }else {
            numStart++;
            mAdapter.addAll(list);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load turns the spinner on by hand, and setProgressViewEndTarget rests it 64dp
        // down before page numStart (1 on creation) is requested.
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setProgressViewEndTarget(false, (int) TDevice.dp2px(64));
        presenter.getSaleData(numStart,true);
    }

    @Override
    protected BaseRecyclerAdapter<AgentMember> getRecyclerAdapter() {
        return new AgentSaleAdapter(getActivity());
    }

    @Override
    protected void setRecyclerAdapter(BaseRecyclerAdapter<AgentMember> adapter) {
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onTabReselect() {
        // Jumps back to the top and shows the spinner before reloading page 1, the same way
        // initData starts.
        mRecyclerView.scrollToPosition(0);
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setProgressViewEndTarget(false, (int) TDevice.dp2px(64));
        onRefreshing();
    }

    @Override
    public void onRefreshing() {
        numStart = 1;
        presenter.getSaleData(numStart,true);
    }

    @Override
    public void onLoadMore() {
        // The counter moves on only when the page arrives: after page 1, this call asks for page
        // 2.
        presenter.getSaleData(numStart + 1,false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agent_sale;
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
    public void onItemClick(int position, long id) {
        Bundle bundle = new Bundle();
        // Passes the tapped member's code in a bundle; the string keys here must match the ones
        // the details screen reads.
        bundle.putString("AgentSaleDetailsActivity_code_key",mAdapter.getItem(position).getMemberCode());
        IntentUtils.toActivityGiveBundle(getActivity(),AgentSaleDetailsActivity.class,"AgentSaleDetailsActivity_bundle_key",bundle);
    }
}
