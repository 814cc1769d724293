package com.quamevex.shop.mao.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonParseException;
import com.quamevex.shop.application.BaseApplication;
import com.quamevex.shop.mao.bean.old.User;

import cz.msebera.android.httpclient.Header;

/**
 * The logged-in user, kept as JSON in SharedPreferences "account" so it survives a restart.
 * getUser() hands out one shared instance that callers change in place; it is never null.
 */
public class AccountHelper {

    private static final String PREFS_NAME = "account";
    private static final String KEY_USER = "user";
    private static final String KEY_ENVIR_TYPE = "envir_type";

    private static User sUser;
    // The application context sUser was read from; a new application reads the store again.
    private static Context sUserContext;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized User getUser() {
        Context context = BaseApplication.context();
        if (sUser == null || sUserContext != context) {
            sUserContext = context;
            sUser = readUser(context);
        }
        return sUser;
    }

    private static User readUser(Context context) {
        if (context != null) {
            String json = prefs(context).getString(KEY_USER, null);
            if (json != null) {
                try {
                    User user = AppOperator.createGson().fromJson(json, User.class);
                    if (user != null) return user;
                } catch (JsonParseException e) {
                    TLog.log("AccountHelper", "cached user unreadable: " + e.getMessage());
                }
            }
        }
        return new User();
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getUserId());
    }

    public static String getUserId() {
        return getUser().getUserId();
    }

    /**
     * Keeps the user from the login answer. The headers carry nothing this client keeps.
     */
    public static synchronized boolean login(Context context, User user, Header[] headers) {
        if (user == null) return false;
        sUserContext = BaseApplication.context();
        sUser = user;
        return prefs(context).edit().putString(KEY_USER, AppOperator.createGson().toJson(user)).commit();
    }

    /**
     * Writes the (changed) user to the store.
     */
    public static synchronized boolean updateUserCache(User user) {
        Context context = BaseApplication.context();
        if (user == null || context == null) return false;
        sUserContext = context;
        sUser = user;
        return prefs(context).edit().putString(KEY_USER, AppOperator.createGson().toJson(user)).commit();
    }

    /**
     * Forgets the user, then runs {@code after}.
     */
    public static void logout(View view, Runnable after) {
        synchronized (AccountHelper.class) {
            prefs(view.getContext()).edit().remove(KEY_USER).commit();
            sUserContext = BaseApplication.context();
            sUser = new User();
        }
        if (after != null) after.run();
    }

    /**
     * The login type chosen on the login screen ("1" by default); registration sends it as userType.
     */
    public static String getEnvirType() {
        Context context = BaseApplication.context();
        if (context == null) return "1";
        return prefs(context).getString(KEY_ENVIR_TYPE, "1");
    }

    public static void setEnvirType(String type) {
        Context context = BaseApplication.context();
        if (context == null) return;
        prefs(context).edit().putString(KEY_ENVIR_TYPE, type).commit();
    }
}
