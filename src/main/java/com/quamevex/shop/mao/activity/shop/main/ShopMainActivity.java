/*
 * Hosts the shop home screen, where a bottom navigation fragment swaps pages in the main container
 * and the title bar follows the selected tab. On start it checks login and the selected store, and
 * sends the user to login or to the store list when either is missing. With a usable store it asks
 * the presenter for the VIP dialog and the message red dot, whose results come back through
 * EventBus and the view callback. Location runs as a chain: the permission check, startLbs, one
 * fix into ReceiveLocation, a radar upload, and then releaseLbs on success or on any error path.
 */
package com.quamevex.shop.mao.activity.shop.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.radar.RadarNearbyResult;
import com.baidu.mapapi.radar.RadarSearchError;
import com.baidu.mapapi.radar.RadarSearchListener;
import com.baidu.mapapi.radar.RadarSearchManager;
import com.baidu.mapapi.radar.RadarUploadInfo;
import com.quamevex.shop.R;
import com.quamevex.shop.Setting;
import com.quamevex.shop.application.AppContext;
import com.quamevex.shop.application.BaiChiCatApplication;
import com.quamevex.shop.interf.OnTabReselectListener;
import com.quamevex.shop.mao.activity.above.login.LoginActivity;
import com.quamevex.shop.mao.activity.above.web.WebActivity;
import com.quamevex.shop.mao.activity.shop.set.ShopSetActivity;
import com.quamevex.shop.mao.activity.shop.store.list.StoreListActivity;
import com.quamevex.shop.mao.bean.even.ShopMsgCount;
import com.quamevex.shop.mao.bean.even.ShopVIPStatus;
import com.quamevex.shop.mao.bean.old.User;
import com.quamevex.shop.mao.fragment.shop.main.ShopNavigationFragment;
import com.quamevex.shop.mao.fragment.shop.main.user.ShopUserFragment;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.TDevice;
import com.quamevex.shop.mao.utils.IntentUtils;
import com.quamevex.shop.mao.utils.ToastUtils;
import com.quamevex.shop.mao.view.NavigationButton;
import com.quamevex.shop.mao.view.VIPDialog;
import com.quamevex.shop.util.UIHelper;
import com.moor.imkf.IMChatManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the MVP view for ShopMainPresenter, the reselect and tab-click target of the
 * navigation fragment, and the receiver of EasyPermissions results.
 */
