/*
 * Robolectric tests that drive the account and settings screens end to end against the test server
 * from AppTestBase. They check toasts, started intents and the server's stored state. Screens are
 * started directly or reached with next from the intent the previous screen started, and most
 * tests first log in through StartJobsTest.login so the app holds a session. Results that a screen
 * returns to its caller are passed back by hand with receiveResult.
 */
package com.quamevex.shop;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonObject;
import com.quamevex.shop.improve.media.ImageGalleryActivity;
import com.quamevex.shop.mao.activity.above.about.AboutActivity;
import com.quamevex.shop.mao.activity.above.agreement.AgreementActivity;
import com.quamevex.shop.mao.activity.above.feedback.FeedbackActivity;
import com.quamevex.shop.mao.activity.above.login.LoginActivity;
import com.quamevex.shop.mao.activity.above.map.MapActivity;
import com.quamevex.shop.mao.activity.above.password.alter.PasswordAlterActivity;
import com.quamevex.shop.mao.activity.above.password.find.PasswordActivity;
import com.quamevex.shop.mao.activity.above.register.RegisterActivity;
import com.quamevex.shop.mao.activity.above.user.UserActivity;
import com.quamevex.shop.mao.activity.above.web.WebActivity;
import com.quamevex.shop.mao.activity.above.write.WriteActivity;
import com.quamevex.shop.mao.activity.agent.main.AgentMainActivity;
import com.quamevex.shop.mao.activity.shop.cash.pay.PayAlterActivity;
import com.quamevex.shop.mao.activity.shop.main.ShopMainActivity;
import com.quamevex.shop.mao.activity.shop.set.ShopSetActivity;
import com.quamevex.shop.mao.activity.shop.store.list.StoreListActivity;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.service.DownloadService;
import com.quamevex.shop.mao.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ST4–ST18: after login, WeChat, register, agreement, passwords, profile, web pages, about, terms, feedback, map, editor. */
public class AccountJobsTest extends AppTestBase {

    /**
     * settle follows every click so that the assertions after it see what the click set off.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /**
     * setText skips the keyboard, but the field's InputFilters still apply, which the single-field
     * editor test relies on.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call on the same activity
     * gives the next intent or null.
     */
    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Logs in a shop account (user type "1") and returns the screen the login opened.
     */
    private Activity loginShop() {
        return next(StartJobsTest.login(this, "1", "13800000001", "123456"));
    }

    @Test
    public void afterLoginEachAccountLandsOnItsScreen() {
        // A shop account with a store lands on ShopMainActivity, which opens nothing further.
        Activity shop = loginShop();
        assertTrue(shop instanceof ShopMainActivity);
        assertNull(started(shop));
        // The storeless account reaches the same main screen, but that screen immediately opens
        // the store list.
        Activity storeless = next(StartJobsTest.login(this, "1", "13800000010", "123456"));
        assertTrue(storeless instanceof ShopMainActivity);
        assertEquals(StoreListActivity.class.getName(), started(storeless));
        // User type "3" opens the agent main screen, which stays open.
        Activity agent = next(StartJobsTest.login(this, "3", "13800000002", "123456"));
        assertTrue(agent instanceof AgentMainActivity);
        assertFalse(agent.isFinishing());
    }

    @Test
    public void weChatLoginEndsInTheFailureToast() {
        Activity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        click(login, R.id.ib_login_wx);
        // The WeChat button ends in the login_hint toast and opens no screen.
        assertEquals(app.getString(R.string.login_hint), lastToast());
        assertNull(started(login));
    }

    /**
     * Kept in a field so the registration test can deliver the follow-up intent to this same
     * LoginActivity instance.
     */
    private ActivityController<LoginActivity> login;

    private Activity registerScreen() {
        // setup() runs the full create, start and resume sequence, and the controller stays
        // available for newIntent.
        login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup();
        click(login.get(), R.id.bt_login_register);
        return next(login.get());
    }

