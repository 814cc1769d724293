/*
 * Control runs from startService to onStartCommand, which starts one worker thread for the
 * download. The thread posts its result to the main thread, which installs the file or shows a
 * toast, clears the downloading flag and stops the service. The flag is cleared only after the
 * result is handled, so any start before then is dropped.
 */
package com.quamevex.shop.mao.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.quamevex.shop.mao.utils.Constants;
import com.quamevex.shop.mao.utils.ToastUtils;
import com.quamevex.shop.mao.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the APK at the given URL in the background to the same file LaunchActivity uses, then
 * opens the installer on it. A start while a download runs is ignored.
 */
public class DownloadService extends Service {

    /**
     * The same key is written by startService and read by onStartCommand.
     */
    private static final String KEY_URL = "url";

    /**
     * Set and cleared only on the main thread: in onStartCommand and in the posted result
     * runnable.
     */
    private boolean downloading;
    /**
     * Bound to the main looper, so the toast and startActivity run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public static void startService(Context context, String url) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(KEY_URL, url);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // The intent can be null when the system restarts a service, so the URL read is guarded.
        final String url = intent == null ? null : intent.getStringExtra(KEY_URL);
        if (downloading || TextUtils.isEmpty(url)) {
            // NOT_STICKY stops the system from restarting the service after it is killed, so an
            // interrupted download is not resumed.
            return START_NOT_STICKY;
        }
        downloading = true;
        new Thread() {
            @Override
            public void run() {
                final File apk = download(url);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (apk != null) {
                            install(apk);
                        } else {
                            ToastUtils.showLongToast("下载失败，请稍后重试");
                        }
                        downloading = false;
                        // stopSelf without a startId stops the service even if other starts
                        // arrived meanwhile; those starts were already ignored because the flag
                        // was set.
                        stopSelf();
                    }
                });
            }
        }.start();
        return START_NOT_STICKY;
    }

    /**
     * Returns the written file, or null on any failure.
     */
    private File download(String url) {
        File dir = new File(Constants.DEFAULT_SAVE_FILE_PATH);
        dir.mkdirs();
        // The file name is fixed, and 671 opens it without append, so each download overwrites the
        // previous APK.
        File file = new File(dir, "BaiChiMao.apk");
        HttpURLConnection connection = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Allows 10 s to connect and 20 s between reads; a timeout throws and is caught below
            // as a failure.
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(20 * 1000);
            // Any status other than 200 counts as a failure and gives null.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            in = connection.getInputStream();
            out = new FileOutputStream(file, false);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // Runs on success, on every return and on exceptions, so the connection and streams
            // are released in all cases.
            Utils.close(in, out);
        }
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(getApplicationContext(), "com.quamevex.shop.provider", apk);
        } else {
            uri = Uri.fromFile(apk);
        }
        // The APK MIME type is what makes the package installer pick up this intent.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }
}
