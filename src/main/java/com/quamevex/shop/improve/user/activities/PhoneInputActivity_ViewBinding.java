/*
 * Connects the phone input screen's cancel button, done button and text field to its fields, and
 * routes taps on the two buttons to its onViewClicked handler. The two clickable views are also
 * kept here so unbind can detach their listeners after clearing the activity's fields. Construct
 * once with the view tree to search; unbind once, because a second call throws.
 */
package com.quamevex.shop.improve.user.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamevex.shop.widget.ClearEditText;

public class PhoneInputActivity_ViewBinding<T extends PhoneInputActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately from the activity's field so the listener can still be removed after the
   * target's fields are nulled.
   */
  private View tvCancelView;

  private View tvDoneView;

  @UiThread
  public PhoneInputActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found as a plain view first so the same reference can be cast into the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, com.quamevex.shop.R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, com.quamevex.shop.R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first has
    // been handled on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.quamevex.shop.R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, com.quamevex.shop.R.id.tv_done, "field 'tvDone'", TextView.class);
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cetPhone = Utils.findRequiredViewAsType(source, com.quamevex.shop.R.id.cet_phone, "field 'cetPhone'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCancel = null;
    target.tvDone = null;
    target.cetPhone = null;

    // Removing the listeners stops late taps from calling into an activity whose view fields are
    // now null.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;

    this.target = null;
  }
}
