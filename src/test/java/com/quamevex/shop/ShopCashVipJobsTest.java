/*
 * Drives the shop app's withdraw, bank account, payment limit and VIP screens under Robolectric,
 * checking both what they show and what they leave in the fake server's tables. Each test logs
 * store 101 in, reaches a screen by clicking through the UI, and calls settle() after each click
 * so queued requests and layout finish before the checks. Started screens are fetched with next()
 * and are driven directly. Where a screen returns a result, answer() hands that result back to the
 * caller. Some tests first edit server.state rows so the app loads a chosen case, and the
 * assertions then read those rows back.
 */
package com.quamevex.shop;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.mao.activity.shop.cash.centre.CashCentreActivity;
import com.quamevex.shop.mao.activity.shop.vip.centre.VIPCentreActivity;
import com.quamevex.shop.mao.activity.shop.vip.clerk.binding.ClerkBindingActivity;
import com.quamevex.shop.mao.activity.shop.vip.list.VIPListActivity;
import com.quamevex.shop.mao.activity.shop.vip.promotion.details.PromotionDetailsActivity;
import com.quamevex.shop.mao.activity.shop.vip.promotion.main.PromotionActivity;
import com.quamevex.shop.mao.activity.shop.vip.recommend.VIPRecommendActivity;
import com.quamevex.shop.mao.activity.shop.vip.withdraw.VIPWithdrawActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.State.str;

/** SX1–SX12: withdraw centre, bank account, payment limits, VIP centre and withdrawal, members and clerks. */
public class ShopCashVipJobsTest extends AppTestBase {

    /**
     * Main screen of the current login, shared by the navigation helpers; it stays null until
     * shopMain runs, and later logins replace it.
     */
    private Activity main;

    /** Logs the shop in (store 101) and opens its main screen. */
    private Activity shopMain() {
        // Each call logs in again, so screens reached afterwards load whatever server.state holds
        // at that moment.
        main = next(StartJobsTest.login(this, "1", "13800000001", "123456"));
        return main;
    }

    /** Taps an entry of the user tab and opens the screen it starts. */
    private Activity fromUserTab(int id) {
        // Only the first entry of a test logs in; later calls reuse the same main screen and its
        // user tab.
        if (main == null) shopMain();
        main.findViewById(R.id.nav_item_me).performClick();
        settle();
        return tap(main, id);
    }

    /** The VIP centre as the home tab's VIP tile opens it. */
    private Activity vipCentre() {
        // vipCentre always goes through shopMain, so it logs in again and overwrites main; the
        // centre it returns reflects server edits made since the last login.
        shopMain().findViewById(R.id.shop_home_open_store_tv).performClick();
        settle();
        return next(main);
    }

