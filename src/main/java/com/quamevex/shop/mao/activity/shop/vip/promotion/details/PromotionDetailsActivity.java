/*
 * Shows a paged, pull-to-refresh list of details for one clerk, with a header row giving a total
 * count. The clerk id and name come from the launching intent's memberId and memberName extras,
 * and the presenter reads the id back through getMemberId for every request. onLoadMore requests
 * numStart + 1, and setListData advances numStart only when a load-more page arrives. Each
 * successful response also updates the header count through setHeaderData.
 */
package com.quamevex.shop.mao.activity.shop.vip.promotion.details;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.widget.RecyclerRefreshLayout;
import com.quamevex.shop.mao.adapter.ShopVipPromotionDetailsAdapter;
import com.quamevex.shop.mao.bean.ShopVIPPromotionDetailsList;
import com.quamevex.shop.mao.frame.template.list.MyDataListMVPActivity;
import com.quamevex.shop.mao.helper.TDevice;
import com.quamevex.shop.mao.helper.TLog;

import java.util.List;

/**
 * 推广列表 详情界面
 */

public class PromotionDetailsActivity extends MyDataListMVPActivity<PromotionDetailsPresenter, ShopVIPPromotionDetailsList> implements PromotionDetailsContract.IPromotionDetailsView, RecyclerRefreshLayout.SuperRefreshLayoutListener {

    /**
     * One-based page number. Refresh resets it to 1 and load-more adds 1 once the next page arrives.
     */
    private int numStart = 1;
    /**
     * Wrapper set as the adapter's header; it holds the inflated head layout containing
     * total_people.
     */
    private RelativeLayout mHeaderView;
    String memberId;    //店员id
    String memberName;  //店员名
    TextView total_people;  //总人数
    @Override
    public PromotionDetailsPresenter getPresenter() {
        return new PromotionDetailsPresenter(this);
    }

    /**
     * Returns true for any non-null memberId, even an empty one, although the presenter still
     * sends no request for an empty id.
     */
    @Override
    protected boolean getIntentBundle() {
        Intent intent = getIntent();
        memberId = intent.getStringExtra("memberId");
        TLog.log("feng",memberId+"传过来的员工id");
        if (memberId != null)
            return true;
        return false;
    }
    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();//标题
        Intent intent = getIntent();
        memberName = intent.getStringExtra("memberName");
        setTitleTV(memberName);
        // 列表头部
        mHeaderView = new RelativeLayout(this);
        // The layout is inflated without a parent, so it takes no layout params from its XML root;
        // they are set just below so it spans the full width.
        View convertView = LayoutInflater.from(this).inflate(R.layout.item_list_promotion_details_head, null);
        // setHeaderData writes into this view, so it can only run after initWidget has assigned
        // it.
        total_people = (TextView)convertView.findViewById(R.id.total_people);
        convertView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mHeaderView.addView(convertView);
        mAdapter.setHeaderView(mHeaderView);
    }

    @Override
    protected void initData() {
        super.initData();
        mRefreshLayout.setRefreshing(true);
        // 预留指示器，避免遮挡
        mRefreshLayout.setProgressViewEndTarget(false, (int) TDevice.dp2px(64));
        // The first load goes as a refresh with numStart 1.
        presenter.getPromotionDetailsData(numStart,true);
    }



    @Override
    public String getMemberId() {
        return memberId;
    }

    @Override
    public void setHeaderData(String datas) {
        total_people.setText(datas);
    }



    @Override
    protected BaseRecyclerAdapter<ShopVIPPromotionDetailsList> getRecyclerAdapter() {
        return new ShopVipPromotionDetailsAdapter(this);
    }

    @Override
    protected void setRecyclerAdapter(BaseRecyclerAdapter<ShopVIPPromotionDetailsList> adapter) {
    }

    @Override
    public void setListData(List<ShopVIPPromotionDetailsList> datas, boolean isREfresh) {
        if (isREfresh) {
            mAdapter.clear();
            mAdapter.addAll(datas);
        } else {
            // Moves numStart to the page just appended, matching the numStart + 1 that onLoadMore
            // asked for.
            numStart += 1;
            mAdapter.addAll(datas);
        }
    }

    @Override
    public void onRefreshing() {
        // Back to page 1; setListData clears the old rows when this page arrives.
        numStart = 1;
        presenter.getPromotionDetailsData(numStart, true);
    }

    @Override
    public void onLoadMore() {
        // If this page fails, numStart stays where it is and the next load-more asks for the same
        // page again.
        presenter.getPromotionDetailsData(numStart + 1, false);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_promotion_details;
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
