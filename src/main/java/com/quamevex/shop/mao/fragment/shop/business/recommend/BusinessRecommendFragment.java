/*
 * Shows a store's business recommendation summary: four figures in a header and a short list of
 * VIP items. An EmptyLayout covers the content during loading, failure or no data. initWidget
 * wires the views, the adapter and the click handling. loadData and a tap on the empty layout both
 * ask the BusinessRecommendPresenter to fetch data, and the presenter answers through the
 * empty-state methods and setData. The header arrow opens the full VIP list screen.
 */
package com.quamevex.shop.mao.fragment.shop.business.recommend;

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
import com.quamevex.shop.mao.bean.ShopVipClerkBandingItem;
import com.quamevex.shop.mao.frame.MyMVPLazyLoadFragment;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.IntentUtils;
import com.quamevex.shop.ui.empty.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BusinessRecommendFragment extends
        MyMVPLazyLoadFragment<BusinessRecommendPresenter> implements
        BusinessRecommendContract.IBusinessRecommendView, View.OnClickListener {
    
    private TextView coinTV;
    private TextView numberTV1;
    private TextView numberTV2;
    private TextView numberTV3;
    private TextView noData;
    
    private RecyclerView recyclerView;
    private ShopVIPListAdapter adapter;
    
    private ImageView moreBtn;
    
    private EmptyLayout emptyLayout;
    
    
    public static BusinessRecommendFragment newInstance() {
        
        return new BusinessRecommendFragment();
    }
    
  
    @Override
    public BusinessRecommendPresenter getPresenter() {
        return new BusinessRecommendPresenter(this);
    }
    
    @Override
    public void loadData() {
        presenter.getBusinessRecommendData();
    }
    
    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        // titleView
        coinTV = (TextView) view.findViewById(R.id.b_r_coin_tv);
        numberTV1 = (TextView) view.findViewById(R.id.b_r_number1);
        numberTV2 = (TextView) view.findViewById(R.id.b_r_number2);
        numberTV3 = (TextView) view.findViewById(R.id.b_r_number3);
        
        // RecyclerView
        recyclerView = (RecyclerView) view.findViewById(R.id.b_r_rv);
        moreBtn = (ImageView) view.findViewById(R.id.b_r_btn_iv);
        
        //emptyLayout
        emptyLayout = (EmptyLayout) view.findViewById(R.id.emptyLayout);
        
        noData = (TextView) view.findViewById(R.id.b_r_no_data);
        
        moreBtn.setOnClickListener(this);
        // Both listeners route into onClick, which tells them apart by view id.
        emptyLayout.setOnLayoutClickListener(this);
        
        adapter = new ShopVIPListAdapter(getActivity(), 0);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        
        // add line
        DividerItemDecoration decoration = new DividerItemDecoration(
                getActivity(),
                DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(),
                R.drawable.shape_recycler_decoration_reject));
        // Draws the given drawable as a line between rows of the vertical list.
        recyclerView.addItemDecoration(decoration);
      
        // Disables nested scrolling on the list, which matters only when the list sits inside a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }
    
  
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business_recommend;
    }
    
    @Override
    public void onClick(View v) {
        // A tap on the empty layout retries the request, and the arrow opens the full VIP list;
        // any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.emptyLayout:
                presenter.getBusinessRecommendData();
                break;
            case R.id.b_r_btn_iv:
                IntentUtils.toActivity(getActivity(), VIPListActivity.class);
                break;
        }
    }
    
    /**
     * 显示加载布局
     */
    @Override
    public void showEmptyViewLoading() {
        emptyLayout.setErrorType(2);
    }
    
    /**
     * 显示空布局
     */
    @Override
    public void showEmptyViewNoData() {
        emptyLayout.setErrorType(3);
    }
    
    /**
     * 显示错误布局
     */
    @Override
    public void showEmptyViewError() {
        emptyLayout.setErrorType(1);
    }
    
    /**
     * 隐藏空布局
     */
    @Override
    public void hideEmptyView() {
        emptyLayout.dismiss();
    }
    
    /**
     * 设置数据
     */
    @Override
    public void setData(ShopBusinessRecommend recommend) {
        coinTV.setText(recommend.getYesterdayProfitYuan());
        // Appending "" turns each count into a String, so the text overload of setText is used
        // rather than the resource-id one.
        numberTV1.setText(recommend.getYesterdayMemberCount() + "");
        numberTV2.setText(recommend.getStoreMemberCount() + "");
        numberTV3.setText(recommend.getTotalProfitYuan());
        
        List<ShopVipClerkBandingItem> items = new ArrayList<>();
        List<ShopVipClerkBandingItem> bean = recommend.getItems();
        
        // Only the first five items are shown. For example, 8 items give items 0 to 4 and leave
        // the arrow as it is, while 3 items give all three and hide the arrow, since there is
        // nothing more to see.
        if (bean.size() > 5) {
            for (int i = 0; i < 5; i++) {
                items.add(bean.get(i));
            }
        } else {
            moreBtn.setVisibility(View.GONE);
            items.addAll(bean);
        }
        
        // The previous items are removed first, so a retry replaces the list instead of adding to
        // it.
        if (adapter.getItems().size() > 0) {
            adapter.getItems().clear();
        }
  
        TLog.log("ShopBusinessRecommend:"+items.size());
        
        adapter.addAll(items);

        // The no-data text shows only when the list ended up empty, as when the response held zero
        // items.
        if (adapter.getItems().size() > 0) {
            noData.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.VISIBLE);
        }
    }
    
}
