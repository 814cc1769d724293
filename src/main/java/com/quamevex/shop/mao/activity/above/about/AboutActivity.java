/*
 * Shows the About screen as two swipeable tabs under a title bar, one fragment about us and one
 * about the app. initWidget creates both fragments, registers them with a pager adapter, then
 * binds the pager to the tab strip. getContentView supplies the layout in which those views are
 * looked up.
 */
package com.quamevex.shop.mao.activity.above.about;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.adapter.MyFragmentPagerAdapter;
import com.quamevex.shop.mao.fragment.above.about.app.AboutAppFragment;
import com.quamevex.shop.mao.fragment.above.about.us.AboutUsFragment;
import com.quamevex.shop.mao.frame.MyHttpActivity;

/**
 * Description:关于我们
 */
public class AboutActivity extends MyHttpActivity {
  //关于我们对象
  private AboutUsFragment aboutUsFragment;
  //关于app对象
  private AboutAppFragment aboutAppFragment;

  private TabLayout mTabNav;
  private ViewPager mBaseViewPager;
  private MyFragmentPagerAdapter myFragmentPagerAdapter;

  /**
   * 视图的初始化
   */
  @Override
  protected void initWidget() {
    super.initWidget();

    // The title bar is created before setTitleTV sets its text below.
    createTitleBar();
    mTabNav = (TabLayout) findViewById(R.id.tab_nav);
    mBaseViewPager = (ViewPager) findViewById(R.id.base_viewPager);

    setTitleTV("关于我们");
    //定义适配器
    myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());

    //关于白吃猫
    aboutAppFragment = new AboutAppFragment();
    //关于我们
    aboutUsFragment = new AboutUsFragment();

    //添加顺序即标签页顺序
    myFragmentPagerAdapter.addFragment(aboutUsFragment,"关于我们");
    myFragmentPagerAdapter.addFragment(aboutAppFragment,"关于白吃猫");

    mBaseViewPager.setAdapter(myFragmentPagerAdapter);
    // Binds the tab strip to the pager so tapping a tab and swiping between pages stay in sync; it
    // follows setAdapter so the tabs reflect the two registered pages.
    mTabNav.setupWithViewPager(mBaseViewPager);

  }

  @Override
  protected int getContentView() {
    return R.layout.activity_about;
  }
}
