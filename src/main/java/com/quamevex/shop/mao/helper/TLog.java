/*
 * Debug-level wrappers over android.util.Log; String.valueOf turns a null message into "null"
 * before logging.
 */
package com.quamevex.shop.mao.helper;

import android.util.Log;

public class TLog {

    private static final String TAG = "TLog";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
