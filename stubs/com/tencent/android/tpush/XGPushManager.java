// Stand-in for the Tencent push SDK: keeps the accounts bound to this device; no push ever arrives.
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * bindAccount replaces the bound accounts, appendAccount adds one, delAccount removes one.
 * Callbacks get onSuccess(TOKEN, 0) on the main looper.
 */
public class XGPushManager {

    public static final String TOKEN = "local-device-token";

    private static final Set<String> accounts = new LinkedHashSet<>();

    public static void bindAccount(Context context, String account) {
        bindAccount(context, account, null);
    }

    public static void bindAccount(Context context, String account, XGIOperateCallback callback) {
        synchronized (accounts) {
            accounts.clear();
            accounts.add(account);
        }
        succeed(callback);
    }

    public static void appendAccount(Context context, String account) {
        synchronized (accounts) {
            accounts.add(account);
        }
    }

    public static void delAccount(Context context, String account, XGIOperateCallback callback) {
        synchronized (accounts) {
            accounts.remove(account);
        }
        succeed(callback);
    }

    /** The accounts now bound. */
    public static Set<String> getAccounts() {
        synchronized (accounts) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(accounts));
        }
    }

    private static void succeed(final XGIOperateCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(TOKEN, 0);
            }
        });
    }
}
