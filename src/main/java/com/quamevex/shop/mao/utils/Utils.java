/*
 * Small helpers: the application context, closing several resources in one call, and checking
 * whether a package is installed.
 */
package com.quamevex.shop.mao.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.quamevex.shop.application.BaseApplication;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.io.Closeable;
import java.io.IOException;

public class Utils {

    public static Context getContext() {
        return BaseApplication.context();
    }

    /**
     * Null entries are skipped, and an IOException from one close is dropped so the remaining
     * resources still get closed.
     */
    public static void close(Closeable... closeables) {
        for (Closeable c : closeables) {
            if (c == null) continue;
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Whether the WeChat app is installed on this device.
     */
    public static boolean isWeiXinInstall(IWXAPI api, Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // exception is the only path to false.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
