/*
 * Lists, page by page, the store staff members' promotion records under a header that shows the
 * store's total referral count, and opens a detail screen for a tapped row. The
 * MyDataListMVPActivity base supplies mAdapter, mRefreshLayout and presenter, and this class tells
 * it which layout, views, adapter and listener to use. Pull-to-refresh and load-more both go
 * through PromotionPresenter.getPromotionData. That call later comes back to setHeaderData and
 * setListData here.
 */
package com.quamevex.shop.mao.activity.shop.vip.promotion.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.widget.RecyclerRefreshLayout;
import com.quamevex.shop.mao.activity.shop.vip.promotion.details.PromotionDetailsActivity;
import com.quamevex.shop.mao.adapter.ShopVipPromotionAdapter;
import com.quamevex.shop.mao.bean.ShopVIPPromotionList;
import com.quamevex.shop.mao.frame.template.list.MyDataListMVPActivity;
import com.quamevex.shop.mao.helper.TDevice;
import com.quamevex.shop.mao.helper.TLog;

import java.util.List;

/**
 * description:店员推广明细
 */
public class PromotionActivity extends MyDataListMVPActivity<PromotionPresenter, ShopVIPPromotionList> implements PromotionContract.IPromotionView, RecyclerRefreshLayout.SuperRefreshLayoutListener, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Page number sent to the server, starting at 1. Pull-to-refresh resets it and each load-more
     * page that arrives adds one.
     */
    private int numStart = 1;
    private RelativeLayout mHeaderView;//头部
    private TextView total_people;
    private TextView total_name;

    @Override
    public PromotionPresenter getPresenter() {
        return new PromotionPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_promotion_main;
    }

    @Override
    protected int getRecyclerRefreshLayoutId() {
        return R.id.refreshLayout;
    }

    @Override
    protected int getRecyclerViewId() {
        return R.id.recyclerViewPromotion;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        setTitleTV("店员推广明细");
        // The header is a RelativeLayout wrapper around the inflated head layout; total_people is
        // filled later by setHeaderData each time a response arrives.
        mHeaderView = new RelativeLayout(this);
        View view = LayoutInflater.from(this).inflate(R.layout.item_list_promotion_details_head, null);
        total_people = (TextView) view.findViewById(R.id.total_people);
        total_name = (TextView) view.findViewById(R.id.total_name);
        total_name.setText("店铺累计推荐人数");
        // Inflating with a null parent drops the layout's own root params, so full width and
        // wrapped height are set here explicitly.
        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mHeaderView.addView(view);
        mAdapter.setHeaderView(mHeaderView);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load is a refresh of page 1, so the refresh spinner is shown by hand; the
        // presenter shows its own load indicator only for load-more requests.
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setProgressViewEndTarget(false, (int) TDevice.dp2px(64.0F));
        presenter.getPromotionData(numStart, true);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return super.getLayoutManager();
    }

    @Override
    protected RecyclerRefreshLayout.SuperRefreshLayoutListener getSuperRefreshLayoutListener() {
        return this;
    }

    @Override
    protected BaseRecyclerAdapter<ShopVIPPromotionList> getRecyclerAdapter() {
        TLog.log("feng", "进BaseAdapter");
        return new ShopVipPromotionAdapter(this);
    }

    @Override
    protected void setRecyclerAdapter(BaseRecyclerAdapter<ShopVIPPromotionList> baseRecyclerAdapter) {
        baseRecyclerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void setListData(List<ShopVIPPromotionList> data, boolean isRefresh) {
        // A refresh replaces the list, while a load-more page is appended and only then advances
        // numStart. A failed load-more therefore leaves numStart unchanged, and the next attempt
        // asks for the same page again.
        if (isRefresh) {
            mAdapter.clear();
            mAdapter.addAll(data);
        } else {
            numStart += 1;
            mAdapter.addAll(data);
        }
    }

    @Override
    public void setHeaderData(String headerText) {
        total_people.setText(headerText);
    }

    @Override
    public void onRefreshing() {
        numStart = 1;
        presenter.getPromotionData(numStart, true);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one stored: with numStart at 1 after the first load,
        // this requests page 2, and setListData moves numStart to 2 once it arrives.
        presenter.getPromotionData(numStart + 1, false);
    }

    @Override
    public void onItemClick(int position, long itemId) {
        String memberId = mAdapter.getItem(position).getMemberId();
        String memberName = mAdapter.getItem(position).getNickName();
        // Every extra is sent as a String, including the member count, which is converted from int
        // here.
        String memberCount = Integer.toString(mAdapter.getItem(position).getMemberCount());

        Intent intent = new Intent(PromotionActivity.this, PromotionDetailsActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("memberName", memberName);
        intent.putExtra("memberCount", memberCount);
        startActivity(intent);
    }
}
