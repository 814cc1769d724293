/*
 * Binds OpenStoreActivity's title text, back button and fragment container from its view, and
 * sends back-button clicks to onViewClicked. unbind clears those fields and the listener, and it
 * can run only once per binding.
 */
package com.quamevex.shop.improve.store.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamevex.shop.R;

public class OpenStoreActivity_ViewBinding<T extends OpenStoreActivity> implements Unbinder {
  protected T target;

  private View leftBtnView;

  @UiThread
  public OpenStoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up and type-checks the view, failing with the quoted field
    // name when the id is missing or the type differs.
    target.mTvTitle = Utils.findRequiredViewAsType(source, android.R.id.title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    // Kept so unbind can detach the listener even after target.leftBtn is set to null.
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.flFragmentContent = Utils.findRequiredViewAsType(source, R.id.fl_fragment_content, "field 'flFragmentContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target at the end of unbind makes a second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.leftBtn = null;
    target.flFragmentContent = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    this.target = null;
  }
}
