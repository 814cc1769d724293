/*
 * Shows and hides one loading dialog for one context, and instances are built only through the
 * static create factory. The dialog is made on the first showLoading call and reused afterwards.
 */
package com.quamevex.shop.improve.base.mvp;

import android.app.ProgressDialog;
import android.content.Context;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.helper.DialogHelper;

public class VBaseDelegate implements VDelegate {

    private ProgressDialog mProgressDialog;

    private Context context;

    private VBaseDelegate(Context context) {
        this.context = context;
    }

    public static VDelegate create(Context context) {
        return new VBaseDelegate(context);
    }

    @Override
    public void showLoading() {
        if (mProgressDialog == null) {
            mProgressDialog = DialogHelper.getProgressDialog(context, context.getString(R.string.loading), false);
        }
        mProgressDialog.show();

    }

    @Override
    public void hideLoading() {
        // Hiding before any show, or hiding twice, returns early instead of dismissing.
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            return;
        }
        mProgressDialog.dismiss();
    }
}
