/*
 * Offers device helpers for unit conversion, network state and the app's own version. All of them
 * reach the system through BaseApplication's context. Failures return neutral values instead of
 * throwing.
 */
package com.quamevex.shop.mao.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;

import com.quamevex.shop.application.BaseApplication;

/**
 * Device facts read through the application context.
 */
public class TDevice {

    public static float dp2px(float dp) {
        // Scales by the display density; for example, 16 dp at density 2.0 gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources().getDisplayMetrics());
    }

    public static float dipToPx(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * False when the connectivity service or an active network is missing; this checks only the
     * link state, not whether a server answers.
     */
    public static boolean hasInternet() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.context()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        // Returns "" instead of null, so callers can concatenate the result without a check.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo() {
        Context context = BaseApplication.context();
        try {
            // Flags 0 request only the basic package fields; a NameNotFoundException turns into
            // null, which both callers treat as unknown.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static Resources resources() {
        Context context = BaseApplication.context();
        // Falls back to the system resources when no app context exists yet; they hold no app
        // resources but still carry display metrics, so dp2px keeps working.
        return context != null ? context.getResources() : Resources.getSystem();
    }
}
