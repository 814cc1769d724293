/*
 * Exercises the agent's older pages, the complaint and discount reviews and the message pages
 * under Robolectric against the seeded server, checking both what each screen shows and what the
 * server state holds after an action. Most tests log in as the agent, start a screen, settle so
 * replies are delivered, and read texts through the helpers. list finds the first RecyclerView
 * depth-first, and items reads that list's adapter data. tab switches a ViewPager before fetching
 * its fragment. Child screens are followed with next(), which builds the activity the given one
 * started.
 */
package com.quamevex.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quamevex.shop.bean.SimpleBackPage;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.message.AgentMemberFragment;
import com.quamevex.shop.improve.message.AgentStoreMsgDetailActivity;
import com.quamevex.shop.mao.activity.agent.bank.BankCardInfoActivity;
import com.quamevex.shop.mao.activity.agent.complaint.main.AgentComplaintActivity;
import com.quamevex.shop.mao.activity.agent.discount.main.AgentDiscountActivity;
import com.quamevex.shop.mao.activity.agent.income.qrcode.QRCodeIncomeActivity;
import com.quamevex.shop.mao.activity.agent.income.user.UserIncomeActivity;
import com.quamevex.shop.mao.activity.agent.main.AgentMainActivity;
import com.quamevex.shop.mao.activity.agent.refund.QRCodeRefundActivity;
import com.quamevex.shop.mao.bean.AgentComplaintItem;
import com.quamevex.shop.mao.bean.AgentDiscountItem;
import com.quamevex.shop.mao.bean.old.QrOrder;
import com.quamevex.shop.mao.bean.old.User;
import com.quamevex.shop.mao.bean.old.UserMoneyItem;
import com.quamevex.shop.mao.fragment.agent.complaint.AgentComplaintFragment;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.util.UIHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.State.str;

/** AG-A12..A19 (the agent's profile menu), AG-B1..B7 (older agent pages), AG-C1/C2 (improve/message). */
public class AgentMoreJobsTest extends AppTestBase {

    /**
     * The login comes first and the activity is then built through setup and settled, so every
     * test using this helper starts from a fresh agent session against the server started for that
     * test.
     */
    private <T extends Activity> T agent(Class<T> type) {
        StartJobsTest.login(this, "3", "13800000002", "123456");
        return start(type, new Intent(app, type));
    }

    /**
     * Covers the whole window, so texts from every visible TextView on the screen are included, in
     * view-tree order.
     */
    private static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first search that checks the view itself before its children in index order and
     * returns the first RecyclerView met. It returns null when there is none, so callers that
     * dereference the result fail with a NullPointerException on a screen without a list.
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<?> items(View view) {
        // Works only when the found list's adapter is a BaseRecyclerAdapter, otherwise the cast
        // throws; the result is the adapter's data, not the rows laid out on screen.
        return ((BaseRecyclerAdapter<?>) list(view).getAdapter()).getItems();
    }

    /** The tab fragment of a ViewPager screen. */
    private static Fragment tab(Activity activity, int pager, int index) {
        ViewPager viewPager = activity.findViewById(pager);
        // Selecting the page before settle lets the pager attach that tab and finish its first
        // load. The fragment is then taken from the adapter by index, so the tests rely on getItem
        // handing back the attached fragment for its view to be non-null.
        viewPager.setCurrentItem(index);
        settle();
        return ((FragmentPagerAdapter) viewPager.getAdapter()).getItem(index);
    }

    private static void confirm(String text) {
        // Expects the latest dialog to hold both R.id.dialog_et and R.id.true_btn; for any other
        // dialog the lookup returns null and the call fails.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_et)).setText(text);
        dialog.findViewById(R.id.true_btn).performClick();
        settle();
    }

    @Test
    public void bankCardShowsTheAgentsAccount() {
        // containsAll ignores order and extra texts, so only the presence of the agent's bank data
        // is checked; the whole list is the failure message.
        List<String> shown = screen(agent(BankCardInfoActivity.class));
        assertTrue(shown.toString(), shown.containsAll(asList(
                "银行卡信息", "示例区代理有限公司", "示例银行广州天河支行", "有效", "6222020000002010")));
    }

