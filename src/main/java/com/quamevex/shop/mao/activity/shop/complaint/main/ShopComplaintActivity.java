/*
 * Shows a store's complaint list with a header of total and pending counts, pull-to-refresh and
 * paged load-more. The refresh layout calls onRefreshing and onLoadMore, which ask the presenter
 * for a page. The presenter then calls back the view methods to fill the header and list, set the
 * footer state and turn load-more on or off. pageStart is shared between these callbacks: a
 * refresh resets it, and only an arriving load-more page advances it. Tapping an item opens the
 * detail screen for a result, and the list reloads from page 1 when that screen returns OK with
 * its button flag set.
 */
package com.quamevex.shop.mao.activity.shop.complaint.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.widget.RecyclerRefreshLayout;
import com.quamevex.shop.mao.activity.shop.complaint.details.ShopComplaintDetailsActivity;
import com.quamevex.shop.mao.adapter.ShopComplaintAdapter;
import com.quamevex.shop.mao.bean.ShopComplaintItem;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.quamevex.shop.mao.helper.TDevice;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.IntentUtils;

import java.util.List;

/**
 * 门店投诉进程
 *
 */
public class ShopComplaintActivity extends MyMVPActivity<ShopComplaintPresenter>
        implements ShopComplaintContract.IShopComplaintView,RecyclerRefreshLayout.SuperRefreshLayoutListener, BaseRecyclerAdapter.OnItemClickListener{

    private RecyclerRefreshLayout mRefreshLayout;
    private BaseRecyclerAdapter<ShopComplaintItem> mAdapter;
    private TextView mTotalComplaint;
    private TextView mSuspendingNum;

    /**
     * 1-based page number sent as numStart. Refresh resets it to 1 and a load-more page
     * increments it once it arrives.
     */
    private int pageStart = 1;

    @Override
    public ShopComplaintPresenter getPresenter() {
        // Builds the presenter with this activity as its view.
        return new ShopComplaintPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        mRefreshLayout = (RecyclerRefreshLayout) findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        setTitleTV("投诉进程");

        //HeaderView
        RelativeLayout mHeaderContainer = new RelativeLayout(this);
        View headerView = LayoutInflater.from(this).inflate(R.layout.overview_store_complaint, null);
        mTotalComplaint = (TextView) headerView.findViewById(R.id.tv_total_complaint);
        mSuspendingNum = (TextView) headerView.findViewById(R.id.tv_suspending_num);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the full width and
        // takes its own height.
        headerView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
        mHeaderContainer.addView(headerView);

        mRefreshLayout.setSuperRefreshLayoutListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        mAdapter = new ShopComplaintAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setHeaderView(mHeaderContainer);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        super.initData();
        // The spinner is started by hand because the first load is triggered directly, not by a
        // pull gesture.
        mRefreshLayout.setRefreshing(true);
        //主要为了出现header的时候进程条可以和header错开
        mRefreshLayout.setProgressViewEndTarget(false, (int) TDevice.dp2px(64));
        // The first load asks for page 1 as a refresh, so the list is cleared and the header is
        // filled.
        presenter.getShopComplaintData(pageStart, true);
    }

    @Override
    public void loadShow() {
        // Each footer method passes a fixed code to the adapter's setState; the presenter calls
        // loadShow before every load-more request.
        mAdapter.setState(8, true);
    }

    @Override
    public void loadError() {
        mAdapter.setState(7, true);
    }

    @Override
    public void loadNoMore() {
        mAdapter.setState(1, true);
    }

    @Override
    public void loadMoreHide() {
        mAdapter.setState(5, true);
    }

    @Override
    public void refreshAndLoadMoreHide() {
        // The presenter calls this after every success, failure or cancel, so the spinners stop
        // whichever way a request ends.
        mRefreshLayout.onComplete();
    }

    @Override
    public void setHeaderData(String totalNum, String suspendingNum) {
        mTotalComplaint.setText(totalNum);
        mSuspendingNum.setText(suspendingNum);
    }

    @Override
    public void setListData(List<ShopComplaintItem> data, boolean isRefresh) {
        // A refresh replaces the list contents, while a load-more page appends and advances
        // pageStart. For example, after a refresh pageStart is 1, onLoadMore asks for 2, and when
        // that page arrives pageStart becomes 2, so the next load-more asks for 3.
        if (isRefresh){
            mAdapter.clear();
            mAdapter.addAll(data);
        } else {
            pageStart++;
            mAdapter.addAll(data);
        }
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        mRefreshLayout.setCanLoadMore(canLoadMore);
    }

    @Override
    public void onRefreshing() {
        // pageStart is reset before the request so that a later load-more continues from page 2.
        pageStart = 1;
        presenter.getShopComplaintData(pageStart, true);
    }

    @Override
    public void onLoadMore() {
        // Requests the next page without changing pageStart; if that request fails the counter
        // stays, so a retry asks for the same page again.
        presenter.getShopComplaintData(pageStart + 1, false);
    }

    @Override
    public void onItemClick(int position, long itemId) {
        TLog.log("position:" + position);

        //投诉单号
        String contentId =  mAdapter.getItem(position).getContentId();
        //用户看到的标题
        String titleType = mAdapter.getItem(position).getAgentReviewStatusStr();
        //投诉类型
        int type = mAdapter.getItem(position).getType();
        //用户不满意次数
        int dissatisfiedCount = mAdapter.getItem(position).getDissatisfiedCount();
        //商户和代理交互id
        String storeReviewId = mAdapter.getItem(position).getStoreReviewId();
        //投诉单号
        String contentId2 =  mAdapter.getItem(position).getContentId();

        TLog.log("position:" + position + ",reviewId:" + contentId + ",type:" + type
        +",userReviewStatus:" + mAdapter.getItem(position).getUserReviewStatus());

        Bundle bundle = new Bundle();
        bundle.putString("reviewId", contentId);
        bundle.putString("titleType",titleType);
        bundle.putString("storeReviewId", storeReviewId);
        bundle.putString("contentId", contentId2);
        bundle.putInt("type",type);
        bundle.putInt("dissatisfiedCount",dissatisfiedCount);


        // Request code 1200 is the value onActivityResult checks before reloading.
        IntentUtils.toActivityForResult(this, ShopComplaintDetailsActivity.class, 1200, "shopComplaint", bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_shop_complaint;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result counts, and the list reloads only when the returned "button" bundle
        // has isButtonClick true; any other return keeps the current list and page.
        if (resultCode == RESULT_OK && requestCode == 1200) {
            TLog.log("详情销毁，列表自动刷新");
            if (data.getBundleExtra("button") != null && data.getBundleExtra("button").getBoolean("isButtonClick", false)) {
                mRefreshLayout.setRefreshing(true);
                //主要为了出现header的时候进程条可以和header错开
                mRefreshLayout.setProgressViewEndTarget(false, (int) TDevice.dp2px(64));
                // This repeats the initData sequence: start the spinner, reset to page 1 and
                // request as a refresh.
                pageStart = 1;
                presenter.getShopComplaintData(pageStart, true);
            }
        }
    }
}
