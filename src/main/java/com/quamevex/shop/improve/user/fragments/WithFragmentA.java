package com.quamevex.shop.improve.user.fragments;

import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.quamevex.shop.api.remote.QuamevexApi;
import com.quamevex.shop.improve.base.adapter.BaseGeneralRecyclerAdapter;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.base.fragments.BaseGeneralRecyclerFragment;
import com.quamevex.shop.improve.store.SharedPreConfig;
import com.quamevex.shop.improve.user.adapter.UserWithCashAdapter;
import com.quamevex.shop.mao.bean.old.PageBean;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.bean.old.WithCash;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppConfig;

import java.lang.reflect.Type;
import java.util.List;

/**
 * FragmentWith tab 0 "待提现": the cash records waiting for withdrawal (iswithdrow 1), paged like
 * WithFragmentD. Each page stores its totals in SP for FragmentWith: xp_orderItem01 = totalRate,
 * xp_orderItem02 = totalAmount, totalAmount = totalAmount. WithFragmentB and C differ only in
 * these hooks.
 */
public class WithFragmentA extends BaseGeneralRecyclerFragment<WithCash> {

    TextView tv_value_technical, tv_value_withdrawals;
    TextView tvWithdrawalsToataamount;

    /**
     * 1-based page number of the last page shown: a refresh asks for 1, each load-more for the
     * next one; setListData sets or advances it once a page arrives.
     */
    private int numStart = 1;

    public void setView(TextView tv_value_technical, TextView tv_value_withdrawals, TextView tvWithdrawalsToataamount) {
        this.tv_value_technical = tv_value_technical;
        this.tv_value_withdrawals = tv_value_withdrawals;
        this.tvWithdrawalsToataamount = tvWithdrawalsToataamount;
    }

    /** iswithdrow sent to getWithDrawListV2. */
    protected int getWithdrawType() {
        return 1;
    }

    /** The "xp_orderItem" value FragmentWith stores while this tab is shown. */
    protected String getTabIndex() {
        return "0";
    }

    /** SP keys for totalRate, totalAmount and the tab's total, in that order; null stores none. */
    protected String[] getTotalKeys() {
        return new String[]{"xp_orderItem01", "xp_orderItem02", "totalAmount"};
    }

    /** Called with each page's totals while this tab is shown. */
    protected void showTotals(PageBean<WithCash> pageBean) {
        tv_value_technical.setText(pageBean.getTotalRate());
        tv_value_withdrawals.setText(pageBean.getTotalAmount());
        tvWithdrawalsToataamount.setText(pageBean.getTotalAmount());
    }

    @Override
    protected void requestData() {
        super.requestData();
        int page;
        if (isRefreshing) {
            page = 1;
        } else {
            page = numStart + 1;
        }
        QuamevexApi.getCashList(AccountHelper.getUser().getStoreSelected(), getWithdrawType(), page, 20, mHandler);
    }

    @Override
    protected BaseRecyclerAdapter<WithCash> getRecyclerAdapter() {
        return new UserWithCashAdapter(this);
    }

    @Override
    protected Type getType() {
        return new TypeToken<ResultBean<PageBean<WithCash>>>() {
        }.getType();
    }

    @Override
    protected Class<WithCash> getCacheClass() {
        return WithCash.class;
    }

    @Override
    public void onItemClick(int position, long itemId) {
    }

    @Override
    protected void setListData(ResultBean<PageBean<WithCash>> resultBean) {
        if (resultBean != null && resultBean.getResult() != null) {
            PageBean<WithCash> pageBean = resultBean.getResult();
            List<WithCash> items = pageBean.getItems();
            boolean isEmpty = items == null || items.size() == 0;
            if (!isEmpty) {
                mBean.setNextPageToken(pageBean.getNextPageToken());
            }

            String[] keys = getTotalKeys();
            if (keys != null) {
                SharedPreConfig.getInstance().setValueByKey(mContext, keys[0], pageBean.getTotalRate());
                SharedPreConfig.getInstance().setValueByKey(mContext, keys[1], pageBean.getTotalAmount());
                SharedPreConfig.getInstance().setValueByKey(mContext, keys[2], pageBean.getTotalAmount(), "SP");
                if (SharedPreConfig.getInstance().getValueByKey(getActivity(), "xp_orderItem").equals(getTabIndex())) {
                    showTotals(pageBean);
                }
            }

            numStart = isRefreshing ? 1 : numStart + 1;
            if (isRefreshing) {
                AppConfig.getAppConfig(getActivity()).set("system_time", resultBean.getTime());
                mAdapter.clear();
                ((BaseGeneralRecyclerAdapter) mAdapter).clearPreItems();
                ((BaseGeneralRecyclerAdapter) mAdapter).addItems(items);
                mBean.setItems(items);
                mBean.setPrevPageToken(pageBean.getPrevPageToken());
                mRefreshLayout.setCanLoadMore(true);
            } else {
                ((BaseGeneralRecyclerAdapter) mAdapter).addItems(items);
            }
            if (isEmpty) {
                mAdapter.setState(1, true);
                mRefreshLayout.setCanLoadMore(false);
            }
        }

        if (mAdapter.getItems().size() > 0) {
            mErrorLayout.setErrorType(4);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mErrorLayout.setErrorType(isNeedEmptyView() ? 3 : 4);
        }
    }
}
