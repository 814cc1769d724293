/*
 * Shows the agent's complaints as four tabs in a ViewPager, one AgentComplaintFragment per status,
 * and keeps the tabs current through a broadcast receiver. Opening the screen requires a stored
 * user with a phone number; otherwise the login screen is started instead. The receiver is
 * registered while the widgets are built and unregistered in onDestroy. Each of the four action
 * strings refreshes exactly one tab's fragment, so another screen can reload one list by
 * broadcasting that action.
 */
package com.quamevex.shop.mao.activity.agent.complaint.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.activity.above.login.LoginActivity;
import com.quamevex.shop.mao.adapter.MyFragmentPagerAdapter;
import com.quamevex.shop.mao.fragment.agent.complaint.AgentComplaintFragment;
import com.quamevex.shop.mao.frame.MyHttpActivity;
import com.quamevex.shop.mao.helper.AccountHelper;

public class AgentComplaintActivity extends MyHttpActivity {

    /**
     * These values equal the literal arguments passed to AgentComplaintFragment.newInstance in
     * initWidget, in tab order from 1 to 4.
     */
    public static final int INDEX_WAIT_TO_HANDLE = 1;
    public static final int INDEX_HANDLE = 2;
    public static final int INDEX_HANDLE_DONE = 3;
    public static final int INDEX_UNDO = 4;

    /**
     * There is one broadcast action per tab. The receiver's switch matches these exact strings, so
     * a sender must use the same constant to reach the intended fragment.
     */
    public static final String ACTION_WAIT_TO_HANDLE = "com.quamevex.shop.improve.user.activities.AgentComplaintActivity.UpdateComplaintStatueReceiverwaitToHandle";
    public static final String ACTION_HANDLE = "com.quamevex.shop.improve.user.activities.AgentComplaintActivity.UpdateComplaintStatueReceiverhandle";
    public static final String ACTION_HANDLE_DONE = "com.quamevex.shop.improve.user.activities.AgentComplaintActivity.UpdateComplaintStatueReceiverhandleDone";
    public static final String ACTION_UNDO = "com.quamevex.shop.improve.user.activities.AgentComplaintActivity.UpdateComplaintStatueReceiverUndo";

    private TabLayout mLayoutTab;
    private ViewPager mViewPager;

    private MyFragmentPagerAdapter myFragmentPagerAdapter;

    private AgentComplaintFragment mWaitHandleFragment;
    private AgentComplaintFragment mHandlingFragment;
    private AgentComplaintFragment mHandleDoneFragment;
    private AgentComplaintFragment mUndoFragment;

    private UpdateComplaintStatueReceiver mStatueReceiver;


    @Override
    protected int getContentView() {
        return R.layout.activity_agent_complaint;
    }

    @Override
    protected boolean getIntentBundle() {
        // Entry needs a non-empty phone on the stored user. Without one, the login screen opens
        // with the argument "3" and false is returned.
        if (!TextUtils.isEmpty(AccountHelper.getUser().getUserPhone())) {
            return true;
        } else {
            LoginActivity.show(this, "3");
            return false;
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        mLayoutTab = (TabLayout) findViewById(R.id.tabLayout);
        mViewPager = (ViewPager) findViewById(R.id.vp_user_message);
        setTitleTV("投诉管理");
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());

        // The four fragment references are kept in fields because the receiver calls onRefreshing
        // on them directly. The order in which they are added sets the tab order.
        mWaitHandleFragment = AgentComplaintFragment.newInstance(1);
        mHandlingFragment = AgentComplaintFragment.newInstance(2);
        mHandleDoneFragment = AgentComplaintFragment.newInstance(3);
        mUndoFragment = AgentComplaintFragment.newInstance(4);

        myFragmentPagerAdapter.addFragment(mWaitHandleFragment, "待处理");
        myFragmentPagerAdapter.addFragment(mHandlingFragment, "待通过");
        myFragmentPagerAdapter.addFragment(mHandleDoneFragment, "审理完毕");
        myFragmentPagerAdapter.addFragment(mUndoFragment, "已超时");

        mViewPager.setAdapter(myFragmentPagerAdapter);
        // With four pages, an offscreen limit of 3 keeps every page's fragment loaded whichever
        // tab is current, so all four lists stay in memory.
        mViewPager.setOffscreenPageLimit(3);
        mLayoutTab.setupWithViewPager(mViewPager);

        mStatueReceiver = new UpdateComplaintStatueReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_WAIT_TO_HANDLE);
        intentFilter.addAction(ACTION_HANDLE);
        intentFilter.addAction(ACTION_HANDLE_DONE);
        intentFilter.addAction(ACTION_UNDO);

        registerReceiver(mStatueReceiver, intentFilter);
    }

    class UpdateComplaintStatueReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The isEmpty check also protects the String switch, which would throw a
            // NullPointerException on a null action. Actions that match no case have no effect.
            if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                switch (intent.getAction()) {
                    case ACTION_WAIT_TO_HANDLE:
                        mWaitHandleFragment.onRefreshing();
                        break;
                    case ACTION_HANDLE:
                        mHandlingFragment.onRefreshing();
                        break;
                    case ACTION_HANDLE_DONE:
                        mHandleDoneFragment.onRefreshing();
                        break;
                    case ACTION_UNDO:
                        mUndoFragment.onRefreshing();
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips unregistering when initWidget has not created the receiver.
        if (mStatueReceiver != null) {
            unregisterReceiver(mStatueReceiver);
        }
    }
}
