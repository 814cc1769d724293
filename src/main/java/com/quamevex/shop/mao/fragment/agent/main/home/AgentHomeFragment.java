/*
 * Shows the agent's stores as a paged list that can be refreshed, with a banner carousel and a
 * title in a header above it. initWidget builds the dialog and the header, then initData starts
 * the first page and banner requests through the presenter. Pull-to-refresh and tab reselect reset
 * pageStart to 1 and reload both. Load-more asks for the next page, and setListData either
 * replaces or appends the items. Tapping a store records it as the user's selected store and
 * requests its details, which the presenter hands back to toStoreInfoActivity.
 */
package com.quamevex.shop.mao.fragment.agent.main.home;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.widget.RecyclerRefreshLayout;
import com.quamevex.shop.interf.OnTabReselectListener;
import com.quamevex.shop.mao.activity.agent.main.home.AgentHomeStoreDetailsActivity;
import com.quamevex.shop.mao.adapter.AgentHomeAdapter;
import com.quamevex.shop.mao.adapter.MyRollViewAdapter;
import com.quamevex.shop.mao.bean.old.AgentStoreItem;
import com.quamevex.shop.mao.bean.old.Store;
import com.quamevex.shop.mao.frame.template.list.MyDataListMVPFragment;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.TDevice;
import com.quamevex.shop.mao.utils.IntentUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 代理商首页：
 *      顶部有轮播图
 *  下方显示代理商的店铺列表
 *
 */
public class AgentHomeFragment
        extends MyDataListMVPFragment<AgentHomePresenter, AgentStoreItem>
        implements AgentHomeContract.IAgentHomeView,
        OnTabReselectListener,
        BaseRecyclerAdapter.OnItemClickListener,
        RecyclerRefreshLayout.SuperRefreshLayoutListener
{
    /**
     * Page number sent as numStart. A refresh resets it to 1, and it is incremented when each
     * load-more page arrives.
     */
    private int pageStart = 1;

    /**
     * Given to myRollViewAdapter when it is created and then refilled in place by setRollViewImg
     * rather than replaced, so notifyDataSetChanged can pick up new banners.
     */
    private List<String> imageURL;
    private MyRollViewAdapter myRollViewAdapter;

    /**
     * Created in initWidget, so showProgressDialog and hideProgressDialog depend on initWidget
     * having run first.
     */
    private ProgressDialog mDialog;

    @Override
    public AgentHomePresenter getPresenter() {
        // Each call creates a new presenter bound to this view.
        return new AgentHomePresenter(this);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        mDialog = new ProgressDialog(getActivity());
        // Neither the back key nor an outside touch closes the dialog, so only hideProgressDialog,
        // called when the store info request ends, dismisses it.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("请稍后...");

        // The header is inflated with a null root, so it has no layout params of its own; full
        // width and wrapped height are set explicitly before it goes into this wrapper, which
        // becomes the adapter header.
        RelativeLayout layout = new RelativeLayout(getActivity());

        View v = LayoutInflater.from(getActivity()).inflate(R.layout.layout_agent_home_head, null);
        RollPagerView mLoopViewPager = (RollPagerView) v.findViewById(R.id.roll_view_pager1);

        TextView tvAgentStoreListTitle = (TextView) v.findViewById(R.id.agentstorelisttitle1);

        v.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(v);

        imageURL = new ArrayList<>();

        myRollViewAdapter = new MyRollViewAdapter(mLoopViewPager, imageURL);
        mLoopViewPager.setAdapter(myRollViewAdapter);
        // Slides advance every 3000 ms, each change animating over 500 ms.
        mLoopViewPager.setPlayDelay(3000);
        mLoopViewPager.setAnimationDurtion(500);

        mLoopViewPager.setHintView(new ColorPointHintView(getContext(),
                ContextCompat.getColor(getContext(), R.color.main_yellow), Color.WHITE));

        // 用户类型为 "2" 时不显示轮播图和标题
        if (TextUtils.equals(AccountHelper.getUser().getUserType(), "2")) {
            mLoopViewPager.setVisibility(View.GONE);
            tvAgentStoreListTitle.setVisibility(View.GONE);
        }

        mAdapter.setHeaderView(layout);
    }

    @Override
    protected BaseRecyclerAdapter<AgentStoreItem> getRecyclerAdapter() {
        return new AgentHomeAdapter(getActivity());
    }

    @Override
    protected void setRecyclerAdapter(BaseRecyclerAdapter<AgentStoreItem> adapter) {
        // Only wires the item click listener here; the adapter itself comes from
        // getRecyclerAdapter.
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agent_home;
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
    protected void initData() {
        super.initData();
        // Shows the refresh spinner, positioned 64 dp down, while the first page loads.
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setProgressViewEndTarget(false,(int)TDevice.dp2px(64));

        // Both requests start back to back and neither waits for the other; the list request
        // counts as a refresh of page 1.
        presenter.getAgentStoreData(pageStart,true);
        presenter.getCycleImageURL();
    }

    @Override
    public void onTabReselect() {
        // Scrolls to the top and shows the spinner before reloading, the same way a manual
        // pull-to-refresh would.
        mRecyclerView.scrollToPosition(0);
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setProgressViewEndTarget(false,(int)TDevice.dp2px(64));
        onRefreshing();
    }

    @Override
    public void setListData(List<AgentStoreItem> list, boolean isRefresh) {
        // Example: after page 1 a load-more requests page 2; when it arrives pageStart becomes 2,
        // so the next load-more asks for 3. If a load-more fails, pageStart stays the same and the
        // next attempt retries that page.
        if (isRefresh) {
            mAdapter.clear();
            mAdapter.addAll(list);
        } else {
            pageStart ++;
            mAdapter.addAll(list);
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
    public void setRollViewImg(String[] data) {
        // Old URLs are cleared so a new reply replaces the banners rather than adding to them;
        // data must be non-null, because Collections.addAll iterates over it.
        if (imageURL.size() > 0) {
            imageURL.clear();
        }

        Collections.addAll(imageURL, data);
        myRollViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void toStoreInfoActivity(Store store) {
        Bundle b = new Bundle();
        // The store travels inside a Bundle under these two string keys, which the details
        // activity has to read back with the same strings.
        b.putSerializable("AgentHomeStoreDetailsActivity_data_key",store);
        IntentUtils.toActivityGiveBundle(
                getActivity(),
                AgentHomeStoreDetailsActivity.class,
                "AgentHomeStoreDetailsActivity_bundle_key",
                b);
    }

    @Override
    public void onItemClick(int position, long l) {
        // The selection is stored before the details request goes out, so it stays set even if
        // that request fails.
        AccountHelper.getUser().setStoreSelected(mAdapter.getItem(position).getStoreId());
        presenter.getStoreInfo(mAdapter.getItem(position).getStoreId());
    }

    @Override
    public void onRefreshing() {
        // Starts again from page 1 and also reloads the banners.
        pageStart = 1;
        presenter.getAgentStoreData(pageStart,true);
        presenter.getCycleImageURL();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced only once the requested page arrives in setListData.
        presenter.getAgentStoreData(pageStart + 1,false);
    }
}
