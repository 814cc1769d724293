/*
 * Robolectric tests that drive the shop's main screen, its home, orders and messages tabs, and the
 * order details screen, using helpers inherited from AppTestBase. Most tests log in through
 * StartJobsTest.login and take the screen that login started. They then click views, call settle()
 * so queued UI and network work runs, and assert on texts, visibility, toasts and intents. Before
 * or between steps, tests edit rows of server.state. Because rows are live JSON objects, the next
 * request a screen makes sees the change, and a fresh start or refresh picks it up.
 */
package com.quamevex.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.radar.RadarSearchManager;
import com.baidu.mapapi.radar.RadarUploadInfo;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonObject;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.quamevex.shop.bean.SimpleBackPage;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.mao.activity.above.login.LoginActivity;
import com.quamevex.shop.mao.activity.above.web.WebActivity;
import com.quamevex.shop.mao.activity.shop.complaint.main.ShopComplaintActivity;
import com.quamevex.shop.mao.activity.shop.goods.main.ShopRecommendActivity;
import com.quamevex.shop.mao.activity.shop.main.ShopMainActivity;
import com.quamevex.shop.mao.activity.shop.order.details.OrderDetailsActivity;
import com.quamevex.shop.mao.activity.shop.set.ShopSetActivity;
import com.quamevex.shop.mao.activity.shop.store.list.StoreListActivity;
import com.quamevex.shop.mao.activity.shop.vip.centre.VIPCentreActivity;
import com.quamevex.shop.mao.bean.ShopVIPUserStatus;
import com.quamevex.shop.mao.fragment.shop.main.home.ShopHomeFragment;
import com.quamevex.shop.mao.fragment.shop.main.order.ShopOrderFragment;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.view.NavigationButton;
import com.quamevex.shop.mao.view.VIPDialog;
import com.quamevex.shop.ui.SimpleBackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SH1–SH19: the shop's main screen, home tab, orders tab, messages tab and order details. */
public class ShopMainJobsTest extends AppTestBase {

    /**
     * Logs in with the seeded merchant account of user 1 and returns the activity the login screen
     * started, cast so support fragments of its tabs can be read.
     */
    private FragmentActivity main() {
        return (FragmentActivity) next(StartJobsTest.login(this, "1", "13800000001", "123456"));
    }

    /**
     * Each bottom navigation button holds the fragment of its tab, so the button id is enough to
     * reach that tab's fragment and check whether it is visible.
     */
    private static Fragment tab(Activity main, int id) {
        return ((NavigationButton) main.findViewById(id)).getFragment();
    }

    /**
     * Consumes one entry of the shadow's started-activity queue, so two calls see two different
     * starts. It returns null when nothing was started, which lets tests assert that a click
     * opened no screen.
     */
    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * The unread badge id may exist in several navigation buttons, so the lookup is scoped to the
     * message center button to get its dot.
     */
    private static View dot(Activity main) {
        return main.findViewById(R.id.nav_item_messageCenter).findViewById(R.id.nav_tv_dot);
    }

    /**
     * Returns the live row, so addProperty on the result changes what the app gets from later
     * requests.
     */
    private JsonObject row(String table, String field, String value) {
        return server.state.find(table, field, value);
    }

    @Test
    public void mainScreenSwitchesTabsAndOpensTheTabAnActionNames() {
        FragmentActivity main = main();
        TextView title = main.findViewById(R.id.title_tv);
        assertTrue(tab(main, R.id.nav_item_home) instanceof ShopHomeFragment);
        assertEquals("首页", title.getText().toString());
        // The click only queues the fragment switch and title change; settle() runs them before
        // the visibility checks.
        main.findViewById(R.id.nav_item_order).performClick();
        settle();
        assertTrue(tab(main, R.id.nav_item_order).isVisible());
        assertFalse(tab(main, R.id.nav_item_home).isVisible());
        assertEquals("订单", title.getText().toString());
        main.findViewById(R.id.nav_item_me).performClick();
        settle();
        // The "me" tab clears the title and shows the right-hand title icon; a later test clicks
        // that icon to open the settings screen.
        assertEquals("", title.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.title_right_iv).getVisibility());
        // a second back press within two seconds closes the screen
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(app.getString(R.string.press_again_exit), lastToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(main.isFinishing());

        // SH6: an action names the tab to open
        ActivityController<ShopMainActivity> controller = Robolectric.buildActivity(ShopMainActivity.class,
                new Intent(app, ShopMainActivity.class).setAction("message_center")).setup();
        // The action given at creation, "message_center", picks the messages tab instead of the
        // default home tab.
        settle();
        Activity notice = controller.get();
        assertTrue(tab(notice, R.id.nav_item_messageCenter).isVisible());
        // newIntent delivers the second action to the already running activity, so the switch to
        // the order tab comes from new-intent handling and not from a fresh create.
        controller.newIntent(new Intent(app, ShopMainActivity.class).setAction("message_order"));
        settle();
        assertTrue(tab(notice, R.id.nav_item_order).isVisible());
        assertFalse(tab(notice, R.id.nav_item_messageCenter).isVisible());
    }

