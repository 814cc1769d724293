/*
 * Robolectric tests of the secondary (二级) password screens and the withdrawal centre for the shop
 * account 13800000001, whose store record is storeId "101" in server.state. Each test signs in
 * through StartJobsTest.login, then drives views with the static helpers type, click and text,
 * where only click settles afterwards. Results are checked twice: on screen (visibility, titles,
 * toasts, the four-value header) and in the backend records (stores.secPwd, withdrawals by state,
 * payments). The helpers child, rows and current reach into fragments and adapters to read the
 * lists each withdrawal tab holds.
 */
package com.quamevex.shop;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quamevex.shop.bean.SimpleBackPage;
import com.quamevex.shop.improve.base.fragments.BaseViewPagerFragment;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.store.SharedPreConfig;
import com.quamevex.shop.improve.user.activities.GetSmsVerifyActivity;
import com.quamevex.shop.improve.user.activities.SecondaryPwdActivity;
import com.quamevex.shop.improve.user.fragments.WithFragmentA;
import com.quamevex.shop.improve.user.fragments.WithFragmentD;
import com.quamevex.shop.improve.user.fragments.WithFragmentE;
import com.quamevex.shop.improve.user.fragments.WithcashViewPagerFragment;
import com.quamevex.shop.improve.widget.password.BottomSheetNumberCodeViewActivity;
import com.quamevex.shop.mao.bean.old.WithCash;
import com.quamevex.shop.ui.SimpleBackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** OP7–OP10 secondary password, OP14–OP18 withdrawals. */
public class WithdrawJobsTest extends AppTestBase {

    /**
     * Reads the "secPwd" field of the store record with this storeId, so a test can check the
     * password value the app actually sent.
     */
    private String secPwd(String storeId) {
        return State.str(server.state.find("stores", "storeId", storeId), "secPwd");
    }

    /**
     * Only sets the text and does not settle, unlike click.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** OP7, OP8: without a password only "set" is offered; it is set with the SMS code. */
    @Test
    public void secondaryPasswordIsSetWithSmsCode() {
        StartJobsTest.login(this, "1", "13800000001", "123456");
        Activity pwd = start(SecondaryPwdActivity.class, new Intent(app, SecondaryPwdActivity.class));
        // Store 101 has no secPwd at this point, so only the "new" row may be visible.
        assertEquals(View.VISIBLE, pwd.findViewById(R.id.ll_password_new).getVisibility());
        assertEquals(View.GONE, pwd.findViewById(R.id.ll_password_modify).getVisibility());
        click(pwd, R.id.ll_password_new);
        type(pwd, R.id.et_new_pwd, "246810");
        type(pwd, R.id.et_new_pwd_confirm, "246810");
        click(pwd, R.id.btn_next);
        // next(pwd) gives the activity pwd started; here it must be the SMS check screen.
        Activity sms = next(pwd);
        assertTrue(sms instanceof GetSmsVerifyActivity);
        click(sms, R.id.tv_send_sms);
        // The code is read from smsCodes after tv_send_sms was clicked, so the test always types
        // the code that was just issued for this phone.
        type(sms, R.id.et_sms_code, server.state.smsCodes.get("13800000001"));
        click(sms, R.id.btn_confirm);
        assertEquals("246810", secPwd("101"));
        OpenStoreJobsTest.returnFrom(pwd, sms);
        assertTrue(pwd.isFinishing());
    }

    /** OP9: the old password is asked for and the two new entries must agree. */
    @Test
    public void secondaryPasswordIsChangedWithTheOldOne() {
        // Giving store 101 a password before login makes the screen offer "modify" instead of
        // "new".
        server.state.find("stores", "storeId", "101").addProperty("secPwd", "135790");
        StartJobsTest.login(this, "1", "13800000001", "123456");
        Activity pwd = start(SecondaryPwdActivity.class, new Intent(app, SecondaryPwdActivity.class));
        assertEquals(View.GONE, pwd.findViewById(R.id.ll_password_new).getVisibility());
        click(pwd, R.id.ll_password_modify);
        assertEquals("修改二级密码", text(pwd, R.id.tv_title));
        type(pwd, R.id.et_old_pwd, "000000");
        type(pwd, R.id.et_new_pwd, "111111");
        type(pwd, R.id.et_new_pwd_confirm, "111112");
        click(pwd, R.id.btn_confirm);
        // The old password "000000" is also wrong, yet the message is pwd_not_same. This shows
        // that the two new entries are compared before the old password is checked.
        assertEquals(app.getString(R.string.pwd_not_same), lastToast());
        type(pwd, R.id.et_new_pwd_confirm, "111111");
        click(pwd, R.id.btn_confirm);
        // With 111111 entered twice, the next refusal must come from the old password.
        assertEquals("原二级密码错误", lastToast());
        type(pwd, R.id.et_old_pwd, "135790");
        click(pwd, R.id.btn_confirm);
        assertEquals(app.getString(R.string.set_secondary_success), lastToast());
        assertEquals("111111", secPwd("101"));
        // After success, the title returns from "修改二级密码" to "二级密码设置".
        assertEquals("二级密码设置", text(pwd, R.id.tv_title));
    }

