/*
 * Connects WithFragmentE's annotated fields to views found under the source view and sends clicks
 * on the ignore and retry buttons to target.onClick through debouncing listeners. unbind clears
 * those fields and listeners and drops the target, so it can run only once.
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

public class WithFragmentE_ViewBinding<T extends WithFragmentE> implements Unbinder {
  protected T target;

  /**
   * The two button views are kept so unbind can remove their listeners.
   */
  private View view2131755848;

  private View view2131755849;

  @UiThread
  public WithFragmentE_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing from the layout or
    // the view has the wrong type.
    target.mLayNotification = Utils.findRequiredViewAsType(source, R.id.lay_notification, "field 'mLayNotification'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_ignore, "field 'mBtIgnore' and method 'onClick'");
    target.mBtIgnore = Utils.castView(view, R.id.bt_ignore, "field 'mBtIgnore'", Button.class);
    view2131755848 = view;
    // Butter Knife's debouncing listener drops further clicks that arrive before it re-enables, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_retry, "field 'mBtRetry' and method 'onClick'");
    target.mBtRetry = Utils.castView(view, R.id.bt_retry, "field 'mBtRetry'", Button.class);
    view2131755849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBaseLine = Utils.findRequiredView(source, R.id.notification_baseline, "field 'mBaseLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayNotification = null;
    target.mBtIgnore = null;
    target.mBtRetry = null;
    target.mBaseLine = null;

    view2131755848.setOnClickListener(null);
    view2131755848 = null;
    view2131755849.setOnClickListener(null);
    view2131755849 = null;

    this.target = null;
  }
}
