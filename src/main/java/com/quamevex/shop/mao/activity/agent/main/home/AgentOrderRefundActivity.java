/*
 * Shows order refunds in two swipeable tabs, one page per refund state. Each page is a
 * ShopOrderRefundFragment built with a state code, 1 for in-progress ("进行中") and 2 for completed
 * ("已完成"). The tab strip is linked to the pager, so tapping a tab and swiping stay in sync.
 */
package com.quamevex.shop.mao.activity.agent.main.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.adapter.MyFragmentPagerAdapter;
import com.quamevex.shop.mao.fragment.shop.main.order.refund.ShopOrderRefundFragment;
import com.quamevex.shop.mao.frame.MyHttpActivity;

public class AgentOrderRefundActivity extends MyHttpActivity {

    private TabLayout mTabNav;
    private ViewPager mBaseViewPager;
    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    private ShopOrderRefundFragment refundsFragment;
    private ShopOrderRefundFragment refundedFragment;

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        mTabNav = findViewById(R.id.tab_nav);
        mBaseViewPager = findViewById(R.id.base_viewPager);

        setTitleTV("订单退款排队信息");
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());

        // The integer passed to newInstance picks which refunds the fragment lists; the order of
        // the addFragment calls below sets the page order, so code 1 is page 0.
        refundsFragment = ShopOrderRefundFragment.newInstance(1);
        refundedFragment = ShopOrderRefundFragment.newInstance(2);

        myFragmentPagerAdapter.addFragment(refundsFragment, "进行中");
        myFragmentPagerAdapter.addFragment(refundedFragment, "已完成");

        // The adapter is set before setupWithViewPager, so the TabLayout builds its tabs from
        // pages that already exist.
        mBaseViewPager.setAdapter(myFragmentPagerAdapter);
        mTabNav.setupWithViewPager(mBaseViewPager);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_agent_order_refund;
    }
}
