/*
 * Shows one tab of agent discount records, pending or completed, as a pull-to-refresh list with
 * paging. The type given to newInstance travels through the arguments bundle into the type field,
 * which picks the adapter, the status sent to the server and the type passed to the details
 * screen. Refresh and load-more both go through the presenter, which calls back setListData; that
 * callback is the only place the page counter advances. Tapping a row opens the details screen for
 * a result.
 */
package com.quamevex.shop.mao.fragment.agent.discount;

import android.os.Bundle;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.widget.RecyclerRefreshLayout;
import com.quamevex.shop.mao.activity.agent.discount.details.AgentDiscountDetailsActivity;
import com.quamevex.shop.mao.adapter.AgentDiscountAdapter;
import com.quamevex.shop.mao.bean.AgentDiscountItem;
import com.quamevex.shop.mao.frame.template.list.MyDataListMVPLazyLoadFragment;
import com.quamevex.shop.mao.helper.TDevice;
import com.quamevex.shop.mao.utils.IntentUtils;

import java.util.List;

public class AgentDiscountFragment extends MyDataListMVPLazyLoadFragment<AgentDiscountPresenter,AgentDiscountItem>
        implements AgentDiscountContract.IAgentDiscountView,
        RecyclerRefreshLayout.SuperRefreshLayoutListener, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * 1-based page number. It is reset to 1 on refresh and incremented when each load-more page
     * arrives.
     */
    private int pageStart = 1;
    /**
     * Either AGENT_DISCOUNT_PENDING or AGENT_DISCOUNT_COMPLETED, read from the arguments; it stays
     * 0, the pending value, when no arguments are set.
     */
    private int type;

    /**
     * 待审核
     */
    public static final int AGENT_DISCOUNT_PENDING = 0;

    /**
     * 已审核
     */
    public static final int AGENT_DISCOUNT_COMPLETED = 1;

    private static final String AGENT_DISCOUNT_TYPE_KEY = "AgentDiscountFragmentType";

    /**
     * Use this factory rather than the constructor, since type is only read back from the
     * arguments bundle it sets.
     */
    public static AgentDiscountFragment newInstance(int type) {
        AgentDiscountFragment agentDiscountFragment = new AgentDiscountFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(AGENT_DISCOUNT_TYPE_KEY,type);
        agentDiscountFragment.setArguments(bundle);
        return agentDiscountFragment;
    }

    @Override
    protected void onArgumentsBundle(Bundle arguments) {
        super.onArgumentsBundle(arguments);
        if (arguments != null) {
            type = getArguments().getInt(AGENT_DISCOUNT_TYPE_KEY);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agent_discount;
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

    /**
     * On refresh the old rows are replaced; on load-more the new rows are appended and pageStart
     * moves to the page just received, so the next onLoadMore asks for the one after it.
     */
    @Override
    public void setListData(List<AgentDiscountItem> listData, boolean isRefresh) {
        if (isRefresh) {
            mAdapter.clear();
            mAdapter.addAll(listData);
        } else {
            pageStart++;
            mAdapter.addAll(listData);
        }
    }

    @Override
    protected BaseRecyclerAdapter<AgentDiscountItem> getRecyclerAdapter() {
        return new AgentDiscountAdapter(getActivity(),type);
    }

    @Override
    protected void setRecyclerAdapter(BaseRecyclerAdapter<AgentDiscountItem> recyclerAdapter) {
        recyclerAdapter.setOnItemClickListener(this);
    }

    @Override
    public AgentDiscountPresenter getPresenter() {
        return new AgentDiscountPresenter(this);
    }

    /**
     * First load, called by the base fragment; it shows the spinner itself and asks for the
     * current pageStart, which is 1 unless pages were already loaded.
     */
    @Override
    public void loadData() {
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setProgressViewEndTarget(false, (int)TDevice.dp2px(64));
        presenter.getDiscountData(pageStart,true);
    }

    /**
     * Maps type to the server status: pending 0 becomes 1 and completed 1 becomes 2.
     */
    @Override
    public int getStatus() {
        return type + 1;
    }

    /**
     * Refresh called from outside the pull gesture: it shows the spinner itself, then resets to
     * page 1 and reloads like onRefreshing.
     */
    public void dataRefresh(){
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setProgressViewEndTarget(false, (int)TDevice.dp2px(64));
        pageStart = 1;
        presenter.getDiscountData(pageStart,true);
    }

    @Override
    public void onRefreshing() {
        pageStart = 1;
        presenter.getDiscountData(pageStart,true);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one loaded, so successive loads ask for pages 2, 3 and
        // so on; pageStart moves on in setListData once the page arrives.
        presenter.getDiscountData(pageStart + 1,false);
    }

    public static final int REQUEST_CODE_DETAILS = 100;

    /**
     * Passes the tapped item's store id, id, remarks and this tab's type to the details screen
     * under fixed keys, inside one bundle wrapped under another key; the result comes back with
     * REQUEST_CODE_DETAILS.
     */
    @Override
    public void onItemClick(int position, long itemId) {
        AgentDiscountItem item = mAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("AgentDiscountDetailsActivityStoreIdKey",item.getStoreId());
        bundle.putString("AgentDiscountDetailsActivityIdKey",item.getAid());
        bundle.putString("AgentDiscountDetailsActivityRemarksKey",item.getRemarks());
        bundle.putInt("AgentDiscountDetailsActivityTypeKey",type);
        IntentUtils.toActivityForResult(getActivity(),
                AgentDiscountDetailsActivity.class,REQUEST_CODE_DETAILS,
                "AgentDiscountDetailsActivityBundleKey",bundle);
    }
}