    @Test
    public void consumptionIncomeIsTheAgentsShareAndPagesFromOne() {
        UserIncomeActivity income = agent(UserIncomeActivity.class);
        // The first laid-out row is compared whole. The order time is read from the server state
        // rather than written out, so the check holds whatever time the seed gives; the share is
        // 58.00 × 1.5 % = 0.87, shown as 0.87.
        List<String> first = texts(list(income.getWindow().getDecorView()).getChildAt(0));
        // order BC00005001 of 58.00 at the agent's incomeRate 1.5 %
        assertEquals("[BC00005001, 示例小吃店, " + str(server.state.find("orders", "orderCode", "BC00005001"), "orderTime")
                + ", ￥58.00, 代理商收益：￥0.87]", first.toString());
        // The first page holds 20 items. After onLoadMore the distinct order numbers must exceed
        // 20 and equal the item count, which shows the appended page brought new orders rather
        // than a repeat of the first.
        assertEquals(20, items(income.getWindow().getDecorView()).size());
        income.onLoadMore();
        settle();
        HashSet<String> numbers = new HashSet<>();
        for (Object item : items(income.getWindow().getDecorView())) {
            numbers.add(((UserMoneyItem) item).getOrderNumber());
        }
        assertTrue(numbers.size() > 20);
        assertEquals(items(income.getWindow().getDecorView()).size(), numbers.size());
    }

    @Test
    public void qrCodeIncomeListsEveryQrPurchaseOfTheAgentsStores() {
        Activity income = agent(QRCodeIncomeActivity.class);
        // A 300.00 purchase shows 30.00 agent income; the row count must equal the size of the
        // whole qrcodePurchases table.
        assertEquals("[QR201018, 示例酸菜鱼, " + str(server.state.find("qrcodePurchases", "orderNumber", "QR201018"), "payTime")
                + ", ￥300.00, 代理商收益：￥30.00]", texts(list(income.getWindow().getDecorView()).getChildAt(0)).toString());
        assertEquals(server.state.table("qrcodePurchases").size(), items(income.getWindow().getDecorView()).size());
    }

    @Test
    public void refundQueueShowsWhatIsStillOwedOldestFirst() {
        Activity queue = agent(QRCodeRefundActivity.class);
        // Builds "store amount" strings from the adapter's QrOrder items so the order of the first
        // five can be checked in one comparison.
        List<String> owed = new ArrayList<>();
        for (Object item : items(queue.getWindow().getDecorView())) {
            QrOrder order = (QrOrder) item;
            owed.add(order.getStoreName() + " " + order.getCashBackMoney());
        }
        assertEquals("[示例小吃店 300.00, 示例小吃店 300.00, 示例小吃店 300.00, 示例茶餐厅 300.00, 示例粥铺 285.00]",
                owed.subList(0, 5).toString());
        // Row index 3 is the fourth row, hence its leading "4"; its store and amount match the
        // fourth string above, tying the visible row to the adapter order.
        assertEquals("[4, 示例茶餐厅, 购买时间：" + str(server.state.find("qrcodePurchases", "orderNumber", "QR201001"), "payTime")
                + ", 待返金额：￥300.00]", texts(list(queue.getWindow().getDecorView()).getChildAt(3)).toString());
    }

    @Test
    public void discountReviewListsSplitPendingAndDone() {
        Activity discounts = agent(AgentDiscountActivity.class);
        // Tab 0 lists pending discounts, tab 1 finished ones; the finished tab fills a first page
        // of 20 and its rows carry a completion time.
        assertEquals("[示例茶餐厅, 示例粥铺, 示例烧腊店]", names(tab(discounts, R.id.gent_discount_vp, 0)).toString());
        Fragment done = tab(discounts, R.id.gent_discount_vp, 1);
        assertEquals(20, items(done.getView()).size());
        assertTrue(texts(list(done.getView()).getChildAt(0)).toString().contains("完成时间："));
    }

    /**
     * The cast fails unless the tab's adapter holds AgentDiscountItem objects.
     */
    private static List<String> names(Fragment fragment) {
        List<String> names = new ArrayList<>();
        for (Object item : items(fragment.getView())) {
            names.add(((AgentDiscountItem) item).getAliasName());
        }
        return names;
    }

    /** Opens the first row of the tab's list, returns the details screen. */
    private Activity openFirst(Activity from, Fragment tab) {
        // The row click starts the details screen from the hosting activity, so next is asked of
        // that activity, not the fragment.
        list(tab.getView()).getChildAt(0).performClick();
        return next(from);
    }

