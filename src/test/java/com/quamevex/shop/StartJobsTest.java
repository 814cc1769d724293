/*
 * Robolectric tests of how the app starts: where the launch screen sends the user, the
 * introduction pager's exit, and the login screen for accepted, refused and incomplete input. Each
 * test changes shared preferences or the backend data in server.state first, then drives an
 * activity through the AppTestBase helpers start, advance and settle. It then reads the activity
 * that was started, or the last toast. The static login helper is also used by WithdrawJobsTest to
 * sign in before its own screens are opened.
 */
package com.quamevex.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.quamevex.shop.mao.activity.above.introduction.IntroductionActivity;
import com.quamevex.shop.mao.activity.above.launch.LaunchActivity;
import com.quamevex.shop.mao.activity.above.login.LoginActivity;
import com.quamevex.shop.mao.activity.agent.main.AgentMainActivity;
import com.quamevex.shop.mao.activity.shop.main.ShopMainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ST1–ST3: program start, introduction, login. */
public class StartJobsTest extends AppTestBase {

    /**
     * Starts the launch screen and then calls advance(1000), so anything the launch screen
     * schedules within that span has run before the caller reads which activity it started next.
     */
    private Activity launch() {
        Activity launch = start(LaunchActivity.class, new Intent(app, LaunchActivity.class));
        advance(1000);
        return launch;
    }

    @Test
    public void firstRunChecksVersionThenShowsIntroduction() {
        // the installed 1.0.10 is newer than the server's 1.0.9, so no update is asked for
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.10";
        server.state.settings.getAsJsonObject("appVersion").addProperty("appVersion", "1.0.9");
        Activity launch = launch();
        assertEquals(IntroductionActivity.class.getName(),
                shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        // Besides forwarding to the introduction, the launch screen must finish itself.
        assertTrue(launch.isFinishing());
    }

    @Test
    public void laterRunLogsInAgainWithTheSavedAccount() {
        // Setting isFirstRun to false skips the introduction. commit() writes synchronously, so
        // the flag is stored before the launch screen reads it.
        app.getSharedPreferences("firstRun", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit();
        // A saved account of type "3" is expected to reach the agent screen, the same result a
        // type "3" login gives in shopAndAgentAccountsReachTheirMainScreens.
        app.getSharedPreferences("user_sp", Context.MODE_PRIVATE).edit().putString("username", "13800000002")
                .putString("password", "123456").putString("type", "3").commit();
        Activity launch = launch();
        assertEquals(AgentMainActivity.class.getName(),
                shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterRunWithoutAccountOpensLogin() {
        // The first-run flag is cleared, but no user_sp account is saved, so the only route left
        // is the login screen.
        app.getSharedPreferences("firstRun", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit();
        Activity launch = launch();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lastIntroductionPageLeadsToLogin() {
        Activity intro = start(IntroductionActivity.class, new Intent(app, IntroductionActivity.class));
        ViewPager pager = intro.findViewById(R.id.viewPager);
        // Index 3 is the fourth page, which this test treats as the last.
        pager.setCurrentItem(3);
        settle();
        // Every pager child that has a click listener is clicked, and the assertion then checks
        // only that the first activity started is the login screen.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) pager.getChildAt(i).performClick();
        }
        assertEquals(LoginActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens the login screen with "key_user_login_type" set to the account type ("1" leads to the
     * shop main screen, "3" to the agent one). It fills in both fields, presses submit and
     * settles. The activity is returned so callers can read what it started.
     */
    static Activity login(AppTestBase test, String type, String phone, String password) {
        Intent intent = new Intent(test.app, LoginActivity.class).putExtra("key_user_login_type", type);
        Activity login = test.start(LoginActivity.class, intent);
        ((EditText) login.findViewById(R.id.et_login_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        login.findViewById(R.id.bt_login_submit).performClick();
        // settle() lets the login reply be handled before the caller asserts on toasts or started
        // activities.
        settle();
        return login;
    }

    @Test
    public void shopAndAgentAccountsReachTheirMainScreens() {
        Activity shop = login(this, "1", "13800000001", "123456");
        // The shop main screen is reached without an action bar, since getSupportActionBar() must
        // be null.
        assertNull("the layout's title bar is the only one", ((AppCompatActivity) shop).getSupportActionBar());
        assertEquals(ShopMainActivity.class.getName(),
                shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        Activity agent = login(this, "3", "13800000002", "123456");
        assertEquals(AgentMainActivity.class.getName(),
                shadowOf(agent).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedOrIncompleteLoginStaysWithAMessage() {
        // The toast is checked only by its prefix, and it is passed as the assertion message so a
        // failure shows the whole text.
        Activity wrong = login(this, "1", "13800000001", "654321");
        assertTrue(lastToast(), lastToast().startsWith("密码错误"));
        assertNull(shadowOf(wrong).getNextStartedActivity());
        Activity unknown = login(this, "1", "13900000000", "123456");
        assertEquals("用户不存在", lastToast());
        assertNull(shadowOf(unknown).getNextStartedActivity());
        // The returned activities are not kept here, because an empty field is judged only by the
        // toast text from resources.
        login(this, "1", "", "123456");
        assertEquals(app.getString(R.string.empty_phone), lastToast());
        login(this, "1", "13800000001", "");
        assertEquals(app.getString(R.string.empty_password), lastToast());
    }
}
