/*
 * Shows the agent's open-store messages as a paged pull-to-refresh list and opens the details
 * screen for a tapped item. numStart tracks the last page shown. Refresh and tab reselect set it
 * back to 1, and the lazy first load starts from its initial 1. Load-more asks for numStart + 1,
 * and setListData advances numStart only when an appended page arrives.
 */
package com.quamevex.shop.mao.fragment.agent.main.message.apply;

import android.os.Bundle;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.widget.RecyclerRefreshLayout;
import com.quamevex.shop.interf.OnTabReselectListener;
import com.quamevex.shop.mao.activity.agent.main.message.MessageApplyDetailsActivity;
import com.quamevex.shop.mao.adapter.AgentMessageApplyAdapter;
import com.quamevex.shop.mao.bean.old.NewStoreMsgListBean;
import com.quamevex.shop.mao.frame.template.list.MyDataListMVPLazyLoadFragment;
import com.quamevex.shop.mao.helper.TDevice;
import com.quamevex.shop.mao.utils.IntentUtils;

import java.util.List;

/**
 * 代理商端-开店申请 / 新店推荐 消息列表
 */
public class AgentMessageApplyFragment extends MyDataListMVPLazyLoadFragment<AgentMessageApplyPresenter, NewStoreMsgListBean>
        implements AgentMessageApplyContract.IAgentMessageApplyView, RecyclerRefreshLayout.SuperRefreshLayoutListener,
        OnTabReselectListener, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * The 1-based number of the last page shown; it starts at 1 because the first request asks for
     * page 1.
     */
    private int numStart = 1;

    public static AgentMessageApplyFragment newInstance() {
        return new AgentMessageApplyFragment();
    }

    @Override
    protected int getLayoutId() {
        // Same views as the system message page: refreshLayout and recyclerView.
        return R.layout.fragment_agent_message_system;
    }

    @Override
    public AgentMessageApplyPresenter getPresenter() {
        return new AgentMessageApplyPresenter(this);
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
    protected BaseRecyclerAdapter<NewStoreMsgListBean> getRecyclerAdapter() {
        return new AgentMessageApplyAdapter(getActivity());
    }

    @Override
    protected void setRecyclerAdapter(BaseRecyclerAdapter<NewStoreMsgListBean> adapter) {
        // Routes taps on the adapter handed in to onItemClick.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void setListData(List<NewStoreMsgListBean> list, boolean isRefresh) {
        if (isRefresh) {
            mAdapter.clear();
        } else {
            // The page is counted only after its items arrive, so a failed load-more leaves
            // numStart unchanged and the next try asks for the same page.
            numStart++;
        }
        mAdapter.addAll(list);
    }

    @Override
    public void loadData() {
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setProgressViewEndTarget(false, (int) TDevice.dp2px(64));
        // Uses numStart as it stands, so any caller that wants the first page sets it to 1
        // beforehand, as onTabReselect does.
        presenter.getApplyMessageData(numStart, true);
    }

    @Override
    public void onRefreshing() {
        // Reset before the request so paging counts from 1 again. For example, after pages 1 to 3
        // numStart drops from 3 to 1, and the next load-more asks for page 2.
        numStart = 1;
        presenter.getApplyMessageData(numStart, true);
    }

    @Override
    public void onLoadMore() {
        presenter.getApplyMessageData(numStart + 1, false);
    }

    @Override
    public void onTabReselect() {
        mRecyclerView.scrollToPosition(0);
        // Scrolls to the top, then reloads page 1 with the refresh indicator shown, through the
        // same path as the first load.
        numStart = 1;
        loadData();
    }

    @Override
    public void onItemClick(int position, long itemId) {
        // The item is the same object the adapter holds, so the read flag set below shows in the
        // list after the notify.
        NewStoreMsgListBean item = mAdapter.getItem(position);
        // Shown as read at once; the details request is what the server counts as reading it.
        item.setMsgType(NewStoreMsgListBean.TYPE_IS_READ);
        mAdapter.notifyDataSetChanged();

        Bundle bundle = new Bundle();
        // The details screen receives only the id and the open type, packed in a nested Bundle
        // under MSG_APPLY_BUNDLE_KEY.
        bundle.putString(MessageApplyDetailsActivity.MSG_APPLY_ID_KEY, item.getOpenStoreId());
        bundle.putInt(MessageApplyDetailsActivity.MSG_APPLY_TYPE_KEY, item.getOpenType());
        IntentUtils.toActivityGiveBundle(getActivity(), MessageApplyDetailsActivity.class,
                MessageApplyDetailsActivity.MSG_APPLY_BUNDLE_KEY, bundle);
    }
}