    @Test
    public void registerScreenChecksItsFields() {
        Activity register = registerScreen();
        // Each row holds phone, SMS code, password and expected toast. Each row fills one more
        // field than the last, so each row fails at the next check, in this order: phone, code,
        // password, six-character length, then the unticked terms box.
        String[][] cases = {{"", "", "", "手机号不应为空"}, {"13900000009", "", "", "短信验证码不应为空"},
                {"13900000009", "123456", "", "密码不应为空"}, {"13900000009", "123456", "12345", "密码长度不能小于6位"},
                {"13900000009", "123456", "123456", "您还未同意用户使用条款！"}};
        for (String[] c : cases) {
            type(register, R.id.et_register_username, c[0]);
            type(register, R.id.et_register_auth_code, c[1]);
            type(register, R.id.nPassword, c[2]);
            click(register, R.id.bt_register_submit);
            assertEquals(c[3], lastToast());
        }
        type(register, R.id.et_register_username, "");
        // With an empty phone the code button only toasts, and the server records no code, so no
        // request went out.
        click(register, R.id.tv_register_sms_call);
        assertEquals("手机号不应为空", lastToast());
        assertTrue(server.state.smsCodes.isEmpty());
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        Activity register = registerScreen();
        type(register, R.id.et_register_username, "13900000009");
        click(register, R.id.tv_register_sms_call);
        assertEquals("验证码发送成功！", lastToast());
        // Reads the code the server generated for this phone.
        String code = server.state.smsCodes.get("13900000009");
        type(register, R.id.nPassword, "abcdef");
        ((CheckBox) register.findViewById(R.id.ischecked)).setChecked(true);
        // Chooses a wrong code that can never equal the real one: "111111" when the real code is
        // "000000", otherwise "000000".
        type(register, R.id.et_register_auth_code, "000000".equals(code) ? "111111" : "000000");
        click(register, R.id.bt_register_submit);
        assertEquals("验证码错误", lastToast());
        type(register, R.id.et_register_auth_code, code);
        click(register, R.id.bt_register_submit);
        assertEquals("注册成功，请重新登录", lastToast());
        // After registering, the login screen shows the new phone number already filled in.
        login.newIntent(shadowOf(register).getNextStartedActivity()); // LoginActivity is singleTask
        assertEquals("13900000009", ((EditText) login.get().findViewById(R.id.et_login_username)).getText().toString());
        // The new account logs in with its new password and reaches the shop main screen.
        assertEquals(ShopMainActivity.class.getName(), started(StartJobsTest.login(this, "1", "13900000009", "abcdef")));
    }

