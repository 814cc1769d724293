/*
 * Attaches the views of MessageFragment's layout to its fields by id and routes taps on its two
 * buttons to the fragment's onClick. unbind reverses this. The constructor keeps both button views
 * so that unbind can remove their listeners. A second call to unbind throws, because target is
 * already null.
 */
package com.quamevex.shop.improve.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamevex.shop.R;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this button's click listener, and cleared there.
   */
  private View btIgnoreView;

  private View btRetryView;

  @UiThread
  public MessageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has another type.
    target.mLayNotification = Utils.findRequiredViewAsType(source, R.id.lay_notification, "field 'mLayNotification'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_ignore, "field 'mBtIgnore' and method 'onClick'");
    target.mBtIgnore = Utils.castView(view, R.id.bt_ignore, "field 'mBtIgnore'", Button.class);
    btIgnoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_retry, "field 'mBtRetry' and method 'onClick'");
    target.mBtRetry = Utils.castView(view, R.id.bt_retry, "field 'mBtRetry'", Button.class);
    btRetryView = view;
    // Both buttons call the same onClick, which has to tell them apart by the view it receives.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayNotification = null;
    target.mBtIgnore = null;
    target.mBtRetry = null;
    target.mBaseLine = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment.
    btIgnoreView.setOnClickListener(null);
    btIgnoreView = null;
    btRetryView.setOnClickListener(null);
    btRetryView = null;

    this.target = null;
  }
}
