/*
 * Robolectric tests that log in as an agent, walk through the agent's main screen and check what
 * each tab shows and which screen each tap opens. Login, tab switching, list layout, paging and
 * row taps are done by the private helpers, built on AppTestBase calls such as settle(), next(),
 * start() and texts(). The tests also read and change server.state: changing open-store messages
 * there alters the unread dot after a fresh login, and tapping messages is checked by the read
 * flags it writes back. A click is always followed by settle() before its outcome is asserted, so
 * queued work on the main looper has run.
 */
package com.quamevex.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.quamevex.shop.improve.customerservice.MainActivity;
import com.quamevex.shop.mao.activity.above.about.AboutActivity;
import com.quamevex.shop.mao.activity.above.agreement.AgreementActivity;
import com.quamevex.shop.mao.activity.above.feedback.FeedbackActivity;
import com.quamevex.shop.mao.activity.above.login.LoginActivity;
import com.quamevex.shop.mao.activity.above.password.alter.PasswordAlterActivity;
import com.quamevex.shop.mao.activity.above.web.WebActivity;
import com.quamevex.shop.mao.activity.agent.bank.BankCardInfoActivity;
import com.quamevex.shop.mao.activity.agent.complaint.main.AgentComplaintActivity;
import com.quamevex.shop.mao.activity.agent.discount.main.AgentDiscountActivity;
import com.quamevex.shop.mao.activity.agent.income.qrcode.QRCodeIncomeActivity;
import com.quamevex.shop.mao.activity.agent.income.user.UserIncomeActivity;
import com.quamevex.shop.mao.activity.agent.main.AgentMainActivity;
import com.quamevex.shop.mao.activity.agent.main.message.MessageApplyDetailsActivity;
import com.quamevex.shop.mao.activity.agent.main.sale.AgentSaleDetailsActivity;
import com.quamevex.shop.mao.activity.agent.refund.QRCodeRefundActivity;
import com.quamevex.shop.mao.bean.even.JumpEven;
import com.quamevex.shop.mao.bean.old.AgentMember;
import com.quamevex.shop.mao.bean.old.BaiChiMessage;
import com.quamevex.shop.mao.bean.old.NewStoreMsgListBean;
import com.quamevex.shop.mao.fragment.agent.main.message.AgentMessageFragment;
import com.quamevex.shop.mao.fragment.agent.main.sale.AgentSaleFragment;
import com.quamevex.shop.mao.fragment.agent.main.user.AgentUserFragment;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.mao.activity.agent.main.home.AgentHomeStoreDetailsActivity;
import com.quamevex.shop.mao.activity.agent.main.home.AgentOrderRefundActivity;
import com.quamevex.shop.mao.bean.old.AgentStoreItem;
import com.quamevex.shop.mao.fragment.agent.main.home.AgentHomeFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AG-A1–AG-A11: the agent's main screen, stores, salespeople, messages, profile. */
public class AgentJobsTest extends AppTestBase {

    private FragmentActivity agentMain() {
        Activity login = StartJobsTest.login(this, "3", "13800000002", "123456");
        // settle() may return before a slow login answer: wait for the screen it starts (5 s at most)
        for (int i = 0; i < 100 && shadowOf(login).peekNextStartedActivity() == null; i++) advance(50);
        // next() gives the activity the login screen started; the cast to FragmentActivity is
        // needed because tab() and the home test look fragments up through the support fragment
        // manager.
        return (FragmentActivity) next(login);
    }

    /**
     * Throws ClassCastException if the id does not belong to a TextView, and NullPointerException
     * if the id is not in the activity's layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Every tab reuses the id nav_tv_dot, so the search starts from the tab's own view to get that
     * tab's dot rather than the first one in the layout.
     */
    private static View dot(Activity main, int tab) {
        return main.findViewById(tab).findViewById(R.id.nav_tv_dot);
    }