    @Test
    public void readingTheAgreementTicksTheBox() {
        Activity register = registerScreen();
        click(register, R.id.useContentURL);
        // The terms link starts the web viewer for a result.
        Intent intent = shadowOf(register).getNextStartedActivityForResult().intent;
        Activity web = start(WebActivity.class, intent);
        // The viewer loads the rules page from the server and shows the agree bar.
        assertEquals(server.baseUrl() + "files/rule.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.findViewById(R.id.register_agree_fl).getVisibility());
        click(web, R.id.register_agree_tv);
        // Tapping agree sets RESULT_OK; passing that result back ticks the registration checkbox.
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        shadowOf(register).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(((CheckBox) register.findViewById(R.id.ischecked)).isChecked());
    }

    @Test
    public void resetPasswordWithSmsCode() {
        Activity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        click(login, R.id.tv_login_forget_pwd);
        Activity find = next(login);
        assertTrue(find instanceof PasswordActivity);
        // A ten-digit number is rejected before any request is made.
        type(find, R.id.userPhone, "1380000000");
        click(find, R.id.sendPhoneCode);
        assertEquals("手机号不应为空或格式不正确", lastToast());
        type(find, R.id.userPhone, "13800000001");
        click(find, R.id.sendPhoneCode);
        type(find, R.id.verificationCode, server.state.smsCodes.get("13800000001"));
        type(find, R.id.nPassword, "654321");
        // A confirmation that differs from the new password is caught before submitting.
        type(find, R.id.et_query_password, "654320");
        click(find, R.id.submit);
        assertEquals("设置密码和确认密码不一致！", lastToast());
        type(find, R.id.et_query_password, "654321");
        click(find, R.id.submit);
        assertEquals("提交成功！", lastToast());
        assertTrue(find.isFinishing());
        // After the reset the old password opens nothing, while the new one reaches the shop main
        // screen.
        assertNull(started(StartJobsTest.login(this, "1", "13800000001", "123456")));
        assertEquals(ShopMainActivity.class.getName(), started(StartJobsTest.login(this, "1", "13800000001", "654321")));
    }

    @Test
    public void changePasswordChecksTheOldOneAndLogsOut() {
        loginShop();
        Activity alter = start(PasswordAlterActivity.class, new Intent(app, PasswordAlterActivity.class));
        type(alter, R.id.oldPassword, "111111");
        type(alter, R.id.nPassword, "222222");
        // The new-password mismatch is checked before the old password is sent, and the
        // new-password field is cleared.
        type(alter, R.id.nCheckPassword, "222223");
        click(alter, R.id.submit);
        assertEquals("设置密码和确认密码不一致，请再次输入新密码！", lastToast());
        assertEquals("", ((EditText) alter.findViewById(R.id.nPassword)).getText().toString());
        type(alter, R.id.nPassword, "222222");
        type(alter, R.id.nCheckPassword, "222222");
        click(alter, R.id.submit);
        // Once both new fields match, the server rejects the wrong old password.
        assertEquals("旧密码错误", lastToast());
        type(alter, R.id.oldPassword, "123456");
        click(alter, R.id.submit);
        assertEquals("修改成功，请重新登录！", lastToast());
        // A successful change logs the user out and returns to the login screen.
        assertFalse(AccountHelper.isLogin());
        assertEquals(LoginActivity.class.getName(), started(alter));
        // The server's account row now holds the new password.
        assertEquals("222222", server.state.find("accounts", "userId", "1").get("password").getAsString());
    }

    @Test
    public void editedProfileShowsWhenOpenedAgain() {
        loginShop();
        Activity set = start(ShopSetActivity.class, new Intent(app, ShopSetActivity.class));
        click(set, R.id.set_user_info_tv);
        Activity user = next(set);
        assertEquals("张老板", ((TextView) user.findViewById(R.id.userName)).getText().toString());
        type(user, R.id.userAddress, "广州市越秀区示例街9号");
        ((RadioButton) user.findViewById(R.id.woman)).setChecked(true);
        // The first pass picks a date next year, which is rejected; the second picks a valid date
        // in 1990 and saves.
        for (int year : new int[]{Calendar.getInstance().get(Calendar.YEAR) + 1, 1990}) {
            click(user, R.id.userBirth);
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(year, 4, 6);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
            click(user, R.id.submit);
        }
        // showedToast looks through every toast shown, because the last toast is already the
        // success message.
        assertTrue(ShadowToast.showedToast("生日日期不可超过当前日期！"));
        assertEquals("修改成功", lastToast());
        assertTrue(user.isFinishing());
        click(set, R.id.set_user_info_tv);
        Activity again = next(set);
        // DatePicker months start at zero, so month 4 is May, and the field shows the date without
        // zero padding.
        assertEquals("1990-5-6", ((TextView) again.findViewById(R.id.userBirth)).getText().toString());
        assertEquals("广州市越秀区示例街9号", ((TextView) again.findViewById(R.id.userAddress)).getText().toString());
        assertTrue(((RadioButton) again.findViewById(R.id.woman)).isChecked());
    }

    private Intent web(Bundle bundle) {
        // WebActivity reads its arguments from a Bundle under the extra "web_view", with keys such
        // as "web_url", "vip_agree" and "web_type".
        return new Intent(app, WebActivity.class).putExtra("web_view", bundle);
    }

    @Test
    public void webViewerShowsAServedPageAndOpensATappedImage() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("web_url", server.baseUrl() + "files/contract-2.html");
        Activity page = start(WebActivity.class, web(bundle));
        WebView view = page.findViewById(R.id.web_view);
        assertEquals(server.baseUrl() + "files/contract-2.html", shadowOf(view).getLastLoadedUrl());
        // onPageFinished is called by hand so the page-finished logic runs; it then loads a
        // javascript: URL that wires image taps to window.onImageListener.openImage.
        shadowOf(view).getWebViewClient().onPageFinished(view, server.baseUrl() + "files/contract-2.html");
        assertTrue(shadowOf(view).getLastLoadedUrl().contains("window.onImageListener.openImage"));
        Object js = shadowOf(view).getJavascriptInterface("onImageListener");
        // Calls the bridge method through reflection, as page script would; this opens the image
        // gallery.
        js.getClass().getMethod("openImage", String.class).invoke(js, server.baseUrl() + "files/store-102.png");
        Intent gallery = shadowOf(page).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // Without a url the viewer finishes at once.
        assertTrue(start(WebActivity.class, web(new Bundle())).isFinishing());
    }

