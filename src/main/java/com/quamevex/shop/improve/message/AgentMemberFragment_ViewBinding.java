/*
 * Links the fragment's annotated fields to views found inside a source view, and routes clicks on
 * the ignore and retry buttons to target.onClick. The constructor must run before those fields are
 * used. unbind reverses every assignment, and calling it a second time throws
 * IllegalStateException.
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

public class AgentMemberFragment_ViewBinding<T extends AgentMemberFragment> implements Unbinder {
  protected T target;

  private View viewBtIgnore;

  private View viewBtRetry;

  @UiThread
  public AgentMemberFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mLayNotification = Utils.findRequiredViewAsType(source, R.id.lay_notification, "field 'mLayNotification'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_ignore, "field 'mBtIgnore' and method 'onClick'");
    target.mBtIgnore = Utils.castView(view, R.id.bt_ignore, "field 'mBtIgnore'", Button.class);
    viewBtIgnore = view;
    // Both buttons pass their clicks through doClick to the same target.onClick, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_retry, "field 'mBtRetry' and method 'onClick'");
    target.mBtRetry = Utils.castView(view, R.id.bt_retry, "field 'mBtRetry'", Button.class);
    viewBtRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredView throws when the id is missing from source, naming the field in its message.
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

    // Clearing the listeners and dropping the view references means the binding no longer holds
    // the views or the fragment.
    viewBtIgnore.setOnClickListener(null);
    viewBtIgnore = null;
    viewBtRetry.setOnClickListener(null);
    viewBtRetry = null;

    this.target = null;
  }
}
