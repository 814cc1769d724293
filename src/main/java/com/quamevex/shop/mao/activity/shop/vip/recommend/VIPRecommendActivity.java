/*
 * Shows the store's recommendation rewards: yesterday's profit and new members, the store's member
 * count, total profit, and a preview of at most five VIP entries. BusinessRecommendPresenter loads
 * the data at start and calls back into the empty-layout methods and setData. Tapping the arrow
 * button opens the full VIP list. Tapping the empty layout, for example in its error state,
 * requests the data again.
 */
package com.quamevex.shop.mao.activity.shop.vip.recommend;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.activity.shop.vip.list.VIPListActivity;
import com.quamevex.shop.mao.adapter.ShopVIPListAdapter;
import com.quamevex.shop.mao.bean.ShopBusinessRecommend;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.IntentUtils;
import com.quamevex.shop.ui.empty.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 商家VIP推广
 */
public class VIPRecommendActivity extends MyMVPActivity<BusinessRecommendPresenter> implements
        BusinessRecommendContract.IBusinessRecommendView, View.OnClickListener {

    private TextView coinTV, numberTV1, numberTV2, numberTV3;
    private ImageView moreBtn;
    private ShopVIPListAdapter adapter;
    private EmptyLayout emptyLayout;
    private TextView noData;

    @Override
    protected int getContentView() {
        return R.layout.activity_vip_recommend;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();


        coinTV = (TextView) findViewById(R.id.b_r_coin_tv);
        numberTV1 = (TextView) findViewById(R.id.b_r_number1);
        numberTV2 = (TextView) findViewById(R.id.b_r_number2);
        numberTV3 = (TextView) findViewById(R.id.b_r_number3);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.b_r_rv);
        moreBtn = (ImageView) findViewById(R.id.b_r_btn_iv);
        emptyLayout = (EmptyLayout) findViewById(R.id.emptyLayout);
        noData = (TextView) findViewById(R.id.b_r_no_data);
        setTitleTV("推荐奖励");
        moreBtn.setOnClickListener(this);
        emptyLayout.setOnLayoutClickListener(this);

        adapter = new ShopVIPListAdapter(this, 0);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_recycler_decoration_reject));
        recyclerView.addItemDecoration(divider);
        // Turning off nested scrolling keeps the list from handling scroll gestures separately
        // from its parent.
        recyclerView.setNestedScrollingEnabled(false);

    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getBusinessRecommendData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.b_r_btn_iv:
                IntentUtils.toActivity(this, VIPListActivity.class);
                break;
            // The empty layout is itself a click target, so tapping it in any state starts a fresh
            // request.
            case R.id.emptyLayout:
                presenter.getBusinessRecommendData();
                break;
            default:
                break;
        }
    }

    @Override
    public void showEmptyViewLoading() {
        // 2: loading
        emptyLayout.setErrorType(2);
    }

    @Override
    public void showEmptyViewNoData() {
        // 3: no data
        emptyLayout.setErrorType(3);
    }

    @Override
    public void showEmptyViewError() {
        // 1: network error
        emptyLayout.setErrorType(1);
    }

    @Override
    public void hideEmptyView() {
        emptyLayout.dismiss();
    }

    @Override
    public void setData(ShopBusinessRecommend data) {
        coinTV.setText(data.getYesterdayProfitYuan());
        // Appending an empty string turns the count into text, so setText takes it as characters
        // rather than as a string resource id.
        numberTV1.setText(data.getYesterdayMemberCount() + "");
        numberTV2.setText(data.getStoreMemberCount() + "");
        numberTV3.setText(data.getTotalProfitYuan());
        List shopVIPSearches = new ArrayList<>();
        List items = data.getItems();
        // Only the first five entries are previewed. With 8 items, entries 0 to 4 are shown and
        // the more button stays; with 3 items, all three are shown and the button is hidden.
        if (items.size() > 5) {
            for (int i = 0; i < 5; i++) {
                shopVIPSearches.add(items.get(i));

            }
        } else {

            moreBtn.setVisibility(View.GONE);
            shopVIPSearches.addAll(items);
        }

        // Clearing the adapter's backing list before addAll makes a retry or reload replace the
        // preview instead of appending to it.
        if (adapter.getItems().size() > 0) {
            adapter.getItems().clear();
        }
        TLog.log("ShopBusinessRecommend:" + shopVIPSearches.size());
        adapter.addAll(shopVIPSearches);
        // The no-data label shows only when the preview ends up empty, which happens when the
        // server returned zero items.
        if (adapter.getItems().size() > 0) {
            noData.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public BusinessRecommendPresenter getPresenter() {
        return new BusinessRecommendPresenter(this);
    }

}
