/*
 * Robolectric tests for the shop's discount mode, recommended goods, invoices and complaints,
 * built on helpers inherited from AppTestBase. Each test logs the shop in, starts one screen, and
 * follows child screens with next(). Results come back through back(), which hands a finished
 * child's result code and intent to its parent, since Robolectric does not return results by
 * itself. Dialogs, number pickers, the password keypad and the gallery are driven by small
 * helpers. Outcomes are checked both on screen and in the live rows of server.state. The post
 * helper calls server paths directly for steps that happen outside this app.
 */
package com.quamevex.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.common.io.ByteStreams;
import com.google.gson.JsonObject;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.mao.activity.shop.complaint.main.ShopComplaintActivity;
import com.quamevex.shop.mao.activity.shop.discount.main.DiscountActivity;
import com.quamevex.shop.mao.activity.shop.goods.main.ShopRecommendActivity;
import com.quamevex.shop.mao.activity.shop.invoice.main.ShopInvoiceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SX13–SX23: the shop's discount mode, recommended goods, invoices and complaints. */
public class ShopMoreJobsTest extends AppTestBase {

    /** Logs the shop in; its store gets the secondary password 123456. */
    private void loginShop() {
        // The login screen is left unfollowed. Setting secPwd on store 101's row afterwards makes
        // "123456", as typed by password(), the expected secondary password.
        StartJobsTest.login(this, "1", "13800000001", "123456");
        row("stores", "storeId", "101").addProperty("secPwd", "123456");
    }