    @Test
    public void vipIntroAgreementAndApply() {
        loginShop();
        // The intro, agreement and auditing addresses come from the server's storeVip settings.
        JsonObject vip = server.state.settings.getAsJsonObject("storeVip");
        Bundle bundle = new Bundle();
        bundle.putString("web_url", vip.get("introUrl").getAsString());
        bundle.putString("vip_agree", vip.get("agreementUrl").getAsString());
        // web_type 1 is the VIP mode, which shows the VIP controls.
        bundle.putInt("web_type", 1);
        Activity page = start(WebActivity.class, web(bundle));
        WebView view = page.findViewById(R.id.web_view);
        click(page, R.id.web_vip_tv);
        assertEquals(vip.get("agreementUrl").getAsString(), shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getWebViewClient().onPageFinished(view, vip.get("agreementUrl").getAsString());
        // The agree and disagree bar appears only after the agreement page has finished loading.
        assertEquals(View.VISIBLE, page.findViewById(R.id.vip_disagree_rl).getVisibility());
        click(page, R.id.vip_agree_tv);
        assertEquals(vip.get("auditingUrl").getAsString(), shadowOf(view).getLastLoadedUrl());
        // Agreeing loads the auditing page and sets storeService to "1" for the logged-in store.
        assertEquals("1", server.state.find("stores", "storeId", "101").get("storeService").getAsString());
        page.onBackPressed();
        // Backing out of the VIP flow returns RESULT_OK to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    private Activity aboutScreen() {
        loginShop();
        Activity set = start(ShopSetActivity.class, new Intent(app, ShopSetActivity.class));
        click(set, R.id.set_about_tv);
        return next(set);
    }

    @Test
    public void aboutUsPageComesFromTheServer() throws Exception {
        Activity about = aboutScreen();
        assertTrue(about instanceof AboutActivity);
        String url = shadowOf((WebView) about.findViewById(R.id.webView)).getLastLoadedUrl();
        // The About page address comes from the server.
        assertEquals(server.baseUrl() + "article/view-3.html", url);
        // A real HTTP request confirms that the server serves that page with status 200.
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void versionCheckOffersTheNewerVersionAndDownloadsIt() throws Exception {
        Activity about = aboutScreen();
        ((ViewPager) about.findViewById(R.id.base_viewPager)).setCurrentItem(1);
        settle();
        assertEquals("当前版本：1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("当前是最新版本", lastToast());
        // Raising the server's version to 1.1.0 makes the next check offer an update dialog.
        server.state.settings.getAsJsonObject("appVersion").addProperty("appVersion", "1.1.0");
        click(about, R.id.rl_check_version);
        // the storage permission is asked for first, and granting it starts one download
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // With the permission denied, the update button first sends a permission request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_update).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowActivity.PermissionsRequest request = shadowOf(about).getLastRequestedPermission();
        // The grant is delivered by hand. It toasts that the download has started and starts
        // DownloadService exactly once.
        about.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(app.getString(R.string.downloading), lastToast());
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), intent.getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedService());
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        Intent install = null;
        // Gives the download up to about five seconds (250 rounds of 20 ms), idling the main
        // looper each round, until the install intent appears.
        for (int i = 0; i < 250 && install == null; i++, Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(Constants.DEFAULT_SAVE_FILE_PATH, "BaiChiMao.apk");
        // The saved APK holds exactly the bytes the server served.
        assertEquals("PK-stand-in-package", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void contractTermsLoadTheArticleOfTheUserType() {
        Bundle bundle = new Bundle();
        // The user type in the bundle picks the article, so "3" loads contract-3.html.
        bundle.putString("userType", "3");
        Activity terms = start(AgreementActivity.class, new Intent(app, AgreementActivity.class).putExtra("AgreementActivity", bundle));
        assertEquals(server.baseUrl() + "files/contract-3.html",
                shadowOf((WebView) terms.findViewById(R.id.wv_contract)).getLastLoadedUrl());
    }

    @Test
    public void feedbackIsKeptByTheServer() {
        loginShop();
        Activity feedback = start(FeedbackActivity.class, new Intent(app, FeedbackActivity.class));
        // Empty feedback is refused.
        click(feedback, R.id.btn_commit);
        assertEquals("请输入反馈内容！", lastToast());
        type(feedback, R.id.et_feed_back, "希望增加夜间模式");
        click(feedback, R.id.btn_commit);
        assertEquals("您的意见已提交，我们会尽快处理，非常感谢！", lastToast());
        assertTrue(feedback.isFinishing());
        // The server keeps the text and the logged-in user's id "1".
        JsonObject kept = server.state.table("feedback").get(0);
        assertEquals("希望增加夜间模式", kept.get("feedbackContent").getAsString());
        assertEquals("1", kept.get("userId").getAsString());
    }

    @Test
    public void mapPickReturnsThePositionAndAddress() {
        Activity map = start(MapActivity.class, new Intent(app, MapActivity.class));
        // The first location fix is shown as the latitude and longitude to six decimals, with the
        // north and east prefixes.
        advance(100);
        TextView location = map.findViewById(R.id.tv_location);
        assertEquals("北纬39.908823°东经116.397470°", location.getText().toString());
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.bmapView)).getMap();
        // Panning moves the map centre, and the text follows the centre.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(new LatLng(23.129163, 113.264435)).zoom(18).build())); // the user pans
        settle();
        assertEquals("北纬23.129163°东经113.264435°", location.getText().toString());
        ((SensorEventListener) map).onSensorChanged(SensorEventBuilder.newBuilder() // the phone turns
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)).setValues(new float[]{90, 0, 0}).build());
        assertEquals(39.908823, baiduMap.getLocationData().latitude, 1e-6); // the marker stays on the device fix
        // Confirming returns the map centre rather than the device fix, together with the address
        // text as shown.
        click(map, R.id.title_right_btn);
        Intent result = shadowOf(map).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        assertEquals(23.129163, result.getDoubleExtra("mCurrentLat", 0), 1e-6);
        assertEquals(113.264435, result.getDoubleExtra("mCurrentLon", 0), 1e-6);
        assertEquals(location.getText().toString(), result.getStringExtra("mCurrentAddress"));
    }

