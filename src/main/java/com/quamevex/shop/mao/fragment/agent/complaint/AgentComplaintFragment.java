/*
 * Lists complaints within the agent's area for one complaint status, with pull-to-refresh and
 * load-more. The status comes from the fragment arguments, and the presenter reads it back through
 * getComplaintStatus. Refresh and the first load ask for page 0 and replace the list; load-more
 * asks for the next page and appends it, and pageStart advances only when that page arrives.
 * Tapping an item opens the details activity with the item and the status.
 */
package com.quamevex.shop.mao.fragment.agent.complaint;

import android.os.Bundle;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.widget.RecyclerRefreshLayout;
import com.quamevex.shop.mao.activity.agent.complaint.details.AgentComplaintDetailsActivity;
import com.quamevex.shop.mao.adapter.AgentComplaintAdapter;
import com.quamevex.shop.mao.bean.AgentComplaintItem;
import com.quamevex.shop.mao.frame.template.list.MyDataListMVPLazyLoadFragment;
import com.quamevex.shop.mao.helper.TDevice;
import com.quamevex.shop.mao.utils.IntentUtils;

import java.util.List;

/**
 * 代理区域内投诉列表
 */
public class AgentComplaintFragment extends MyDataListMVPLazyLoadFragment<
        AgentComplaintPresenter,
        AgentComplaintItem>
        implements AgentComplaintContract.IAgentComplaintView,
        RecyclerRefreshLayout.SuperRefreshLayoutListener,
        BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Bundle key under which newInstance stores the status and onArgumentsBundle reads it.
     */
    private static final String ARG_REQUEST_STATE = "param1";

    /**
     * Complaint status for this list; it stays 0 when no arguments are set.
     */
    private int mStatue;
    /**
     * Index of the last page loaded, starting at 0.
     */
    private int pageStart = 0;

    public AgentComplaintFragment() {
        // Required empty public constructor
    }

    /**
     * @param param1 投诉状态
     * @return A new instance of fragment AgentComplaintFragment.
     */
    public static AgentComplaintFragment newInstance(int param1) {
        // Passing the status through arguments rather than a constructor lets it survive the
        // fragment being recreated.
        AgentComplaintFragment fragment = new AgentComplaintFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REQUEST_STATE, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onArgumentsBundle(Bundle arguments) {
        super.onArgumentsBundle(arguments);
        if (arguments != null)
            mStatue = getArguments().getInt(ARG_REQUEST_STATE);
    }

    @Override
    public AgentComplaintPresenter getPresenter() {
        return new AgentComplaintPresenter(this);
    }

    @Override
    public void loadData() {
        // Shows the refresh spinner from code before the first request; 64 dp is converted to
        // pixels for the spinner's end position.
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setProgressViewEndTarget(false, (int) TDevice.dp2px(64F));
        presenter.getAgentComplaintData(pageStart,true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agent_complaint;
    }

    @Override
    protected BaseRecyclerAdapter<AgentComplaintItem> getRecyclerAdapter() {
        return new AgentComplaintAdapter(getActivity());
    }

    @Override
    protected void setRecyclerAdapter(BaseRecyclerAdapter<AgentComplaintItem> recyclerAdapter) {
        recyclerAdapter.setOnItemClickListener(this);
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
    public int getComplaintStatus() {
        return mStatue;
    }

    @Override
    public void setListData(List<AgentComplaintItem> listData, boolean isRefresh) {
        if (isRefresh) {
            // A refresh clears the adapter first, so the new page 0 replaces the old rows.
            mAdapter.clear();
            mAdapter.addAll(listData);
        }else {
            // Only a load-more result advances the page; onRefreshing resets it to 0 before asking
            // again.
            ++ pageStart;
            mAdapter.addAll(listData);
        }
    }

    @Override
    public void onRefreshing() {
        pageStart = 0;
        presenter.getAgentComplaintData(pageStart,true);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last loaded one, e.g. after page 0 this asks for page 1.
        // The page index only moves on once that page arrives in setListData.
        presenter.getAgentComplaintData(pageStart + 1,false);
    }

    @Override
    public void onItemClick(int position, long itemId) {
        AgentComplaintItem item = mAdapter.getItem(position);
        // A click whose item is null does nothing.
        if (item != null) {
            Bundle bundle = new Bundle();
            // The details activity receives the status under "mStatue" and the serialized item
            // under "AgentComplaintItem", both inside the bundle passed under "agentComplaint".
            bundle.putInt("mStatue",mStatue);
            bundle.putSerializable("AgentComplaintItem",item);
            IntentUtils.toActivityGiveBundle(getActivity(),
                    AgentComplaintDetailsActivity.class,
                    "agentComplaint", bundle);
        }
    }
}