    private static String text(Activity activity, int id) {
        // Searches the whole window's view tree through the View overload, which also finds views
        // not under the content view.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Confirms the ConfirmDialog that is showing. */
    private static void confirm() {
        // Clicks the dialog's confirm button, then settles so the request the confirmation starts
        // can finish.
        dialog().findViewById(R.id.true_btn).performClick();
        settle();
    }

    /** Turns the showing picker's first wheel to the entry and submits it. */
    private static void pick(int index) {
        // The first NumberPicker found depth-first in the dialog counts as the first wheel, and
        // the submit button is found by its "submit" tag.
        View root = dialog().getWindow().getDecorView();
        ((NumberPicker) find(root, NumberPicker.class)).setValue(index);
        root.findViewWithTag("submit").performClick();
        settle();
    }

    private static View find(View view, Class<?> type) {
        // Depth-first pre-order search: the view itself if it matches, else the first match among
        // children in index order, else null.
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Hands the finished child's result to the activity that started it. */
    private static void back(Activity child, Activity parent) {
        // A child that has not finished has no final result, so the helper fails early instead of
        // passing an unfinished result.
        assertTrue(child.isFinishing());
        // Uses the child's own intent as the request to match, which is the intent the parent
        // started it with.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** Enters the store's secondary password on the password sheet the activity opened, and returns its result. */
    private void password(Activity from) {
        // The password sheet is the screen the activity started last.
        Activity sheet = next(from);
        AdapterView<?> keys = sheet.findViewById(R.id.gv_keyboard);
        for (char c : "123456".toCharArray()) {
            // Maps each digit to its keypad cell: '1' to '9' sit at positions 0 to 8 (for example,
            // '3' - '1' = 2), and '0' sits at position 10.
            int position = c == '0' ? 10 : c - '1';
            // performItemClick with a null view relies on the listener reading only the position
            // and id.
            keys.performItemClick(null, position, position);
        }
        settle();
        back(sheet, from);
    }

    /** A form POST to the stand-in, as another program (the agent's app) would send it. */
    private String post(String path, String form) {
        try {
            // setDoOutput makes the connection send a POST. The body is the raw form string in
            // UTF-8, and the whole response is read back as a UTF-8 string.
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            return new String(ByteStreams.toByteArray(c.getInputStream()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // An I/O failure becomes an AssertionError, so the test fails with the cause attached.
            throw new AssertionError(e);
        }
    }

    private JsonObject row(String table, String field, String value) {
        // Returns the live row, or null when none matches; the delete test relies on the null.
        return server.state.find(table, field, value);
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerView);
    }

    /** The row view at the adapter position, scrolled into sight. */
    private static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The holder for a position exists only once it is laid out, so the helper scrolls and
        // settles before looking it up.
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<?> items(RecyclerView list) {
        // Counts the adapter's items, not the visible rows.
        return ((BaseRecyclerAdapter<?>) list.getAdapter()).getItems();
    }

    /** Scrolls to the end as a user would, which asks for the next page. */
    private static void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, 100000);
        settle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Settles until the condition holds (work on Rx threads included), 10 s at most. */
    private static void await(BooleanSupplier condition) {
        // Keeps calling settle() until the condition holds or 10 seconds pass, so work finishing
        // on background Rx threads is waited for. The final assert fails the test on a timeout.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) settle();
        assertTrue(condition.getAsBoolean());
    }

    /** A real picture file, as the gallery holds them. */
    private File image(String name) throws IOException {
        // Writes a 60 × 40 black RGB PNG into the app's cache directory, so the app receives a
        // file that actually decodes as an image.
        File file = new File(app.getCacheDir(), name);
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Answers the gallery that SelectImageActivity opened (from the given screen) with the files. */
    private void pickImages(Activity from, File... files) {
        Activity picker = next(from);
        // SelectImageActivity started the gallery for a result, and the picked files are returned
        // as ClipData on that request.
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The first URI seeds the ClipData with an empty label, and the others are added as items,
        // so at least one file must be given.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, data);
        settle();
        // With a RESULT_OK answer the picker finishes itself and hands the images to the screen
        // that opened it.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void discountModeChangeIsReviewedThenApplied() {
        loginShop();
        Activity discount = start(DiscountActivity.class, new Intent(app, DiscountActivity.class));
        // At 9.0折 the customer pays 90%, which matches the refund of 10% shown next to it.
        assertEquals("9.0折", text(discount, R.id.discount_cat_discount_tv));
        assertEquals("10%", text(discount, R.id.discount_cat_refund_tv));
        assertEquals("提交审核", text(discount, R.id.submit));
        // switch to 加大优惠 (mode 2) at 8.0折; the refund follows the discount
        ViewGroup modes = discount.findViewById(R.id.discount_ll);
        // The radio button in the second mode row picks mode 2.
        modes.getChildAt(1).findViewById(R.id.discount_item_rb).performClick();
        discount.findViewById(R.id.discount_cat_discount_rl).performClick();
        // Wheel index 1 gives 8.0折, and the refund follows as 100% - 80% = 20%.
        pick(1);
        assertEquals("8.0折", text(discount, R.id.discount_cat_discount_tv));
        assertEquals("20%", text(discount, R.id.discount_cat_refund_tv));
        discount.findViewById(R.id.submit).performClick();
        confirm();
        password(discount);
        assertEquals("操作成功！", lastToast());
        assertTrue(discount.isFinishing());
        // The submitted change is stored as a discounts row of store 101 with status "1", waiting
        // for review.
        JsonObject change = server.state.where("discounts", d -> "101".equals(State.str(d, "storeId"))
                && "1".equals(State.str(d, "status"))).get(0);
        JsonObject now = change.getAsJsonObject("nowResponse");
        // nowResponse holds mode 2, discount 80 and refund 20. The key is spelled "refubdsRatio",
        // exactly as stored.
        assertEquals("2/80/20", State.str(now, "rebateModel") + "/" + State.str(now, "discount") + "/" + State.str(now, "refubdsRatio"));

        Activity reviewing = start(DiscountActivity.class, new Intent(app, DiscountActivity.class));
        // While the change waits for review, the submit button reads 审核中 and is disabled.
        assertEquals("审核中", text(reviewing, R.id.submit));
        assertFalse(reviewing.findViewById(R.id.submit).isEnabled());
        // the agent passes the change (the agent's screens share the table "discounts")
        post("storeapp/v2/reviewActivityInfo", "aId=" + State.str(change, "aid") + "&status=2");
        Activity applied = start(DiscountActivity.class, new Intent(app, DiscountActivity.class));
        assertEquals("8.0折", text(applied, R.id.discount_cat_discount_tv));
        assertEquals("20%", text(applied, R.id.discount_cat_refund_tv));
        assertEquals("提交审核", text(applied, R.id.submit));
    }

    @Test
    public void signedDiscountIsLockedAndAnUnreviewedChangeHeadsTheHistory() {
        loginShop();
        JsonObject setting = row("discountSettings", "storeId", "101");
        // banStatus "1" marks a signed discount. The screen shows a dialog, disables submit and
        // shows the overlay that blocks input.
        setting.addProperty("banStatus", "1");
        Activity signed = start(DiscountActivity.class, new Intent(app, DiscountActivity.class));
        assertEquals("当前折扣为签约折扣，不能更改。", text(dialog().getWindow().getDecorView(), R.id.dialog_tv));
        assertFalse(signed.findViewById(R.id.submit).isEnabled());
        assertEquals(View.VISIBLE, signed.findViewById(R.id.discount_no_click_fl).getVisibility());

        // With the lock lifted and no mode picked, only the discount changes, to 8.0折.
        setting.addProperty("banStatus", "0");
        Activity discount = start(DiscountActivity.class, new Intent(app, DiscountActivity.class));
        discount.findViewById(R.id.discount_cat_discount_rl).performClick();
        pick(1);
        discount.findViewById(R.id.submit).performClick();
        confirm();
        password(discount);
        assertEquals("操作成功！", lastToast());
        Activity again = start(DiscountActivity.class, new Intent(app, DiscountActivity.class));
        assertEquals("8.0折", text(again, R.id.discount_cat_discount_tv));
        again.findViewById(R.id.title_right_btn).performClick();
        Activity history = next(again);
        RecyclerView rows = list(history.getWindow().getDecorView());
        // The history's first page holds 20 entries, the unreviewed change on top; scrolling to
        // the end brings the total to 22.
        assertEquals(20, items(rows).size());
        List<String> newest = texts(item(rows, 0));
        assertTrue(newest.toString(), newest.contains("8.0折，退款比例20%") && newest.contains("加购优惠"));
        scrollToEnd(rows);
        assertEquals(22, items(rows).size());
    }

    @Test
    public void goodsAreListedAfterReviewAndTakenDown() {
        loginShop();
        Activity shop = start(ShopRecommendActivity.class, new Intent(app, ShopRecommendActivity.class));
        ViewPager pager = shop.findViewById(R.id.shop_recommend_vp);
        // The adapter's first page holds goods that are not listed, which here are three seeded
        // goods.
        RecyclerView down = list(((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView());
        assertEquals(3, items(down).size());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.shop_recommend_add_tv).getVisibility());
        View g1 = item(down, 2);
        assertEquals("上架", text(g1, R.id.shop_recommend_rv_item_status_up_down_tv));
        g1.findViewById(R.id.shop_recommend_rv_item_status_up_down_tv).performClick();
        confirm();
        assertEquals("提交成功，请等待审核！", lastToast());
        // Asking to list g1 sets its merchStatus to "2", shown in the row as 待审核.
        assertEquals("2", State.str(row("goods", "merchId", "g1"), "merchStatus"));
        assertEquals("待审核", text(item(down, 2), R.id.shop_recommend_rv_item_status_tv));

        pager.setCurrentItem(1);
        settle();
        RecyclerView up = list(((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView());
        // The listed page holds 20 goods; g24 is on top.
        assertEquals(20, items(up).size());
        View g24 = item(up, 0);
        assertTrue(texts(g24).contains("招牌牛肉面"));
        g24.findViewById(R.id.shop_recommend_rv_item_status_up_down_tv).performClick();
        confirm();
        assertEquals("下架成功！", lastToast());
        // Taking g24 down sets merchStatus to "1" and leaves no uploads row for it.
        assertEquals("1", State.str(row("goods", "merchId", "g24"), "merchStatus"));
        assertTrue(server.state.where("uploads", u -> "g24".equals(State.str(u, "quamevexId"))).isEmpty());
        assertEquals(20, items(up).size());
        // The unlisted list grows from 3 to 4, while the listed list still shows 20 rows.
        assertEquals(4, items(down).size());
    }

    @Test
    public void productIsAddedWithTagAndPicture() throws IOException {
        loginShop();
        Activity shop = start(ShopRecommendActivity.class, new Intent(app, ShopRecommendActivity.class));
        shop.findViewById(R.id.shop_recommend_add_tv).performClick();
        Activity add = next(shop);
        type(add, R.id.goods_add_name_tv, "牛肉饭");
        type(add, R.id.goods_add_original_price_tv, "30");
        type(add, R.id.goods_add_sale_price_tv, "30");
        type(add, R.id.goods_add_summary_tv, "现炒牛肉配例汤");
        add.findViewById(R.id.goods_add_btn).performClick();
        // Checks run in this order: tag first, then picture, then price. Each toast appears only
        // once the earlier field is filled.
        assertEquals("请选择商品标签！", lastToast());
        add.findViewById(R.id.goods_add_tag_ll).performClick();
        Activity tags = next(add);
        ((CompoundButton) item(tags.findViewById(R.id.lv_storetype), 1).findViewById(R.id.item_cb_click)).setChecked(true);
        tags.findViewById(R.id.bt_store_ok).performClick();
        back(tags, add);
        assertTrue(texts(add.findViewById(R.id.goods_add_tag_ll)).contains("快餐小吃"));
        add.findViewById(R.id.goods_add_btn).performClick();
        assertEquals("请选择商品图片！", lastToast());
        add.findViewById(R.id.goods_add_img_iv).performClick();
        pickImages(add, image("beef.png"));
        add.findViewById(R.id.goods_add_btn).performClick();
        // A sale price equal to the original (30 and 30) is refused; it must be strictly lower, so
        // 25 passes.
        assertEquals("折后价必须小于原价，请重新输入！", lastToast());
        type(add, R.id.goods_add_sale_price_tv, "25");
        add.findViewById(R.id.goods_add_btn).performClick();
        // The picture upload runs off the main thread, so the test waits for the screen to finish
        // instead of settling once.
        await(add::isFinishing);
        assertEquals("提交成功！", lastToast());
        JsonObject goods = row("goods", "merchName", "牛肉饭");
        // The new goods row is saved unlisted with merchStatus "1", and the prices are stored as
        // decimals, 30.0 and 25.0.
        assertEquals("1/2/30.0/25.0", State.str(goods, "merchStatus") + "/" + State.str(goods, "merchTags") + "/"
                + State.str(goods, "merchPrice") + "/" + State.str(goods, "merchRebate"));
        JsonObject upload = row("uploads", "quamevexId", State.str(goods, "merchId"));
        // The picture is stored as an uploads row of imageType "4" whose file content is not
        // empty.
        assertEquals("4", State.str(upload, "imageType"));
        assertTrue(server.state.files.get(State.str(upload, "filePath")).length > 0);
        back(add, shop);
        RecyclerView down = shop.findViewById(R.id.recyclerView);
        // After the result returns, the unlisted list has 4 rows with the new goods first.
        assertEquals(4, items(down).size());
        assertTrue(texts(item(down, 0)).contains("牛肉饭"));
    }

    @Test
    public void rejectedProductIsEditedThenDeleted() {
        loginShop();
        Activity shop = start(ShopRecommendActivity.class, new Intent(app, ShopRecommendActivity.class));
        RecyclerView down = shop.findViewById(R.id.recyclerView);
        // Position 0 of the unlisted list is the rejected goods g3.
        item(down, 0).performClick();
        Activity details = next(shop);
        assertEquals("卤肉饭", text(details, R.id.goods_details_label1));
        assertEquals(View.VISIBLE, details.findViewById(R.id.goods_details_reject_rl).getVisibility());
        assertEquals("审核人：平台审核员", text(details, R.id.goods_details_man_tv));
        assertEquals("图片与商品不符", text(details, R.id.goods_details_content_tv));
        details.findViewById(R.id.title_right_btn).performClick();
        Activity edit = next(details);
        // The edit form shows the stored price with two decimals.
        assertEquals("31.00", text(edit, R.id.goods_add_original_price_tv));
        type(edit, R.id.goods_add_name_tv, "卤肉双拼饭");
        edit.findViewById(R.id.goods_add_btn).performClick();
        await(edit::isFinishing);
        assertEquals("提交成功！", lastToast());
        back(edit, details);
        assertEquals("卤肉双拼饭", text(details, R.id.goods_details_label1));
        // After the edit, g3's merchStatus is "1" again, and exactly one upload row stays attached
        // to it.
        assertEquals("1", State.str(row("goods", "merchId", "g3"), "merchStatus"));
        assertEquals(1, server.state.where("uploads", u -> "g3".equals(State.str(u, "quamevexId"))).size());

        details.findViewById(R.id.goods_details_btn).performClick();
        confirm();
        assertEquals("删除成功！", lastToast());
        // Deleting removes the row, so the lookup returns null, and the list drops to 2.
        assertEquals(null, row("goods", "merchId", "g3"));
        back(details, shop);
        assertEquals(2, items(down).size());
    }

    @Test
    public void invoiceIsAppliedForTheQrPurchaseQuota() throws InterruptedException {
        loginShop();
        Activity menu = start(ShopInvoiceActivity.class, new Intent(app, ShopInvoiceActivity.class));
        menu.findViewById(R.id.qr_invoice_set).performClick();
        settle();
        Activity apply = next(menu);
        assertEquals("二维码购买发票申请", text(apply, R.id.title_tv));
        // The QR purchase quota available for invoicing is 690.00.
        assertEquals("690.00", text(apply, R.id.tv_invoice_account));
        type(apply, R.id.et_invice_taitou, "示例餐饮有限公司");
        apply.findViewById(R.id.bt_appliction).performClick();
        // The invoice title alone is not enough; a taxpayer number is also required.
        assertEquals("请输入纳税人识别号", lastToast());
        type(apply, R.id.et_taxpayer_number, "91440101MA5XXXXX1");
        apply.findViewById(R.id.invoice_apply_label9).performClick();
        Activity addresses = next(apply);
        // The address at position 1 is the one with id 302, which the stored invoice refers to.
        item(addresses.findViewById(R.id.mail_address_rv), 1).findViewById(R.id.mail_address_rl).performClick();
        settle();
        addresses.findViewById(R.id.bt_appliction).performClick();
        back(addresses, apply);
        assertEquals("李会计", text(apply, R.id.tv_email_name));
        Thread.sleep(2100); // the button lets one tap through per 2 s
        apply.findViewById(R.id.bt_appliction).performClick();
        settle();
        assertEquals("申请成功", lastToast());
        assertTrue(apply.isFinishing());
        JsonObject invoice = server.state.where("invoices", i -> "302".equals(State.str(i, "mailingAddressId"))).get(0);
        // The whole 690.00 is invoiced with invoiceCatType "2", and the title typed into
        // et_invice_taitou is stored under companyAddress.
        assertEquals("690.00/2/示例餐饮有限公司", State.str(invoice, "invoiceAmount") + "/" + State.str(invoice, "invoiceCatType")
                + "/" + State.str(invoice, "companyAddress"));
        // the whole quota is invoiced now
        menu.findViewById(R.id.qr_invoice_set).performClick();
        settle();
        // With the quota used up, the menu shows a toast instead of opening the form.
        assertEquals("暂无可开发票的金额", lastToast());
    }

    @Test
    public void invoiceHistoryPagesAndNamesStates() {
        loginShop();
        Activity menu = start(ShopInvoiceActivity.class, new Intent(app, ShopInvoiceActivity.class));
        menu.findViewById(R.id.invoice_history_log).performClick();
        Activity history = next(menu);
        RecyclerView rows = list(history.getWindow().getDecorView());
        // The first page holds 20 invoices, and the first three rows show the three state labels.
        // The 10.00 amount is shown with two decimals and 元.
        assertEquals(20, items(rows).size());
        assertEquals("申请中", text(item(rows, 0), R.id.item_invoice_state));
        assertEquals("已开具", text(item(rows, 1), R.id.item_invoice_state));
        assertEquals("已邮寄", text(item(rows, 2), R.id.item_invoice_state));
        assertEquals("10.00元", text(item(rows, 2), R.id.item_invoice_money));
        scrollToEnd(rows);
        assertEquals(21, items(rows).size());
    }

    @Test
    public void complaintListShowsTotalsAndPages() {
        loginShop();
        Activity complaints = start(ShopComplaintActivity.class, new Intent(app, ShopComplaintActivity.class));
        // The header shows 21 complaints in total, 15 of them pending.
        assertEquals("21", text(complaints, R.id.tv_total_complaint));
        assertEquals("15", text(complaints, R.id.tv_suspending_num));
        RecyclerView rows = list(complaints.getWindow().getDecorView());
        assertEquals(20, items(rows).size());
        // Adapter positions run one ahead of the items: 21 items end at position 21, so the first
        // complaint sits at position 1.
        View first = item(rows, 1);
        assertEquals("待处理", text(first, R.id.tv_statue));
        assertEquals("菜品不新鲜", text(first, R.id.tv_reason));
        // This pending complaint shows no red dot, while the one at position 19 does.
        assertEquals(View.GONE, first.findViewById(R.id.store_item_red_dot).getVisibility());
        assertEquals(View.VISIBLE, item(rows, 19).findViewById(R.id.store_item_red_dot).getVisibility());
        assertEquals("待通过", text(item(rows, 14), R.id.tv_statue));
        scrollToEnd(rows);
        assertEquals(21, items(rows).size());
        assertEquals("已撤销", text(item(rows, 21), R.id.tv_statue));
        item(rows, 19).performClick();
        Bundle opened = shadowOf(complaints).getNextStartedActivity().getBundleExtra("shopComplaint");
        // The click passes the complaint's reviewId, type 4 and storeReviewId in the
        // "shopComplaint" bundle.
        assertEquals("c19/4/sr19b", opened.getString("reviewId") + "/" + opened.getInt("type") + "/" + opened.getString("storeReviewId"));
    }

    @Test
    public void complaintIsHandledWithPicturesForTheAgentToReview() throws IOException {
        loginShop();
        Activity complaints = start(ShopComplaintActivity.class, new Intent(app, ShopComplaintActivity.class));
        RecyclerView rows = list(complaints.getWindow().getDecorView());
        // filed 30 hours ago, whatever the time of day
        row("complaints", "reviewId", "c1").addProperty("createDate",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 30 * 3600 * 1000L)));
        // Complaint c1 sits at position 1; its filing time was set 30 hours back so the elapsed
        // time always starts with one day.
        item(rows, 1).performClick();
        Activity details = next(complaints);
        assertEquals("菜品不新鲜", text(details, R.id.complaint_shop_content_tv));
        assertTrue(text(details, R.id.complaint_shop_time_tv).startsWith("您已用时1天"));
        details.findViewById(R.id.complaint_shop_submit_btn).performClick();
        // An empty handling result is refused with a toast.
        assertEquals("请输入处理结果！", lastToast());
        type(details, R.id.complaint_shop_handle_et, "已更换食材并向顾客致歉");
        details.findViewById(R.id.complaint_shop_add_iv).performClick();
        pickImages(details, image("a.png"), image("b.png"));
        // Picking two pictures shows the picture layout.
        assertEquals(View.VISIBLE, details.findViewById(R.id.complaint_shop_tpp).getVisibility());
        details.findViewById(R.id.complaint_shop_submit_btn).performClick();
        // The pictures upload off the main thread, so the test waits for the screen to finish.
        await(details::isFinishing);
        assertEquals("提交成功！", lastToast());
        JsonObject c1 = row("complaints", "reviewId", "c1");
        // Submitting sets c1's storeReviewStatus to "2" and stores the handling text.
        assertEquals("2/已更换食材并向顾客致歉", State.str(c1, "storeReviewStatus") + "/" + State.str(c1, "storeContent"));
        back(details, complaints);
        assertEquals("待通过", text(item(rows, 1), R.id.tv_statue));
        // The pending count drops from 15 to 14, and the row now reads 待通过.
        assertEquals("14", text(complaints, R.id.tv_suspending_num));
        item(rows, 1).performClick();
        Activity handled = next(complaints);
        assertEquals("已更换食材并向顾客致歉", text(handled, R.id.complaint_shop_handle_result_tv));
        assertEquals(View.VISIBLE, handled.findViewById(R.id.complaint_shop_handle_result_tpl).getVisibility());
        assertEquals(View.GONE, handled.findViewById(R.id.complaint_shop_submit_btn).getVisibility());
        // the agent's detail shows the same answer with both pictures
        String agentView = post("storeapp/v2/qureyAgentReportDetail", "reviewId=c1");
        // Splitting on "upload-" gives 3 parts only when the answer names exactly two uploads, one
        // for each picture.
        assertTrue(agentView, agentView.contains("已更换食材并向顾客致歉") && agentView.split("upload-").length == 3);
    }

    @Test
    public void rejectedComplaintShowsItsRejectHistory() {
        loginShop();
        Activity complaints = start(ShopComplaintActivity.class, new Intent(app, ShopComplaintActivity.class));
        // Complaint c19 at position 19 was rejected, so its details show the agent's reason and a
        // title button leading to the reject history.
        item(list(complaints.getWindow().getDecorView()), 19).performClick();
        Activity details = next(complaints);
        assertEquals("处理说明过于简单，请补充处理过程和凭证。", text(details, R.id.complaint_shop_agent_result_tv));
        assertEquals(View.VISIBLE, details.findViewById(R.id.title_right_btn).getVisibility());
        details.findViewById(R.id.title_right_btn).performClick();
        Activity rejects = next(details);
        List<String> entry = texts(item(rejects.findViewById(R.id.reject_rv), 0));
        assertTrue(entry.toString(), entry.contains("已处理。") && entry.contains("处理说明过于简单，请补充处理过程和凭证。"));
    }
}
