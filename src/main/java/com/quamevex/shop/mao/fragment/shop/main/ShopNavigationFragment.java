/*
 * Drives a four-tab bottom bar that swaps fragments in a host container. initWidget styles the
 * bar, binds the four buttons and routes their clicks to doSelect. setup stores the host's
 * FragmentManager, container id and listener, clears fragments left in that manager and selects
 * the home tab. doSelect uses mCurrentNavButton as shared state: a click on the current tab
 * becomes a reselect callback, and any other click becomes a hide/show or add transaction. setup
 * needs initWidget to have run first, since it selects mNavHome.
 */
package com.quamevex.shop.mao.fragment.shop.main;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.activity.shop.main.ShopMainActivity;
import com.quamevex.shop.mao.fragment.shop.main.home.ShopHomeFragment;
import com.quamevex.shop.mao.fragment.shop.main.message.ShopMessageFragment;
import com.quamevex.shop.mao.fragment.shop.main.order.ShopOrderFragment;
import com.quamevex.shop.mao.fragment.shop.main.user.ShopUserFragment;
import com.quamevex.shop.mao.frame.RootFragment;
import com.quamevex.shop.mao.view.NavigationButton;
import com.quamevex.shop.mao.view.drawable.BorderShape;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 店铺底部的导航条
 */
public class ShopNavigationFragment extends RootFragment implements View.OnClickListener {
    /**
     * Tab indices accepted by select, setRedDot and setRedDotVisibility; any other value falls
     * through to the home tab, so select(9) selects home.
     */
    public static final int NAV_SHOP_HOME_INDEX=0;
    public static final int NAV_SHOP_ORDER_INDEX=1;
    public static final int NAV_SHOP_MESSAGE_INDEX=2;
    public static final int NAV_SHOP_ME_INDEX=3;
    /**
     * These four fields stay null or zero until setup. doTabChanged and clearOldFragment use
     * mFragmentManager, so no tab change can run before setup.
     */
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private OnNavigationReselectListener mOnNavigationReselectListener;

    //首页
    private NavigationButton mNavHome;
    //订单
    private NavigationButton mNavOrder;
    //消息中心
    private NavigationButton mNavMessageCenter;
    //我
    private NavigationButton mNavMe;

