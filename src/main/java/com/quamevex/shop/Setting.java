package com.quamevex.shop;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Location flags kept in the "setting" preferences: the app version code the location prompt
 * last ran for, whether the last upload succeeded and whether location may be used.
 */
public class Setting {

    private static final String NAME = "setting";
    private static final String KEY_LOCATION_APP_CODE = "locationAppCode";
    private static final String KEY_LOCATION_INFO = "locationInfo";
    private static final String KEY_LOCATION_PERMISSION = "locationPermission";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 0 when the prompt never ran.
     */
    public static int hasLocationAppCode(Context context) {
        return getSp(context).getInt(KEY_LOCATION_APP_CODE, 0);
    }

    public static void updateLocationAppCode(Context context, int code) {
        getSp(context).edit().putInt(KEY_LOCATION_APP_CODE, code).apply();
    }

    public static boolean hasLocation(Context context) {
        return getSp(context).getBoolean(KEY_LOCATION_INFO, true);
    }

    public static void updateLocationInfo(Context context, boolean hasLocation) {
        getSp(context).edit().putBoolean(KEY_LOCATION_INFO, hasLocation).apply();
    }

    public static boolean hasLocationPermission(Context context) {
        return getSp(context).getBoolean(KEY_LOCATION_PERMISSION, true);
    }

    public static void updateLocationPermission(Context context, boolean hasPermission) {
        getSp(context).edit().putBoolean(KEY_LOCATION_PERMISSION, hasPermission).apply();
    }
}
