/*
 * Builds progress and alert dialogs without showing them, so callers call show() themselves. The
 * progress overloads chain: each one calls the shorter overload and adds one setting. The alert
 * methods return builders with Chinese OK and cancel labels, so callers can still add a title or
 * other options before showing.
 */
package com.quamevex.shop.mao.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class DialogHelper {

    public static ProgressDialog getProgressDialog(Context context) {
        return new ProgressDialog(context);
    }

    public static ProgressDialog getProgressDialog(Context context, boolean cancelable) {
        ProgressDialog dialog = getProgressDialog(context);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public static ProgressDialog getProgressDialog(Context context, String message, boolean cancelable) {
        ProgressDialog dialog = getProgressDialog(context, cancelable);
        dialog.setMessage(message);
        return dialog;
    }

    /**
     * A null listener makes the button simply dismiss the dialog.
     */
    public static AlertDialog.Builder getMessageDialog(Context context, String message) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", null);
    }

    /**
     * Either listener may be null, in which case that button only closes the dialog.
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String message,
                                                       DialogInterface.OnClickListener onOk,
                                                       DialogInterface.OnClickListener onCancel) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", onOk)
                .setNegativeButton("取消", onCancel);
    }
}