    @Test
    public void passingADiscountMovesItToDone() {
        Activity discounts = agent(AgentDiscountActivity.class);
        Activity details = openFirst(discounts, tab(discounts, R.id.gent_discount_vp, 0));
        List<String> shown = screen(details);
        assertTrue(shown.toString(), shown.containsAll(asList("商家折扣(待处理)", "示例茶餐厅", "惊喜模式", "9.5折", "9.0折")));
        // Passing writes status 2 for discount a201 on the server and finishes the details screen
        // with a success toast.
        details.findViewById(R.id.discount_agent_pass_tv).performClick();
        settle();
        assertEquals("审核成功！", lastToast());
        assertTrue(details.isFinishing());
        assertEquals("2", str(server.state.find("discounts", "aid", "a201"), "status"));
        // the list screen gets RESULT_OK for request 100 and reloads both tabs
        shadowOf(discounts).receiveResult(details.getIntent(), Activity.RESULT_OK, null);
        settle();
        // After the reload a201's store has left the pending tab and heads the done tab. Its
        // details then show the finished title and 已通过, and no text equal to 通过, so the pass
        // button is gone.
        assertEquals("[示例粥铺, 示例烧腊店]", names(tab(discounts, R.id.gent_discount_vp, 0)).toString());
        Fragment done = tab(discounts, R.id.gent_discount_vp, 1);
        assertEquals("示例茶餐厅", names(done).get(0));
        List<String> result = screen(openFirst(discounts, done));
        assertTrue(result.toString(), result.contains("商家折扣(已完成)") && result.contains("已通过") && !result.contains("通过"));
    }

    @Test
    public void rejectingADiscountKeepsTheReason() {
        Activity discounts = agent(AgentDiscountActivity.class);
        Activity details = openFirst(discounts, tab(discounts, R.id.gent_discount_vp, 0));
        // Reject opens a reason dialog; confirming stores status 3 with the typed reason and shows
        // the same success toast as a pass.
        details.findViewById(R.id.discount_agent_reject_tv).performClick();
        confirm("折扣幅度过大");
        assertEquals("审核成功！", lastToast());
        JsonObject change = server.state.find("discounts", "aid", "a201");
        assertEquals("3", str(change, "status"));
        assertEquals("折扣幅度过大", str(change, "rejectReason"));
        assertTrue(details.isFinishing());
    }

    private static List<String> complaints(Fragment tab) {
        // Collects review ids; the cast fails unless the tab's adapter holds AgentComplaintItem
        // objects.
        List<String> ids = new ArrayList<>();
        for (Object item : items(tab.getView())) {
            ids.add(((AgentComplaintItem) item).getReviewId());
        }
        return ids;
    }

    @Test
    public void complaintTabsListByStateAndPageFromZero() {
        Activity screen = agent(AgentComplaintActivity.class);
        Fragment waiting = tab(screen, R.id.vp_user_message, 0);
        // Tab 0's first page has 20 complaints. After onLoadMore, equal list and set sizes rule
        // out duplicates. c1 arrives while c213 and c8 stay out of this tab; c213 heads tab 1, c17
        // is in tab 2 and c8 in tab 3, whose rows show an age in days.
        assertEquals(20, complaints(waiting).size());
        assertEquals("[示例茶餐厅, 广州市天河区示例路20号, 投诉时间：" + str(server.state.find("complaints", "reviewId", "c207"), "createDate") + "]",
                texts(list(waiting.getView()).getChildAt(0)).toString());
        ((AgentComplaintFragment) waiting).onLoadMore();
        settle();
        List<String> all = complaints(waiting);
        assertEquals(all.size(), new HashSet<>(all).size());
        assertTrue(all.size() > 20);
        assertTrue(all.contains("c1") && !all.contains("c213") && !all.contains("c8"));
        assertEquals("c213", complaints(tab(screen, R.id.vp_user_message, 1)).get(0));
        assertTrue(complaints(tab(screen, R.id.vp_user_message, 2)).contains("c17"));
        Fragment overdue = tab(screen, R.id.vp_user_message, 3);
        assertTrue(complaints(overdue).contains("c8"));
        assertTrue(texts(list(overdue.getView()).getChildAt(0)).toString().contains("天前"));
    }

