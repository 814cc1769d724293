/*
 * Stores string values in private SharedPreferences files through one shared instance, opening the
 * named file again on every call. Reads and the default write use the file named "SP". An overload
 * writes to a caller-named file, and clear empties a caller-named file.
 */
package com.quamevex.shop.improve.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地缓存类
 */
public class SharedPreConfig {

    public static SharedPreConfig sharedPreConfig;

    SharedPreferences sp;

    /**
     * Created on the first call; later calls return the same object.
     */
    public static SharedPreConfig getInstance() {
        if (null == sharedPreConfig)
            sharedPreConfig = new SharedPreConfig();
        return sharedPreConfig;
    }

    public String getValueByKey(Context context, String key) {
        sp = context.getSharedPreferences("SP", Context.MODE_PRIVATE);
        // A key that was never written reads back as the empty string, not null.
        return sp.getString(key, "");
    }

    public void setValueByKey(Context context, String key, String value) {
        sp = context.getSharedPreferences("SP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        // commit writes synchronously, and its boolean success result is discarded.
        editor.commit();
    }

    public void setValueByKey(Context context, String key, String value, String SP) {
        sp = context.getSharedPreferences(SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Removes every key in the named file; passing "SP" empties the file that getValueByKey reads.
     */
    public void clear(Context context, String SP) {
        sp = context.getSharedPreferences(SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }
}
