/*
 * Drives the open-store wizard, the bank-branch search and the shop information screens against
 * the seeded server, checking toasts and the records the server ends up with. Helpers find views
 * through page(), so ids resolve in the wizard's current step; fill and content go through
 * LeftTipEditText. Uploads and picks finish off the main thread, so helpers poll with settle()
 * until a title, view or result appears. Child screens such as the type list, map, gallery and
 * password pad are opened with next(), answered, and fed back to their host through returnFrom.
 * Each wizard opened is destroyed after its test.
 */
package com.quamevex.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;


import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.JsonObject;
import com.quamevex.shop.bean.SimpleBackPage;
import com.quamevex.shop.improve.ChooseBankInfo;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.store.activities.OpenStoreActivity;
import com.quamevex.shop.improve.widget.LeftTipEditText;
import com.quamevex.shop.mao.activity.shop.cash.alter.CashAlterActivity;
import com.quamevex.shop.mao.activity.shop.main.ShopMainActivity;
import com.quamevex.shop.mao.activity.shop.store.list.StoreListActivity;
import com.quamevex.shop.ui.SimpleBackActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** OP1–OP6 the open-store wizard and the bank branch choice; OP11–OP13 the shop information. */
public class OpenStoreJobsTest extends AppTestBase {

    /** The view of the page on top: the wizard's last step, else the whole screen. */
    static View page(Activity a) {
        // Starts from the whole window and lets every fragment that has a view replace it, so the
        // last such fragment in the manager's list wins; an activity with no support fragments
        // keeps the decor view.
        View top = a.getWindow().getDecorView();
        if (a instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (f.getView() != null) top = f.getView();
            }
        }
        return top;
    }

    /**
     * Casts the found view to LeftTipEditText; an id of any other view type throws
     * ClassCastException, and an id not on the page throws NullPointerException.
     */
    static void fill(Activity a, int id, String text) {
        ((LeftTipEditText) page(a).findViewById(id)).setContent(text);
    }

    static String content(Activity a, int id) {
        return ((LeftTipEditText) page(a).findViewById(id)).getContent();
    }

    /** Settles until the wizard shows the step with the title (uploads are encoded on io threads). */
    static void awaitStep(Activity w, String title) {
        // The step title is read from android.R.id.title; up to 200 settle rounds run before the
        // assertion reports the title actually shown.
        TextView tv = w.findViewById(android.R.id.title);
        for (int i = 0; i < 200 && !title.equals(tv.getText().toString()); i++) settle();
        assertEquals(title, tv.getText().toString());
    }

    /** Settles until the view is there (work on io threads posts back later). */
    static View await(Activity a, int id) {
        // Polls for at most 100 settle rounds and may still return null; callers then fail when
        // they use it.
        for (int i = 0; i < 100 && page(a).findViewById(id) == null; i++) settle();
        return page(a).findViewById(id);
    }

    static void click(Activity a, int id) {
        page(a).findViewById(id).performClick();
        settle();
    }

    /** Picks the option indexes in the picker on screen and confirms, as a user would. */
    static void choose(int o1, int o2, int o3) {
        // Up to 100 rounds look through the shown dialogs for a view tagged "submit". Only dialogs
        // still showing count, and a later one overrides an earlier. The submit view's click
        // listener is the OptionsPickerView itself, so the indexes are set on it before the click
        // confirms them; choose(9, 21, 0) on the opening-hours picker reads back as "09:00 -
        // 21:00".
        View submit = null;
        for (int i = 0; i < 100 && submit == null; i++) {
            settle();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) submit = dialog.getWindow().getDecorView().findViewWithTag("submit");
            }
        }
        ((OptionsPickerView) shadowOf(submit).getOnClickListener()).setSelectOptions(o1, o2, o3);
        submit.performClick();
        settle();
    }

    /** The list's row at the index, after a layout pass. */
    static View row(Activity a, int listId, int index) {
        // Looks the list up in the whole window, not in page(), so the id must be unique on the
        // screen.
        return row(a.getWindow().getDecorView(), listId, index);
    }

    static View row(View root, int listId, int index) {
        RecyclerView list = (RecyclerView) root.findViewById(listId);
        // Measures and lays the list out at a fixed 1080×5000 so RecyclerView creates child views
        // for its rows; with no layout pass getChildAt returns null. The tall height lets rows
        // beyond the first screenful be reached by index.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.getChildAt(index);
    }

    /** Hands the result the child screen set back to the host that started it. */
    static void returnFrom(Activity host, Activity child) {
        // Robolectric does not deliver results on its own: the child's request intent, result code
        // and result data are handed to the host, then settled.
        shadowOf(host).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** Answers the image picker the host just opened with new image files, as the gallery would. */
    void pick(Activity host, String... names) throws IOException {
        // The host opens an image-select screen, which starts the gallery for a result, and the
        // gallery intent is taken from that screen so the answer reaches it. Each name becomes a
        // real 64×48 PNG in the app's files directory. The first creates the ClipData and the rest
        // are added as items, so several names make one multi-select answer.
        Activity select = next(host);
        Intent gallery = shadowOf(select).getNextStartedActivityForResult().intent;
        ClipData clip = null;
        for (String name : names) {
            File file = new File(app.getFilesDir(), name);
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file);
            if (clip == null) clip = ClipData.newRawUri(name, Uri.fromFile(file));
            else clip.addItem(new ClipData.Item(Uri.fromFile(file)));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(select).receiveResult(gallery, Activity.RESULT_OK, data);
        settle();
    }

    /**
     * Every wizard opened by wizard() or recreated in a test, destroyed in order after each test.
     */
    private final List<Activity> wizards = new ArrayList<>();

    /** The wizard the caller just started; it is destroyed after the test, which ends its bus subscription. */
    private Activity wizard(Activity caller) {
        Activity w = next(caller);
        wizards.add(w);
        // Waiting for btn_next makes sure the first step's page is attached before the test fills
        // it.
        await(w, R.id.btn_next);
        return w;
    }

    @After
    public void destroyWizards() {
        // Destroying each wizard through the instrumentation ends its bus subscription so it
        // cannot react to events in a later test.
        for (Activity w : wizards) InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(w);
    }

    /** A shop without a store: the store list opens the wizard as ShopMainActivity's start does. */
    private Activity storeListOfNewShop() {
        // Logs in with role "1" as a shop with no store. The REQUEST_STORE_LIST extra makes the
        // list open the wizard itself, and wizard() then picks that start up.
        StartJobsTest.login(this, "1", "13800000010", "123456");
        return start(StoreListActivity.class, new Intent(app, StoreListActivity.class)
                .putExtra(ShopMainActivity.REQUEST_STORE_LIST, ShopMainActivity.REQUEST_STORE_LIST_CODE));
    }

    /** Fills step 1 through its pickers and screens and goes on. */
    private void stepOne(Activity w, String salesman) throws IOException {
        // Fields are filled in screen order. Pickers are opened by click and answered by choose.
        // Categories come from a separate list screen where row 1's checkbox is ticked, and the
        // address comes from a map screen. Each picture goes through pick. The salesman code comes
        // last so each test can pass its own, and btn_next then checks the whole step.
        fill(w, R.id.let_contact_name, "赵老板");
        click(w, R.id.let_contact_type);
        choose(0, 0, 0);
        fill(w, R.id.let_contact_id_num, "440106198001010022");
        fill(w, R.id.let_contact_phone_num, "13800000010");
        fill(w, R.id.let_contact_email, "zhao@example.com");
        fill(w, R.id.let_store_name, "赵记面馆");
        fill(w, R.id.let_store_nickname, "赵记");
        click(w, R.id.let_store_type);
        choose(1, 0, 0);
        click(w, R.id.let_store_categories);
        Activity types = next(w);
        row(types, R.id.lv_storetype, 1).findViewById(R.id.item_cb_click).performClick();
        types.findViewById(R.id.bt_store_ok).performClick();
        returnFrom(w, types);
        click(w, R.id.let_store_district);
        // Indexes 2, 0, 2 pick the province, city and district that read back as 广东省广州市天河区 and are
        // stored as district code 440106.
        choose(2, 0, 2);
        page(w).findViewById(R.id.let_store_address).findViewById(R.id.iv_icon).performClick();
        settle();
        Activity map = next(w);
        // Moves the clock one second so the map's delayed work runs before its confirm button is
        // pressed.
        advance(1000);
        map.findViewById(R.id.title_right_btn).performClick();
        returnFrom(w, map);
        assertTrue(content(w, R.id.let_store_address), content(w, R.id.let_store_address).startsWith("北纬"));
        click(w, R.id.iv_store_logo);
        pick(w, "logo.png");
        click(w, R.id.store_head_image);
        pick(w, "head.png");
        click(w, R.id.iv_store_door);
        pick(w, "door.png");
        fill(w, R.id.let_salesman_code, salesman);
        click(w, R.id.btn_next);
    }

    /** OP1, OP2: step 1 checks its fields and the salesman code; a half-way draft is there when the wizard opens again. */
    @Test
    public void stepOneIsCheckedAndKeptAsDraft() throws IOException {
        Activity list = storeListOfNewShop();
        Activity w = wizard(list);
        assertTrue(w instanceof OpenStoreActivity);
        // An empty first step is refused at its first field, the contact name.
        click(w, R.id.btn_next);
        assertEquals("请输入联系人姓名", lastToast());
        stepOne(w, "S99999");
        assertEquals("业务员编码不存在", lastToast());
        // Counted after the refused attempt: the accepted step adds exactly three uploads, for
        // logo, head and door.
        int uploads = server.state.table("uploads").size();
        fill(w, R.id.let_salesman_code, "S20101");
        click(w, R.id.btn_next);
        awaitStep(w, "开店申请-银行信息");
        assertEquals("logo and door, head picture", uploads + 3, server.state.table("uploads").size());
        // Two backs leave the wizard with RESULT_CANCELED; reopening it from the list shows the
        // draft kept from step one, picker values included.
        w.onBackPressed();
        w.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(w).getResultCode());
        list.startActivity(new Intent(app, OpenStoreActivity.class));
        Activity again = wizard(list);
        assertEquals("赵老板", content(again, R.id.let_contact_name));
        assertEquals("法人", content(again, R.id.let_contact_type));
        assertEquals("广东省广州市天河区", content(again, R.id.let_store_district));
        assertEquals("S20101", content(again, R.id.let_salesman_code));
        // turned, the wizard still closes on back
        ActivityController<OpenStoreActivity> turned = Robolectric.buildActivity(OpenStoreActivity.class).setup();
        settle();
        // recreate runs a configuration change on a fresh wizard; it is added to wizards so it is
        // destroyed after the test as well.
        turned.recreate();
        settle();
        wizards.add(turned.get());
        turned.get().onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(turned.get()).getResultCode());
    }

    /** OP1, OP3, OP4, OP5: a new store goes through all steps, is submitted and waits for first review; SX3 once approved. */
    @Test
    public void newStoreIsSubmittedAndWaitsForReview() throws Exception {
        Activity list = storeListOfNewShop();
        Activity w = wizard(list);
        stepOne(w, "S20101");
        awaitStep(w, "开店申请-银行信息");
        // step 2: a private settlement account
        click(w, R.id.let_bank_clear);
        choose(1, 0, 0);
        click(w, R.id.let_account_type);
        choose(1, 0, 0);
        fill(w, R.id.let_name_in_bank, "赵老板");
        fill(w, R.id.let_bank_card_num, "6217680000006789");
        click(w, R.id.let_bank_point);
        Activity bank = next(w);
        // Row 0 of the 天河 search is the branch later stored as the store's bankBranch.
        search(bank, "天河");
        row(bank, R.id.rv_bank_list, 0).performClick();
        returnFrom(w, bank);
        fill(w, R.id.let_household_id_num, "440106198001010022");
        click(w, R.id.btn_next);
        // btn_next checks the id photos one at a time, front then back, each with its own toast.
        assertEquals("请选择身份证正面照片", lastToast());
        click(w, R.id.iv_household_id_front);
        pick(w, "id-front.png");
        click(w, R.id.btn_next);
        assertEquals("请选择身份证背面照片", lastToast());
        click(w, R.id.iv_household_id_back);
        pick(w, "id-back.png");
        click(w, R.id.iv_clear_add);
        // Two card photos in one pick become the two settleBankCardImages on the server.
        pick(w, "card-1.png", "card-2.png");
        click(w, R.id.btn_next);
        awaitStep(w, "开店申请-公司信息");
        // step 3: company, merged licence and a food licence
        fill(w, R.id.let_company_name, "赵记餐饮店");
        fill(w, R.id.let_company_address, "北京市东城区示例路8号");
        fill(w, R.id.let_business_range, "餐饮服务");
        fill(w, R.id.let_legal_person_name, "赵老板");
        fill(w, R.id.let_legal_person_id, "440106198001010022");
        fill(w, R.id.let_business_num, "91110101MA0XXXXX2");
        fill(w, R.id.let_health_licence_num, "JY11101010000001");
        // Each licence file is named after its view id, so the four names differ.
        for (int id : new int[]{R.id.iv_legal_id_front, R.id.iv_legal_id_back, R.id.iv_business, R.id.iv_health_licence}) {
            click(w, id);
            pick(w, "licence-" + id + ".png");
        }
        click(w, R.id.btn_next);
        awaitStep(w, "开店申请-上传文件");
        // step 4: contract photos, then the submit
        click(w, R.id.btn_next);
        assertEquals("请上传合同照片", lastToast());
        click(w, R.id.iv_contract_info);
        pick(w, "contract-1.png", "contract-2.png");
        // a refused upload is sent again on the next tap
        refuseOnce("storeapp/v2/uploadFile", "上传失败");
        click(w, R.id.btn_next);
        // Polls up to 200 rounds for the refusal toast. The next tap sends again, and the loop
        // after it waits until the wizard finishes with RESULT_OK.
        for (int i = 0; i < 200 && !"图片上传失败.".equals(lastToast()); i++) settle();
        click(w, R.id.btn_next);
        for (int i = 0; i < 200 && !w.isFinishing(); i++) settle();
        assertEquals(Activity.RESULT_OK, shadowOf(w).getResultCode());

        // The new store is found by the shop's userId. Status 1 is the first-review state, and the
        // address, district, salesman code, branch and picture lists trace back to the steps
        // above.
        JsonObject store = server.state.find("stores", "userId", "10");
        assertEquals("1", store.get("storeStatus").getAsString());
        assertEquals("赵记面馆", store.get("storeName").getAsString());
        assertTrue("the map's address", store.get("storeAddress").getAsString().startsWith("北纬"));
        assertEquals("440106", store.get("districtCode").getAsString());
        assertEquals("S20101", store.get("memberCode").getAsString());
        assertEquals("中信银行广州天河支行", store.get("bankBranch").getAsString());
        assertEquals(2, store.getAsJsonArray("settleBankCardImages").size());
        assertEquals(2, store.getAsJsonArray("contractMapList").size());
        assertTrue(store.get("storeDoorplateUrl").getAsString().startsWith("http"));
        assertEquals("NATIONAL_LEGAL_MERGE", store.get("businessLicenseType").getAsString());
        assertTrue("the food licence photo goes with its number", store.get("foodHygieneLicensePicUrl").getAsString().startsWith("http"));

        // The list receives the wizard's result and opens the success screen; once that returns,
        // row 0 shows the new store with its 待初审 mark.
        returnFrom(list, w);
        Activity success = next(list);
        assertTrue(success instanceof OpenStoreSuccessActivity);
        returnFrom(list, success);
        assertEquals("赵记面馆(待初审)", texts(row(list, R.id.recyclerView, 0)).get(0));
        // the sent draft is gone
        list.startActivity(new Intent(app, OpenStoreActivity.class));
        assertEquals("", content(wizard(list), R.id.let_contact_name));

        // SX3: once approved and chosen, the store withdraws to its application's settlement account
        store.addProperty("storeStatus", "7");
        // Status 7 is set straight on the server record; choosing row 0 in a fresh list makes it
        // the current store, so the withdrawal screen shows the account number typed in step 2.
        Activity approved = start(StoreListActivity.class, new Intent(app, StoreListActivity.class));
        row(approved, R.id.recyclerView, 0).performClick();
        settle();
        Activity alter = start(CashAlterActivity.class, new Intent(app, CashAlterActivity.class));
        assertEquals("6217680000006789", ((TextView) alter.findViewById(R.id.et_account_withdrawal)).getText().toString());
    }

    /** OP1: a rejected store's application comes back from the server and is sent again unchanged. */
    @Test
    public void rejectedStoreIsSentAgainWithItsData() {
        StartJobsTest.login(this, "1", "13800000001", "123456");
        Activity list = start(StoreListActivity.class, new Intent(app, StoreListActivity.class));
        View rejected = null;
        // Scans rows until one starts with 示例粥铺; the loop has no upper bound and ends only when
        // such a row is found.
        for (int i = 0; rejected == null; i++) {
            if (texts(row(list, R.id.recyclerView, i)).get(0).startsWith("示例粥铺")) rejected = row(list, R.id.recyclerView, i);
        }
        rejected.performClick();
        settle();
        // Confirming the dialog opens the wizard filled from the server's stored application.
        ShadowDialog.getLatestDialog().findViewById(R.id.true_btn).performClick();
        settle();
        Activity w = wizard(list);
        assertEquals("张老板", content(w, R.id.let_contact_name));
        // Passing the three steps unchanged and submitting adds no uploads; the stored file ids go
        // back as they were, and contractImageIds keeps its trailing comma.
        int uploads = server.state.table("uploads").size();
        String[] titles = {"开店申请-银行信息", "开店申请-公司信息", "开店申请-上传文件"};
        for (String title : titles) {
            click(w, R.id.btn_next);
            awaitStep(w, title);
        }
        click(w, R.id.btn_next);
        assertEquals(Activity.RESULT_OK, shadowOf(w).getResultCode());
        assertEquals("unchanged pictures keep their files", uploads, server.state.table("uploads").size());
        JsonObject store = server.state.find("stores", "storeId", "105");
        assertEquals("1", store.get("storeStatus").getAsString());
        assertEquals("f-105-contract1,", store.get("contractImageIds").getAsString());
        assertEquals("f-105-idfront", store.get("settleAccountIdCardFrontImage").getAsString());
    }

    /** Types a search and waits out the screen's debounce for the answer. */
    static void search(Activity bank, String text) {
        ((EditText) bank.findViewById(R.id.et_search_bank)).setText(text);
        // Polls up to 100 rounds until the list has items; a search that finds nothing returns
        // after those rounds with an empty list.
        for (int i = 0; i < 100 && banks(bank).isEmpty(); i++) settle();
    }

    @SuppressWarnings("unchecked")
    static List<ChooseBankInfo.ChooseBank> banks(Activity bank) {
        // Casts the bank list's adapter; the list must use a BaseRecyclerAdapter of ChooseBank.
        return ((BaseRecyclerAdapter<ChooseBankInfo.ChooseBank>) ((RecyclerView) bank.findViewById(R.id.rv_bank_list)).getAdapter()).getItems();
    }

    /** OP6: branches are searched by name, paged by 20, and the chosen one goes back to the caller. */
    @Test
    public void bankBranchIsSearchedPagedAndChosen() {
        // The 中信银行 search fills a first page of 20 and load-more adds the remaining 4. A new
        // search for 深圳 replaces the list and is awaited until it holds five.
        Activity bank = start(ChooseBankActivity.class, new Intent(app, ChooseBankActivity.class));
        search(bank, "中信银行");
        assertEquals(20, banks(bank).size());
        ((ChooseBankActivity) bank).onLoadMore();
        settle();
        assertEquals(24, banks(bank).size());
        search(bank, "深圳");
        for (int i = 0; i < 100 && banks(bank).size() != 5; i++) settle();
        assertEquals("中信银行深圳福田支行", banks(bank).get(0).getBankBranchName());
        // Row 1 is the second result; its name and code come back in the result intent, and the
        // screen finishes.
        row(bank, R.id.rv_bank_list, 1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(bank).getResultCode());
        assertEquals("中信银行深圳南山支行", shadowOf(bank).getResultIntent().getStringExtra(ChooseBankActivity.RESULT_BANK_NAME));
        assertEquals("302581000020", shadowOf(bank).getResultIntent().getStringExtra(ChooseBankActivity.RESULT_BANK_CODE));
        assertTrue(bank.isFinishing());
    }

    /** The shop's information screen, opened as the store centre opens it. */
    private Activity shopInfo() {
        StartJobsTest.login(this, "1", "13800000001", "123456");
        // Opens SimpleBackActivity with the page value and an empty args bundle, as the store
        // centre does.
        return start(SimpleBackActivity.class, new Intent(app, SimpleBackActivity.class)
                .putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, SimpleBackPage.MY_SHOP_INFORMATION_UPDATE.getValue())
                .putExtra(SimpleBackActivity.BUNDLE_KEY_ARGS, new Bundle()));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** OP12, OP13: the phone and description screens refuse empty input and hand their text back. */
    @Test
    public void phoneAndDescriptionAreTypedOnTheirScreens() {
        Activity info = shopInfo();
        assertEquals("02088880001", text(info, R.id.tv_store_phone));
        // Each row gives, in order: the row to click, the input on the child screen, the
        // empty-input toast, the text to type, and the field that shows it after return.
        String[][] screens = {{"rl_store_phone", "cet_phone", "请输入手机号", "02088889999", "tv_store_phone"},
                {"rl_store_des", "et_des", "请输入店铺介绍", "老字号面馆", "tv_store_des"}};
        for (String[] screen : screens) {
            click(info, id(screen[0]));
            Activity input = next(info);
            click(input, R.id.tv_done);
            assertEquals(screen[2], lastToast());
            // Empty input leaves the child screen open.
            assertTrue(!input.isFinishing());
            ((EditText) input.findViewById(id(screen[1]))).setText(screen[3]);
            click(input, R.id.tv_done);
            returnFrom(info, input);
            assertEquals(screen[3], text(info, id(screen[4])));
        }
    }

    static int id(String name) {
        // getIdentifier returns 0 when the name is not an id in the app package.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.quamevex.shop");
    }

    /** OP11 (and the sheet's OK, OP10): edits are saved only after the secondary password, and the store is paused. */
    @Test
    public void shopInformationIsSavedAfterThePassword() throws Exception {
        // The seeded store is given a secondary password, description and category before the
        // screen opens, so the screen loads them.
        JsonObject store = server.state.find("stores", "storeId", "101");
        store.addProperty("secPwd", "135790");
        store.addProperty("storeDesc", "老字号面馆");
        store.addProperty("storeCatId", "2");
        Activity info = shopInfo();
        assertEquals("快餐小吃", text(info, R.id.tv_store_categories));
        assertEquals("店铺状态（当前状态：待二维码购买）", text(info, R.id.tv_current_status));
        // Saving without opening hours is refused first.
        click(info, R.id.btn_save);
        assertEquals("请选择营业时间！", lastToast());
        click(info, R.id.rl_store_open_time);
        choose(9, 21, 0);
        assertEquals("09:00 - 21:00", text(info, R.id.tv_store_open_time));
        click(info, R.id.store_info_add_iv);
        pick(info, "carousel.png");
        // The on/off toggle asks for confirmation; its positive button pauses the store, which
        // shows the off status text.
        click(info, R.id.tb_on_off_store);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(app.getString(R.string.store_status_off), text(info, R.id.tv_current_status));
        Thread.sleep(2100); // the save button takes one tap in 2 s
        click(info, R.id.btn_save);
        // Saving asks for confirmation and then opens the password sheet; entering all six digits
        // of the stored password sets RESULT_OK without a separate submit.
        ShadowDialog.getLatestDialog().findViewById(R.id.true_btn).performClick();
        Activity sheet = next(info);
        for (char digit : "135790".toCharArray()) key(sheet, digit);
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
        returnFrom(info, sheet);
        for (int i = 0; i < 100 && !info.isFinishing(); i++) settle();
        assertTrue(info.isFinishing());
        // Stored: the opening hours, pause flag 1, status 6, and exactly one upload for store 101
        // with imageType 2, the carousel.
        assertEquals("09:00 - 21:00", store.get("businessTime").getAsString());
        assertEquals("1", store.get("pauseStatus").getAsString());
        assertEquals("6", store.get("storeStatus").getAsString());
        assertEquals("the carousel", 1, server.state.where("uploads", u -> "101".equals(State.str(u, "quamevexId"))
                && "2".equals(State.str(u, "imageType"))).size());
    }

    /** Presses one key of the password sheet's pad. */
    static void key(Activity sheet, char digit) {
        GridView pad = sheet.findViewById(R.id.gv_keyboard);
        // Digits '1' to '9' map to pad positions 0 to 8 and '0' to position 10, so '7' gives 6;
        // position 9 is never pressed, and the position is passed as the item id too.
        int position = digit == '0' ? 10 : digit - '1';
        pad.performItemClick(null, position, position);
        settle();
    }
}
