/*
 * Hosts two tab pages, the business info and the recommendation reward fragments, in a ViewPager
 * with a linked TabLayout. initWidget finds the views, sets the title, creates both fragments,
 * registers them with the pager adapter and then binds the tabs to the pager. The activity itself
 * loads no data; each fragment does its own work.
 */
package com.quamevex.shop.mao.activity.shop.business.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.adapter.MyFragmentPagerAdapter;
import com.quamevex.shop.mao.fragment.shop.business.info.BusinessInfoFragment;
import com.quamevex.shop.mao.fragment.shop.business.recommend.BusinessRecommendFragment;
import com.quamevex.shop.mao.frame.MyHttpActivity;

@Deprecated
public class BusinessVIPActivity extends MyHttpActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    private BusinessInfoFragment businessInfoFragment;
    private BusinessRecommendFragment businessRecommendFragment;

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        tabLayout = (TabLayout) findViewById(R.id.business_vip_tl);
        viewPager = (ViewPager) findViewById(R.id.business_vip_vp);

        setTitleTV("经营信息");

        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        businessInfoFragment = BusinessInfoFragment.newInstance();
        businessRecommendFragment = BusinessRecommendFragment.newInstance();

        // Tabs follow the order of these calls, so business info is index 0 and the reward page is
        // index 1.
        myFragmentPagerAdapter.addFragment(businessInfoFragment,"经营信息");
        myFragmentPagerAdapter.addFragment(businessRecommendFragment,"推荐奖励");

        viewPager.setAdapter(myFragmentPagerAdapter);
        // Runs after setAdapter because the TabLayout builds its tabs from the pager's adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_business_vip;
    }
}
