/*
 * Saves and loads single Serializable objects by file name in the app's private files directory,
 * using Java serialization. The file name acts as the cache key, and callers cast what readObject
 * returns. A save overwrites the file, a failed read gives null instead of throwing, and a delete
 * succeeds once the file is gone.
 */
package com.quamevex.shop.mao.helper;

import android.content.Context;

import com.quamevex.shop.mao.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Serializable objects kept as files in the app's files directory.
 */
public class CacheManager {

    public static boolean isExistDataCache(Context context, String file) {
        // getFileStreamPath only resolves the name inside the files directory; it does not open
        // the file.
        return context.getFileStreamPath(file).exists();
    }

    public static boolean saveObject(Context context, Serializable object, String file) {
        ObjectOutputStream out = null;
        try {
            // MODE_PRIVATE truncates the file, so an earlier object under the same name is
            // replaced.
            out = new ObjectOutputStream(context.openFileOutput(file, Context.MODE_PRIVATE));
            out.writeObject(object);
            return true;
        } catch (IOException e) {
            TLog.log("CacheManager", "save " + file + ": " + e);
            return false;
        } finally {
            Utils.close(out);
        }
    }

    /**
     * Returns null when the file is missing or unreadable.
     */
    public static Serializable readObject(Context context, String file) {
        // Checked first, so a file that was never written returns null without a log entry.
        if (!isExistDataCache(context, file)) return null;
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(context.openFileInput(file));
            return (Serializable) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            TLog.log("CacheManager", "read " + file + ": " + e);
            return null;
        } finally {
            Utils.close(in);
        }
    }

    public static boolean deleteObject(Context context, String file) {
        File f = context.getFileStreamPath(file);
        // True when the file was already absent; false only when it exists and cannot be deleted.
        return !f.exists() || f.delete();
    }
}
