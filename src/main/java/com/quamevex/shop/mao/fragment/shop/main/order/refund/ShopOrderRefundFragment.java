/*
 * Shows one paged order list whose order type comes from the arguments set in newInstance, so the
 * same class serves both order tabs. Refresh and tab reselect reset numStart to 1 and replace the
 * items. Load more requests numStart + 1 and appends, and numStart advances only when that page
 * arrives. For the completed type, setListData numbers each order downward from the server's
 * total, using the count the presenter stores just before, and tapping an item opens its details.
 * In-progress items do nothing when tapped.
 */
package com.quamevex.shop.mao.fragment.shop.main.order.refund;

import android.content.Intent;
import android.os.Bundle;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.widget.RecyclerRefreshLayout;
import com.quamevex.shop.interf.OnTabReselectListener;
import com.quamevex.shop.mao.activity.shop.order.details.OrderDetailsActivity;
import com.quamevex.shop.mao.adapter.ShopOrderRefundAdapter;
import com.quamevex.shop.mao.bean.old.Order;
import com.quamevex.shop.mao.frame.template.list.MyDataListMVPLazyLoadFragment;
import com.quamevex.shop.mao.helper.TDevice;

import java.util.List;

/**
 * 商家端订单中心-订单列表
 */

public class ShopOrderRefundFragment extends MyDataListMVPLazyLoadFragment<ShopOrderRefundPresenter, Order>
        implements ShopOrderRefundContract.IShopOrderRefundView, RecyclerRefreshLayout.SuperRefreshLayoutListener,
        OnTabReselectListener, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * 订单类型
     */
    public final static int ORDER_TYPE_REFUNDS = 1;
    /**
     * These order-type values are sent as orderType in the request. ORDER_TYPE_REFUNDS backs the
     * in-progress tab and ORDER_TYPE_REFUNDED backs the completed tab.
     */
    public final static int ORDER_TYPE_REFUNDED = 2;
    private final static String SHOP_ORDER_TYPE_KEY = "ShopOrderRefundFragment_type";

    private int numStart = 1;
    private int orderType;
    /**
     * Holds the latest total order count from the server; setDataCount overwrites it on every
     * successful page.
     */
    private int count;

    public static ShopOrderRefundFragment newInstance(int orderType) {
        ShopOrderRefundFragment fragment = new ShopOrderRefundFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SHOP_ORDER_TYPE_KEY, orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onArgumentsBundle(Bundle bundle) {
        super.onArgumentsBundle(bundle);
        if (bundle != null) {
            // Zero is used if the key is absent, and zero matches neither order-type constant.
            orderType = getArguments().getInt(SHOP_ORDER_TYPE_KEY);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_order_message;
    }


    @Override
    public ShopOrderRefundPresenter getPresenter() {
        return new ShopOrderRefundPresenter(this);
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
    public int getOrderType() {
        return orderType;
    }

    @Override
    public void setDataCount(int count) {
        this.count = count;
    }

    @Override
    public void setListData(List<Order> list, boolean isRefresh) {
        if (isRefresh) {
            // Refreshed completed orders are numbered from the total downward. For example, with
            // count 45, twenty items get the numbers 45 down to 26.
            if (orderType == ORDER_TYPE_REFUNDED) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setOrder(count - i);
                }
            }
            mAdapter.clear();
            mAdapter.addAll(list);
        } else {
            numStart++;
            if (orderType == ORDER_TYPE_REFUNDED) {
                // Subtracting the items already shown continues the numbering. With count 45 and
                // 20 items shown, count becomes 25 and the new page gets 25 down to 6. Since
                // setDataCount replaces count before each call, the subtraction never compounds
                // across pages.
                count = count - mAdapter.getItems().size();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setOrder(count - i);
                }
            }
            mAdapter.addAll(list);
        }
    }


    @Override
    public void loadData() {
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setProgressViewEndTarget(false, (int) TDevice.dp2px(64));

        presenter.getOrderRefundData(numStart, true);
    }


    @Override
    protected BaseRecyclerAdapter<Order> getRecyclerAdapter() {
        return new ShopOrderRefundAdapter(getActivity());
    }

    @Override
    protected void setRecyclerAdapter(BaseRecyclerAdapter<Order> adapter) {
        // Registers this fragment for item taps, which onItemClick then filters by order type.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onTabReselect() {
        mRecyclerView.scrollToPosition(0);
        numStart = 1;
        loadData();
    }

    @Override
    public void onRefreshing() {
        numStart = 1;
        presenter.getOrderRefundData(numStart, true);
    }

    @Override
    public void onLoadMore() {
        presenter.getOrderRefundData(numStart + 1, false);
    }

    @Override
    public void onItemClick(int position, long itemId) {
        // Only completed orders open the details screen, passing along the tapped item's orderId.
        if (orderType == ORDER_TYPE_REFUNDED) {
            Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
            intent.putExtra("orderId", mAdapter.getItem(position).getOrderId());
            startActivity(intent);
        }
    }

}
