/*
 * Ties WithFragmentD's notification-strip fields to views found by id in the given layout and
 * sends clicks on the ignore and retry buttons to its onClick. The constructor throws if a
 * required view is missing and keeps both buttons so that unbind can detach their listeners.
 * unbind clears the fields and listeners and may run only once.
 */
package com.quamevex.shop.improve.user.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamevex.shop.R;

public class WithFragmentD_ViewBinding<T extends WithFragmentD> implements Unbinder {
    protected T target;

    private View view2131755848;
    private View view2131755849;

    @UiThread
    public WithFragmentD_ViewBinding(final T target, View source) {
        this.target = target;

        target.mLayNotification = Utils.findRequiredViewAsType(source, R.id.lay_notification, "field 'mLayNotification'", LinearLayout.class);
        View view2131755848 = Utils.findRequiredView(source, R.id.bt_ignore, "field 'mBtIgnore' and method 'onClick'");
        target.mBtIgnore = Utils.castView(view2131755848, R.id.bt_ignore, "field 'mBtIgnore'", Button.class);
        this.view2131755848 = view2131755848;
        // ButterKnife's DebouncingOnClickListener drops a click that comes while an earlier click
        // is still being handled, so a quick double tap calls onClick once.
        view2131755848.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2131755849 = Utils.findRequiredView(source, R.id.bt_retry, "field 'mBtRetry' and method 'onClick'");
        target.mBtRetry = Utils.castView(view2131755849, R.id.bt_retry, "field 'mBtRetry'", Button.class);
        this.view2131755849 = view2131755849;
        view2131755849.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mBaseLine = Utils.findRequiredView(source, R.id.notification_baseline, "field 'mBaseLine'");

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLayNotification = null;
        target.mBtIgnore = null;
        target.mBtRetry = null;
        target.mBaseLine = null;

        // Removing the listeners means the buttons no longer hold the fragment through the
        // anonymous classes that capture target.
        view2131755848.setOnClickListener(null);
        view2131755848 = null;
        view2131755849.setOnClickListener(null);
        view2131755849 = null;

        this.target = null;
    }
}
