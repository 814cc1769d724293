package com.quamevex.shop.mao.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * One toast at a time: a new message replaces the one showing.
 */
public class SimplexToast {

    private static Toast sToast;

    public static void show(Context context, String message) {
        if (sToast != null) sToast.cancel();
        sToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
