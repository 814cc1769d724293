/*
 * Same list, paging and SP storage as WithFragmentA with the three hooks overridden; the totals
 * display is inherited, so setView must be called as for tab 0.
 */
package com.quamevex.shop.improve.user.fragments;

/**
 * FragmentWith tab 2 "提现中" (iswithdrow 3): stores xp_orderItem05/06 and totalAmount2.
 */
public class WithFragmentC extends WithFragmentA {

    @Override
    protected int getWithdrawType() {
        return 3;
    }

    @Override
    protected String getTabIndex() {
        return "2";
    }

    @Override
    protected String[] getTotalKeys() {
        return new String[]{"xp_orderItem05", "xp_orderItem06", "totalAmount2"};
    }
}
