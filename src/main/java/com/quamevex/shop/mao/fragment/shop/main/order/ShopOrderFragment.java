/*
 * Hosts the store's order center as three swipeable tabs: a message list, plus two order lists
 * built from the same refund-list fragment with one order type each. initWidget builds the pager
 * and tabs once, and the current page index then drives onTabReselect, which passes the reselect
 * to whichever child is showing. The fragment also listens on the default EventBus from view
 * creation until onDestroy. When a store-change event reports a change, it makes all three
 * children reset to page 1 and reload.
 */
package com.quamevex.shop.mao.fragment.shop.main.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quamevex.shop.R;
import com.quamevex.shop.interf.OnTabReselectListener;
import com.quamevex.shop.mao.adapter.MyFragmentPagerAdapter;
import com.quamevex.shop.mao.bean.even.StoreChangeEven;
import com.quamevex.shop.mao.fragment.shop.main.order.message.ShopOrderMessageFragment;
import com.quamevex.shop.mao.fragment.shop.main.order.refund.ShopOrderRefundFragment;
import com.quamevex.shop.mao.frame.RootFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单中心
 */

public class ShopOrderFragment extends RootFragment implements OnTabReselectListener {

    private TabLayout mTabNav;
    private ViewPager mBaseViewPager;

    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    private ShopOrderMessageFragment messageFragment;
    private ShopOrderRefundFragment refundsFragment,refundedFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_order;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        mTabNav = (TabLayout) root.findViewById(R.id.tab_nav);
        mBaseViewPager = (ViewPager) root.findViewById(R.id.base_viewPager);

        // The child fragment manager makes the three pages belong to this fragment rather than to
        // the activity.
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());

        messageFragment = ShopOrderMessageFragment.newInstance();
        refundsFragment = ShopOrderRefundFragment.newInstance(ShopOrderRefundFragment.ORDER_TYPE_REFUNDS);
        refundedFragment = ShopOrderRefundFragment.newInstance(ShopOrderRefundFragment.ORDER_TYPE_REFUNDED);

        // The order of these calls fixes the page indices 0, 1 and 2 that onTabReselect switches
        // on, so reordering them means updating that switch too.
        myFragmentPagerAdapter.addFragment(messageFragment, "订单消息");
        myFragmentPagerAdapter.addFragment(refundsFragment, "进行中");
        myFragmentPagerAdapter.addFragment(refundedFragment, "已完成");

        mBaseViewPager.setAdapter(myFragmentPagerAdapter);
        // With three pages, a limit of 2 keeps every page's view attached from any position.
        mBaseViewPager.setOffscreenPageLimit(2);
        mTabNav.setupWithViewPager(mBaseViewPager);
    }


    @Override
    public void onTabReselect() {
        switch (mBaseViewPager.getCurrentItem()){
            case 0:
                messageFragment.onTabReselect();
                break;
            case 1:
                refundsFragment.onTabReselect();
                break;
            case 2:
                refundedFragment.onTabReselect();
                break;
            default:
                break;
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreChange(StoreChangeEven storeChangeEven) {
        // Only an event whose isChange() is true triggers the reload, and then every tab reloads,
        // not just the visible one.
        if (storeChangeEven.isChange()) {
            messageFragment.onTabReselect();
            refundsFragment.onTabReselect();
            refundedFragment.onTabReselect();
        }
    }

}