    /** OP8 (forgotten): a new password with the SMS code; a wrong code is refused. */
    @Test
    public void forgottenSecondaryPasswordIsResetWithSmsCode() {
        server.state.find("stores", "storeId", "101").addProperty("secPwd", "135790");
        StartJobsTest.login(this, "1", "13800000001", "123456");
        Activity pwd = start(SecondaryPwdActivity.class, new Intent(app, SecondaryPwdActivity.class));
        click(pwd, R.id.ll_password_modify);
        click(pwd, R.id.tv_forget_pwd);
        assertEquals("忘记二级密码", text(pwd, R.id.tv_title));
        // The modify form also has views with the ids et_new_pwd and et_new_pwd_confirm, so these
        // fields are looked up inside the current page rather than the whole activity.
        View page = OpenStoreJobsTest.page(pwd);
        ((EditText) page.findViewById(R.id.et_new_pwd)).setText("222222");
        ((EditText) page.findViewById(R.id.et_new_pwd_confirm)).setText("222222");
        page.findViewById(R.id.btn_next).performClick();
        settle();
        Activity sms = next(pwd);
        click(sms, R.id.tv_send_sms);
        // Chooses a code that cannot match the one issued: if "000000" was issued, "111111" is
        // typed, otherwise "000000".
        type(sms, R.id.et_sms_code, "000000".equals(server.state.smsCodes.get("13800000001")) ? "111111" : "000000");
        click(sms, R.id.btn_confirm);
        assertEquals("验证码错误", lastToast());
        type(sms, R.id.et_sms_code, server.state.smsCodes.get("13800000001"));
        click(sms, R.id.btn_confirm);
        assertEquals("222222", secPwd("101"));
        // The SMS screen reports RESULT_OK to the activity that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(sms).getResultCode());
    }

    /** OP10: the sheet answers 1002 when no password is set, and refuses a wrong one. */
    @Test
    public void verifySheetRefusesAWrongPassword() {
        StartJobsTest.login(this, "1", "13800000001", "123456");
        Activity host = start(SecondaryPwdActivity.class, new Intent(app, SecondaryPwdActivity.class));
        // Store 101 has no password yet, so the sheet finishes at once with RESULT_NO_PWD instead
        // of asking for digits.
        BottomSheetNumberCodeViewActivity.show(host, true);
        Activity sheet = next(host);
        assertEquals(BottomSheetNumberCodeViewActivity.RESULT_NO_PWD, shadowOf(sheet).getResultCode());
        assertTrue(sheet.isFinishing());
        server.state.find("stores", "storeId", "101").addProperty("secPwd", "135790");
        BottomSheetNumberCodeViewActivity.show(host, true);
        sheet = next(host);
        // "135791" differs from the stored "135790" only in its sixth digit, and the check happens
        // once all six digits are entered.
        for (char digit : "135791".toCharArray()) OpenStoreJobsTest.key(sheet, digit);
        assertEquals("二级密码错误", lastToast());
        // After a wrong entry, the typed digits are cleared and the sheet stays open for another
        // try.
        assertEquals("", text(sheet, R.id.tv_code));
        assertTrue(!sheet.isFinishing());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Settles after the click, so any request the click starts has been answered before the next
     * step.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    /** The withdrawal centre, opened as the home screen's "线下收款" opens it. */
    private Activity centre() {
        StartJobsTest.login(this, "1", "13800000001", "123456");
        // Stored before the centre opens; the tab tests expect it to start on the 待提现 tab, the
        // first header checked.
        SharedPreConfig.getInstance().setValueByKey(app, "xp_orderItem", "0");
        // SimpleBackActivity shows the page whose value is passed in BUNDLE_KEY_PAGE, here
        // WITH_CASH, with an empty argument bundle.
        return start(SimpleBackActivity.class, new Intent(app, SimpleBackActivity.class)
                .putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, SimpleBackPage.WITH_CASH.getValue())
                .putExtra(SimpleBackActivity.BUNDLE_KEY_ARGS, new Bundle()));
    }

