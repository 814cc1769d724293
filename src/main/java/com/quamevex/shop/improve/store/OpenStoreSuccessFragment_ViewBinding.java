/*
 * Connects OpenStoreSuccessFragment to its inflated view. The constructor looks up the back-home
 * button, stores it in mBackHome and routes its clicks to initData, and unbind reverses both
 * steps.
 */
package com.quamevex.shop.improve.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamevex.shop.R;

public class OpenStoreSuccessFragment_ViewBinding<T extends OpenStoreSuccessFragment> implements Unbinder {
  protected T target;

  private View backHomeView;

  @UiThread
  public OpenStoreSuccessFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names when the layout has no
    // backHome view.
    view = Utils.findRequiredView(source, R.id.backHome, "field 'mBackHome' and method 'initData'");
    target.mBackHome = Utils.castView(view, R.id.backHome, "field 'mBackHome'", Button.class);
    backHomeView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // runs initData once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackHome = null;

    backHomeView.setOnClickListener(null);
    backHomeView = null;

    this.target = null;
  }
}
