/*
 * Builds the bottom tab bar of the agent main screen and switches the fragments shown above it.
 * initWidget sets up the buttons from the logged-in user's type and records which agent layout
 * applies; setup, which relies on that, clears fragments left in the manager and selects the
 * starting tab. Each tab's fragment is created on first selection, then hidden and shown instead
 * of rebuilt. Taps, select and the red-dot methods address the same four buttons, and the listener
 * hears of tab changes and of taps on the tab already selected.
 */
package com.quamevex.shop.mao.fragment.agent.main;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.quamevex.shop.R;
import com.quamevex.shop.agent.fragment.AgentManageFragment;
import com.quamevex.shop.mao.activity.agent.main.AgentMainActivity;
import com.quamevex.shop.mao.fragment.agent.main.home.AgentHomeFragment;
import com.quamevex.shop.mao.fragment.agent.main.message.AgentMessageFragment;
import com.quamevex.shop.mao.fragment.agent.main.sale.AgentSaleFragment;
import com.quamevex.shop.mao.fragment.agent.main.user.AgentUserFragment;
import com.quamevex.shop.mao.frame.RootFragment;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.view.NavigationButton;
import com.quamevex.shop.mao.view.drawable.BorderShape;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 底部导航条
 */
public class AgentNavigationFragment extends RootFragment implements View.OnClickListener {

    /**
     * Set in setup; every fragment transaction here runs on this manager and adds into
     * mContainerId.
     */
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private Context mContext;
    private OnNavigationReselectListener mOnNavigationReselectListener;
    private NavigationButton mNavHome;
    private NavigationButton mNavOrder;
    private NavigationButton mNavMessageCenter;
    private NavigationButton mNavMe;
    /**
     * Tab now selected, or null before the first selection; doSelect compares against it to detect
     * a reselect.
     */
    private NavigationButton mCurrentNavButton;
    /**
     * Set in initWidget from the user type; it keeps the default 0, TYPE_CITY_AGENT, for any other
     * user type.
     */
    private int agentType;
    private static final int TYPE_CITY_AGENT = 0;
    private static final int TYPE_DISTRICT_AGENT = 1;

