/*
 * Connects the store description screen's cancel button, done button and text field to its fields,
 * and routes taps on the two buttons to its onViewClicked handler. Both clickable views are also
 * kept here so unbind can detach their listeners after nulling the activity's fields. Construct
 * once with the view tree to search; a second unbind throws.
 */
package com.quamevex.shop.improve.user.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StoreDesInputActivity_ViewBinding<T extends StoreDesInputActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately so the listener can still be removed after the target's fields are cleared.
   */
  private View tvCancelView;

  private View tvDoneView;

  @UiThread
  public StoreDesInputActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found as a plain view first so one reference serves both the cast into the field and the
    // listener.
    view = Utils.findRequiredView(source, com.quamevex.shop.R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, com.quamevex.shop.R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled on the main thread.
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
    // The text field has no click handler, so it is bound only into its field.
    target.etDes = Utils.findRequiredViewAsType(source, com.quamevex.shop.R.id.et_des, "field 'etDes'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCancel = null;
    target.tvDone = null;
    target.etDes = null;

    // Removing the listeners stops late taps from calling an activity whose view fields are now
    // null.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;

    this.target = null;
  }
}