    /** The tab's fragment after a tap on its button. */
    private static Fragment tab(FragmentActivity main, int button, Class<?> type) {
        main.findViewById(button).performClick();
        settle();
        // The fragment is looked up by the tag equal to its class's full name; a fragment added
        // under any other tag gives null here, and the test fails on getView().
        return main.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    private static RecyclerView list(View root) {
        // RecyclerView creates no row views until it is measured and laid out, and Robolectric
        // does not do this on its own. A fixed 480x800 pass makes the visible rows exist, so
        // scrolling and findViewHolderForAdapterPosition have something to act on.
        RecyclerView list = root.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /**
     * The cast is unchecked: T is whatever the caller names, and a wrong type fails only when an
     * item is read as that type.
     */
    @SuppressWarnings("unchecked")
    private static <T> BaseRecyclerAdapter<T> rows(RecyclerView list) {
        return (BaseRecyclerAdapter<T>) list.getAdapter();
    }

    /** Scrolls to the end: the list asks for the next page. */
    private static void scrollDown(RecyclerView list) {
        // 100000 px is far beyond any list height here, so one call reaches the last row whatever
        // the page size. For example, 20 rows loaded becomes 21 once the next page arrives during
        // settle().
        list.scrollBy(0, 100000);
        settle();
    }

    /** Taps the row of the given item (header rows not counted). */
    private static void tap(RecyclerView list, int item) {
        // An adapter whose position 0 has view type -1 holds a header row, so item 0 sits at
        // adapter position 1. For example, tap(list, 0) on the home list, which has a banner
        // header, clicks position 1.
        int header = list.getAdapter().getItemViewType(0) == -1 ? 1 : 0;
        list.scrollToPosition(item + header);
        // Laying out again after scrollToPosition binds a holder for the target position; without
        // it an offscreen row has no holder and the click throws NullPointerException.
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(item + header).itemView.performClick();
        settle();
    }

    @Test
    public void mainScreenHasFourTabsAndADotForUnreadApplications() {
        FragmentActivity main = agentMain();
        assertEquals("首页", text(main, R.id.title_tv));
        assertEquals(Arrays.asList("首页", "业务员", "消息", "我的"), texts(main.findViewById(R.id.fag_nav)));
        // The dot is shown while some open-store application in the server state is unread.
        assertEquals(View.VISIBLE, dot(main, R.id.nav_item_messageCenter).getVisibility());
        main.findViewById(R.id.nav_item_me).performClick();
        settle();
        assertEquals("我的", text(main, R.id.title_tv));
        // once every open-store message is read the dot goes
        for (JsonObject apply : server.state.table("openStores")) apply.addProperty("msgType", 2);
        // A second login builds a new main screen, so the dot is recomputed from the edited server
        // state.
        Activity again = agentMain();
        assertEquals(View.GONE, dot(again, R.id.nav_item_messageCenter).getVisibility());
    }

    @Test
    public void homeListsTheAgentsStoresPageByPageAndOpensOne() {
        FragmentActivity main = agentMain();
        // The home fragment is already attached as the starting tab, so it is looked up directly
        // instead of through tab().
        RecyclerView list = list(main.getSupportFragmentManager().findFragmentByTag(AgentHomeFragment.class.getName()).getView());
        // 20 is the first page; the 21st store only appears after scrollDown.
        assertEquals(20, rows(list).getItems().size());
        AgentStoreItem first = (AgentStoreItem) rows(list).getItems().get(0);
        assertEquals("示例小吃店", first.getStoreName());
        // the agents' banners (type 1)
        RollPagerView banner = list.findViewById(R.id.roll_view_pager1);
        // The banner sits in the list's header, so it is found through the list view.
        assertEquals(2, ((LoopPagerAdapter) banner.getViewPager().getAdapter()).getPageCount());
        scrollDown(list);
        assertEquals(21, rows(list).getItems().size());
        tap(list, 0);
        Activity details = next(main);
        assertTrue(details instanceof AgentHomeStoreDetailsActivity);
        assertEquals("02088880001", text(details, R.id.telephone));
        assertEquals("广州市天河区示例路1号", text(details, R.id.address));
        details.findViewById(R.id.store_phone_ll).performClick();
        // Tapping the phone row starts a dial intent for the store's number instead of calling it.
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02088880001", dial.getDataString());
        details.findViewById(R.id.back_money_list).performClick();
        Activity refunds = next(details);
        assertTrue(refunds instanceof AgentOrderRefundActivity);
        TabLayout tabs = refunds.findViewById(R.id.tab_nav);
        assertEquals("进行中", tabs.getTabAt(0).getText());
        assertEquals("已完成", tabs.getTabAt(1).getText());
        // the queue of the store tapped (orders of store 101 still being paid back)
        assertTrue(texts(refunds.findViewById(R.id.base_viewPager)).contains("王小明"));
    }

    @Test
    public void salespeopleTabListsMembersAndTheirSignedStores() {
        FragmentActivity main = agentMain();
        RecyclerView list = list(tab(main, R.id.nav_item_order, AgentSaleFragment.class).getView());
        assertEquals("业务员", text(main, R.id.title_tv));
        assertEquals(20, rows(list).getItems().size());
        AgentMember first = (AgentMember) rows(list).getItems().get(0);
        assertEquals("陈业务员", first.getSellerName());
        // S20101 signed 20101, 20106, 20111, 20116 (store 105 is not open yet)
        assertEquals("4", first.getSellerStore());
        scrollDown(list);
        assertEquals(21, rows(list).getItems().size());
        tap(list, 0);
        Activity signed = next(main);
        assertEquals("已签订店铺", text(signed, R.id.title_tv));
        assertEquals(Arrays.asList("1", "示例茶餐厅", "2", "示例咖啡馆", "3", "示例包子铺", "4", "示例炸鸡店"),
                texts(list(signed.getWindow().getDecorView())));
        // a salesperson without an open store: the no-data view
        Bundle bundle = new Bundle();
        // Item 20 is the 21st salesperson, present only because of the earlier scrollDown; its
        // member code is put under the keys the details screen reads from its intent.
        bundle.putString("AgentSaleDetailsActivity_code_key", ((AgentMember) rows(list).getItems().get(20)).getMemberCode());
        Activity none = start(AgentSaleDetailsActivity.class, new Intent(app, AgentSaleDetailsActivity.class)
                .putExtra("AgentSaleDetailsActivity_bundle_key", bundle));
        // The empty layout then holds only the no-data string and no rows.
        assertEquals(Arrays.asList(app.getString(R.string.error_view_no_data)), texts(none.findViewById(R.id.emptyLayout)));
    }

    @Test
    public void messageTabListsApplicationsAndANoticeBringsThemBack() {
        FragmentActivity main = agentMain();
        Fragment messages = tab(main, R.id.nav_item_messageCenter, AgentMessageFragment.class);
        assertEquals("消息", text(main, R.id.title_tv));
        TabLayout tabs = messages.getView().findViewById(R.id.tab_nav);
        assertEquals("开店消息", tabs.getTabAt(0).getText());
        assertEquals("系统消息", tabs.getTabAt(1).getText());
        ViewPager pager = messages.getView().findViewById(R.id.base_viewPager);
        // ViewPager child 0 is the open-store page; its list is laid out separately from the main
        // screen's.
        RecyclerView applies = list(pager.getChildAt(0));
        assertEquals(20, rows(applies).getItems().size());
        scrollDown(applies);
        assertEquals(21, rows(applies).getItems().size());
        NewStoreMsgListBean newest = (NewStoreMsgListBean) rows(applies).getItems().get(0);
        assertEquals("陈先生", newest.getContacts());
        assertFalse(newest.isRead());
        // a store notice switches back to the applications page
        pager.setCurrentItem(1);
        settle();
        // callActivityOnNewIntent delivers the notice to the running main activity, as a tap on a
        // notification would while it is open.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main,
                new Intent(AgentMainActivity.ACTION_NOTICE));
        settle();
        assertEquals(0, pager.getCurrentItem());
        // No JumpEven remains sticky, so the notice's event was removed after it was handled
        // rather than left for later subscribers.
        assertNull(EventBus.getDefault().getStickyEvent(JumpEven.class));
    }

    @Test
    public void systemMessagesMarkReadAndOpenTheirPage() {
        FragmentActivity main = agentMain();
        Fragment messages = tab(main, R.id.nav_item_messageCenter, AgentMessageFragment.class);
        ViewPager pager = messages.getView().findViewById(R.id.base_viewPager);
        pager.setCurrentItem(1);
        settle();
        // Child 1 is taken as the system-message page; this relies on the pager's children being
        // in page order once page 1 has been selected.
        RecyclerView list = list(pager.getChildAt(1));
        List<BaiChiMessage> items = AgentJobsTest.<BaiChiMessage>rows(list).getItems();
        assertEquals(Arrays.asList("ma1", "ma2", "ma3", "ma4"), Arrays.asList(items.get(0).getMsgId(),
                items.get(1).getMsgId(), items.get(2).getMsgId(), items.get(3).getMsgId()));
        tap(list, 1);
        // a message without a page does nothing
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(list, 0);
        // Tapping a message writes readFlag "1" for it into the server state before its page
        // opens.
        assertEquals("1", server.state.find("messages", "msgId", "ma1").get("readFlag").getAsString());
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Only the ending is checked, so the base address of the page does not matter.
        assertTrue(web.getBundleExtra("web_view").getString("web_url").endsWith("files/msg-a1.html"));
    }

    @Test
    public void applicationDetailsShowAndCountAsRead() {
        FragmentActivity main = agentMain();
        Fragment messages = tab(main, R.id.nav_item_messageCenter, AgentMessageFragment.class);
        ViewPager pager = messages.getView().findViewById(R.id.base_viewPager);
        tap(list(pager.getChildAt(0)), 0);
        Activity details = next(main);
        assertEquals("开店申请", text(details, R.id.title_tv));
        assertEquals("陈先生", text(details, R.id.tv_contact_name));
        assertEquals("13600201001", text(details, R.id.tv_contact_phone));
        assertEquals("是", text(details, R.id.tv_hygienic_license));
        assertEquals(View.GONE, details.findViewById(R.id.ll_relation).getVisibility());
        // Opening an application sets its msgType to "2" in the server state; the same value is
        // what the first test sets to clear the unread dot.
        assertEquals("2", server.state.find("openStores", "openStoreId", "os1").get("msgType").getAsString());
        // a new-store recommendation shows the relation instead of the licence
        Bundle bundle = new Bundle();
        bundle.putString(MessageApplyDetailsActivity.MSG_APPLY_ID_KEY, "os3");
        // Type 2 selects the recommendation layout: the title becomes 新店推荐 and the relation row
        // replaces the licence row.
        bundle.putInt(MessageApplyDetailsActivity.MSG_APPLY_TYPE_KEY, 2);
        Activity recommend = start(MessageApplyDetailsActivity.class, new Intent(app, MessageApplyDetailsActivity.class)
                .putExtra(MessageApplyDetailsActivity.MSG_APPLY_BUNDLE_KEY, bundle));
        assertEquals("新店推荐", text(recommend, R.id.title_tv));
        assertEquals("朋友", text(recommend, R.id.tv_store_relation));
        assertEquals(View.GONE, recommend.findViewById(R.id.ll_has_hygienic_license).getVisibility());
    }

    @Test
    public void profileTabShowsTheNameAndOpensItsEntries() {
        FragmentActivity main = agentMain();
        Fragment user = tab(main, R.id.nav_item_me, AgentUserFragment.class);
        assertEquals("李代理", ((TextView) user.getView().findViewById(R.id.user_nick_name)).getText().toString());
        // entries[i] must open screens[i]; both arrays hold 11 items in the same order, so adding
        // an entry means adding its screen at the same index.
        int[] entries = {R.id.modify_password, R.id.bank_info, R.id.ll_user, R.id.ll_code, R.id.store_qrcode_cashback,
                R.id.ll_discount, R.id.ll_complaint_manager, R.id.online_service, R.id.feed_back_img, R.id.about_us,
                R.id.ll_agent_accournt};
        Class<?>[] screens = {PasswordAlterActivity.class, BankCardInfoActivity.class, UserIncomeActivity.class,
                QRCodeIncomeActivity.class, QRCodeRefundActivity.class, AgentDiscountActivity.class,
                AgentComplaintActivity.class, MainActivity.class, FeedbackActivity.class, AboutActivity.class,
                AgreementActivity.class};
        for (int i = 0; i < entries.length; i++) {
            user.getView().findViewById(entries[i]).performClick();
            // Each click's intent is read before the next click, so an entry that starts nothing
            // gives null and a NullPointerException on the following line.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void logOutAsksThenReturnsToLogin() {
        FragmentActivity main = agentMain();
        Fragment user = tab(main, R.id.nav_item_me, AgentUserFragment.class);
        user.getView().findViewById(R.id.account_exit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only closes the dialog, so the account stays logged in.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(AccountHelper.isLogin());
        user.getView().findViewById(R.id.account_exit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(AccountHelper.isLogin());
        assertEquals(app.getString(R.string.logout_success_hint), lastToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Logging out starts the login screen and finishes the main screen, so back does not
        // return to it.
        assertTrue(main.isFinishing());
        // The stored user name in the "user_sp" preferences is removed as part of logging out.
        assertNull(app.getSharedPreferences("user_sp", 0).getString("username", null));
    }
}
