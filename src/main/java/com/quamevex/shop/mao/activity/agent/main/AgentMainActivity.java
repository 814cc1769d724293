package com.quamevex.shop.mao.activity.agent.main;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.quamevex.shop.R;
import com.quamevex.shop.Setting;
import com.quamevex.shop.interf.OnTabReselectListener;
import com.quamevex.shop.mao.activity.above.login.LoginActivity;
import com.quamevex.shop.mao.bean.even.AgentMsgCount;
import com.quamevex.shop.mao.bean.even.JumpEven;
import com.quamevex.shop.mao.fragment.agent.main.AgentNavigationFragment;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.TDevice;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;
import com.quamevex.shop.mao.view.NavigationButton;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Home screen for agent accounts. A bottom navigation fragment swaps content fragments into
 * main_container and sets the title. initWidget wires the navigation, registers with EventBus and
 * handles a notice intent. initData checks location permission and then either loads user data and
 * message counts and binds the push account, or opens login. The presenter posts the counts as a
 * sticky AgentMsgCount, which onMessageEvent turns into the message-centre red dot. Two back
 * presses within 2 seconds send the user to the home screen.
 */
public class AgentMainActivity extends MyMVPActivity<AgentMainPresenter> implements AgentMainContract.IAgentMainView,
        AgentNavigationFragment.OnNavigationReselectListener {

    private AgentNavigationFragment mNavBar;
    /**
     * A single static instance that the presenter fills with counts and reposts as a sticky event;
     * being static, it outlives any one activity instance.
     */
    public static AgentMsgCount agentMsgCount = new AgentMsgCount();

    //应用消息跳转
    public static final String ACTION_NOTICE = "ACTION_NOTICE";

    /**
     * 两次退出间隔时间
     */
    private static long backLastTime;

    private static final int LOCATION_PERMISSION = 256;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles an intent delivered while the activity is already running, the same way as the
        // launch intent.
        doNewIntent(intent);
    }

    @Override
    public AgentMainPresenter getPresenter() {
        return new AgentMainPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        setLeftIBShow(false);

        FragmentManager fm = getSupportFragmentManager();
        // The navigation fragment must already be in the layout under fag_nav; setup gives it the
        // fragment manager, the content container and this activity as its reselect listener.
        mNavBar = (AgentNavigationFragment) fm.findFragmentById(R.id.fag_nav);
        mNavBar.setup(this, fm, R.id.main_container, this);
        setTitleTV("首页");

        // Registering delivers any sticky AgentMsgCount at once, and onMessageEvent uses mNavBar,
        // so this must come after the navigation bar is set up.
        EventBus.getDefault().register(this);

        // Runs after mNavBar is assigned, because switching tabs for a notice needs it.
        doNewIntent(getIntent());
    }

    @Override
    protected void initData() {
        super.initData();
        // 检查是否应该打开location设置窗口
        checkLocation();
        if (AccountHelper.isLogin()) {
            presenter.getUserData();
            presenter.getMsgRedPoint();
            // 注册信鸽信息推送，绑定账号
            RegisterXg(AccountHelper.getUser().getAgentId());
        } else {
            LoginActivity.show(this, "3");
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_agent_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the registration in initWidget, so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: presses at 0 ms and 1500 ms go to the home screen; presses at 0 ms and 2500
            // ms only show the toast again. backLastTime starts at 0, so the first press always
            // shows the toast.
            if ((System.currentTimeMillis() - backLastTime) < 2000) {
                // The home intent moves the user out of the app without finishing this activity.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            } else {
                ToastUtils.showLongToast(R.string.press_again_exit);
            }

            backLastTime = System.currentTimeMillis();
            // Consuming the key stops the default back handling from finishing the activity.
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }

    // 对已选中的Tab再次点击
    @Override
    public void onReselect(NavigationButton btn) {
        Fragment fragment = btn.getFragment();
        // Reselection is forwarded only to fragments that implement OnTabReselectListener; other
        // fragments ignore it.
        if (fragment != null && fragment instanceof OnTabReselectListener) {
            OnTabReselectListener listener = (OnTabReselectListener) fragment;
            listener.onTabReselect();
        }
    }

    @Override
    public void onTabClick(NavigationButton btn) {
        setTitleTV(btn.getTitle());
    }


    /**
     * Sticky delivery hands over the last posted counts as soon as the activity registers, and
     * MAIN delivery keeps the view changes on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AgentMsgCount agentMsgCount) {
        // Only the open-store count decides whether the red dot shows; the other count is not used
        // here.
        if (agentMsgCount.getOpenStoreCount() > 0) {
            mNavBar.showMessageCenterRedDot(true);
        } else {
            mNavBar.showMessageCenterRedDot(false);
        }
    }

    /**
     * 处理跳转到新的Intent
     *
     * @param intent Intent
     */
    private void doNewIntent(Intent intent) {
        // Intents without an action, such as a plain launch, are ignored.
        if (intent == null || intent.getAction() == null) {
            return;
        }

        String action = intent.getAction();

        switch (action) {
            case ACTION_NOTICE:
                // If the navigation bar is not ready, neither the tab switch nor the event
                // happens. The event is sticky, so a subscriber that registers later still
                // receives it.
                if (mNavBar != null) {
                    mNavBar.select(2);
                    EventBus.getDefault().postSticky(new JumpEven(true));
                }
                break;
            default:
                break;
        }
    }

    //设置信鸽信息接收者
    private void RegisterXg(String agentId) {
        // The binding finishes asynchronously, and both outcomes are only logged.
        XGPushManager.bindAccount(getApplicationContext(), agentId, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int i) {
                TLog.d("TPush", "AgentMain register push success. token:" + data + "flag" + i);
            }

            @Override
            public void onFail(Object data, int i, String s) {
                TLog.d("TPush", "AgentMain register push false. token:" + data + "errCode" + i);
            }
        });
    }

    /**
     * 根据手机版本检查是否须要提醒更新LBS参数
     */
    private void checkLocation() {

        // A prompt is shown when no code has been saved (0 or less) or the saved code is lower
        // than the current one. Saving the current code sends later launches to the else branch.
        int codeSaved = Setting.hasLocationAppCode(getApplicationContext());
        // Compared with the saved code to tell a first run or an upgrade from a normal launch.
        int currentCode = TDevice.getVersionCode();

        // 如果是升级需要提示用户更新LBS设置
        if (codeSaved <= 0 || codeSaved < currentCode) {
            // 有已登录用户
            if (AccountHelper.isLogin()) {
                // 更新最后次设置
                Setting.updateLocationAppCode(getApplicationContext(), currentCode);

                // 弹询问窗口
                requestLocationPermission();
            }
        } else {
            // 隐私设置中，用户选择同意LBS和同意在后台使用则自动更新
            if (AccountHelper.isLogin()
                    && Setting.hasLocation(getApplicationContext())
                    && Setting.hasLocationPermission(getApplicationContext())) {
                // 弹询问窗口
                requestLocationPermission();
            }
        }
    }

    @AfterPermissionGranted(LOCATION_PERMISSION)
    private void requestLocationPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE};
        // The request is made only when at least one of the three permissions is missing. After a
        // grant the annotation calls this method again, finds them all held, and does nothing.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.need_lbs_permission_hint),
                    LOCATION_PERMISSION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        }
    }

}