    /**
     * Button whose fragment is showing; it is null until the first doSelect, which lets that call
     * add a fragment without hiding anything.
     */
    private NavigationButton mCurrentNavButton;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_navigation_shop;
    }

    @Override
    protected void initWidget(View root) {
        // The background is a LayerDrawable with a white ColorDrawable and this divider-colored
        // ShapeDrawable on top of it, since layers draw in array order.
        ShapeDrawable shapeDrawable = new ShapeDrawable(new BorderShape(new RectF(0, 1, 0, 0)));
        shapeDrawable.getPaint().setColor(getResources().getColor(R.color.list_divider_color));
        Drawable[] selectors = {new ColorDrawable(getResources().getColor(R.color.white)), shapeDrawable};
        root.setBackgroundDrawable(new LayerDrawable(selectors));

        mNavHome= (NavigationButton) root.findViewById(R.id.nav_item_home);
        mNavOrder= (NavigationButton) root.findViewById(R.id.nav_item_order);
        mNavMessageCenter= (NavigationButton) root.findViewById(R.id.nav_item_messageCenter);
        mNavMe= (NavigationButton) root.findViewById(R.id.nav_item_me);

        // Each button gets its icon selector, its title and the fragment class that doTabChanged
        // instantiates the first time that tab is shown.
        mNavHome.init(R.drawable.selector_shop_tab_icon_home, R.string.main_tab_name_home, ShopHomeFragment.class);
        mNavOrder.init(R.drawable.selector_shop_tab_icon_order, R.string.main_tab_name_order, ShopOrderFragment.class);
        mNavMessageCenter.init(R.drawable.selector_shop_tab_icon_news, R.string.main_tab_name_messageCenter, ShopMessageFragment.class);
        mNavMe.init(R.drawable.selector_shop_tab_icon_store, R.string.main_tab_name_storeCenter, ShopUserFragment.class);

        mNavHome.setOnClickListener(this);
        mNavOrder.setOnClickListener(this);
        mNavMessageCenter.setOnClickListener(this);
        mNavMe.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only NavigationButton views are registered in initWidget, so this check just guards the
        // cast.
        if (v instanceof NavigationButton) {
            doSelect((NavigationButton) v);
        }
    }
    /**
     * Selecting the current tab again only raises onReselect and returns, with no transaction and
     * no onTabClick. Otherwise the selection flags are swapped, the fragment transaction is built,
     * and the new button becomes current before the listener sees it.
     */
    private void doSelect(NavigationButton newNavButton) {
        NavigationButton oldNavButton = null;
        if (this.mCurrentNavButton != null) {
            oldNavButton = this.mCurrentNavButton;
            if (oldNavButton == newNavButton) {
                onReselect(oldNavButton);
                return;
            }
            oldNavButton.setSelected(false);
        }
        newNavButton.setSelected(true);
        // Runs before mCurrentNavButton is replaced, because it needs the old button to find the
        // fragment to hide.
        doTabChanged(oldNavButton, newNavButton);
        //将下一个按钮的信息存储到全局变量中
        this.mCurrentNavButton = newNavButton;
        // Also fires for the home tab that setup selects, so the listener gets an onTabClick right
        // after setup.
        if (mOnNavigationReselectListener != null){
            mOnNavigationReselectListener.onTabClick(mCurrentNavButton);
        }
        //跳转到消息中心，清空消息数
        if(newNavButton == mNavMessageCenter){
            // Posts only when the shared count is non-zero. For example, 3 unread becomes 0 and
            // one event goes out, while a count already at 0 posts nothing.
            if(ShopMainActivity.shopMsgCount.getNums() != 0){
                ShopMainActivity.shopMsgCount.setNums(0);
                EventBus.getDefault().post(ShopMainActivity.shopMsgCount);
            }
        }
    }

    /**
     * Hidden fragments stay added, so switching tabs keeps each tab's state. A tab's fragment is
     * created once with Fragment.instantiate from its class name, added under the button's tag and
     * cached on the button; later visits just show it.
     */
    private void doTabChanged(NavigationButton oldNavButton, NavigationButton newNavButton) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        //隐藏正在显示的fragment
        if (oldNavButton != null) {
            if (oldNavButton.getFragment() != null) {
                ft.hide(oldNavButton.getFragment());
            }
        }
        if (newNavButton != null) {
            if (newNavButton.getFragment() == null) {
                Fragment fragment = Fragment.instantiate(mContext,
                        newNavButton.getClx().getName(), null);
                //添加到fragment的管理器中
                ft.add(mContainerId, fragment, newNavButton.getTag());
                //对当前使用的fragment进行缓存
                newNavButton.setFragment(fragment);
            } else {
                ft.show(newNavButton.getFragment());
            }
        }
        // commit is asynchronous, so the hide/show or add takes effect on a later main-thread
        // pass, not on return.
        ft.commit();
    }

    private void onReselect(NavigationButton navigationButton) {
        if(mOnNavigationReselectListener != null){
            mOnNavigationReselectListener.onReselect(navigationButton);
        }
    }

    public interface OnNavigationReselectListener{
        public void onReselect(NavigationButton navigationButton);
        public void onTabClick(NavigationButton navigationButton);
    }

    /**
     * The host calls this with the manager and container id that the tab fragments are placed in.
     * It clears whatever fragments that manager still holds, then selects home through doSelect,
     * which adds the home fragment.
     */
    public void setup(Context context,FragmentManager mFragmentManager, int containerId, OnNavigationReselectListener onNavigationReselectListener) {
        this.mContext = context;
        this.mFragmentManager = mFragmentManager;
        this.mContainerId = containerId;
        this.mOnNavigationReselectListener = onNavigationReselectListener;
        clearOldFragment();
        doSelect(mNavHome);
    }

    /**
     * Removes every fragment in the manager except this bar, so leftovers do not sit beside the
     * ones doTabChanged adds. An empty or null list returns without committing.
     */
    private void clearOldFragment() {
        //初始化FragmentTransaction
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (ft == null || fragments == null || fragments.size() == 0) {
            return;
        }
        //是否有效清除fragment，无效的话，无需提交
        boolean doCommitFlag = false;
        //清除原有的fragment
        for (Fragment fragment : fragments) {
            if (fragment != this) {
                ft.remove(fragment);
                doCommitFlag = true;
            }
        }
        if (doCommitFlag) {
            // commitNow applies the removals at once, before setup builds the home tab's
            // transaction. The flag skips an empty commit when this fragment is the only one.
            ft.commitNow();
        }
    }

    /**
     * Lets the host switch tabs by index through the same path as a click, including reselect
     * handling. The null checks make calls made before initWidget a no-op.
     */
    public void select(int index){
        switch (index){
            case NAV_SHOP_HOME_INDEX:
                if(mNavHome != null){
                    doSelect(mNavHome);
                }
                break;
            case NAV_SHOP_ORDER_INDEX:
                if(mNavOrder != null){
                    doSelect(mNavOrder);
                }
                break;
            case NAV_SHOP_MESSAGE_INDEX:
                if(mNavMessageCenter != null){
                    doSelect(mNavMessageCenter);
                }
                break;
            case NAV_SHOP_ME_INDEX:
                if(mNavMe != null){
                    doSelect(mNavMe);
                }
                break;
            default:
                if(mNavHome != null){
                    doSelect(mNavHome);
                }
        }
    }

    /**
     * Passes nums to the chosen button's showRedDot; a value of whitch outside the four indices
     * goes to the home tab.
     */
    public void setRedDot(int whitch,int nums){
        switch (whitch){
            case NAV_SHOP_HOME_INDEX:
                if(mNavHome != null){
                    mNavHome.showRedDot(nums);
                }
                break;
            case NAV_SHOP_ORDER_INDEX:
                if(mNavOrder != null){
                    mNavOrder.showRedDot(nums);
                }
                break;
            case NAV_SHOP_MESSAGE_INDEX:
                if(mNavMessageCenter != null){
                    mNavMessageCenter.showRedDot(nums);
                }
                break;
            case NAV_SHOP_ME_INDEX:
                if(mNavMe != null){
                    mNavMe.showRedDot(nums);
                }
                break;
            default:
                if(mNavHome != null){
                    mNavHome.showRedDot(nums);
                }
        }
    }

    /**
     * Uses the same index mapping as setRedDot but calls showRedDotNotCount with the flag instead
     * of a count.
     */
    public void setRedDotVisibility(int index,boolean show){
        switch (index){
            case NAV_SHOP_HOME_INDEX:
                if(mNavHome != null){
                    mNavHome.showRedDotNotCount(show);
                }
                break;
            case NAV_SHOP_ORDER_INDEX:
                if(mNavOrder != null){
                    mNavOrder.showRedDotNotCount(show);
                }
                break;
            case NAV_SHOP_MESSAGE_INDEX:
                if(mNavMessageCenter != null){
                    mNavMessageCenter.showRedDotNotCount(show);
                }
                break;
            case NAV_SHOP_ME_INDEX:
                if(mNavMe != null){
                    mNavMe.showRedDotNotCount(show);
                }
                break;
            default:
                if(mNavHome != null){
                    mNavHome.showRedDotNotCount(show);
                }
        }
    }

    /**
     * Reaches mNavMessageCenter directly, so it needs initWidget to have run.
     * setRedDotVisibility(NAV_SHOP_MESSAGE_INDEX, show) does the same behind a null check.
     */
    public void showMessageCenterRedDot(boolean showRedDot){
        mNavMessageCenter.showRedDotNotCount(showRedDot);
    }
}
