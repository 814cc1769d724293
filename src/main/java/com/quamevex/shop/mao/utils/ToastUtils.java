/*
 * Shows long toasts through BaseApplication's context, so callers need no Context of their own;
 * when that context is null the call silently does nothing.
 */
package com.quamevex.shop.mao.utils;

import android.content.Context;
import android.widget.Toast;

import com.quamevex.shop.application.BaseApplication;

public class ToastUtils {

    public static void showLongToast(CharSequence message) {
        Context context = BaseApplication.context();
        if (context == null) return;
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(int resId) {
        Context context = BaseApplication.context();
        if (context == null) return;
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }
}
