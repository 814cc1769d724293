/*
 * Hosts two ClerkFragment tabs, labelled "my clerks" and "pending confirmation", in a ViewPager
 * linked to a TabLayout. It listens on the local broadcast bus for UNITE_SUCCESS so the pending
 * tab reloads after a binding succeeds. The receiver is registered while the widgets are built and
 * unregistered in onDestroy, so each registration has a matching removal.
 */
package com.quamevex.shop.mao.activity.shop.vip.clerk.binding;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.adapter.MyFragmentPagerAdapter;
import com.quamevex.shop.mao.fragment.shop.vip.clerk.ClerkFragment;
import com.quamevex.shop.mao.frame.MyHttpActivity;

/**
 * 店员绑定：我的店员 / 待确认
 */

public class ClerkBindingActivity extends MyHttpActivity {

    /**
     * This is a local broadcast action. Senders must use LocalBroadcastManager, because the
     * receiver is not registered globally.
     */
    public static final String UNITE_SUCCESS = "UNITE_SUCCESS";

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    private ClerkFragment myClerk;
    private ClerkFragment passClerk;
    private ClerkBandingReceiver clerkBandingReceiver;

    @Override
    protected void initWidget() {
        super.initWidget();

        createTitleBar();
        tabLayout = (TabLayout) findViewById(R.id.shop_vip_clerk_binding_tl);
        viewPager = (ViewPager) findViewById(R.id.shop_vip_clerk_binding_vp);
        setTitleTV("店员绑定");

        //TabLayout. ViewPager初始化
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        // Both fragments are kept in fields so the receiver can reach the pending one directly.
        // Tab order follows the addFragment order below.
        myClerk = ClerkFragment.newInstance(2);
        passClerk = ClerkFragment.newInstance(1);

        myFragmentPagerAdapter.addFragment(myClerk, "我的店员");
        myFragmentPagerAdapter.addFragment(passClerk, "待确认");

        viewPager.setAdapter(myFragmentPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        //广播接收器初始化
        clerkBandingReceiver = new ClerkBandingReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(UNITE_SUCCESS);
        // Registration happens after passClerk is created, so a broadcast can never reach a null
        // fragment.
        LocalBroadcastManager.getInstance(this).registerReceiver(clerkBandingReceiver, intentFilter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_clerk_binding;
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(clerkBandingReceiver);
        super.onDestroy();
    }

    class ClerkBandingReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // A switch on a null string throws, so the action is checked for emptiness first.
            if (intent != null && !TextUtils.isEmpty(intent.getAction())) {

                switch (intent.getAction()) {
                    case UNITE_SUCCESS:
                        passClerk.refreshList();
                        break;
                }
            }
        }
    }
}
