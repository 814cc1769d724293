/*
 * Reuses WithFragmentA's paging, request and SP storage unchanged, overriding only the withdraw
 * type, tab index, SP keys and the totals display. The extra step in showTotals runs only when the
 * inherited setListData finds "1" stored under xp_orderItem, so the withdraw row follows the total
 * of the last page loaded while this tab is shown.
 */
package com.quamevex.shop.improve.user.fragments;

import android.view.View;
import android.widget.LinearLayout;

import com.quamevex.shop.mao.bean.old.PageBean;
import com.quamevex.shop.mao.bean.old.WithCash;

/**
 * FragmentWith tab 1 "可提现" (iswithdrow 2): stores xp_orderItem03/04 and totalAmount1, and shows
 * the withdraw row only while that total is above zero.
 */
public class WithFragmentB extends WithFragmentA {

    private LinearLayout llWithdrawals;

    /**
     * Must be called before a page arrives while tab 1 is shown, because showTotals sets this
     * row's visibility without a null check.
     */
    public void setTiXianView(LinearLayout llWithdrawals) {
        this.llWithdrawals = llWithdrawals;
    }

    @Override
    protected int getWithdrawType() {
        return 2;
    }

    @Override
    protected String getTabIndex() {
        return "1";
    }

    @Override
    protected String[] getTotalKeys() {
        return new String[]{"xp_orderItem03", "xp_orderItem04", "totalAmount1"};
    }

    @Override
    protected void showTotals(PageBean<WithCash> pageBean) {
        super.showTotals(pageBean);
        float total;
        // The total arrives as text: "12.50" parses to 12.5 and shows the row, while null, "" or
        // "abc" throw, fall to 0 and hide it.
        try {
            total = Float.parseFloat(pageBean.getTotalAmount());
        } catch (Exception e) {
            total = 0;
        }
        llWithdrawals.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
    }
}