    /** The header: total label, total, service fee, amount. */
    static List<String> header(Activity c) {
        return Arrays.asList(text(c, R.id.tv_withdrawals_toataamount_txt), text(c, R.id.tv_withdrawals_toataamount),
                text(c, R.id.tv_value_technical), text(c, R.id.tv_value_withdrawals));
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T child(Activity c, Class<T> type) {
        // Only fragments added directly to the activity's support manager are searched, and only
        // an exact class match counts, not a subclass. The result is null if none is found.
        for (Fragment f : ((FragmentActivity) c).getSupportFragmentManager().getFragments()) {
            if (f.getClass() == type) return (T) f;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<WithCash> rows(Fragment list) {
        // Needs the fragment's view to exist and its recyclerView adapter to be a
        // BaseRecyclerAdapter of WithCash, or the casts fail.
        return ((BaseRecyclerAdapter<WithCash>) ((RecyclerView) list.getView().findViewById(R.id.recyclerView)).getAdapter()).getItems();
    }

    /** OP14: each tab shows its own totals, computed from the store's withdrawals. */
    @Test
    public void withdrawalCentreTabsShowTheirTotals() {
        Activity c = centre();
        // Across the tabs, each expected fee is 0.6% of the total, rounded to cents: 184.50 gives
        // 1.107, shown as 1.11, and 620.00 gives 3.72. The amount shown equals the total.
        assertEquals(Arrays.asList("待提现总额", "184.50", "1.11", "184.50"), header(c));
        assertEquals(2, rows(child(c, WithFragmentA.class)).size());
        click(c, R.id.rb_can_withdrawal);
        assertEquals(Arrays.asList("可提现总额", "620.00", "3.72", "620.00"), header(c));
        assertEquals(View.VISIBLE, c.findViewById(R.id.ll_withdrawals).getVisibility());
        assertEquals("全部提现", text(c, R.id.tv_allwithdrawal));
        click(c, R.id.rb_withdrawaling);
        assertEquals(Arrays.asList("提现中总额", "150.00", "0.90", "150.00"), header(c));
        click(c, R.id.rb_finish_withdrawal);
        click(c, R.id.rb_can_withdrawal);
        // Opening the finished tab and coming back must leave the 可提现 header as it was.
        assertEquals("the finished tab leaves these alone", Arrays.asList("可提现总额", "620.00", "3.72", "620.00"), header(c));
    }

    /** OP15: finished withdrawals, 20 a page, with their withdrawal times. */
    @Test
    public void finishedWithdrawalsArePaged() {
        Activity c = centre();
        click(c, R.id.rb_finish_withdrawal);
        WithFragmentD done = child(c, WithFragmentD.class);
        assertEquals(Arrays.asList("已提现总额", "3150.00", "18.90", "3150.00"), header(c));
        // The first page holds 20 rows. One onLoadMore plus settle must add exactly one more, so
        // store 101 has 21 finished withdrawals.
        assertEquals(20, rows(done).size());
        done.onLoadMore();
        settle();
        assertEquals(21, rows(done).size());
        List<String> first = texts(OpenStoreJobsTest.row(done.getView(), R.id.recyclerView, 0));
        assertTrue(first.toString(), first.get(0).endsWith(" 商家收益") && first.get(1).startsWith("商家提现时间：")
                && first.get(2).startsWith("提现成功时间：") && first.contains("100.00"));
    }

    /** OP16: failed withdrawals; "重新提现" is offered for their total. */
    @Test
    public void failedWithdrawalsAreListed() {
        Activity c = centre();
        click(c, R.id.rb_withdrawal_fair);
        assertEquals(Arrays.asList("提现失败总额", "45.00", "0.27", "45.00"), header(c));
        List<WithCash> failed = rows(child(c, WithFragmentE.class));
        assertEquals(1, failed.size());
        // A failed withdrawal has an empty withdrawal time rather than a timestamp.
        assertEquals("", failed.get(0).getWithdrawTime());
        click(c, R.id.rb_finish_withdrawal);
        // The 重新提现 label is checked after leaving for the finished tab and coming back to the
        // failed one.
        click(c, R.id.rb_withdrawal_fair);
        assertEquals(View.VISIBLE, c.findViewById(R.id.ll_withdrawals).getVisibility());
        assertEquals("重新提现", text(c, R.id.tv_allwithdrawal));
    }

    /**
     * Presses the positive button of the most recent dialog, which must be a support AlertDialog
     * for the cast to hold, then settles.
     */
    static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /**
     * Returns store 101's withdrawal records whose "state" field equals the given code.
     */
    private List<JsonObject> withdrawals(String state) {
        return server.state.where("withdrawals", w -> "101".equals(State.str(w, "storeId")) && state.equals(State.str(w, "state")));
    }

    /**
     * OP17: "全部提现" asks WeChat for the fee first; the stand-in leaves it unpaid, so nothing is
     * withdrawn. "重新提现" sends the failed ones again and closes the centre.
     */
    @Test
    public void withdrawalIsConfirmed() {
        Activity c = centre();
        click(c, R.id.rb_can_withdrawal);
        click(c, R.id.ll_withdrawals);
        Activity all = next(c);
        // The amount offered is the whole 可提现 total that the header showed.
        assertEquals("¥ 620.00", text(all, R.id.tv_new_amount));
        assertEquals("全部提现", text(all, R.id.tv_all_withdraw));
        click(all, R.id.ll_newwithdrawls);
        confirmDialog();
        // The fee order is found by its description, and its totalFee of 3.72 matches the header's
        // fee for 620.00.
        JsonObject fee = server.state.find("payments", "description", "提现手续费");
        assertEquals("unpaid", fee.get("status").getAsString());
        assertEquals("3.72", fee.get("totalFee").getAsString());
        assertEquals(3, withdrawals("2").size());
        assertTrue(all.isFinishing());

        // This is the same failed, finished, failed tab sequence after which
        // failedWithdrawalsAreListed found 重新提现 on offer.
        click(c, R.id.rb_withdrawal_fair);
        click(c, R.id.rb_finish_withdrawal);
        click(c, R.id.rb_withdrawal_fair);
        click(c, R.id.ll_withdrawals);
        Activity again = next(c);
        assertEquals("重新提现", text(again, R.id.tv_all_withdraw));
        click(again, R.id.ll_newwithdrawls);
        confirmDialog();
        assertEquals("提现成功", lastToast());
        // After resending, no state "5" record is left for store 101, and two records have state
        // "3".
        assertEquals(0, withdrawals("5").size());
        assertEquals(2, withdrawals("3").size());
        OpenStoreJobsTest.returnFrom(c, again);
        assertTrue(c.isFinishing());
    }

    /** OP18: the pager hosted as its code expects: three lists by state, and the fee order it asks WeChat for. */
    @Test
    public void withdrawCashPagerShowsItsListsAndOrdersTheFee() {
        StartJobsTest.login(this, "1", "13800000001", "123456");
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup() so the layout inflates under AppTheme; the support
        // TabLayout needs an AppCompat theme.
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity host = controller.setup().get();
        // commitNow adds the fragment synchronously, so its views exist before the lookups below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WithcashViewPagerFragment()).commitNow();
        settle();
        TabLayout tabs = host.findViewById(R.id.tab_nav);
        assertEquals("提现失败", tabs.getTabAt(2).getText().toString());
        ViewPager pager = host.findViewById(R.id.base_viewPager);
        // The pager opens on its first list, which holds the same 2 rows as the centre's first
        // tab.
        assertEquals(2, rows(current(pager)).size());
        pager.setCurrentItem(2);
        settle();
        assertEquals("45.00", rows(current(pager)).get(0).getOrderAmount());
        // btn_commit must create a payments record "用户提现" for store 101 that stays unpaid.
        click(host, R.id.btn_commit);
        JsonObject order = server.state.find("payments", "description", "用户提现");
        assertEquals("101", order.get("storeId").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
    }

    static Fragment current(ViewPager pager) {
        // The pager's adapter must be a BaseViewPagerFragment.BaseViewPagerAdapter; getCurFragment
        // gives the page now shown.
        return ((BaseViewPagerFragment.BaseViewPagerAdapter) pager.getAdapter()).getCurFragment();
    }
}
