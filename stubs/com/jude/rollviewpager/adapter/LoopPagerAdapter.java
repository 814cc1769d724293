// Stand-in for the RollViewPager library: a pager adapter whose pages repeat without end.
package com.jude.rollviewpager.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;

/**
 * With more than one real page the pager sees a very large count, and page n shows real page
 * n % getRealCount().
 */
public abstract class LoopPagerAdapter extends StaticPagerAdapter {

    private static final int LOOP_COUNT = 10000;

    public LoopPagerAdapter(RollPagerView viewPager) {
        // The pager itself is not needed: paging and hints are handled by RollPagerView.
    }

    protected abstract int getRealCount();

    /** Number of real pages, for the page hint. */
    public final int getPageCount() {
        return getRealCount();
    }

    @Override
    public final int getCount() {
        int real = getRealCount();
        return real > 1 ? real * LOOP_COUNT : real;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        container.addView(view);
        return view;
    }
}
