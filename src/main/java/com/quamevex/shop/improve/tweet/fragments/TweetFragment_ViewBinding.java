/*
 * Attaches a TweetFragment to its notification views. The constructor looks up a layout, two
 * buttons and a baseline view inside the source view, stores them in the fragment's fields, and
 * sends clicks on both buttons to the fragment's onClick. unbind must come after construction and
 * runs only once, clearing those fields and listeners.
 */
package com.quamevex.shop.improve.tweet.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamevex.shop.R;

public class TweetFragment_ViewBinding<T extends TweetFragment> implements Unbinder {
  protected T target;

  /**
   * Both views are kept so unbind can remove the click listeners from the ignore and retry
   * buttons.
   */
  private View view2131755848;

  private View view2131755849;

  @UiThread
  public TweetFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequiredView calls throw if the id is missing from source, and the quoted text names
    // the field in that error.
    target.mLayNotification = Utils.findRequiredViewAsType(source, R.id.lay_notification, "field 'mLayNotification'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_ignore, "field 'mBtIgnore' and method 'onClick'");
    target.mBtIgnore = Utils.castView(view, R.id.bt_ignore, "field 'mBtIgnore'", Button.class);
    view2131755848 = view;
    // DebouncingOnClickListener ignores taps that come in quick succession before it calls
    // doClick.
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
    // A second call finds target already null and throws.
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