    @Test
    public void passingAComplaintMovesItToDone() {
        Activity screen = agent(AgentComplaintActivity.class);
        // The done tab's fragment is taken before the action and kept, so the later check on the
        // same object shows it was refreshed in place.
        Fragment done = tab(screen, R.id.vp_user_message, 2);
        assertFalse(complaints(done).contains("c213"));
        Activity details = openFirst(screen, tab(screen, R.id.vp_user_message, 1));
        List<String> shown = screen(details);
        assertTrue(shown.toString(), shown.containsAll(asList("投诉明细(待通过)",
                "示例茶餐厅(广州市天河区示例路20号)", "返现金额不对", "已核对订单并补发差额。", "通过", "驳回")));
        // Passing sets agentReviewStatus 3 for c213 and finishes the details screen.
        details.findViewById(R.id.complaint_agent_pass_tv).performClick();
        settle();
        assertEquals("提交成功！", lastToast());
        assertTrue(details.isFinishing());
        assertEquals("3", str(server.state.find("complaints", "reviewId", "c213"), "agentReviewStatus"));
        // the broadcasts refresh the tab the complaint left and the tab it moved to
        assertFalse(complaints(tab(screen, R.id.vp_user_message, 1)).contains("c213"));
        assertEquals("c213", complaints(done).get(0));
    }

    @Test
    public void rejectingAComplaintNeedsAReasonAndSendsItBackToTheStore() {
        Activity screen = agent(AgentComplaintActivity.class);
        Fragment waiting = tab(screen, R.id.vp_user_message, 0);
        Activity details = openFirst(screen, tab(screen, R.id.vp_user_message, 1));
        details.findViewById(R.id.complaint_agent_reject_tv).performClick();
        // An empty reason is refused with a toast and leaves the details open. The second try
        // stores status 4 and the reason, and the complaint moves from tab 1 back to tab 0.
        confirm("");
        assertEquals("驳回内容不能为空！", lastToast());
        assertFalse(details.isFinishing());
        details.findViewById(R.id.complaint_agent_reject_tv).performClick();
        confirm("补发金额不足");
        assertEquals("提交成功！", lastToast());
        JsonObject complaint = server.state.find("complaints", "reviewId", "c213");
        assertEquals("4", str(complaint, "agentReviewStatus"));
        assertEquals("补发金额不足", str(complaint, "agentContent"));
        assertTrue(complaints(waiting).contains("c213"));
        assertFalse(complaints(tab(screen, R.id.vp_user_message, 1)).contains("c213"));
    }

    /** The city-agent tab hosts AgentManageFragment; its rows lead through SimpleBackActivity pages. */
    @Test
    public void cityAgentPagesLeadToSubAgentMembersAndTheirStores() {
        StartJobsTest.login(this, "3", "13800000002", "123456");
        Gson gson = new Gson();
        // Round-trips the cached user through a Gson tree: serialise it, overwrite userType with
        // "2", parse it back to User and store it. The main screen then opens as a city agent
        // without a second login.
        JsonObject user = gson.toJsonTree(AccountHelper.getUser()).getAsJsonObject();
        user.addProperty("userType", "2");
        AccountHelper.updateUserCache(gson.fromJson(user, User.class));
        Activity main = start(AgentMainActivity.class, new Intent(app, AgentMainActivity.class));
        // Two sub-agents are listed; the first row's texts are its position, name, area and a
        // trailing value.
        assertEquals(2, items(main.getWindow().getDecorView()).size());
        RecyclerView agents = list(main.getWindow().getDecorView());
        assertEquals("[1, 示例街道代理甲, 天河区石牌街道, 2]", texts(agents.getChildAt(0)).toString());
        agents.getChildAt(0).performClick();
        settle();
        Activity info = next(main);
        assertTrue(screen(info).containsAll(asList("代理商信息", "示例街道代理甲", "02088882110",
                "广州市天河区示例街道1号", "示例银行广州分行", "6222020000002110")));
        // R.id.sellerInfo opens the sub-agent's member list, and that list's first row opens the
        // member's stores.
        info.findViewById(R.id.sellerInfo).performClick();
        Activity members = next(info);
        assertTrue(screen(members).toString(), screen(members).containsAll(asList("冯业务员", "13700211001")));
        list(members.getWindow().getDecorView()).getChildAt(0).performClick();
        Activity stores = next(members);
        assertTrue(screen(stores).toString(), screen(stores).containsAll(asList("业务员店铺", "示例牛肉面", "示例豆花店")));
    }

