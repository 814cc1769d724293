/*
 * Static entry points that open screens and clear caches. showSimpleBack and showDetail build
 * intents with the extras their target activities read. clearAppCache walks the cache and files
 * directories through deleteChildren.
 */
package com.quamevex.shop.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.quamevex.shop.application.BaseApplication;
import com.quamevex.shop.bean.SimpleBackPage;
import com.quamevex.shop.mao.activity.above.login.LoginActivity;
import com.quamevex.shop.mao.activity.above.web.WebActivity;
import com.quamevex.shop.mao.utils.ToastUtils;
import com.quamevex.shop.ui.SimpleBackActivity;

import java.io.File;

public class UIHelper {

    /**
     * Opens SimpleBackActivity hosting the page's fragment, with {@code args} as its arguments.
     */
    public static void showSimpleBack(Context context, SimpleBackPage page, Bundle args) {
        Intent intent = new Intent(context, SimpleBackActivity.class);
        // The page travels as its int value; SimpleBackActivity maps it back with getPageByValue
        // and finishes if no page matches. A null args simply gives the fragment no arguments.
        intent.putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, page.getValue());
        intent.putExtra(SimpleBackActivity.BUNDLE_KEY_ARGS, args);
        context.startActivity(intent);
    }

    public static void showLoginActivity(Context context) {
        LoginActivity.show(context, "1");
    }

    /**
     * Opens a related item; only one with an address can be shown (in the web page viewer).
     */
    public static void showDetail(Context context, int type, long id, String url) {
        // A null or empty url returns at once. Otherwise the url goes into a nested Bundle under
        // WEB_BUNDLE_KEY, which is where WebActivity looks for it.
        if (TextUtils.isEmpty(url)) return;
        Bundle bundle = new Bundle();
        bundle.putString(WebActivity.WEB_URL_KEY, url);
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WebActivity.WEB_BUNDLE_KEY, bundle);
        context.startActivity(intent);
    }

    /**
     * Deletes the app's cache and cached files (list caches, drafts, downloaded images).
     */
    public static void clearAppCache(boolean showToast) {
        Context context = BaseApplication.context();
        if (context == null) return;
        // Only the contents are deleted; the cache and files directories themselves stay in place.
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getFilesDir());
        if (showToast) {
            ToastUtils.showLongToast("缓存清除成功");
        }
    }

    private static void deleteChildren(File dir) {
        // listFiles returns null for a non-directory or on an I/O error, which ends that branch.
        // Children are deleted before their directory, and failed deletes are ignored.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) deleteChildren(file);
            file.delete();
        }
    }
}