public class ShopMainActivity extends MyMVPActivity<ShopMainPresenter> implements ShopMainContract.IShopMainView,
		ShopNavigationFragment.OnNavigationReselectListener, EasyPermissions.PermissionCallbacks {

	public static final String CHARSET = "UTF-8";

	public static final String MESSAGE_ORDER = "message_order";// 消息中心——》订单消息
	public static final String MESSAGE_CENTER = "message_center";// 消息中心
	public static final String ACTION_NOTICE = "ACTION_NOTICE";// 通知

	private static final int LOCATION_PERMISSION = 0x100;

	public static final int REQUEST_STORE_LIST_CODE = 10086;
	public static final String REQUEST_STORE_LIST = "REQUEST_STORE_LIST";
	private FrameLayout mainFL;
	private ShopNavigationFragment mNavBar;
	/**
	 * The field is static, so it outlives a single instance of the activity, and onKeyDown
	 * compares each back press against it.
	 */
	private static long backLastTime = 0;// 上次点击的时间

	private static final int REQUEST_SET_LOGIN_OUT_CODE = 0x6e;

	/**
	 * The presenter writes the count into this shared instance and posts the same object on
	 * EventBus, and onMessageEvent then reads it.
	 */
	public static ShopMsgCount shopMsgCount = new ShopMsgCount();

	// 百度定位LBS相关对象
	private LocationClient mLocationClient;
	/**
	 * The manager and its listener are kept together so releaseLbs can remove exactly the listener
	 * that initLbs added.
	 */
	private RadarSearchManager mRadarSearchManager;
	private RadarSearchListener mRadarSearchAdapter;

	@Override
	public ShopMainPresenter getPresenter() {
		return new ShopMainPresenter(this);
	}

	@Override
	protected int getContentView() {
		return R.layout.activity_shop_main;
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// This repeats the store check from initData, but without checking login. A status of "3"
		// gives 3 - 6 < 0 and opens the store list, while "6" gives 0 and does not.
		String isCheck = AccountHelper.getUser().getStoreStatus();
		if (TextUtils.isEmpty(AccountHelper.getUser().getStoreSelected()) || TextUtils.isEmpty(isCheck)
				|| Integer.parseInt(isCheck) - 6 < 0) {
			Intent intent1 = new Intent(ShopMainActivity.this, StoreListActivity.class);
			intent1.putExtra(REQUEST_STORE_LIST, REQUEST_STORE_LIST_CODE);
			startActivity(intent1);
		}
		// Tab routing still runs when the store list has been opened.
		doNewIntent(intent);
	}


	@Override
	protected void initWidget() {
		super.initWidget();
		/* 标题的初始化 */
		createTitleBar();
		// The container is also the view handed to AccountHelper.logout.
		mainFL = findViewById(R.id.main_container);
		setLeftIBShow(false);
		/* 底部导航栏的初始化 */
		FragmentManager fragmentManager = getSupportFragmentManager();
		/* Fragment管理类 */
		mNavBar = (ShopNavigationFragment) fragmentManager.findFragmentById(R.id.fag_nav);
		// Tab clicks and reselects come back to onTabClick and onReselect on this activity.
		mNavBar.setup(this, fragmentManager, R.id.main_container, this);

		setTitleTV("首页");

		// Registration is paired with the unregister in onDestroy.
		EventBus.getDefault().register(this);
		/* 前端其他页面跳转传递页面标识的判断 */
		doNewIntent(this.getIntent());
	}

	@Override
	public void rightBtnClick() {
		// Only a RESULT_OK reply carrying this code starts the logout path in onActivityResult.
		IntentUtils.toActivityForResult(this, ShopSetActivity.class, REQUEST_SET_LOGIN_OUT_CODE);
	}

	@Override
	protected void initData() {
		super.initData();
		/* 开始定位 */
		checkLocation();
		if (AccountHelper.isLogin()) {
			// Of the reply, the presenter keeps only the phone number.
			presenter.getUserData();
			String isCheck = AccountHelper.getUser().getStoreStatus();
			if (TextUtils.isEmpty(AccountHelper.getUser().getStoreSelected()) || TextUtils.isEmpty(isCheck)
					|| Integer.parseInt(isCheck) - 6 < 0) {
				Intent intent = new Intent(ShopMainActivity.this, StoreListActivity.class);
				intent.putExtra(REQUEST_STORE_LIST, REQUEST_STORE_LIST_CODE);
				startActivity(intent);
			} else {
				// The VIP check and the red dot are fetched only when the store passes the check.
				showVIPView();
				presenter.getMsgRedPoint();
			}
		} else {
			LoginActivity.show(ShopMainActivity.this, "1");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A running location client is stopped and the radar manager is destroyed before
		// unregistering.
		releaseLbs();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A press at time t shows the toast; a second press at t+1500 ms finishes the
			// activity, but at t+2500 ms it shows the toast again. Returning true stops the
			// default back handling.
			if ((System.currentTimeMillis() - backLastTime) < 2000) {
				finish();
			} else {
				ToastUtils.showLongToast(R.string.press_again_exit);
			}
			backLastTime = System.currentTimeMillis();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled, and it then branches on the request code.
		switch (resultCode) {
			case Activity.RESULT_OK:
				switch (requestCode) {
					case REQUEST_SET_LOGIN_OUT_CODE:
						// The chat SDK is quit only when it was marked as started, and the mark is
						// then reset.
						if (BaiChiCatApplication.isKFSDK) {
							BaiChiCatApplication.isKFSDK = false;
							IMChatManager.getInstance().quit();
						}
						UIHelper.clearAppCache(false);
						// This empties "user_sp" only; the per-store "firstVIP" flags are kept.
						SharedPreferences sharedPreferences = getSharedPreferences("user_sp", Context.MODE_PRIVATE);
						Editor et = sharedPreferences.edit();
						et.clear();
						et.apply();

						// Once logout completes, the callback opens login, shows the toast and
						// closes this screen.
						AccountHelper.logout(mainFL, new Runnable() {
							@SuppressLint("SetTextI18n")
							@Override
							public void run() {
								LoginActivity.show(ShopMainActivity.this, "1");
								AppContext.showToastShort(getString(R.string.logout_success_hint)); //退出登录显示
								finish();
							}
						});
						break;
				}
				break;
		}
	}

	@Override
	public void onReselect(NavigationButton navigationButton) {
		Fragment fragment = navigationButton.getFragment();
		if (fragment != null && fragment instanceof OnTabReselectListener) {
			OnTabReselectListener listener = (OnTabReselectListener) fragment;
			listener.onTabReselect();
		}
	}

	@Override
	public void onTabClick(NavigationButton navigationButton) {
		// The user tab shows the right icon, which leads to settings through rightBtnClick, and
		// clears the title. Every other tab hides the icon and shows its own title.
		if (!navigationButton.getTag().equals(ShopUserFragment.class.getName())) {
			setRightIVShow(false);
			setTitleTV(navigationButton.getTitle());
		} else {
			setRightIVShow(true);
			setTitleTV("");
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(ShopMsgCount shopMsgCount) {
		// The dot follows the count: any value above 0 shows it, and 0 or less hides it.
		if (shopMsgCount.getMsgCount() > 0) {
			mNavBar.showMessageCenterRedDot(true);
		} else {
			mNavBar.showMessageCenterRedDot(false);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onVIPEvent(ShopVIPStatus status) {
		// The VIP check runs again only when the event asks for it.
		if (status.isShow()) {
			showVIPView();
		}
	}


	private void showVIPView() {
		SharedPreferences isFirstVIP = getSharedPreferences("firstVIP", Context.MODE_PRIVATE);
		// The key is per store and defaults to true. Once showVIPPopupWindow writes false for that
		// store, later calls skip the request.
		boolean isFirst = isFirstVIP.getBoolean("isFirstVIP" + AccountHelper.getUser().getStoreSelected(), true);
		if (isFirst) {
			presenter.getVIPInfo();//判断是否显示vip信息
		}
	}


	@Override
	public void showVIPPopupWindow(final String url, final String agree) {
		SharedPreferences isFirstVIP = getSharedPreferences("firstVIP", Context.MODE_PRIVATE);
		Editor editor = isFirstVIP.edit();
		// The flag is written before the dialog is shown.
		editor.putBoolean("isFirstVIP" + AccountHelper.getUser().getStoreSelected(), false);
		editor.apply();

		// A tap opens WebActivity with the url, the agreement and web_type 1, bundled under
		// "web_view".
		VIPDialog vipDialog = new VIPDialog(ShopMainActivity.this, new VIPDialog.OnVIPDialogListener() {
			@Override
			public void onVIPClick() {
				Bundle bundle = new Bundle();
				bundle.putString("web_url", url);
				bundle.putString("vip_agree", agree);
				bundle.putInt("web_type", 1);
				IntentUtils.toActivityGiveBundle(ShopMainActivity.this, WebActivity.class, "web_view", bundle);
			}
		});
		vipDialog.show();
	}

	/* 处理启动ShopMainActivity时传递的intent */
	private void doNewIntent(Intent intent) {
		// Without an action nothing is selected.
		if (intent == null || intent.getAction() == null) return;
		// An action not listed below leaves the index at 0, so the first tab is selected;
		// MESSAGE_CENTER, for example, selects 2.
		int idx = 0;

		String intentAction = intent.getAction();
		switch (intentAction) {
			/* 消息中心——》订单消息 索引1 */
			case MESSAGE_ORDER:
				idx = 1;
				break;
			/* 消息中心 索引2 */
			case MESSAGE_CENTER:
				idx = 2;
				break;
			/* 通知 索引3 */
			case ACTION_NOTICE:
				idx = 3;
				break;
		}
		// No tab is selected while the navigation bar is not set up.
		if (mNavBar != null) {
			mNavBar.select(idx);
		}
	}

	/**
	 * 开始Lbs功能
	 */
	private void startLbs() {
		// initLbs runs when either object has been nulled by releaseLbs, so every start after a
		// release builds fresh objects.
		if (mRadarSearchManager == null || mLocationClient == null) {
			initLbs();
		}
		mLocationClient.start();
	}

	/**
	 * 初始化Lbs服务
	 */
	private void initLbs() {
		/* 初始化雷达管理类 */
		if (mRadarSearchManager == null) {
			/* 雷达搜索 */
			mRadarSearchManager = RadarSearchManager.getInstance();
			// The upload result is stored through Setting.updateLocationInfo, and then everything
			// is released, which ends one location cycle.
			mRadarSearchAdapter = new RadarSearchListener() {
				/* 上传个人位置回调 */

				@Override
				public void onGetUploadState(RadarSearchError radarSearchError) {
					if (radarSearchError == RadarSearchError.RADAR_NO_ERROR) {
						Setting.updateLocationInfo(getApplicationContext(), true);
					} else {
						Setting.updateLocationInfo(getApplicationContext(), false);
					}
					releaseLbs();
				}

				@Override
				public void onGetNearbyInfoList(RadarNearbyResult radarNearbyResult,
					RadarSearchError radarSearchError) {
				}

				@Override
				public void onGetClearInfoState(RadarSearchError radarSearchError) {
				}
			};
			// Registering the listener makes the result of uploadInfoRequest reach
			// onGetUploadState.
			mRadarSearchManager.addNearbyInfoListener(mRadarSearchAdapter);
		}
		if (mLocationClient == null) {
			mLocationClient = new LocationClient(this);
			// Every fix is delivered to ReceiveLocation.
			mLocationClient.registerLocationListener(new BDLocationListener() {
				@Override
				public void onReceiveLocation(BDLocation bdLocation) {
					ReceiveLocation(bdLocation);
				}
			});
		}
		// 定位相关配置
		LocationClientOption option = new LocationClientOption();
		// The options are high accuracy, a scan span of 0, and no address or description. They are
		// applied on each initLbs call.
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		// 坐标系
		option.setCoorType("bd09ll");
		// 设置发起定位请求的间隔时间，ms
		option.setScanSpan(0);
		// 设置是否返回地址信息
		option.setIsNeedAddress(false);
		// 设置是否返回位置语义化信息，可以通过getLocationDescribe()得到位置语义化信息
		option.setIsNeedLocationDescribe(false);
		option.SetIgnoreCacheException(false);
		// 设置定位参数
		mLocationClient.setLocOption(option);
	}

	/**
	 * 释放Lbs相关对象
	 */
	private void releaseLbs() {
		// The client is stopped only if it was started, but it is always nulled so the next
		// startLbs builds a new one.
		if (mLocationClient != null && mLocationClient.isStarted()) {
			mLocationClient.stop();
		}
		mLocationClient = null;
		if (mRadarSearchManager != null) {
			mRadarSearchManager.removeNearbyInfoListener(mRadarSearchAdapter);
			mRadarSearchManager.destroy();
			mRadarSearchManager = null;
		}
	}

	/**
	 * 获取百度Lbs位置信息
	 */
	private void ReceiveLocation(BDLocation bdLocation) {
		// An offline fix is accepted only when the device has internet. The three exception types
		// release and return, and any other type falls through to the checks below.
		switch (bdLocation.getLocType()) {
			case BDLocation.TypeOffLineLocation:
				if (!TDevice.hasInternet()) {
					ToastUtils.showLongToast(R.string.tip_network_error);
					releaseLbs();
					return;
				}
				break;
			case BDLocation.TypeNetWorkLocation:
				break;
			case BDLocation.TypeCriteriaException:
			case BDLocation.TypeNetWorkException:
			case BDLocation.TypeServerError:
				releaseLbs();
				return;
		}
		// Any type of 501 or above is also treated as a failure.
		if (bdLocation.getLocType() >= 501) {
			releaseLbs();
			return;
		}
		// A coordinate equal to Double.MIN_VALUE counts as no fix.
		if (!TDevice.hasInternet() || bdLocation.getLatitude() == Double.MIN_VALUE
			|| bdLocation.getLongitude() == Double.MIN_VALUE) {
			// 错误
			releaseLbs();
			return;
		}
		LatLng pt = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
		// A valid fix marks the location permission as working.
		Setting.updateLocationPermission(getApplicationContext(), true);
		// When logged out, the tag stays null and the upload carries no comments.
		String tag = null;
		RadarUploadInfo radarUploadInfo = new RadarUploadInfo();
		if (AccountHelper.isLogin()) {
			tag = String.valueOf(AccountHelper.getUserId());
			User user = AccountHelper.getUser();
			try {
				String company = "";
				if (user.getMore() != null) {
					company = user.getMore().getCompany();
				}
				if (TextUtils.isEmpty(company)) {
					company = "";
				}
				// Builds a JSON text of id, name, portrait, gender and company, removes all
				// whitespace, and URL-encodes it as UTF-8. Spaces inside values are removed too,
				// so a name of "A B" becomes "AB".
				radarUploadInfo.comments = URLEncoder.encode(
						String.format("{\"id\":\"%s\",\"name\":\"%s\",\"portrait\":\"%s\",\"gender\":\"%s\",\"more\":{" + "\"company\":\"%s\"}}", user.getUserId(), user
								.getName(), user.getPortrait(), user.getGender(), company).replaceAll("[\\s\n]+",
								""),
					CHARSET);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				// If encoding fails, the upload still goes ahead without comments.
				ToastUtils.showLongToast(R.string.upload_lbs_info_hint);
			}
		}
		mRadarSearchManager.setUserID(tag);
		radarUploadInfo.pt = pt;
		// The result arrives in onGetUploadState, which then releases LBS.
		mRadarSearchManager.uploadInfoRequest(radarUploadInfo);
	}

	/**
	 * 检查Lbs位置信息
	 */
	private void checkLocation() {
		// A stored code of 0 or less, or one below the current version, means: record the current
		// version and ask again (logged-in users only). Otherwise ask only if both the earlier
		// location and permission succeeded.
		int locationCode = Setting.hasLocationAppCode(getApplicationContext());
		int curAppCode = TDevice.getVersionCode();
		// With a stored code of 12 and a current code of 13, the stored code becomes 13. On the
		// next launch 13 equals 13, so the else branch decides.
		if (locationCode <= 0 || locationCode < curAppCode) {
			if (AccountHelper.isLogin()) {
				Setting.updateLocationAppCode(getApplicationContext(), curAppCode);
				requestLocationPermission();
			}
		} else {
			if (AccountHelper.isLogin() && Setting.hasLocation(getApplicationContext()) && Setting.hasLocationPermission(getApplicationContext())) {
				requestLocationPermission();
			}
		}
	}

	/**
	 * 请求定位权限
	 */
	@AfterPermissionGranted(LOCATION_PERMISSION)
	private void requestLocationPermission() {
		// When all three permissions are held, LBS starts at once. Otherwise the library asks for
		// them, and after they are granted it reruns this method through the annotation.
		if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)) {
			startLbs();
		} else {
			EasyPermissions.requestPermissions(this, getString(R.string.need_lbs_permission_hint),
					LOCATION_PERMISSION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission
							.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
		}
	}

	/**
	 * Left empty because the annotated method handles the granted case.
	 */
	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		if (requestCode == LOCATION_PERMISSION) {
			// Recording the denial makes the else branch of checkLocation skip the request on
			// later launches of the same version.
			Setting.updateLocationPermission(getApplicationContext(), false);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The result must be forwarded here, or the EasyPermissions callbacks and the annotation
		// rerun never fire.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

	}

}