    @Test
    public void storeGateSendsToLoginOrStoreListUnlessTheStoreIsOpen() {
        // not logged in: the login screen for a merchant
        Activity guest = start(ShopMainActivity.class, new Intent(app, ShopMainActivity.class));
        // With no logged-in user the main screen sends the user to the login screen, and the extra
        // asks for the merchant login type "1".
        Intent login = shadowOf(guest).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("key_user_login_type"));
        // a merchant without a store: the store list, asked for by the main screen
        Activity none = next(StartJobsTest.login(this, "1", "13800000010", "123456"));
        Intent list = shadowOf(none).getNextStartedActivity();
        assertEquals(StoreListActivity.class.getName(), list.getComponent().getClassName());
        // The request code is also sent as the REQUEST_STORE_LIST extra; the test pins the exact
        // value 10086.
        assertEquals(10086, list.getIntExtra("REQUEST_STORE_LIST", 0));
        // a store still under review (status below 6) is no open store either
        row("stores", "storeId", "101").addProperty("storeStatus", "4");
        assertEquals(StoreListActivity.class.getName(), started(main()));
        row("stores", "storeId", "101").addProperty("storeStatus", "10");
        // With status 10 the store counts as open, and started() returns null because no redirect
        // was queued.
        assertNull(started(main()));
    }

    @Test
    public void startRefreshesPhoneAndShowsTheRedDotForUnreadMessages() {
        // The login screen is kept without following it, so the phone can change on the server
        // between the login answer and the main screen's own account fetch.
        Activity login = StartJobsTest.login(this, "1", "13800000001", "123456");
        // SH3: the phone changed since the login answer; the main screen fetches the new one
        row("accounts", "userId", "1").addProperty("userPhone", "13900000001");
        Activity main = next(login);
        assertEquals("13900000001", AccountHelper.getUser().getUserPhone());
        // SH4: store 101 has unread messages; opening the messages tab hides the dot
        assertEquals(View.VISIBLE, dot(main).getVisibility());
        main.findViewById(R.id.nav_item_messageCenter).performClick();
        settle();
        // Opening the messages tab hides the dot locally, even though the server rows are still
        // unread at this point.
        assertEquals(View.GONE, dot(main).getVisibility());
        for (JsonObject message : server.state.table("messages")) message.addProperty("readFlag", "1");
        // After every message is marked read on the server, a fresh start shows no dot, so the dot
        // follows the server's readFlag values on each start.
        Activity again = start(ShopMainActivity.class, new Intent(app, ShopMainActivity.class));
        assertEquals(View.GONE, dot(again).getVisibility());
    }

    /**
     * Counts every VIPDialog shown so far in the test rather than only the latest dialog, because
     * other dialogs may have been shown after it.
     */
    private static int vipDialogs() {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog instanceof VIPDialog) count++;
        return count;
    }

    @Test
    public void vipDialogShowsOncePerStoreWithoutVip() {
        // a VIP store gets no dialog
        row("stores", "storeId", "101").addProperty("confirmStatus", "2");
        main();
        assertEquals(0, vipDialogs());
        // store 101 without VIP service: the dialog once, its button opens the VIP page
        row("stores", "storeId", "101").addProperty("confirmStatus", "0");
        // The user is already logged in from main(), so the screen can be started directly; with
        // confirmStatus "0" it shows the dialog.
        Activity main = start(ShopMainActivity.class, new Intent(app, ShopMainActivity.class));
        assertEquals(1, vipDialogs());
        ShadowDialog.getLatestDialog().findViewById(R.id.pw_vip_btn_tv).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The page address is built from the server's base URL, so the assertion holds for any
        // server port.
        assertEquals(server.baseUrl() + "files/vip-intro.html", web.getBundleExtra("web_view").getString("web_url"));
        assertEquals(1, web.getBundleExtra("web_view").getInt("web_type"));
        // A third start adds no dialog and the count stays at 1, because the per-store flag
        // isFirstVIP101 (store id 101 appended to the key) is now false.
        start(ShopMainActivity.class, new Intent(app, ShopMainActivity.class));
        assertEquals(1, vipDialogs());
        assertFalse(app.getSharedPreferences("firstVIP", Context.MODE_PRIVATE).getBoolean("isFirstVIP101", true));
    }

    @Test
    public void locationOfTheLoggedInShopIsUploaded() throws Exception {
        // fixLatitude is a static setting read by the LocationClient used in tests. It outlives
        // this test, so the finally block puts back the defaults.
        LocationClient.fixLatitude = 23.125;
        try {
            main();
            RadarUploadInfo info = RadarSearchManager.getInstance().getUploadedInfo();
            assertEquals(23.125, info.pt.latitude, 0);
            assertEquals("1", RadarSearchManager.getInstance().getUserID());
            // The uploaded comments are URL-encoded JSON. Only the start (id and name) and the end
            // (the "more" object) are checked, so fields in between may change.
            String comments = URLDecoder.decode(info.comments, "UTF-8");
            assertTrue(comments, comments.startsWith("{\"id\":\"1\",\"name\":\"张老板\""));
            assertTrue(comments, comments.endsWith("\"more\":{\"company\":\"示例餐饮有限公司\"}}"));
            assertTrue(Setting.hasLocation(app));
            // a failed fix uploads nothing
            LocationClient.fixLatitude = 22.5;
            LocationClient.fixLocType = BDLocation.TypeServerError;
            start(ShopMainActivity.class, new Intent(app, ShopMainActivity.class));
            assertEquals(23.125, RadarSearchManager.getInstance().getUploadedInfo().pt.latitude, 0);
        } finally {
            // Restores the default fix so later tests see a normal GPS location.
            LocationClient.fixLatitude = 39.908823;
            LocationClient.fixLocType = BDLocation.TypeGpsLocation;
        }
    }

    @Test
    public void signingOutInSettingsLogsOutAndOpensLogin() {
        FragmentActivity main = main();
        main.findViewById(R.id.nav_item_me).performClick();
        settle();
        main.findViewById(R.id.title_right_iv).performClick();
        // peekNextStartedActivityForResult leaves the entry in the queue, so next(main) below can
        // still take it; the request intent kept here is handed back in receiveResult.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        assertEquals(0x6e, shadowOf(main).peekNextStartedActivityForResult().requestCode);
        // next(main) consumes the queued start and creates the settings screen.
        Activity set = next(main);
        assertTrue(set instanceof ShopSetActivity);
        set.findViewById(R.id.set_sign_out_tv).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(set.isFinishing());
        // Robolectric does not pass results between activities by itself, so the settings screen's
        // result code is handed to the main screen for the request it made.
        shadowOf(main).receiveResult(request, shadowOf(set).getResultCode(), null);
        settle();
        assertFalse(AccountHelper.isLogin());
        // Logging out empties the user_sp preferences entirely, not just the login flag.
        assertTrue(app.getSharedPreferences("user_sp", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals(LoginActivity.class.getName(), started(main));
        assertEquals(app.getString(R.string.logout_success_hint), lastToast());
        assertTrue(main.isFinishing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsBannersAndBusinessFiguresAndReloadsOnPull() {
        FragmentActivity main = main();
        ShopHomeFragment home = (ShopHomeFragment) tab(main, R.id.nav_item_home);
        RollPagerView banners = main.findViewById(R.id.roll_view_pager1);
        // Three banners are seeded, and the loop adapter reports their count rather than its
        // looping size.
        assertEquals(3, ((LoopPagerAdapter) banners.getViewPager().getAdapter()).getPageCount());
        // today: order 5001, 58.00 at 9折
        assertEquals("订单笔数\n1单", text(main, R.id.shop_home_order_num_tv));
        assertEquals("营业额\n58.00￥", text(main, R.id.shop_home_business_num_tv));
        assertEquals("商家收益\n52.20￥", text(main, R.id.shop_home_income_num_tv));
        // The chart is created in code and added as the first child of the lineChart_fl container,
        // so it is reached by position and not by id.
        LineChart chart = (LineChart) ((ViewGroup) main.findViewById(R.id.lineChart_fl)).getChildAt(0);
        assertEquals(2, chart.getData().getDataSets().size());
        // Index 6 is the seventh and last point, today. substring(5) strips "yyyy-" from the ISO
        // date to match the point's "MM-dd" label, and its y value of 1 is today's single order.
        Entry last = chart.getData().getDataSets().get(0).getEntryForIndex(6);
        assertEquals(LocalDate.now().toString().substring(5), last.getData());
        assertEquals(1f, last.getY(), 0);
        // the week tab counts the orders since Monday
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        int week = 0;
        // Counts store 101's orders dated Monday or later. The first 10 characters of orderTime
        // are the ISO date, so the expected week total is computed from the data rather than
        // fixed.
        for (JsonObject order : server.state.where("orders", o -> "101".equals(o.get("storeId").getAsString()))) {
            if (!LocalDate.parse(order.get("orderTime").getAsString().substring(0, 10)).isBefore(monday)) week++;
        }
        // The tab behind shop_home_month_tv is the one the test expects to show the count since
        // Monday.
        main.findViewById(R.id.shop_home_month_tv).performClick();
        assertEquals("订单笔数\n" + week + "单", text(main, R.id.shop_home_order_num_tv));

        // a customer pays 100.00 at 8折 and the platform adds a banner; pulling shows both
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "5999");
        order.addProperty("storeId", "101");
        order.addProperty("userName", "新顾客");
        order.addProperty("orderAmount", 100);
        order.addProperty("cashbackRatio", 80);
        order.addProperty("orderTime", LocalDate.now() + " 00:00:01");
        server.state.table("orders").add(order);
        JsonObject banner = new JsonObject();
        banner.addProperty("type", "0");
        banner.addProperty("imageUrl", server.baseUrl() + "files/banner-shop-1.png");
        server.state.table("banners").add(banner);
        // onRefresh is called directly in place of a swipe gesture. After settle() the refresh
        // indicator must be off again, which the last assertion checks.
        home.onRefresh();
        settle();
        assertEquals("订单笔数\n2单", text(main, R.id.shop_home_order_num_tv));
        assertEquals("营业额\n158.00￥", text(main, R.id.shop_home_business_num_tv));
        assertEquals("商家收益\n132.20￥", text(main, R.id.shop_home_income_num_tv));
        assertEquals(4, ((LoopPagerAdapter) banners.getViewPager().getAdapter()).getPageCount());
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.home_srl)).isRefreshing());
    }

    @Test
    public void homeTilesOpenVipGoodsCollectionAndService() {
        // The row is kept so the second half of the test can change the same store's status
        // fields.
        JsonObject store = row("stores", "storeId", "101");
        store.addProperty("confirmStatus", "2");
        store.addProperty("merchOpenStatus", "0");
        FragmentActivity main = main();
        // SH11: a VIP store goes to its VIP centre
        main.findViewById(R.id.shop_home_open_store_tv).performClick();
        Intent vip = shadowOf(main).getNextStartedActivity();
        assertEquals(VIPCentreActivity.class.getName(), vip.getComponent().getClassName());
        // The VIP centre receives the store's status as a serialized ShopVIPUserStatus in a
        // bundle, and for confirmStatus "2" it reports VIP as open.
        assertTrue(((ShopVIPUserStatus) vip.getBundleExtra("VIPCentreActivity").getSerializable("ShopVIPUserStatus")).isOpenVIP());
        // SH12: goods recommendation is open
        main.findViewById(R.id.shop_home_goods_tv).performClick();
        assertEquals(ShopRecommendActivity.class.getName(), started(main));
        // SH13, SH14
        main.findViewById(R.id.shop_home_qr_code_buy_tv).performClick();
        Intent cash = shadowOf(main).getNextStartedActivity();
        assertEquals(SimpleBackActivity.class.getName(), cash.getComponent().getClassName());
        assertEquals(SimpleBackPage.WITH_CASH.getValue(), cash.getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
        // Besides opening the cash page, the tile stores "0" under xp_orderItem in the "SP"
        // preferences.
        assertEquals("0", app.getSharedPreferences("SP", Context.MODE_PRIVATE).getString("xp_orderItem", null));
        main.findViewById(R.id.shop_home_online_server_tv).performClick();
        assertEquals(ShopComplaintActivity.class.getName(), started(main));

        // without VIP the tile opens the VIP page for a result; goods recommendation is closed
        store.addProperty("confirmStatus", "0");
        store.addProperty("merchOpenStatus", "1");
        ((ShopHomeFragment) tab(main, R.id.nav_item_home)).onRefresh();
        settle();
        main.findViewById(R.id.shop_home_open_store_tv).performClick();
        // Without VIP the tile starts the web page for a result, and the bundle also carries the
        // agreement page address under vip_agree.
        ShadowActivity.IntentForResult web = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(WebActivity.class.getName(), web.intent.getComponent().getClassName());
        assertEquals(server.baseUrl() + "files/vip-intro.html", web.intent.getBundleExtra("web_view").getString("web_url"));
        assertEquals(server.baseUrl() + "files/vip-agreement.html", web.intent.getBundleExtra("web_view").getString("vip_agree"));
        // Clears any earlier starts, so the started() check below reflects only the goods tile
        // click.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.shop_home_goods_tv).performClick();
        // With merchOpenStatus "1" the goods tile shows a toast and opens nothing.
        assertEquals("您还未开启商品推荐功能！", lastToast());
        assertNull(started(main));
    }

    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recyclerView);
    }

    /**
     * Counts the adapter's items, not the child views, so rows not laid out yet are included.
     */
    private static int rows(RecyclerView list) {
        return ((BaseRecyclerAdapter<?>) list.getAdapter()).getItems().size();
    }

    /** Scrolls the list to its end, as the user does to load the next page. */
    private static void scrollToEnd(RecyclerView list) {
        advance(100);
        // Scrolling by 100000 pixels goes well past any list end, which triggers the load of the
        // next page.
        list.scrollBy(0, 100000);
        settle();
    }

    private static List<String> row(RecyclerView list, int position) {
        // The holder exists only after the position is laid out; without the scroll and the 100 ms
        // advance, findViewHolderForAdapterPosition can return null.
        list.scrollToPosition(position);
        advance(100);
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void ordersTabPagesMessagesAndRefundListsAndOpensCompletedOrders() throws Exception {
        FragmentActivity main = main();
        main.findViewById(R.id.nav_item_order).performClick();
        settle();
        ShopOrderFragment orders = (ShopOrderFragment) tab(main, R.id.nav_item_order);
        // The order tab's child fragments are read in pager order: messages, refunds due, and
        // refunded orders.
        List<Fragment> pages = orders.getChildFragmentManager().getFragments();
        // SH15: 24 order messages of store 101, newest first, 20 a page
        RecyclerView messages = list(pages.get(0));
        // Store 101 has 24 order messages; the first page holds 20, and the end scroll below
        // brings in the last 4.
        assertEquals(20, rows(messages));
        // The cashback line follows from the order's discount: at 9.0折 on 58.00, the return is
        // 58.00 × 10% = 5.80.
        assertEquals(Arrays.asList("1", "王小明", "成功支付￥58.00", "手机号：13900005001", "订单时间：" + orderTime("5001"),
                "参与白吃排队返现，本次折扣9.0折，应返5.80元"), row(messages, 0));
        scrollToEnd(messages);
        assertEquals(24, rows(messages));
        // SH16: orders whose refund is still due
        ViewPager pager = orders.getView().findViewById(R.id.base_viewPager);
        pager.setCurrentItem(1);
        settle();
        RecyclerView going = list(pages.get(1));
        assertEquals(3, rows(going));
        assertEquals(Arrays.asList("1", "王小明", "订单金额：58.00元  本次折扣：9.0折", "支付时间：" + orderTime("5001"), "5.80元"),
                row(going, 0));
        // SH17: 21 refunded orders, latest refund first, numbered down from the count
        pager.setCurrentItem(2);
        settle();
        RecyclerView done = list(pages.get(2));
        assertEquals(20, rows(done));
        // The top entry's number equals the total count, 21, because entries are numbered down
        // from it.
        assertEquals(Arrays.asList("21", "赵丽"), row(done, 0).subList(0, 2));
        // a refused page is asked for again on the next scroll
        refuseOnce("storeapp/v2/getOrderList", "系统繁忙");
        scrollToEnd(done);
        assertEquals(20, rows(done));
        // Scrolling back up and then to the end again is needed to ask for the refused page once
        // more.
        done.scrollBy(0, -500);
        scrollToEnd(done);
        assertEquals(21, rows(done));
        // The 21st row, at position 20, is numbered 1, the bottom of the countdown.
        assertEquals(Arrays.asList("1", "邓飞"), row(done, 20).subList(0, 2));
        done.findViewHolderForAdapterPosition(20).itemView.performClick();
        Activity details = next(main);
        assertTrue(details instanceof OrderDetailsActivity);
        assertEquals("BC00005023", text(details, R.id.order_number));
    }

    private String orderTime(String orderId) {
        return row("orders", "orderId", orderId).get("orderTime").getAsString();
    }

    private Activity details(String orderId) {
        // Details are opened directly with an orderId extra, the same key the screen reads when it
        // is reached from a list.
        return start(OrderDetailsActivity.class, new Intent(app, OrderDetailsActivity.class).putExtra("orderId", orderId));
    }

    @Test
    public void orderDetailsShowTheOrderAndItsRefunds() {
        // Logs in first; the details screens below are then started on their own.
        main();
        Activity details = details("5004");
        assertEquals("已完成", text(details, R.id.status));
        assertEquals("示例小吃店", text(details, R.id.order_store_name));
        assertEquals("广州市天河区示例路1号", text(details, R.id.order_store_address));
        assertEquals("45.00元", text(details, R.id.order_consumption_amount));
        // The refund of 4.50 is 10% of the 45.00 order.
        assertEquals("4.50元", text(details, R.id.order_refund_amount));
        assertEquals("0.00元", text(details, R.id.order_online));
        assertEquals(orderTime("5004"), text(details, R.id.order_pay_time));
        ListView refunds = details.findViewById(R.id.lv_info);
        assertEquals(2, refunds.getAdapter().getCount());
        // getView with a null convertView builds the row from scratch, so rows can be checked
        // without laying out the list.
        View failed = refunds.getAdapter().getView(0, null, refunds);
        assertEquals("排队返现失败(收款账户异常)", texts(failed).get(0));
        // The failure reason appears inside the parentheses exactly as stored, inner spaces
        // included.
        row("orders", "orderId", "5004").getAsJsonArray("cashBacks").get(0).getAsJsonObject().addProperty("failureMag", "收款  账户异常");
        ListView again = details("5004").findViewById(R.id.lv_info);
        assertEquals("排队返现失败(收款  账户异常)", texts(again.getAdapter().getView(0, null, again)).get(0));
        ListView oneDecimal = details("5012").findViewById(R.id.lv_info);
        // Order 5012's refund is shown with two decimals, "10.80元".
        assertEquals("10.80元", ((TextView) oneDecimal.getAdapter().getView(0, null, oneDecimal).findViewById(R.id.order_detail_BackAmount)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.complaint_shop_el).getVisibility());
        // a failed refund, and an order the server does not know
        assertEquals("失败", text(details("5003"), R.id.status));
        // For order 9999, which the server does not know, the error view is shown with the no-data
        // text instead of details.
        Activity unknown = details("9999");
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.complaint_shop_el).getVisibility());
        assertTrue(texts(unknown.findViewById(R.id.complaint_shop_el)).contains(app.getString(R.string.error_view_no_data)));
    }

    @Test
    public void messagesTabPagesSystemMessagesAndMarksOpenedOnesRead() {
        FragmentActivity main = main();
        main.findViewById(R.id.nav_item_messageCenter).performClick();
        settle();
        RecyclerView messages = list(tab(main, R.id.nav_item_messageCenter));
        // The first page holds 20 system messages; scrolling to the end loads the 21st.
        assertEquals(20, rows(messages));
        View unread = messages.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, unread.findViewById(R.id.message_red_dot).getVisibility());
        scrollToEnd(messages);
        assertEquals(21, rows(messages));
        // a text message opens nothing
        shadowOf(main).clearNextStartedActivities();
        messages.scrollToPosition(0);
        advance(100);
        messages.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        assertNull(started(main));
        // an unread page message is marked read on the server, then opened
        messages.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertEquals("1", row("messages", "msgId", "m1").get("readFlag").getAsString());
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "files/msg-1.html", web.getBundleExtra("web_view").getString("web_url"));
        assertEquals(View.GONE, messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.message_red_dot).getVisibility());
    }
}
