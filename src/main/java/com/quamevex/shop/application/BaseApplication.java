/*
 * Keeps the application context in a static field so that static helpers can show toasts and read
 * resources without being passed a Context.
 */
package com.quamevex.shop.application;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

/**
 * Holds the application context for the static helpers that take no Context.
 */
public abstract class BaseApplication extends Application {

    /**
     * Package-private so that ShopApplication, in the same package, can set it in onCreate. It is
     * null before then.
     */
    static Context _context;

    public static Context context() {
        return _context;
    }

    public static void showToast(String message) {
        showToast(message, Toast.LENGTH_LONG);
    }

    public static void showToast(String message, int duration) {
        // A missing context or a null message makes the call do nothing.
        if (_context == null || message == null) return;
        Toast.makeText(_context, message, duration).show();
    }
}
