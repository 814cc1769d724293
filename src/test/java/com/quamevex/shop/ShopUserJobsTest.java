/*
 * Robolectric tests drive the shop's user tab and the screens reached from it, against a test
 * server whose records each test reads and edits. Most tests log in through StartJobsTest.login
 * and build ShopMainActivity from the intent the login screen started. They then click views, call
 * settle, and check the next started activity, its result, toasts, and what the app wrote back to
 * the server. A test moves a store into a given status by calling addProperty on the record from
 * store() and then reopening a screen. The helpers row and clickRow lay out a RecyclerView by
 * hand, and waitFor polls for work done on other threads.
 */
package com.quamevex.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quamevex.shop.application.BaiChiCatApplication;
import com.quamevex.shop.improve.NewShopAppInfo;
import com.quamevex.shop.improve.store.activities.OpenStoreActivity;
import com.quamevex.shop.mao.activity.above.login.LoginActivity;
import com.quamevex.shop.mao.activity.shop.address.add.MailAddressAddActivity;
import com.quamevex.shop.mao.activity.shop.address.main.MailAddressActivity;
import com.quamevex.shop.mao.activity.shop.main.ShopMainActivity;
import com.quamevex.shop.mao.activity.shop.qrcode.buy.QRCodeBuyActivity;
import com.quamevex.shop.mao.activity.shop.qrcode.info.QRCodeInfoActivity;
import com.quamevex.shop.mao.activity.shop.qrcode.poster.PosterActivity;
import com.quamevex.shop.mao.activity.shop.store.list.StoreListActivity;
import com.quamevex.shop.mao.activity.shop.store.type.StoreTypeActivity;
import com.quamevex.shop.mao.bean.old.QrBuy;
import com.quamevex.shop.mao.helper.AccountHelper;

import org.junit.Test;
import server.State;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SH20–SH33: the shop's user tab, settings, store list, categories, QR code, mailing addresses. */
public class ShopUserJobsTest extends AppTestBase {

    /**
     * Set by userTab, so it is only usable after that call; the first test keeps it so it can
     * pause and resume the tab.
     */
    private ActivityController<ShopMainActivity> main;

    /** Logs the shop in (store 101) and opens the user tab. */
    private ShopMainActivity userTab() {
        // The login screen's next started intent is consumed here to build ShopMainActivity, so
        // this login must have started that screen.
        Activity login = StartJobsTest.login(this, "1", "13800000001", "123456");
        main = Robolectric.buildActivity(ShopMainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        settle();
        // settle runs after the click, so the tab's loading has finished before the caller reads
        // its views.
        main.get().findViewById(R.id.nav_item_me).performClick();
        settle();
        return main.get();
    }

    /** Taps the view and builds the screen it opened. */
    private Activity tap(Activity on, int id) {
        on.findViewById(id).performClick();
        settle();
        return next(on);
    }

    /** Waits (5 s at most) for work on other threads (Glide, file saving). */
    private static void waitFor(BooleanSupplier done) {
        // The deadline is 5000 ms from now; each pass through the loop runs pending work once and
        // then checks the condition again.
        long deadline = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            settle();
        }
        // The condition is checked once more after the loop, so the test passes if it comes true
        // on the last pass and fails if the time runs out first.
        assertTrue(done.getAsBoolean());
    }

