/*
 * Shows one type of withdrawal record as a paged, pull-to-refresh list inside CashCentreActivity.
 * The type index arrives in the arguments bundle. loadData, pull-to-refresh and load-more each ask
 * CashCentrePresenter for a page. The presenter hands back rows through setListData and page
 * totals through setTitleView, which forwards them to the host activity.
 */
package com.quamevex.shop.mao.fragment.shop.cash;

import android.content.Context;
import android.os.Bundle;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.widget.RecyclerRefreshLayout;
import com.quamevex.shop.mao.activity.shop.cash.centre.CashCentreActivity;
import com.quamevex.shop.mao.adapter.ShopCashCentreAdapter;
import com.quamevex.shop.mao.bean.old.PageBean;
import com.quamevex.shop.mao.bean.old.WithCash;
import com.quamevex.shop.mao.frame.template.list.MyDataListMVPLazyLoadFragment;
import com.quamevex.shop.mao.helper.TDevice;
import com.quamevex.shop.mao.utils.StringUtils;

import java.util.List;

public class CashCentreFragment
        extends
        MyDataListMVPLazyLoadFragment<CashCentrePresenter, WithCash> implements
        CashCentreContract.ICashCentreView,
        RecyclerRefreshLayout.SuperRefreshLayoutListener {
    
    private static final String CASH_CENTRE_TYPE_KEY = "cashCentreTypeKey";
    
    /**
     * 1-based page index. Refresh resets it to 1 and each load-more page that arrives adds one.
     */
    private int numStart = 1;
    
    private int cashType;
    
    private CashCentreActivity activity;
    
    /**
     * The type index is kept in the arguments bundle and read back in onArgumentsBundle, so it
     * survives the fragment being recreated.
     */
    public static CashCentreFragment newInstance(int cashType) {
        CashCentreFragment f = new CashCentreFragment();
        Bundle b = new Bundle();
        b.putInt(CASH_CENTRE_TYPE_KEY, cashType);
        f.setArguments(b);
        return f;
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // setTitleView needs the host to be a CashCentreActivity, since only then is activity set.
        if (context instanceof CashCentreActivity) {
            activity = (CashCentreActivity) context;
        }
    }
    
    @Override
    protected void onArgumentsBundle(Bundle bundle) {
        super.onArgumentsBundle(bundle);
        if (bundle != null) {
            // A missing key reads as type index 0.
            cashType = bundle.getInt(CASH_CENTRE_TYPE_KEY, 0);
        }
    }
    
    @Override
    public CashCentrePresenter getPresenter() {
        return new CashCentrePresenter(this);
    }
    
    @Override
    public void setListData(List<WithCash> list, boolean isRefresh) {
        // isRefresh comes from the presenter and matches the flag the request was made with.
        if (isRefresh) {
            mAdapter.clear();
            mAdapter.addAll(list);
        } else {
            numStart++;
            mAdapter.addAll(list);
        }
    }
    
    @Override
    public void loadData() {
        // Shows the spinner at once and sets its end offset to 64 dp converted to pixels, then
        // loads page numStart as a refresh.
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout
                .setProgressViewEndTarget(false, (int) TDevice.dp2px(64));
        presenter.getCashCentreData(numStart, true);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cash_centre;
    }
    
    @Override
    protected BaseRecyclerAdapter<WithCash> getRecyclerAdapter() {
        return new ShopCashCentreAdapter(getActivity());
    }
    
    @Override
    protected void setRecyclerAdapter(BaseRecyclerAdapter<WithCash> adapter) {
        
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
    public void onRefreshing() {
        // Resetting to page 1 here makes the refresh start over, whatever page load-more had
        // reached.
        numStart = 1;
        presenter.getCashCentreData(numStart, true);
    }
    
    @Override
    public void onLoadMore() {
        // Requests the next page; numStart advances once it arrives, and the result is appended.
        presenter.getCashCentreData(numStart + 1, false);
    }
    
    @Override
    public int getCashType() {
        // The value sent as iswithdrow is the stored index plus one, so index 0 goes out as 1 and
        // index 1 as 2.
        return cashType + 1;
    }
    
    @Override
    public void setTitleView(PageBean<WithCash> list) {
        // totalAmount must be a numeric string for parseDouble. The parsed value is formatted by
        // decimalNum and shown in the activity's slot for this type index, along with the card
        // number.
        String amount = StringUtils.decimalNum(
                Double.parseDouble(list.getTotalAmount()));
        activity.setTotalAmount(cashType, amount);
        activity.setTypeViewChange(cashType);
        activity.setCardNumber(list.getCardNumber());
    }
}
