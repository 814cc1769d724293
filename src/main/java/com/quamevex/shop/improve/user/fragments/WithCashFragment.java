/*
 * Chooses the withdraw-status filter for one page from its catalog argument, and records the
 * catalog of the page in view in shared preferences. The catalog is read in initBundle and
 * defaults to 1. getWithdrawType maps it for the base class, and both the tab index and the total
 * keys are null.
 */
package com.quamevex.shop.improve.user.fragments;

import android.os.Bundle;

import com.quamevex.shop.improve.store.SharedPreConfig;

/**
 * One page of WithcashViewPagerFragment: catalog 1 "未退款", 6 "已退款", 7 "提现失败", read from
 * BUNDLE_KEY_REQUEST_CATALOG. Stores no totals; the shown page's catalog goes to SP xp_orderType.
 */
public class WithCashFragment extends WithFragmentA {

    public static final String BUNDLE_KEY_REQUEST_CATALOG = "BUNDLE_KEY_REQUEST_CATALOG";

    private int mReqCatalog = 1;

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            mReqCatalog = bundle.getInt(BUNDLE_KEY_REQUEST_CATALOG, 1);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a page that becomes visible writes, and only while attached, so the stored value
        // follows the page in view.
        if (isVisibleToUser && getActivity() != null) {
            SharedPreConfig.getInstance().setValueByKey(getActivity(), "xp_orderType", String.valueOf(mReqCatalog));
        }
    }

    @Override
    protected int getWithdrawType() {
        // iswithdrow: 4 finished, 5 failed, otherwise 1 waiting.
        switch (mReqCatalog) {
            case 6:
                return 4;
            case 7:
                return 5;
            default:
                return 1;
        }
    }

    @Override
    protected String getTabIndex() {
        return null;
    }

    @Override
    protected String[] getTotalKeys() {
        return null;
    }
}