    /**
     * Indexes accepted by select, setRedDot and setRedDotVisibility; any other index is treated as
     * NAV_AGENT_HOME_INDEX.
     */
    public static final int NAV_AGENT_HOME_INDEX = 0;
    public static final int NAV_AGENT_ORDER_INDEX = 1;
    public static final int NAV_AGENT_MESSAGE_INDEX = 2;
    public static final int NAV_AGENT_ME_INDEX = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_navigation_agent;
    }

    /**
     * Must run after initWidget, since it reads agentType and the buttons found there; a city
     * agent starts on the order button, which carries the home label, and a district agent starts
     * on home.
     */
    public void setup(Context context,
                      FragmentManager fragmentManager, int containerId,
                      OnNavigationReselectListener onNavigationReselectListener) {
        mContext = context;
        mFragmentManager = fragmentManager;
       mContainerId = containerId;
       mOnNavigationReselectListener = onNavigationReselectListener;

        // 先清空所有fragment，然后再添加所需的fragment
        clearOldFragment();

        switch (agentType) {
            case TYPE_CITY_AGENT:
                doSelect(mNavOrder);
                break;
            case TYPE_DISTRICT_AGENT:
                doSelect(mNavHome);
                break;
        }

    }

    @Override
    protected void initWidget(View container) {

        // Background is two layers: white underneath, with a divider-colored BorderShape drawn
        // over it.
        ShapeDrawable shapeDrawable  = new ShapeDrawable(new BorderShape(new RectF(0,1,0,0)));
        shapeDrawable.getPaint().setColor(getResources().getColor(R.color.list_divider_color));
        Drawable[] drawables = new Drawable[]{
                new ColorDrawable(getResources().getColor(R.color.white)),
                shapeDrawable
        };
        container.setBackgroundDrawable(new LayerDrawable(drawables));

        mNavHome = (NavigationButton) container.findViewById(R.id.nav_item_home);
        mNavOrder = (NavigationButton) container.findViewById(R.id.nav_item_order);
        mNavMessageCenter = (NavigationButton) container.findViewById(R.id.nav_item_messageCenter);
        mNavMe = (NavigationButton) container.findViewById(R.id.nav_item_me);

        // User type "2" gives the city agent layout with three visible tabs, home hidden and the
        // order button reused for AgentManageFragment; "3" gives the district agent layout with
        // four tabs. For any other value no button is initialized.
        String userType = AccountHelper.getUser().getUserType();

        if(TextUtils.equals(userType, "2")) {
            mNavHome.setVisibility(View.GONE);
            mNavOrder.init(R.drawable.agent_home, R.string.main_tab_name_home, AgentManageFragment.class);
            mNavMessageCenter.init(R.drawable.tab_icon_message_center, R.string.main_tab_name_messageCenter,
                    AgentMessageFragment.class);
            mNavMe.init(R.drawable.tab_icon_agent, R.string.main_tab_name_userCenter, AgentUserFragment.class);
            agentType = TYPE_CITY_AGENT;
        } else if(TextUtils.equals(userType, "3")) {
            mNavHome.init(R.drawable.tab_icon_home, R.string.main_tab_name_home, AgentHomeFragment.class);
            mNavOrder.init(R.drawable.tab_icon_order, R.string.main_tab_name_member_manage, AgentSaleFragment.class);
            mNavMessageCenter.init(R.drawable.tab_icon_message_center , R.string.main_tab_name_messageCenter,
                    AgentMessageFragment.class);
            mNavMe.init(R.drawable.tab_icon_agent, R.string.main_tab_name_userCenter, AgentUserFragment.class);
            agentType = TYPE_DISTRICT_AGENT;
        }

        // Listeners are attached to all four buttons, including a hidden home button.
        mNavHome.setOnClickListener(this);
        mNavOrder.setOnClickListener(this);
        mNavMessageCenter.setOnClickListener(this);
        mNavMe.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (view instanceof NavigationButton) {
            doSelect((NavigationButton) view);
        }
    }

    /**
     * Removes every fragment the manager holds except this one, so only fragments added by
     * doTabChanged remain. commitNow applies the removal at once, before the first tab's add is
     * queued; with nothing to remove no commit is made.
     */
    private void clearOldFragment() {

        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragmentTransaction == null || fragments == null || fragments.size() == 0)
            return;

        boolean doCommit = false;
        for (Fragment fragment : fragments) {
            if (fragment != this) {
                fragmentTransaction.remove(fragment);
                doCommit = true;
            }
        }

        if (doCommit) {
            fragmentTransaction.commitNow();
        }

    }

    /**
     * Selecting the current tab again only forwards to onReselect. Otherwise the selected state
     * moves from the old button to the new one, the fragments are switched, mCurrentNavButton is
     * updated and the listener is told. Opening the message center also clears the shared unread
     * count and posts it as a sticky EventBus event, but only when it was not already 0.
     */
    @SuppressWarnings("ResourceType")
    private void doSelect(NavigationButton newNavButton) {

        NavigationButton oldNavButton = null;
        if (mCurrentNavButton != null) {
            oldNavButton = mCurrentNavButton;
            if (oldNavButton == newNavButton) {
                onReselect(oldNavButton);
                return;
            }
            oldNavButton.setSelected(false);
        }

        // 令当前的点击的按钮为选中状态
        newNavButton.setSelected(true);

        // 进行界面的切换
        doTabChanged(oldNavButton, newNavButton);
        mCurrentNavButton = newNavButton;

        if (mOnNavigationReselectListener != null) {
            mOnNavigationReselectListener.onTabClick(newNavButton);
        }

        if(newNavButton == mNavMessageCenter) {
            if(!(AgentMainActivity.agentMsgCount.getNums() == 0)) {
                AgentMainActivity.agentMsgCount.setNums(0);
                EventBus.getDefault().postSticky(AgentMainActivity.agentMsgCount);
            }
        }

    }

    /**
     * Hides the old tab's fragment and shows the new one's; on first selection the fragment is
     * built from the button's class with no arguments, added with the button's tag and kept on the
     * button for reuse. commit is asynchronous, so the change lands on a later main-thread pass.
     */
    private void doTabChanged(NavigationButton oldNavButton, NavigationButton newNavButton) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (oldNavButton != null && oldNavButton.getFragment() != null) {
            ft.hide(oldNavButton.getFragment());
        }
        if (newNavButton != null) {
            if (newNavButton.getFragment() == null) {
                Fragment fragment = Fragment.instantiate(mContext,
                        newNavButton.getClx().getName(), null);
                ft.add(mContainerId, fragment, newNavButton.getTag());
                newNavButton.setFragment(fragment);
            } else {
                ft.show(newNavButton.getFragment());
            }
        }

        ft.commit();
    }

    /**
     * Only forwards to the listener; the shown fragment stays as it is.
     */
    private void onReselect(NavigationButton navButton) {
        if (mOnNavigationReselectListener != null) {
            mOnNavigationReselectListener.onReselect(navButton);
        }
    }

    /**
     * 跳转到对应页面， 通过点击的方式
     * @param index
     */
    public void select(int index){
        // An unknown index falls through default into the home case; each case skips a button that
        // initWidget has not found yet.
        switch (index) {
            default:
            case NAV_AGENT_HOME_INDEX:
                if(mNavHome != null)
                    doSelect(mNavHome);
                break;
            case NAV_AGENT_ORDER_INDEX:
                if(mNavOrder != null )
                    doSelect(mNavOrder);
                break;
            case NAV_AGENT_MESSAGE_INDEX:
                if(mNavMessageCenter != null)
                    doSelect(mNavMessageCenter);
                break;
            case NAV_AGENT_ME_INDEX:
                if(mNavMe != null)
                    doSelect(mNavMe);
                break;
        }
    }

    /**
     * 设置红点
     * @param index 索引
     */
    public void setRedDot(int index ,int count) {
        // Same index mapping as select; count is passed on to the button unchanged.
        switch (index) {
            default:
            case NAV_AGENT_HOME_INDEX:
                if(mNavHome != null)
                    mNavHome.showRedDot(count);
                break;
            case NAV_AGENT_ORDER_INDEX:
                if(mNavOrder != null )
                    mNavOrder.showRedDot(count);
                break;
            case NAV_AGENT_MESSAGE_INDEX:
                if(mNavMessageCenter != null)
                    mNavMessageCenter.showRedDot(count);
                break;
            case NAV_AGENT_ME_INDEX:
                if(mNavMe != null)
                    mNavMe.showRedDot(count);
                break;
        }
    }

    public void setRedDotVisibility(int index , boolean visible){
        // Shows or hides a dot without a number, with the same index mapping and null checks as
        // select.
        switch (index) {
            default:
            case NAV_AGENT_HOME_INDEX:
                if(mNavHome != null)
                    mNavHome.showRedDotNotCount(visible);
                break;
            case NAV_AGENT_ORDER_INDEX:
                if(mNavOrder != null )
                    mNavOrder.showRedDotNotCount(visible);
                break;
            case NAV_AGENT_MESSAGE_INDEX:
                if(mNavMessageCenter != null)
                    mNavMessageCenter.showRedDotNotCount(visible);
                break;
            case NAV_AGENT_ME_INDEX:
                if(mNavMe != null)
                    mNavMe.showRedDotNotCount(visible);
                break;
        }
    }

    /**
     * Unlike setRedDotVisibility this has no null check, so it must not be called before
     * initWidget.
     */
    public void showMessageCenterRedDot(boolean visible) {
        mNavMessageCenter.showRedDotNotCount(visible);
    }

    /**
     * onTabClick follows each real tab change, after the new fragment's transaction is committed;
     * onReselect replaces it when the selected tab is tapped again.
     */
    public static interface OnNavigationReselectListener {
        // 当点击底部 tab 的时候的事件
        void onTabClick(NavigationButton navNavigationButton);

        // 当选中的tab 再次被选中的时候触发
        void onReselect(NavigationButton navNavigationButton);
    }



}