    /** Clicks the view and opens the screen it starts. */
    private Activity tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
        return next(activity);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<?> rows(RecyclerView list) {
        // Reads the adapter's data rather than the laid-out views, so the count includes rows
        // scrolled off screen; it assumes every list here uses BaseRecyclerAdapter.
        return ((BaseRecyclerAdapter<?>) list.getAdapter()).getItems();
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first makes the holder at that position bound; without it an off-screen
        // position has no holder and itemView cannot be read.
        list.scrollToPosition(position);
        advance(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list to its end, which asks for the next page. */
    private static void scrollDown(RecyclerView list) {
        // An offset far larger than any page reaches the list's end, which is how the tests
        // trigger loading more; the counts checked after it (20 then 21 or 25) show a first page
        // of 20 rows.
        list.scrollBy(0, 100000);
        settle();
    }

    /** The list of the pager's page. */
    private static RecyclerView page(Activity activity, int pager, int index) {
        ViewPager viewPager = activity.findViewById(pager);
        // Reads the page fragment's own view, so the page must already have been created by the
        // pager, as the tab selections before it ensure.
        return ((FragmentPagerAdapter) viewPager.getAdapter()).getItem(index).getView().findViewById(R.id.recyclerView);
    }

    private static void confirm() {
        // Always acts on the newest dialog, so it must follow the click that opened the dialog
        // meant here.
        ShadowDialog.getLatestDialog().findViewById(R.id.true_btn).performClick();
        settle();
    }

    /** Hands the result of a screen back to the one that started it for a result. */
    private static void answer(Activity caller, Activity child) {
        // The result is delivered by hand through receiveResult, using the child's own intent so
        // the caller's shadow can match it to the request it recorded when it started the child.
        ShadowActivity shadow = shadowOf(child);
        shadowOf(caller).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        settle();
    }

    /** Confirms the dialog, then passes the secondary-password sheet it opens (store 101 has none set). */
    private void confirmWithPassword(Activity caller) {
        // Order matters: confirming starts the password sheet, and the caller only goes on once
        // that sheet's result is passed back.
        confirm();
        answer(caller, next(caller));
    }

    /** Fills a field through the write screen the row opens. */
    private void write(Activity caller, int rowId, String value) {
        // The row opens a write screen; its right title button sets that screen's result, and
        // answer delivers the typed value back to the row's screen.
        Activity write = tap(caller, rowId);
        ((EditText) write.findViewById(R.id.write_et)).setText(value);
        write.findViewById(R.id.title_right_btn).performClick();
        answer(caller, write);
    }

    private List<JsonObject> withdrawals(String state) {
        // Filters the fake server's withdrawal rows by store and state, both compared as strings,
        // e.g. withdrawals("2") returns store 101's rows whose state is "2".
        return server.state.where("withdrawals", w -> "101".equals(str(w, "storeId")) && state.equals(str(w, "state")));
    }

    /** The withdraw centre's total label and amount. */
    private static String header(Activity centre) {
        // Joins the centre's total label and amount with one space, so the checks compare a whole
        // string such as the label followed by "184.50".
        return text(centre, R.id.tv_withdrawals_toataamount_txt) + " " + text(centre, R.id.tv_withdrawals_toataamount);
    }

    private Activity cashTab(Activity centre, int tab) {
        ((TabLayout) centre.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        settle();
        return centre;
    }

    @Test
    public void withdrawCentreShowsTotalsAndListsByState() {
        // Tab 0 is checked first without selecting it, so this also covers what the centre shows
        // as it opens: two rows and no withdraw button.
        Activity centre = fromUserTab(R.id.store_withdraw_cash_tv);
        assertTrue(centre instanceof CashCentreActivity);
        assertEquals("待提现总额 184.50", header(centre));
        assertEquals(2, rows(page(centre, R.id.vp_user_message, 0)).size());
        assertEquals(View.GONE, centre.findViewById(R.id.tv_allwithdrawal).getVisibility());

        // Tab 3 starts with a page of 20 rows; scrolling loads the next page, which holds one more
        // row.
        cashTab(centre, 3);
        assertEquals("已提现总额 3150.00", header(centre));
        RecyclerView done = page(centre, R.id.vp_user_message, 3);
        assertEquals(20, rows(done).size());
        scrollDown(done);
        assertEquals(21, rows(done).size());

        // On tab 4 the bottom button reappears with the resend text.
        cashTab(centre, 4);
        assertEquals("提现失败总额 45.00", header(centre));
        assertEquals("重新提现", text(centre, R.id.tv_allwithdrawal));
    }

    /** Confirms the withdrawal the centre's button opens on the tab; the centre closes after it. */
    private void withdraw(Activity centre, int tab, String label, String amount) {
        // Selecting the tab before tapping decides which withdrawal the button starts, as shown by
        // the label and amount the screen is checked for.
        Activity withdraw = tap(cashTab(centre, tab), R.id.tv_allwithdrawal);
        assertEquals(Arrays.asList("银行卡号：6217680000001234", amount, label),
                Arrays.asList(text(withdraw, R.id.tv_newbank_no), text(withdraw, R.id.tv_new_amount), text(withdraw, R.id.ll_newwithdrawls)));
        // Tapping the confirm row opens an AlertDialog, and its positive button sends the request;
        // the screen then sets result code 1.
        withdraw.findViewById(R.id.ll_newwithdrawls).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(1, shadowOf(withdraw).getResultCode());
        // Passing that result back is what makes the centre close, so the centre must be opened
        // again before it is used further.
        answer(centre, withdraw);
        assertTrue(centre.isFinishing());
    }

    @Test
    public void withdrawalResendsFailedOnesAndAllWaitsForTheFeePayment() {
        // Resending from tab 4 sends the ¥45.00 shown as that tab's total, and afterwards no row
        // of store 101 remains in state "5".
        withdraw(fromUserTab(R.id.store_withdraw_cash_tv), 4, "重新提现", "¥45.00");
        assertEquals("提现成功", lastToast());
        assertEquals(0, withdrawals("5").size());
        // The closed centre is replaced by a new one opened from the user tab; its tab 2 total is
        // read after the resend.
        Activity centre = cashTab(fromUserTab(R.id.store_withdraw_cash_tv), 2);
        assertEquals("提现中总额 195.00", header(centre));

        // 全部提现 asks for the fee's WeChat payment; that stays unpaid, so nothing moves yet
        withdraw(centre, 1, "全部提现", "¥620.00");
        // The newest payment row is the last one in the table, which is the one the full
        // withdrawal just asked for.
        JsonObject payment = server.state.table("payments").get(server.state.table("payments").size() - 1);
        assertEquals("620.00 unpaid", str(payment, "amount") + " " + str(payment, "status"));
        // Because the fee payment stays unpaid, the withdrawal rows are expected to stay as they
        // were: three still in state "2".
        assertEquals(3, withdrawals("2").size());
    }

    @Test
    public void bankAccountChangeNeedsTheSmsCodeAndIsThenUnderReview() {
        Activity alter = fromUserTab(R.id.store_withdraw_cash_alter);
        assertEquals(Arrays.asList("张老板", "6217680000001234", "中信银行广州天河支行"), Arrays.asList(text(alter, R.id.et_user_withdrawal),
                text(alter, R.id.et_account_withdrawal), text(alter, R.id.tv_choosebank_withdrawal)));
        // The new card number goes in through the write screen; saving without asking for a code
        // must stop at the empty-code toast and write nothing.
        write(alter, R.id.cash_alter_account_rl, "6217680000009999");
        alter.findViewById(R.id.bt_sava_withdrawal).performClick();
        assertEquals("验证码不能为空", lastToast());

        saveWithSmsCode(alter);
        // The request is stored as the first bankChanges row with status "0", and the next time
        // the screen opens it shows that pending number and a notice that the change is under
        // review.
        JsonObject change = server.state.table("bankChanges").get(0);
        assertEquals("6217680000009999 0", str(change, "cardNumber") + " " + str(change, "status"));

        Activity again = fromUserTab(R.id.store_withdraw_cash_alter);
        assertEquals("6217680000009999", text(again, R.id.et_account_withdrawal));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您的信息正在审核中，请耐心等待"));
    }

    /** Asks for the SMS code, types it and saves through the password sheet. */
    private void saveWithSmsCode(Activity alter) {
        // Asking for the code must show the tip before saving; the code typed is the one the fake
        // server keeps for the login phone.
        alter.findViewById(R.id.tv_code_withdrawal).performClick();
        settle();
        assertEquals(View.VISIBLE, alter.findViewById(R.id.cash_alter_sms_tip_tv).getVisibility());
        ((EditText) alter.findViewById(R.id.et_code_withdrawal)).setText(server.state.smsCodes.get("13800000001"));
        alter.findViewById(R.id.bt_sava_withdrawal).performClick();
        confirmWithPassword(alter);
        assertEquals("保存成功！", lastToast());
        assertTrue(alter.isFinishing());
    }

    @Test
    public void rejectedBankChangeShowsTheReasonAndIsSentAgainUnderItsRecord() {
        // The copy keeps the stored bank account row unchanged while building a bankChanges record
        // with a new card, status "1" and a remark the screen must show as the rejection reason.
        JsonObject rejected = server.state.table("bankAccounts").get(0).deepCopy();
        rejected.addProperty("cardNumber", "6217680000005555");
        rejected.addProperty("status", "1");
        rejected.addProperty("remarks", "户名与开户名不符");
        server.state.insert("bankChanges", "recordId", rejected);
        Activity alter = fromUserTab(R.id.store_withdraw_cash_alter);
        assertEquals("6217680000005555", text(alter, R.id.et_account_withdrawal));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("驳回理由:'户名与开户名不符'"));
        saveWithSmsCode(alter);
        // After the new save there is still one bankChanges row, and the record inserted above,
        // read through the same object, is expected to be back at status "0", so the change is
        // resent under that record instead of being added.
        assertEquals(1, server.state.table("bankChanges").size());
        assertEquals("0", str(rejected, "status"));
    }

    @Test
    public void paymentLimitsChangeAfterTheRulesAndThePassword() {
        Activity pay = fromUserTab(R.id.store_pay_alter);
        assertEquals(Arrays.asList("1元", "5000元", "5分钟"),
                Arrays.asList(text(pay, R.id.et_pay_min), text(pay, R.id.et_pay_max), text(pay, R.id.et_time)));
        // A minimum of 6000 against the stored maximum of 5000 fails the check that the minimum be
        // below the maximum, so nothing is sent.
        write(pay, R.id.pay_alter_min_ll, "6000");
        pay.findViewById(R.id.bt_pay_save).performClick();
        assertEquals("最小支付限额不能大于或等于最大支付限额", lastToast());

        // With the maximum at 8000 the pair 6000/8000 passes, and the values reach the server only
        // after the password step; reopening shows them.
        write(pay, R.id.pay_alter_max_ll, "8000");
        pay.findViewById(R.id.bt_pay_save).performClick();
        confirmWithPassword(pay);
        assertEquals("提交成功！", lastToast());
        assertTrue(pay.isFinishing());
        Activity again = fromUserTab(R.id.store_pay_alter);
        assertEquals("6000元 8000元", text(again, R.id.et_pay_min) + " " + text(again, R.id.et_pay_max));
    }

    @Test
    public void vipCentreShowsTheStoreAndOpensItsScreens() {
        Activity centre = vipCentre();
        assertTrue(centre instanceof VIPCentreActivity);
        assertEquals(Arrays.asList("VIP中心", "示例小吃店", "12500.00"),
                Arrays.asList(text(centre, R.id.title_tv), text(centre, R.id.vip_centre_name_tv), text(centre, R.id.vip_centre_coin_tv)));
        // entries and screens pair by index; getNextStartedActivity removes the intent it returns,
        // so each pass checks only the screen its own click started.
        int[] entries = {R.id.vip_centre_unit_tv, R.id.vip_centre_clerk_binding_tv, R.id.vip_centre_clerk_promotion_tv,
                R.id.vip_centre_clerk_recommend_tv, R.id.vip_centre_clerk_list_tv};
        Class<?>[] screens = {VIPWithdrawActivity.class, ClerkBindingActivity.class, PromotionActivity.class,
                VIPRecommendActivity.class, VIPListActivity.class};
        for (int i = 0; i < entries.length; i++) {
            centre.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void pausedOrClerklessVipServiceKeepsClerkBindingClosed() {
        // The store row is edited in place, so the next vipCentre login loads it: storeService "3"
        // gives the paused title and blocks clerk binding.
        JsonObject store = server.state.find("stores", "storeId", "101");
        store.addProperty("storeService", "3");
        Activity centre = vipCentre();
        assertEquals("VIP中心(暂停服务)", text(centre, R.id.title_tv));
        centre.findViewById(R.id.vip_centre_clerk_binding_tv).performClick();
        assertEquals("VIP服务已暂停", lastToast());
        // With the service back at "2", a serviceType of "1" still blocks binding, now with the
        // message that clerk binding is not enabled.
        store.addProperty("storeService", "2");
        store.addProperty("serviceType", "1");
        vipCentre().findViewById(R.id.vip_centre_clerk_binding_tv).performClick();
        assertEquals("商家绑定店员服务未开启", lastToast());
    }

    @Test
    public void vipWithdrawalSpendsTheBalanceTheCentreShows() {
        Activity centre = vipCentre();
        Activity withdraw = tap(centre, R.id.vip_centre_unit_tv);
        assertEquals(Arrays.asList("12500.00元", "300.00元", "中信银行广州天河支行"), Arrays.asList(text(withdraw, R.id.v_w_k_t_x_coin_tv),
                text(withdraw, R.id.v_w_t_x_z_coin_tv), text(withdraw, R.id.v_w_bank_name_tv)));
        EditText cash = withdraw.findViewById(R.id.v_w_cash_et);
        cash.setText("20000");
        // 20000 is above the available 12500.00, and 50 is below the minimum of 100; each gives
        // its own toast, and nothing is sent.
        withdraw.findViewById(R.id.v_w_ok_btn).performClick();
        assertEquals("提现金额不能超出可提现金额", lastToast());
        cash.setText("50");
        withdraw.findViewById(R.id.v_w_ok_btn).performClick();
        assertEquals("提现金额不能小于100", lastToast());

        ((Spinner) withdraw.findViewById(R.id.withdrawal_type_sp)).setSelection(1);
        settle();
        ((EditText) withdraw.findViewById(R.id.v_w_change_et)).setText("zhang@example.com");
        cash.setText("200");
        withdraw.findViewById(R.id.v_w_invoice_no_rb).performClick();
        withdraw.findViewById(R.id.v_w_ok_btn).performClick();
        settle();
        assertEquals("提交成功", lastToast());
        assertTrue(withdraw.isFinishing());
        JsonObject done = server.state.table("vipWithdrawals").get(0);
        // The 200 entered is stored in fen as 20000, and the fee 4000 is a fifth of it.
        assertEquals("3 zhang@example.com 20000 4000", str(done, "withrawType") + " " + str(done, "account") + " "
                + str(done, "withrawAoumt") + " " + str(done, "serviceFee"));

        Activity again = tap(centre, R.id.vip_centre_unit_tv);
        // The 200 moves from available to pending: 12500.00 becomes 12300.00 and 300.00 becomes
        // 500.00, and the centre shows the same new balance.
        assertEquals("12300.00元 500.00元", text(again, R.id.v_w_k_t_x_coin_tv) + " " + text(again, R.id.v_w_t_x_z_coin_tv));
        assertEquals("12300.00", text(vipCentre(), R.id.vip_centre_coin_tv));
        // an amount in fen is sent as it was typed
        ((Spinner) again.findViewById(R.id.withdrawal_type_sp)).setSelection(1);
        settle();
        ((EditText) again.findViewById(R.id.v_w_change_et)).setText("zhang@example.com");
        // the fee follows an amount submitted at once after typing
        again.findViewById(R.id.v_w_invoice_no_rb).performClick();
        ((EditText) again.findViewById(R.id.v_w_cash_et)).setText("128.14");
        // Here the amount is typed last and submitted at once; 128.14 is stored as 12814, and the
        // fee 2563 is a fifth of it (2562.8), rounded up.
        again.findViewById(R.id.v_w_ok_btn).performClick();
        settle();
        JsonObject second = server.state.table("vipWithdrawals").get(1);
        assertEquals("12814 2563", str(second, "withrawAoumt") + " " + str(second, "serviceFee"));
    }

    @Test
    public void clerkBindingUnbindsReinvitesAndInvitesAFoundMember() {
        Activity binding = tap(vipCentre(), R.id.vip_centre_clerk_binding_tv);
        RecyclerView mine = page(binding, R.id.shop_vip_clerk_binding_vp, 0);
        assertEquals(3, rows(mine).size());
        assertEquals(Arrays.asList("诗涵", "13900000028"), texts(row(mine, 0)).subList(0, 2));
        assertEquals("解绑", ((TextView) row(mine, 0).findViewById(R.id.vip_clerk_status_tv)).getText().toString());
        // Unbinding the third bound row drops the list to two rows and sets that binding, b1, to
        // status "6".
        row(mine, 2).findViewById(R.id.vip_clerk_status_tv).performClick();
        confirm();
        assertEquals("解绑成功！", lastToast());
        assertEquals(2, rows(mine).size());
        assertEquals("6", str(server.state.find("clerks", "bindingId", "b1"), "bindingStatus"));

        ((TabLayout) binding.findViewById(R.id.shop_vip_clerk_binding_tl)).getTabAt(1).select();
        settle();
        RecyclerView pending = page(binding, R.id.shop_vip_clerk_binding_vp, 1);
        assertEquals(2, rows(pending).size());
        assertEquals("再次邀请", ((TextView) row(pending, 1).findViewById(R.id.vip_clerk_status_tv)).getText().toString());
        // Inviting again from the second pending row sets binding b5 back to status "1".
        row(pending, 1).findViewById(R.id.vip_clerk_status_tv).performClick();
        confirm();
        assertEquals("邀请成功，等待对方确认！", lastToast());
        assertEquals("1", str(server.state.find("clerks", "bindingId", "b5"), "bindingStatus"));

        // SX8: search a member by phone and invite them
        Activity search = tap(binding, R.id.shop_vip_clerk_add_tv);
        EditText phone = search.findViewById(R.id.clerk_search_et);
        // A bare prefix finds no member and shows the no-data view; the full number finds exactly
        // one.
        phone.setText("139");
        waitForSearch();
        assertEquals(View.VISIBLE, search.findViewById(R.id.clerk_search_no_data_tv).getVisibility());
        phone.setText("13900000032");
        waitForSearch();
        RecyclerView found = search.findViewById(R.id.clerk_search_rv);
        assertEquals(1, rows(found).size());
        row(found, 0).performClick();
        confirm();
        // The search screen returns its result to the binding screen, which then shows the invited
        // member as a third pending row.
        answer(binding, search);
        assertEquals("邀请成功！", lastToast());
        assertEquals(3, rows(pending).size());
        assertTrue(texts(pending).contains("紫萱"));
    }

    /** The search waits 800 ms after typing on the real clock. */
    private static void waitForSearch() {
        try {
            // The search fires from a real-clock delay, which advancing the Robolectric clock does
            // not reach, so the thread sleeps past the 800 ms; an interrupt fails the test.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        settle();
    }

    @Test
    public void boundMemberListPagesNewestFirst() {
        Activity list = tap(vipCentre(), R.id.vip_centre_clerk_list_tv);
        RecyclerView members = list.findViewById(R.id.recyclerView);
        // The first page holds 20 members with the newest at the top and the phone number masked;
        // one scroll loads the other five.
        assertEquals(20, rows(members).size());
        assertEquals(Arrays.asList("天宇", "139****0025"), texts(row(members, 0)).subList(0, 2));
        scrollDown(members);
        assertEquals(25, rows(members).size());
    }

    @Test
    public void recommendRewardsShowYesterdayAndTotals() {
        Activity rewards = tap(vipCentre(), R.id.vip_centre_clerk_recommend_tv);
        // The header shows four figures, and the list below it has five rows; the arrow opens the
        // bound member list.
        assertEquals(Arrays.asList("16.00", "2", "25", "131.00"), Arrays.asList(text(rewards, R.id.b_r_coin_tv),
                text(rewards, R.id.b_r_number1), text(rewards, R.id.b_r_number2), text(rewards, R.id.b_r_number3)));
        assertEquals(5, rows((RecyclerView) rewards.findViewById(R.id.b_r_rv)).size());
        assertTrue(tap(rewards, R.id.b_r_btn_iv) instanceof VIPListActivity);
    }

    @Test
    public void clerkPromotionCountsEachClerksMembersAndListsThem() {
        Activity promotion = tap(vipCentre(), R.id.vip_centre_clerk_promotion_tv);
        // The total of 23 is checked along with the clerks' rows, among them an unbound clerk and
        // a clerk with 21 members.
        assertEquals("23", text(promotion, R.id.total_people));
        RecyclerView clerks = promotion.findViewById(R.id.recyclerViewPromotion);
        assertEquals(4, rows(clerks).size());
        assertTrue(texts(row(clerks, 4)).contains("已解绑"));
        assertTrue(texts(row(clerks, 3)).containsAll(Arrays.asList("梦瑶", "21人")));

        // SX12: the clerk's own members, with the clerk's count in the header
        row(clerks, 3).performClick();
        Activity details = next(promotion);
        assertTrue(details instanceof PromotionDetailsActivity);
        assertEquals("梦瑶 21", text(details, R.id.title_tv) + " " + text(details, R.id.total_people));
        RecyclerView members = details.findViewById(R.id.recyclerView);
        assertEquals(20, rows(members).size());
        scrollDown(members);
        assertEquals(21, rows(members).size());
    }
}
