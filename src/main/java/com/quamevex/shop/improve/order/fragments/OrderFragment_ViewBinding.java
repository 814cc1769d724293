/*
 * Binds an order fragment's notification layout, two buttons and a baseline view from an inflated
 * view tree, and routes clicks on both buttons to the fragment's single onClick handler. The
 * constructor looks each view up by id and fails if one is missing. unbind clears the fragment's
 * fields and detaches the listeners, and may run only once.
 */
package com.quamevex.shop.improve.order.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamevex.shop.R;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  protected T target;
  /**
   * Kept so that unbind can still detach the click listener after the fragment's own field has
   * been set to null.
   */
  private View mIgnoreButtonView;
  private View mRetryButtonView;

  @UiThread
  public OrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mLayNotification = Utils.findRequiredViewAsType(source, R.id.lay_notification, "field 'mLayNotification'", LinearLayout.class);
    View retButIgnoreMBtIgnore;
    retButIgnoreMBtIgnore = Utils.findRequiredView(source, R.id.bt_ignore, "field 'mBtIgnore' and method 'onClick'");
    target.mBtIgnore = Utils.castView(retButIgnoreMBtIgnore, R.id.bt_ignore, "field 'mBtIgnore'", Button.class);
    mIgnoreButtonView = retButIgnoreMBtIgnore;
    // The debouncing listener filters rapid repeat clicks. Both buttons call the same onClick, so
    // the fragment must tell them apart by the clicked view.
    retButIgnoreMBtIgnore.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View retButRetryMBtRetry;
    retButRetryMBtRetry = Utils.findRequiredView(source, R.id.bt_retry, "field 'mBtRetry' and method 'onClick'");
    target.mBtRetry = Utils.castView(retButRetryMBtRetry, R.id.bt_retry, "field 'mBtRetry'", Button.class);
    mRetryButtonView = retButRetryMBtRetry;
    retButRetryMBtRetry.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mBaseLine = Utils.findRequiredView(source, R.id.notification_baseline, "field 'mBaseLine'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so a second unbind throws here rather than touching the
    // already-cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayNotification = null;
    target.mBtIgnore = null;
    target.mBtRetry = null;
    target.mBaseLine = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    mIgnoreButtonView.setOnClickListener(null);
    mIgnoreButtonView = null;
    mRetryButtonView.setOnClickListener(null);
    mRetryButtonView = null;

    this.target = null;
  }
}
