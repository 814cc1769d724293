/*
 * Hosts two tabbed pages, open-store applications and system messages, in a ViewPager linked to a
 * TabLayout. A reselect of the outer tab is passed to the page that is showing. A sticky JumpEven
 * switches to the applications page and reloads it. The subscription lasts from onViewCreated to
 * onDestroyView, so an event posted while no view exists stays sticky and arrives at the next
 * registration.
 */
package com.quamevex.shop.mao.fragment.agent.main.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quamevex.shop.R;
import com.quamevex.shop.interf.OnTabReselectListener;
import com.quamevex.shop.mao.adapter.MyFragmentPagerAdapter;
import com.quamevex.shop.mao.bean.even.JumpEven;
import com.quamevex.shop.mao.fragment.agent.main.message.apply.AgentMessageApplyFragment;
import com.quamevex.shop.mao.fragment.agent.main.message.system.AgentMessageSystemFragment;
import com.quamevex.shop.mao.frame.RootFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 代理商端-消息中心: open-store applications and system messages.
 */
public class AgentMessageFragment extends RootFragment implements OnTabReselectListener {

    private static final int PAGE_APPLY = 0;
    private static final int PAGE_SYSTEM = 1;

    private TabLayout mTabNav;
    private ViewPager mBaseViewPager;

    /**
     * Held so onTabReselect and onJumpEvent can reach the pages directly. They are set in
     * initWidget, so both handlers rely on it having run.
     */
    private AgentMessageApplyFragment applyFragment;
    private AgentMessageSystemFragment systemFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agent_message;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        mTabNav = (TabLayout) root.findViewById(R.id.tab_nav);
        mBaseViewPager = (ViewPager) root.findViewById(R.id.base_viewPager);

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        applyFragment = AgentMessageApplyFragment.newInstance();
        systemFragment = AgentMessageSystemFragment.newInstance(AgentMessageSystemFragment.MESSAGE_TYPE_ONE);
        // The order fixes PAGE_APPLY and PAGE_SYSTEM.
        adapter.addFragment(applyFragment, "开店消息");
        adapter.addFragment(systemFragment, "系统消息");

        mBaseViewPager.setAdapter(adapter);
        // With two pages and a limit of 1, the page beside the current one is kept as well, so
        // neither page is torn down when switching.
        mBaseViewPager.setOffscreenPageLimit(1);
        mTabNav.setupWithViewPager(mBaseViewPager);
    }

    @Override
    public void onTabReselect() {
        // Any index other than the two pages falls to the default branch and does nothing.
        switch (mBaseViewPager.getCurrentItem()) {
            case PAGE_APPLY:
                applyFragment.onTabReselect();
                break;
            case PAGE_SYSTEM:
                systemFragment.onTabReselect();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView. Registering the same subscriber twice makes
        // EventBus throw, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posted sticky by AgentMainActivity for a store notice: show the applications page, reloaded.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onJumpEvent(JumpEven jumpEven) {
        // Removed first so the event is handled once. If it stayed sticky, it would be delivered
        // again at the next registration, such as after the view is recreated.
        EventBus.getDefault().removeStickyEvent(jumpEven);
        if (!jumpEven.isJump()) {
            return;
        }
        // Switching first makes the applications page current even when its view does not exist
        // yet.
        mBaseViewPager.setCurrentItem(PAGE_APPLY);
        // A page without a view yet loads itself once it is shown.
        if (applyFragment.getView() != null) {
            applyFragment.onTabReselect();
        }
    }
}
