/*
 * Reads and writes string settings in one private preferences file. Each getAppConfig call returns
 * a new wrapper, so instances share only the stored values. getApiBaseUrl cleans the stored base
 * address before it is used.
 */
package com.quamevex.shop.mao.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings, kept in SharedPreferences "app_config".
 */
public class AppConfig {

    /** Base address that ApiHttpClient puts before every relative request path. */
    public static final String KEY_API_BASE_URL = "api_base_url";
    public static final String DEFAULT_API_BASE_URL = "http://127.0.0.1:8090/";

    private static final String PREFS_NAME = "app_config";

    private final SharedPreferences mPrefs;

    private AppConfig(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static AppConfig getAppConfig(Context context) {
        return new AppConfig(context);
    }

    public void set(String key, String value) {
        // commit writes synchronously and returns success, but that result is dropped here.
        mPrefs.edit().putString(key, value).commit();
    }

    public String get(String key) {
        return mPrefs.getString(key, null);
    }

    public void remove(String key) {
        mPrefs.edit().remove(key).commit();
    }

    public String getApiBaseUrl() {
        String url = mPrefs.getString(KEY_API_BASE_URL, null);
        // A missing or blank value falls back to the default; otherwise " x/api " is trimmed to
        // "x/api" and a "/" is appended, giving "x/api/", so relative paths can follow it
        // directly.
        if (url == null || url.trim().isEmpty()) return DEFAULT_API_BASE_URL;
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Stored as given; the cleaning happens on read, so a blank value later reads as the default.
     */
    public void setApiBaseUrl(String url) {
        set(KEY_API_BASE_URL, url);
    }
}
