/*
 * Writes a list as JSON with the app's Gson into the app files directory under the list name plus
 * ".json", replacing any earlier file of that name.
 */
package com.quamevex.shop.improve.utils;

import android.content.Context;

import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;

/**
 * Lists cached as JSON files in the app's files directory, one file per list name.
 */
public class CacheManager {

    /**
     * A null name or list returns false without opening a file; an IOException also returns false,
     * and the writer is closed on every path through finally.
     */
    public static <T> boolean saveToJson(Context context, String fileName, List<T> list) {
        if (fileName == null || list == null) return false;
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(file(context, fileName)), "UTF-8");
            AppOperator.createGson().toJson(list, writer);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            Utils.close(writer);
        }
    }

    private static File file(Context context, String fileName) {
        return new File(context.getFilesDir(), fileName + ".json");
    }
}
