/*
 * Shows one type of system message as a paged, pull-to-refresh list and hands every data request
 * to AgentMessageSystemPresenter. The type comes from the arguments set by newInstance, and the
 * presenter reads it back through getType. numStart holds the last page loaded: refresh and tab
 * reselect reset it to 1, load-more asks for the page after it, and setListData raises it only
 * when an appended page arrives. Tapping a message with graphic status "1" opens its web page; an
 * unread message goes through the presenter's mark-read request first.
 */
package com.quamevex.shop.mao.fragment.agent.main.message.system;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.widget.RecyclerRefreshLayout;
import com.quamevex.shop.interf.OnTabReselectListener;
import com.quamevex.shop.mao.activity.above.web.WebActivity;
import com.quamevex.shop.mao.adapter.MainMessageAdapter;
import com.quamevex.shop.mao.bean.old.BaiChiMessage;
import com.quamevex.shop.mao.frame.template.list.MyDataListMVPLazyLoadFragment;
import com.quamevex.shop.mao.helper.TDevice;
import com.quamevex.shop.mao.utils.IntentUtils;

import java.util.List;

// 系统 - 消息列表界面
@SuppressWarnings("unchecked")
public class AgentMessageSystemFragment
        extends MyDataListMVPLazyLoadFragment<AgentMessageSystemPresenter, BaiChiMessage>
        implements AgentMessageSystemContract.IAgentMessageSystemView,
        RecyclerRefreshLayout.SuperRefreshLayoutListener, OnTabReselectListener,
        BaseRecyclerAdapter.OnItemClickListener {

    // 定义消息类型
    public static final int MESSAGE_TYPE_ONE = 1;
    public static final int MESSAGE_TYPE_TWO = 2;
    public static final int MESSAGE_TYPE_THREE = 3;

    /**
     * Bundle key under which newInstance stores the message type; onArgumentsBundle reads it back
     * and falls back to MESSAGE_TYPE_ONE when the key is absent.
     */
    private static final String MESSAGE_TYPE_KEY = "AgentMessageSystemFragment_message_type";

    private int type;

    /**
     * Page index of the last page shown; it starts at 1, so the first loadData asks for page 1.
     */
    private int numStart = 1;
    /**
     * Index of the last tapped item, kept so that toWebActivity opens the same message when the
     * presenter calls it after the mark-read request returns.
     */
    private int position;

    private ProgressDialog mDialog;

    public static AgentMessageSystemFragment newInstance(int type) {
        AgentMessageSystemFragment fragment = new AgentMessageSystemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MESSAGE_TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onArgumentsBundle(Bundle bundle) {
        super.onArgumentsBundle(bundle);
        if (bundle != null) {
            type = getArguments().getInt(MESSAGE_TYPE_KEY, MESSAGE_TYPE_ONE);
        }
    }

    @Override
    public AgentMessageSystemPresenter getPresenter() {
        return new AgentMessageSystemPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agent_message_system;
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
    public void setListData(List<BaiChiMessage> data, boolean isRefresh) {
        // A refresh replaces the whole list, while an appended page adds to it and advances
        // numStart; for example, page 2 from onLoadMore moves numStart from 1 to 2.
        if (isRefresh) {
            mAdapter.clear();
            mAdapter.addAll(data);
        } else {
            ++numStart;
            mAdapter.addAll(data);
        }
    }

    @Override
    public void loadData() {
        // Shows the refresh spinner here, because the presenter's onStart shows footer progress
        // only for non-refresh requests.
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setProgressViewEndTarget(false, (int) TDevice.dp2px(64));
        presenter.getMessageData(numStart, true);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        // Non-cancelable dialog that the presenter shows while a mark-read request runs.
        mDialog = new ProgressDialog(getActivity());
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("加载中...");
    }

    @Override
    protected BaseRecyclerAdapter<BaiChiMessage> getRecyclerAdapter() {
        return new MainMessageAdapter(getActivity());
    }

    @Override
    protected void setRecyclerAdapter(BaseRecyclerAdapter<BaiChiMessage> adapter) {
        // Registers this fragment as the tap listener on the adapter built by getRecyclerAdapter.
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected RecyclerRefreshLayout.SuperRefreshLayoutListener getSuperRefreshLayoutListener() {
        return this;
    }

    @Override
    public void onTabReselect() {
        mRecyclerView.scrollToPosition(0);
        // Resets paging before reloading, so the list restarts at page 1.
        numStart = 1;
        loadData();
    }

    @Override
    public void onRefreshing() {
        // Pull-to-refresh always asks for page 1 again, whatever page was reached.
        numStart = 1;
        presenter.getMessageData(numStart, true);
    }

    @Override
    public void onLoadMore() {
        // The next page is requested, and the page number goes up only once that page arrives.
        presenter.getMessageData(numStart + 1, false);
    }

    @Override
    public void onItemClick(int position, long itemId) {
        // Stored before any request, so toWebActivity can find this item once the presenter's
        // mark-read call succeeds.
        this.position = position;
        BaiChiMessage aisMessage = mAdapter.getItem(position);
        // Only messages with graphic status "1" react to a tap; a tap on any other message does
        // nothing.
        if ("1".equals(aisMessage.getGraphicStatus())) {
            if (aisMessage.isRead()) {
                // 已读消息，直接打开图文详情
                toWebActivity();
            } else {
                // 未读消息，先更改数据，再调用接口同步，然后再打开图文详情
                aisMessage.setReadFlag("1");
                // The read flag is set locally before the request is sent, so the list shows the
                // message as read whatever the request returns.
                mAdapter.notifyDataSetChanged();
                presenter.readAgo(aisMessage.getMsgId());
            }
        }
    }

    @Override
    public void showProgressDialog() {
        if (!mDialog.isShowing())
            mDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (mDialog.isShowing())
            mDialog.dismiss();
    }

    @Override
    public void toWebActivity() {
        Bundle bundle = new Bundle();
        // Reads the URL from the item at the stored position and passes it to WebActivity under
        // the key "web_url".
        bundle.putString("web_url", mAdapter.getItem(position).getGraphicUrl());
        IntentUtils.toActivityGiveBundle(getActivity(), WebActivity.class, "web_view", bundle);
    }

    @Override
    public int getType() {
        return type;
    }

}
