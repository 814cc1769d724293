/*
 * Builds a tabbed pager on the title layout. initWidget gives the pager an adapter over the
 * subclass's PagerInfo array, links the tab strip to it and hides the cash row until showCash.
 * Each page is a fragment made by class name with its Bundle, and the adapter records whichever
 * page is primary.
 */
package com.quamevex.shop.improve.base.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quamevex.shop.R;

/**
 * Tabs over a pager of the pages from getPagers, with a cash-total row below that is hidden until
 * showCash. The views are bound by BaseViewPagerFragment_ViewBinding.
 */
public abstract class BaseViewPagerFragment extends BaseTitleFragment {

    protected TabLayout mTabNav;
    protected ViewPager mBaseViewPager;
    protected RelativeLayout mLLCashTotal;
    protected TextView tvLabel;
    protected TextView tvOfferLabel;
    protected TextView btnCommit;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_base_viewpager;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Pages go into the child fragment manager, so they belong to this fragment rather than
        // the activity; getPagers is read once here and its array is kept by the adapter.
        mBaseViewPager.setAdapter(new BaseViewPagerAdapter(getChildFragmentManager(), getPagers()));
        // Comes after setAdapter so the tabs are created from the adapter's page titles.
        mTabNav.setupWithViewPager(mBaseViewPager);
        mLLCashTotal.setVisibility(View.GONE);
    }

    protected abstract PagerInfo[] getPagers();

    protected void showCash() {
        mLLCashTotal.setVisibility(View.VISIBLE);
    }

    protected void setBtnCommitLintenser(View.OnClickListener listener) {
        btnCommit.setOnClickListener(listener);
    }

    /**
     * One page: tab title, fragment class and its arguments.
     */
    protected static class PagerInfo {
        private final String title;
        private final Class<?> clx;
        private final Bundle args;

        public PagerInfo(String title, Class<?> clx, Bundle args) {
            this.title = title;
            this.clx = clx;
            this.args = args;
        }
    }

    /**
     * Non-static so getItem can reach the enclosing fragment's mContext.
     */
    public class BaseViewPagerAdapter extends FragmentPagerAdapter {
        private final PagerInfo[] mInfoList;
        private Fragment mCurFragment;

        public BaseViewPagerAdapter(FragmentManager fm, PagerInfo[] infoList) {
            super(fm);
            mInfoList = infoList;
        }

        @Override
        public Fragment getItem(int position) {
            PagerInfo info = mInfoList[position];
            // Fragment.instantiate builds the page by reflection from the class name and sets args
            // as its arguments, so each page class needs a public no-argument constructor;
            // FragmentPagerAdapter calls getItem only for a position without a fragment yet.
            return Fragment.instantiate(mContext, info.clx.getName(), info.args);
        }

        @Override
        public int getCount() {
            return mInfoList.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mInfoList[position].title;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Updated each time the pager settles on a page, so getCurFragment follows both swipes
            // and tab taps.
            mCurFragment = (Fragment) object;
        }

        /**
         * The page on screen, or null before the first one is shown.
         */
        public Fragment getCurFragment() {
            return mCurFragment;
        }
    }
}
