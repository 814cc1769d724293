/*
 * Splash screen that decides where the app starts. One second after start it requests missing
 * runtime permissions, binds the push account and asks LaunchPresenter to check for updates; the
 * ILaunchView methods here let the presenter show an update or error dialog or move on. Moving on
 * shows the introduction on the first run; otherwise it hands login to the presenter.
 * toMainActivity and toLoginActivity end the splash. An update is fetched either by
 * DownloadService in the background or, when isCanCanal is false, on a worker thread behind a
 * blocking progress dialog, and then installed.
 */
package com.quamevex.shop.mao.activity.above.launch;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.activity.above.introduction.IntroductionActivity;
import com.quamevex.shop.mao.activity.above.login.LoginActivity;
import com.quamevex.shop.mao.activity.agent.main.AgentMainActivity;
import com.quamevex.shop.mao.activity.shop.main.ShopMainActivity;
import com.quamevex.shop.mao.bean.old.User;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.DialogHelper;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.service.DownloadService;
import com.quamevex.shop.mao.utils.Constants;
import com.quamevex.shop.mao.utils.ToastUtils;
import com.quamevex.shop.mao.utils.Utils;
import com.quamevex.shop.mao.view.UpdateDialog;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class LaunchActivity extends MyMVPActivity<LaunchPresenter> implements LaunchContract.ILaunchView, UpdateDialog.OnDownLoadClickListener, EasyPermissions.PermissionCallbacks {
    private static final int RC_EXTERNAL_STORAGE = 0x04;

    /**
     * Request code for the startup permission batch made in checkPermissions; onPermissionsGranted
     * launches only for this code.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 0;

    private LaunchHandler mHandler;

    /**
     * Permissions that were missing at startup. It is set only on API 23 and up, and
     * onPermissionsGranted compares against it to confirm the whole batch was granted.
     */
    private List<String> permissions;
    private UpdateDialog mUpdateDialog;
    /**
     * Copy of the update dialog's flag: true sends the download to DownloadService and lets
     * startup continue, false keeps the user on a blocking in-app download.
     */
    private boolean isCanCanal;
    private ProgressDialog mWaitDialog;

    private String downloadAPKUrl;

    /**
     * Used as a directory: mkdirs creates it, and the APK file name is joined onto it directly.
     */
    private String saveFileName = Constants.DEFAULT_SAVE_FILE_PATH;

    private ProgressDialog downloadDialog;

    /**
     * Created on the main thread, so the worker download posts here to update the dialog. Message
     * 0 means done: install the APK and finish. Message 1 carries a percentage in arg1. Message 2
     * means failure: show a toast and reopen the update dialog so the user can retry.
     */
    @SuppressLint("HandlerLeak")
    private Handler downloadHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    downloadDialog.dismiss();
                    installApk();
                    finish();
                    break;
                case 1:
                    int rate = msg.arg1;
                    if (rate <= 100) {
                        downloadDialog.setProgress(rate);
                    }
                    break;
                case 2:
                    downloadDialog.dismiss();
                    ToastUtils.showLongToast(R.string.toast_request_failure);
                    mUpdateDialog.show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public LaunchPresenter getPresenter() {
        return new LaunchPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mWaitDialog = DialogHelper.getProgressDialog(this);
        mWaitDialog.setCancelable(false);
        mWaitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mWaitDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initData() {
        super.initData();

        mHandler = new LaunchHandler(this);
        // Message 0 reaches LaunchHandler after one second and starts checkPermissions; onDestroy
        // drops it if the screen closes sooner.
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void showProgressDialog(String message) {
        if (!mWaitDialog.isShowing()) {
            mWaitDialog.setMessage(message);
            mWaitDialog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    @Override
    public void showUpdateDialog(boolean isCanCanal, String updateContent) {
        // Kept for requestExternalStorage, which runs after the dialog's download click and may
        // run again after a permission grant.
        this.isCanCanal = isCanCanal;
        mUpdateDialog = new UpdateDialog(this, isCanCanal, updateContent);
        mUpdateDialog.setOnDownLoadClickListener(this);
        mUpdateDialog.show();
    }

    @Override
    public void showErrorDialog() {
        DialogHelper.getMessageDialog(this, getString(R.string.toast_request_failure)).show();
    }

    @Override
    public void toActivity() {
        // The flag defaults to true, so a fresh install shows the introduction once. The flag is
        // cleared before leaving, so later launches go to login instead.
        SharedPreferences preferences = getSharedPreferences("firstRun", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if (preferences.getBoolean("isFirstRun", true)) {
            editor.putBoolean("isFirstRun", false);
            editor.apply();
            Intent intent = new Intent(this, IntroductionActivity.class);
            startActivity(intent);
            finish();
        } else {
            presenter.login();
        }

    }

    @Override
    public void setDownloadAPKUrl(String downloadAPKUrl) {
        this.downloadAPKUrl = downloadAPKUrl;
    }

    @Override
    public Bundle getLocationAccount() {
        // Reads the saved user name, password and type from the user_sp preferences; a missing key
        // comes back as an empty string.
        SharedPreferences sharedPreferences = getSharedPreferences("user_sp", MODE_PRIVATE);
        Bundle bundle = new Bundle();
        bundle.putString("username", sharedPreferences.getString("username", ""));
        bundle.putString("password", sharedPreferences.getString("password", ""));
        bundle.putString("type", sharedPreferences.getString("type", ""));
        return bundle;
    }

    @Override
    public void toLoginActivity() {
        LoginActivity.show(this, "1");
        finish();
    }

    @Override
    public void toMainActivity(User user) {
        Intent intent;
        // Type "2" and any unknown type open the shop main screen, and "3" opens the agent one. A
        // switch on a null String throws NullPointerException, so the type must not be null.
        switch (user.getUserType()) {
            case "2":
                // 店铺
                intent = new Intent(LaunchActivity.this, ShopMainActivity.class);
                break;
            case "3":
                // 代理商
                intent = new Intent(LaunchActivity.this, AgentMainActivity.class);
                break;
            default:
                intent = new Intent(LaunchActivity.this, ShopMainActivity.class);
                break;
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void toMainActivity() {
        // Uses the account AccountHelper already holds. Only type "3" goes to the agent screen,
        // and when no one is logged in the login screen opens.
        if (AccountHelper.isLogin()) {
            Intent intent;
            String userType = AccountHelper.getUser().getUserType();
            switch (userType) {
                case "3":
                    intent = new Intent(LaunchActivity.this, AgentMainActivity.class);
                    break;
                default:
                    intent = new Intent(LaunchActivity.this, ShopMainActivity.class);
                    break;
            }
            startActivity(intent);
            finish();
        } else {
            LoginActivity.show(this, "1");
            finish();
        }
    }

    @Override
    public void onDownloadClick() {
        requestExternalStorage();
    }

    @AfterPermissionGranted(RC_EXTERNAL_STORAGE)
    public void requestExternalStorage() {
        // Without read storage access, the request below is made. Once it is granted,
        // EasyPermissions calls this method again through the annotation; a denial finishes the
        // activity through onPermissionsDenied.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (isCanCanal) {
                // 下载APK
                ToastUtils.showLongToast(R.string.downloading);
                // Background download: the service fetches the APK while startup continues through
                // toActivity.
                DownloadService.startService(this, downloadAPKUrl);
                toActivity();
            } else {
                // Forced update: a non-cancelable horizontal progress dialog blocks the screen
                // until downloadHandler reports done or failure.
                downloadDialog = new ProgressDialog(this);
                downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                downloadDialog.setTitle("版本更新");
                downloadDialog.setMessage("下载中...");
                downloadDialog.setIcon(R.mipmap.ic_launcher);
                downloadDialog.setCancelable(false);
                downloadDialog.show();

                File file = new File(saveFileName);
                if (!file.exists()) {
                    // The target directory is created first, because FileOutputStream cannot
                    // create missing parent folders.
                    file.mkdirs();
                }

                // The network copy runs off the main thread. Any exception, including the 404
                // case, becomes message 2.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            downloadUpdateFile(downloadAPKUrl, new File(saveFileName + "BaiChiMao.apk"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            downloadHandler.sendEmptyMessage(2);
                        }
                    }
                }.start();

            }
        } else {
            EasyPermissions.requestPermissions(this, "", RC_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onCloseClick() {
        toActivity();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Startup continues only when every permission asked for in checkPermissions was granted;
        // a grant for the storage request code is left to @AfterPermissionGranted.
        if (requestCode == PERMISSIONS_REQUEST_CODE && perms.size() == permissions.size()) {
            launch();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial, whether for the startup batch or the storage request, closes the splash
        // screen.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so EasyPermissions can call onPermissionsGranted,
        // onPermissionsDenied and the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Collects whichever of the three startup permissions are still missing and requests them
     * together under PERMISSIONS_REQUEST_CODE. With none missing, or below API 23 where there are
     * no runtime grants, it launches straight away.
     */
    private void checkPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            // 小于23版本号不需要权限请求
            permissions = new ArrayList<>();
            if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (this.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (this.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (permissions.size() > 0) {
                this.requestPermissions(permissions.toArray(new String[permissions.size()]), PERMISSIONS_REQUEST_CODE);
            } else {
                launch();
            }
        } else {
            launch();
        }

    }

    /**
     * Binds the push account to the stored store selection when one exists, then starts the update
     * check. The bind result is only logged and does not hold up the check.
     */
    private void launch() {
        String stores = AccountHelper.getUser().getStoreSelected();
        if (!TextUtils.isEmpty(stores)) {
            XGPushManager.bindAccount(getApplicationContext(), stores, new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {
                    TLog.d("TPush", "launch register push success. token:" + data + "flag" + flag);
                }

                @Override
                public void onFail(Object data, int errCode, String msg) {
                    TLog.d("TPush", "launch register push false. token:" + data + "errCode" + errCode);
                }
            });
        }

        // 检查更新
        presenter.checkUpdate();
    }

    /**
     * Static, with a weak reference, so a pending delayed message does not keep the activity
     * reachable.
     */
    private static class LaunchHandler extends Handler {
        private WeakReference<LaunchActivity> mActivity;

        private LaunchHandler(LaunchActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // onDestroy clears pending messages, so this does not run after the screen is
                    // gone.
                    mActivity.get().checkPermissions();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mHandler.removeCallbacksAndMessages(null);
        downloadHandler.removeCallbacksAndMessages(null);

        dismissProgressDialog();
    }


    /**
     * 下载更新文件
     */
    private void downloadUpdateFile(String url, File destFile) throws Exception {
        // Copies the response body into destFile in 2 KB chunks on the calling worker thread,
        // posting progress as message 1 and completion as message 0. Errors go back to the caller,
        // and the finally block disconnects and closes both streams either way.
        int fileSize;
        int progress = 0;
        int downloadCount;
        long totalSize;
        InputStream in = null;
        FileOutputStream out = null;
        HttpURLConnection connection = null;
        try {
            URL u = new URL(url);
            connection = (HttpURLConnection) u.openConnection();
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(20 * 1000);
            fileSize = connection.getContentLength();
            // A 404 is turned into an exception, so the caller posts message 2.
            if (connection.getResponseCode() == 404) {
                ToastUtils.showLongToast("更新地址错误，请前往官网下载");
                throw new Exception("fail!");
            }
            in = connection.getInputStream();
            out = new FileOutputStream(destFile, false);
            byte[] buffer = new byte[1024 * 2];
            totalSize = 0;
            while ((downloadCount = in.read(buffer)) > 0) {
                out.write(buffer, 0, downloadCount);
                //通知目前已经下载完成的数据长度
                totalSize += downloadCount;

                // Progress rises in steps of 4. The first chunk reports 4; after that, another
                // step is sent whenever the real percentage exceeds the last report by more than
                // 4. Example: for a 100000-byte file with 4 already reported, 9000 bytes read
                // gives 9, and 9 - 4 > 4, so 8 is sent. The next step needs at least 13 percent.
                if (progress == 0 || (int) (totalSize * 100 / fileSize) - 4 > progress) {
                    progress += 4;
                    Message message = downloadHandler.obtainMessage();
                    message.what = 1;
                    message.arg1 = progress;
                    downloadHandler.sendMessage(message);
                }

            }

            downloadHandler.sendEmptyMessage(0);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            Utils.close(in, out);
        }
    }

    /**
     * Opens the system installer for the downloaded APK, and does nothing if the file is missing.
     */
    private void installApk() {
        File apkfile = new File(saveFileName + "BaiChiMao.apk");
        if (!apkfile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.quamevex.shop.provider", apkfile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_launch;
    }
}
