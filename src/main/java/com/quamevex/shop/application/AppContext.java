/*
 * Static toast helpers that look a message up by string resource id through the context kept in
 * BaseApplication, with a long or a short duration.
 */
package com.quamevex.shop.application;

import android.widget.Toast;

/**
 * Toast shortcuts by string resource or text.
 */
public abstract class AppContext extends BaseApplication {

    public static void showToast(int messageId) {
        // Before ShopApplication.onCreate sets the context this returns quietly instead of failing
        // inside getString.
        if (_context == null) return;
        showToast(_context.getString(messageId), Toast.LENGTH_LONG);
    }

    public static void showToastShort(int messageId) {
        if (_context == null) return;
        showToast(_context.getString(messageId), Toast.LENGTH_SHORT);
    }

    public static void showToastShort(String message) {
        // A null message is dropped by BaseApplication.showToast.
        showToast(message, Toast.LENGTH_SHORT);
    }
}