    @Test
    public void singleFieldEditorReturnsTheTextToItsCaller() {
        loginShop();
        Activity pay = start(PayAlterActivity.class, new Intent(app, PayAlterActivity.class));
        // The pay-interval row opens the single-field editor for a result.
        click(pay, R.id.pay_alter_time_ll);
        Intent intent = shadowOf(pay).getNextStartedActivityForResult().intent;
        Activity write = start(WriteActivity.class, intent);
        EditText field = write.findViewById(R.id.write_et);
        assertEquals("支付时间间隔", ((TextView) write.findViewById(R.id.title_tv)).getText().toString());
        // This editor takes numbers only and refuses an empty value.
        assertEquals(InputType.TYPE_CLASS_NUMBER, field.getInputType());
        click(write, R.id.title_right_btn);
        assertEquals("支付时间间隔不能为空！", lastToast());
        field.setText("15");
        click(write, R.id.title_right_btn);
        // Passing the editor's result back makes the pay screen show the value in minutes.
        shadowOf(pay).receiveResult(intent, shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());
        assertEquals("15分钟", ((TextView) pay.findViewById(R.id.et_time)).getText().toString());
        Bundle lineUp = new Bundle();
        // Type 6 opens the editor in another mode, which limits input to five characters.
        lineUp.putInt("WriteActivityTypeKey", 6);
        Activity queue = start(WriteActivity.class, new Intent(app, WriteActivity.class).putExtra("WriteActivityBundleKey", lineUp));
        ((EditText) queue.findViewById(R.id.write_et)).setText("1234567");
        // Setting seven digits keeps only the first five, because setText passes through the
        // field's length filter.
        assertEquals("12345", ((EditText) queue.findViewById(R.id.write_et)).getText().toString());
    }
}
