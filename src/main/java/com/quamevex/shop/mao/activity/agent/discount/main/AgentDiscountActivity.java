/*
 * Hosts two AgentDiscountFragment lists in a ViewPager with one tab each. Both lists are reloaded
 * when a screen started with request code 100 returns RESULT_OK.
 */
package com.quamevex.shop.mao.activity.agent.discount.main;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.adapter.MyFragmentPagerAdapter;
import com.quamevex.shop.mao.fragment.agent.discount.AgentDiscountFragment;
import com.quamevex.shop.mao.frame.MyHttpActivity;

public class AgentDiscountActivity extends MyHttpActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    /**
     * The fragments are kept in fields so that onActivityResult can reach them directly rather
     * than through the adapter.
     */
    private AgentDiscountFragment pendingFragment;
    private AgentDiscountFragment completedFragment;

    @Override
    protected void initWidget() {
        super.initWidget();

        createTitleBar();
        tabLayout = (TabLayout) findViewById(R.id.agent_discount_tl);
        viewPager = (ViewPager) findViewById(R.id.gent_discount_vp);

        setTitleTV("商家折扣审核");

        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        // The int passed to newInstance tells the two lists apart. The tabs follow the order in
        // which fragments are added below, so the instance built with 0 is the first tab.
        pendingFragment = AgentDiscountFragment.newInstance(0);
        completedFragment = AgentDiscountFragment.newInstance(1);
        myFragmentPagerAdapter.addFragment(pendingFragment, "待处理");
        myFragmentPagerAdapter.addFragment(completedFragment, "已完成");
        viewPager.setAdapter(myFragmentPagerAdapter);
        // The tabs take their titles from the adapter set on the ViewPager just above.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (100 == requestCode) {
                //审核通过或者拒绝后刷新页面
                pendingFragment.dataRefresh();
                // Both lists are refreshed, not only the visible tab.
                completedFragment.dataRefresh();
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_agent_discount;
    }

}