    private static String started(Activity from) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so a second call
        // sees the next start; null means nothing was started, which tests assert with assertNull.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static String picture(ImageView view) {
        // The cast assumes the ImageView holds a BitmapDrawable; the shadow's description names
        // where the bitmap came from, which tests match with contains.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return shadowOf(bitmap).getDescription();
    }

    private static void clickRow(Activity on, int recycler, int position) {
        row(on, recycler, position).performClick();
        settle();
        // The list is laid out again after the click, so rows rebound by the change are in place
        // when the caller reads them.
        row(on, recycler, position);
    }

    /** The row, after laying the list out (the host draws no frames). */
    private static View row(Activity on, int recycler, int position) {
        RecyclerView list = on.findViewById(recycler);
        // measure(0, 0) passes UNSPECIFIED specs, and the 480 by 4000 layout leaves room for the
        // rows; a position outside the laid-out area has no holder and the next line throws.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private JsonObject store(String id) {
        // Returns the server's record in the "stores" collection whose storeId matches; tests edit
        // it with addProperty.
        return server.state.find("stores", "storeId", id);
    }

    @Test
    public void userTabShowsTheStoreAndSwitchesToAnother() {
        ShopMainActivity shop = userTab();
        ImageView head = shop.findViewById(R.id.store_user_head_img_civ);
        assertEquals("示例小吃店", ((TextView) shop.findViewById(R.id.store_user_name_tv)).getText().toString());
        assertTrue(picture(head).contains("widget_default_face"));   // store 101 has no photo

        shop.findViewById(R.id.store_other_tv).performClick();
        ShadowActivity.IntentForResult request = shadowOf(shop).peekNextStartedActivityForResult();
        Activity list = next(shop);
        assertEquals(StoreListActivity.class, list.getClass());
        // Each store shows two texts, the name with its status and the address, so row 1 is store
        // 102, which is listed as 上架.
        assertEquals("[示例小吃店(待二维码购买), 地址：广州市天河区示例路1号, 示例奶茶店(上架), 地址：广州市天河区示例路8号, "
                + "示例面馆(初审驳回), 地址：广州市越秀区示例街3号, 示例烘焙坊(待初审), 地址：广州市海珠区示例大道6号]",
                texts(list.findViewById(R.id.recyclerView)).toString());
        BaiChiCatApplication.isKFSDK = true;
        clickRow(list, R.id.recyclerView, 1);
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("102", AccountHelper.getUser().getStoreSelected());
        assertFalse(BaiChiCatApplication.isKFSDK);   // the old store's chat session was closed

        // Sending RESULT_OK to the tab and then pausing and resuming it makes it show the newly
        // selected store.
        shadowOf(shop).receiveResult(request.intent, Activity.RESULT_OK, null);
        main.pause().resume();
        settle();
        assertEquals("示例奶茶店", ((TextView) shop.findViewById(R.id.store_user_name_tv)).getText().toString());
        waitFor(() -> !picture(head).contains("resource"));   // store 102's photo
    }

    @Test
    public void storeListRefusesStoresNotOpenAndBackNeedsAnOpenStore() {
        userTab();
        Activity list = start(StoreListActivity.class, new Intent(app, StoreListActivity.class));
        // Row 3 is the store listed as 待初审; tapping it only shows store_wait_check and leaves the
        // list open.
        clickRow(list, R.id.recyclerView, 3);
        assertEquals(app.getString(R.string.store_wait_check), lastToast());
        assertFalse(list.isFinishing());
        // Store 101 is still selected, so back finishes the list without starting another screen.
        list.onBackPressed();
        assertTrue(list.isFinishing());
        assertNull(started(list));

        // a store half taken down (status 10) is still open
        store("102").addProperty("storeStatus", "10");
        list = start(StoreListActivity.class, new Intent(app, StoreListActivity.class));
        // Row 1 is store 102, now in status "10", and selecting it copies that status into the
        // logged-in user.
        clickRow(list, R.id.recyclerView, 1);
        assertEquals("10", AccountHelper.getUser().getStoreStatus());
        list = start(StoreListActivity.class, new Intent(app, StoreListActivity.class));
        list.onBackPressed();
        // With a status-10 store selected, back again starts nothing.
        assertNull(started(list));

        // a saved password that no longer holds sends the user to log in again
        app.getSharedPreferences("user_sp", Context.MODE_PRIVATE).edit().putString("password", "654321").commit();
        // Selecting a store with a saved password that does not match shows the toast and starts
        // LoginActivity.
        clickRow(list, R.id.recyclerView, 0);
        assertEquals("密码已失效，请重新登录！", lastToast());
        assertEquals(LoginActivity.class.getName(), started(list));
    }

    @Test
    public void ownerWithoutStoreIsSentToOpenOne() {
        // This account has no store: next builds the main screen, and the next next builds the
        // store list it started.
        Activity main = next(StartJobsTest.login(this, "1", "13800000010", "123456"));
        Activity list = next(main);
        // The list itself starts the open-store wizard for a result.
        ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(OpenStoreActivity.class.getName(), open.intent.getComponent().getClassName());
        // Cancelling the wizard sends the user to log in and finishes the list.
        shadowOf(list).receiveResult(open.intent, Activity.RESULT_CANCELED, null);
        assertEquals(LoginActivity.class.getName(), started(list));
        assertTrue(list.isFinishing());
    }

    @Test
    public void rejectedStoreShowsTheReasonAndIsAppliedForAgain() {
        userTab();
        Activity list = start(StoreListActivity.class, new Intent(app, StoreListActivity.class));
        // Row 2 is store 103, listed as 初审驳回, and tapping it shows the rejection dialog.
        clickRow(list, R.id.recyclerView, 2);
        Dialog reason = ShadowDialog.getLatestDialog();
        // The dialog's texts are its title, the reason, and the two buttons.
        assertEquals("[驳回原因, 门头照片不清晰，请重新上传, 取消, 确定]", texts(reason.getWindow().getDecorView()).toString());
        reason.findViewById(R.id.true_btn).performClick();
        settle();
        ShadowActivity.IntentForResult wizard = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(OpenStoreActivity.class.getName(), wizard.intent.getComponent().getClassName());
        // The wizard receives the store as a serialized NewShopAppInfo under "args_store".
        assertEquals("示例面馆", ((NewShopAppInfo) wizard.intent.getSerializableExtra("args_store")).getStoreName());

        shadowOf(list).receiveResult(wizard.intent, Activity.RESULT_OK, null);
        // After the wizard finishes, the list opens OpenStoreSuccessActivity for a result.
        ShadowActivity.IntentForResult success = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(OpenStoreSuccessActivity.class.getName(), success.intent.getComponent().getClassName());
        store("103").addProperty("storeStatus", "1");   // the wizard sent the application again
        shadowOf(list).receiveResult(success.intent, Activity.RESULT_OK, null);
        settle();
        assertTrue(texts(list.findViewById(R.id.recyclerView)).contains("示例面馆(待初审)"));
    }

    @Test
    public void qrCodeEntryOpensPurchaseUntilBoughtThenTheCode() {
        ShopMainActivity shop = userTab();
        // While store 101 is listed as 待二维码购买, this entry opens the purchase screen.
        Activity buy = tap(shop, R.id.store_complaint_tv);
        assertEquals(QRCodeBuyActivity.class, buy.getClass());
        assertEquals("示例小吃店", ((TextView) buy.findViewById(R.id.storeName)).getText().toString());
        assertEquals("99", ((TextView) buy.findViewById(R.id.money)).getText().toString());

        store("101").addProperty("storeStatus", "7");   // paid
        Activity info = tap(shop, R.id.store_complaint_tv);
        assertEquals(QRCodeInfoActivity.class, info.getClass());
        QrBuy qr = (QrBuy) info.getIntent().getBundleExtra("QRCodeInfo").getSerializable("qrBuy");
        // The code's address is built from the server's base URL and the store id.
        assertEquals(server.baseUrl() + "files/qrcode-101.png", qr.getStoreCode());
    }

    @Test
    public void buyingTheQrCodeLeavesAnUnpaidOrder() {
        ShopMainActivity shop = userTab();
        Activity buy = tap(shop, R.id.store_complaint_tv);
        buy.findViewById(R.id.btn_qrcode_pay_commit).performClick();
        // Without a WeChat package installed, the pay button only shows this toast.
        assertEquals("您还未安装微信！", lastToast());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering a PackageInfo named com.tencent.mm in the shadow package manager makes the
        // app see WeChat as installed.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        buy.findViewById(R.id.btn_qrcode_pay_commit).performClick();
        settle();
        // Exactly one payment for store 101 is expected after a single press.
        List<JsonObject> payments = server.state.where("payments", p -> "101".equals(State.str(p, "storeId")));
        assertEquals(1, payments.size());
        // The fee is stored as 100 times the price on screen: 99 becomes 9900.
        assertEquals("9900", State.str(payments.get(0), "totalFee"));
        assertEquals("unpaid", State.str(payments.get(0), "status"));
        // The app records "2" under paystate in the "SP" preferences.
        assertEquals("2", app.getSharedPreferences("SP", Context.MODE_PRIVATE).getString("paystate", ""));
        // WeChat never reports the payment: the code is still to be bought
        assertEquals(QRCodeBuyActivity.class, tap(shop, R.id.store_complaint_tv).getClass());
    }

    /** The QR code screen of store 101, paid and with a photo. */
    private QRCodeInfoActivity qrCodeInfo() {
        store("101").addProperty("storeStatus", "7");
        // The photo points at a different file than the code, so the poster check can tell the two
        // URLs apart.
        store("101").addProperty("storePhoto", server.baseUrl() + "files/store-102.png");
        // userTab runs after the records are edited, so the tab loads the paid store.
        return (QRCodeInfoActivity) tap(userTab(), R.id.store_complaint_tv);
    }

    /** "•••" and an entry of the share sheet. */
    private static void share(Activity on, int item) {
        on.findViewById(R.id.title_right_btn).performClick();
        // The title button opens the share dialog, and the entry is clicked in the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        settle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // saving decodes the written file
    public void qrCodeScreenShowsTheCodeAndSavesIt() {
        QRCodeInfoActivity info = qrCodeInfo();
        assertEquals("示例小吃店", ((TextView) info.findViewById(R.id.storeName)).getText().toString());
        // The code image loads asynchronously, so the test waits until the view has a drawable
        // before sharing.
        waitFor(() -> ((ImageView) info.findViewById(R.id.imageView)).getDrawable() != null);
        share(info, R.id.share_poster);
        // The poster screen gets a bundle under POSTER_BUNDLE_KEY that holds the code URL and the
        // head photo URL.
        Bundle poster = shadowOf(info).getNextStartedActivity().getBundleExtra(PosterActivity.POSTER_BUNDLE_KEY);
        assertEquals(server.baseUrl() + "files/qrcode-101.png", poster.getString(PosterActivity.POSTER_IMG_URL_KEY));
        assertEquals(server.baseUrl() + "files/store-102.png", poster.getString(PosterActivity.POSTER_HEAD_URL_KEY));
        share(info, R.id.share_save);
        waitFor(() -> "保存成功！".equals(lastToast()));
        // A successful save also finishes the QR code screen.
        assertTrue(info.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void posterIsComposedFromCodeAndPhoto() {
        QRCodeInfoActivity info = qrCodeInfo();
        share(info, R.id.share_poster);
        Activity poster = next(info);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());   // both pictures arrived
        // Picking style row 1 and ticking composes the poster into poster_show_iv.
        clickRow(poster, R.id.poster_rv, 1);
        poster.findViewById(R.id.poster_tick_iv).performClick();
        Bitmap composed = ((BitmapDrawable) ((ImageView) poster.findViewById(R.id.poster_show_iv)).getDrawable()).getBitmap();
        // The composed poster measures 750 by 1496 pixels.
        assertEquals(750, composed.getWidth());
        assertEquals(1496, composed.getHeight());
        // Ticking hides the style panel; the poster entry of the share sheet shows it again.
        assertFalse(poster.findViewById(R.id.poster_right_rl).isShown());
        share(poster, R.id.share_poster);   // back to the styles
        assertTrue(poster.findViewById(R.id.poster_right_rl).isShown());
        poster.findViewById(R.id.poster_tick_iv).performClick();
        share(poster, R.id.share_save);
        waitFor(() -> "保存成功！".equals(lastToast()));
    }

    @Test
    public void openAnotherStoreHandsOverToTheWizard() {
        ShopMainActivity shop = userTab();
        // This entry starts the open-store wizard for a result, and RESULT_OK leads to
        // OpenStoreSuccessActivity.
        shop.findViewById(R.id.store_goods_tv).performClick();
        ShadowActivity.IntentForResult wizard = shadowOf(shop).getNextStartedActivityForResult();
        assertEquals(OpenStoreActivity.class.getName(), wizard.intent.getComponent().getClassName());
        shadowOf(shop).receiveResult(wizard.intent, Activity.RESULT_OK, null);
        assertEquals(OpenStoreSuccessActivity.class.getName(), started(shop));
    }

    @Test
    public void userTabEntriesOpenTheirScreens() {
        ShopMainActivity shop = userTab();
        int[] entries = {R.id.store_discount_tv, R.id.store_withdraw_cash_tv, R.id.store_info_tv, R.id.store_withdraw_cash_alter,
                R.id.store_pay_alter, R.id.store_feedback, R.id.store_contract_terms, R.id.store_invoice, R.id.store_on_line};
        StringBuilder screens = new StringBuilder();
        // Each entry is tapped from the same tab, and the names are joined with spaces in tap
        // order for one comparison.
        for (int id : entries) screens.append(tap(shop, id).getClass().getSimpleName()).append(' ');
        assertEquals("DiscountActivity CashCentreActivity SimpleBackActivity CashAlterActivity PayAlterActivity FeedbackActivity "
                + "AgreementActivity ShopInvoiceActivity MainActivity ", screens.toString());
    }

    @Test
    public void settingsOpenTheirScreensAndSignOut() {
        // The title's right icon opens the settings screen.
        Activity set = tap(userTab(), R.id.title_right_iv);
        List<String> user = texts(tap(set, R.id.set_user_info_tv).getWindow().getDecorView());
        // The message argument prints every text on the screen if the name or phone is missing.
        assertTrue(user.toString(), user.contains("张老板") && user.contains("13800000001"));
        StringBuilder screens = new StringBuilder();
        for (int id : new int[]{R.id.set_password_alter_tv, R.id.set_password_secondary_tv, R.id.set_about_tv}) {
            screens.append(tap(set, id).getClass().getSimpleName()).append(' ');
        }
        assertEquals("PasswordAlterActivity SecondaryPwdActivity AboutActivity ", screens.toString());
        set.findViewById(R.id.set_sign_out_tv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertTrue(set.isFinishing());
    }

    @Test
    public void categoriesAreReturnedUpToTheCap() {
        Bundle cap = new Bundle();
        // typeNum sets the cap on chosen categories and is passed in the bundle under "StoreType".
        cap.putInt("typeNum", 1);
        Activity types = start(StoreTypeActivity.class, new Intent(app, StoreTypeActivity.class).putExtra("StoreType", cap));
        assertEquals("请选择最多1个分类", ((TextView) types.findViewById(R.id.store_type_tip_tv)).getText().toString());
        ((CheckBox) row(types, R.id.lv_storetype, 2).findViewById(R.id.item_cb_click)).setChecked(true);
        // scrolled down and back in a short list, each recycled row shows its own category's check
        RecyclerView list = types.findViewById(R.id.lv_storetype);
        // A viewport 61 pixels tall makes the scrolling below recycle row views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(61, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 61);
        for (int step = 0; step < 16; step++) {
            // The list scrolls eight steps down by 61 pixels and then eight steps back up.
            list.scrollBy(0, step < 8 ? 61 : -61);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // Each visible row must be checked exactly when its adapter position is 2.
                assertEquals(list.getChildAdapterPosition(row) == 2, ((CheckBox) row.findViewById(R.id.item_cb_click)).isChecked());
            }
        }
        CheckBox west = row(types, R.id.lv_storetype, 6).findViewById(R.id.item_cb_click);
        west.setChecked(true);
        types.findViewById(R.id.bt_store_ok).performClick();
        // Two checked categories with a cap of 1 show this toast and keep the screen open.
        assertEquals("店铺分类不能超过1个，请重新选择!", lastToast());
        assertFalse(types.isFinishing());
        west.setChecked(false);
        types.findViewById(R.id.bt_store_ok).performClick();
        // With only row 2 checked, the result is 火锅 with id 3, each value followed by a comma.
        assertEquals("火锅,", shadowOf(types).getResultIntent().getStringExtra(StoreTypeActivity.RESULT_CATEGORY_NAME));
        assertEquals("3,", shadowOf(types).getResultIntent().getStringExtra(StoreTypeActivity.RESULT_CATEGORY_ID));
    }

    @Test
    public void mailAddressIsPickedOrDeleted() {
        userTab();
        Activity addresses = start(MailAddressActivity.class, new Intent(app, MailAddressActivity.class));
        // Two addresses are listed: row 0 is record 301 and row 1 is record 302.
        assertEquals("[张老板, 13800000001, 广州市天河区示例路1号, 删除, 李会计, 13800000011, 广州市越秀区示例街20号, 删除]",
                texts(addresses.findViewById(R.id.mail_address_rv)).toString());
        addresses.findViewById(R.id.bt_appliction).performClick();
        // Applying with no address chosen only shows this toast.
        assertEquals("请选择邮寄地址！", lastToast());

        // the chosen row is deleted: nothing is chosen any more
        row(addresses, R.id.mail_address_rv, 1).findViewById(R.id.mail_address_rl).performClick();
        row(addresses, R.id.mail_address_rv, 1).findViewById(R.id.item_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("删除成功！", lastToast());
        // Deleting removes record 302 from the server.
        assertNull(server.state.find("mailingAddresses", "id", "302"));
        addresses.findViewById(R.id.bt_appliction).performClick();
        assertEquals("请选择邮寄地址！", lastToast());

        row(addresses, R.id.mail_address_rv, 0).findViewById(R.id.mail_address_rl).performClick();
        // The list is laid out again so the choice of row 0 is in place before applying.
        row(addresses, R.id.mail_address_rv, 0);
        addresses.findViewById(R.id.bt_appliction).performClick();
        Intent picked = shadowOf(addresses).getResultIntent();
        // The result carries the record's id, name and address; the address key is spelled
        // "adress".
        assertEquals("301", picked.getStringExtra("mailingAddressId"));
        assertEquals("张老板", picked.getStringExtra("name"));
        assertEquals("广州市天河区示例路1号", picked.getStringExtra("adress"));
    }

    @Test
    public void mailAddressIsAddedWithAddressAndPostcodeInPlace() {
        userTab();
        Activity addresses = start(MailAddressActivity.class, new Intent(app, MailAddressActivity.class));
        addresses.findViewById(R.id.title_right_btn).performClick();
        ShadowActivity.IntentForResult request = shadowOf(addresses).peekNextStartedActivityForResult();
        Activity add = next(addresses);
        assertEquals(MailAddressAddActivity.class, add.getClass());
        add.findViewById(R.id.bt_save_adress).performClick();
        // Saving checks the recipient first, then the postcode, and shows one toast per missing
        // field.
        assertEquals("收件人不能为空", lastToast());
        ((EditText) add.findViewById(R.id.et_recipient)).setText("王出纳");
        ((EditText) add.findViewById(R.id.et_insert_phone)).setText("13800000012");
        ((EditText) add.findViewById(R.id.et_insert_adress)).setText("广州市海珠区示例大道6号");
        add.findViewById(R.id.bt_save_adress).performClick();
        assertEquals("编码不能为空", lastToast());
        ((EditText) add.findViewById(R.id.et_insert_code)).setText("510220");
        add.findViewById(R.id.bt_save_adress).performClick();
        settle();
        assertEquals("保存地址成功!", lastToast());
        JsonObject saved = server.state.find("mailingAddresses", "recipient", "王出纳");
        assertEquals("广州市海珠区示例大道6号", State.str(saved, "mailingAddress"));
        assertEquals("510220", State.str(saved, "zipCode"));

        // The add screen's own result code is passed back to the list, which then reloads.
        shadowOf(addresses).receiveResult(request.intent, shadowOf(add).getResultCode(), null);
        settle();
        // Laying out row 2 confirms that a third address now exists.
        row(addresses, R.id.mail_address_rv, 2);
        assertTrue(texts(addresses.findViewById(R.id.mail_address_rv)).contains("广州市海珠区示例大道6号"));
    }
}
