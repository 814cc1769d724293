/*
 * Binds the secondary password screen's back icon, title and fragment container into its fields,
 * and forwards taps on the back icon to its onViewClicked. The back icon view is also held here so
 * unbind can remove its listener after clearing the fields. A second unbind throws.
 */
package com.quamevex.shop.improve.user.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SecondaryPwdActivity_ViewBinding<T extends SecondaryPwdActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  @UiThread
  public SecondaryPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found once as a plain view so the same reference is cast into the field and also given the
    // listener.
    view = Utils.findRequiredView(source, com.quamevex.shop.R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, com.quamevex.shop.R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.quamevex.shop.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, com.quamevex.shop.R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.flContainer = null;

    // Detaching the listener stops taps made after unbinding from reaching onBackPressed on the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