    @Test
    public void storeListLeadsToStoreInfoAndItsOrderBackList() {
        Activity login = StartJobsTest.login(this, "3", "13800000002", "123456");
        // Empties the started-activity queue the login left, so next() returns the page opened by
        // showSimpleBack rather than an earlier start.
        shadowOf(login).clearNextStartedActivities();
        UIHelper.showSimpleBack(login, SimpleBackPage.AGENT_STORE_LIST, new Bundle());
        Activity stores = next(login);
        RecyclerView rows = list(stores.getWindow().getDecorView());
        // the agent's opened stores (storeStatus 6 and above)
        assertEquals(server.state.where("stores", st -> "201".equals(str(st, "agentId"))
                && Integer.parseInt(str(st, "storeStatus")) >= 6).size(), items(stores.getWindow().getDecorView()).size());
        // Row 0 must be the store whose info, phone and address are then checked against record
        // 101.
        assertTrue(texts(rows.getChildAt(0)).toString(), texts(rows.getChildAt(0)).contains("示例小吃店"));
        rows.getChildAt(0).performClick();
        settle();
        Activity info = next(stores);
        JsonObject store = server.state.find("stores", "storeId", "101");
        assertTrue(screen(info).toString(), screen(info).containsAll(asList("店铺信息",
                str(store, "storePhone"), str(store, "storeAddress"))));
        // The order-back list shows the agent's bank card and both amounts, with 980.00 above
        // 1402.80.
        info.findViewById(R.id.back_money_list).performClick();
        List<String> profits = screen(next(info));
        assertTrue(profits.toString(), profits.containsAll(asList("返现列表", "6222020000002010", "980.00", "1402.80")));
        assertTrue(profits.indexOf("980.00") < profits.indexOf("1402.80"));
    }

    private FragmentActivity host(Fragment fragment) {
        // commitNow attaches the fragment synchronously to a bare FragmentActivity; settle then
        // lets its requests finish before the view is read.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return host;
    }

    @Test
    public void messageListRequestsByCatalog() {
        StartJobsTest.login(this, "3", "13800000002", "123456");
        // instantiate is called with a catalog constant, a tag string and a long. Friends lists
        // both platform posts with the anniversary post first, the tag narrows the list to the
        // tagged post, and the long returns only that user's notices.
        List<String> posts = screen(host(AgentMemberFragment.instantiate(AgentMemberFragment.CATALOG_FRIENDS)));
        assertTrue(posts.toString(), posts.indexOf("平台动态：白吃计划一周年") >= 0
                && posts.indexOf("平台动态：白吃计划一周年") < posts.indexOf("平台动态：服务升级"));
        List<String> tagged = screen(host(AgentMemberFragment.instantiate("公告")));
        assertTrue(tagged.toString(), tagged.contains("平台动态：服务升级") && !tagged.contains("平台动态：白吃计划一周年"));
        List<String> mine = screen(host(AgentMemberFragment.instantiate(2L)));
        assertTrue(mine.toString(), mine.contains("个人通知：代理协议续签") && !mine.contains("个人通知：商家资料待完善"));
    }

    @Test
    public void openStoreMessageDetailShowsTheApplication() {
        StartJobsTest.login(this, "3", "13800000002", "123456");
        // Message type 1 opens the application form. ll_relation stays hidden, and viewing the
        // message sets os1's msgType on the server to 2.
        Activity details = start(AgentStoreMsgDetailActivity.class, new Intent(app, AgentStoreMsgDetailActivity.class)
                .putExtra(AgentStoreMsgDetailActivity.KEY_MSG_ID, "os1").putExtra(AgentStoreMsgDetailActivity.KEY_MSG_TYPE, 1));
        List<String> shown = screen(details);
        assertTrue(shown.toString(), shown.containsAll(asList("开店申请", "陈先生", "13600201001",
                "apply1@example.com", "茶餐厅", "3万", "是", "朋友介绍")));
        assertEquals(View.GONE, details.findViewById(R.id.ll_relation).getVisibility());
        assertEquals("2", str(server.state.find("openStores", "openStoreId", "os1"), "msgType"));
    }
}
