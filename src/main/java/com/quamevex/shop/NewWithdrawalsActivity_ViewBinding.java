/*
 * Connects NewWithdrawalsActivity's fields and clicks to a source view. The constructor looks up
 * each required id, casts it and stores it in the target's fields. The back icon and the
 * withdrawal row also get click listeners that forward to target.onViewClicked, and those two
 * views are kept so unbind can detach the listeners. unbind clears the fields and listeners; a
 * second call throws IllegalStateException.
 */
package com.quamevex.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewWithdrawalsActivity_ViewBinding<T extends NewWithdrawalsActivity> implements Unbinder {
  protected T target;

  private View ivWithBackClickView;

  private View llNewwithdrawlsClickView;

  @UiThread
  public NewWithdrawalsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_with_back, "field 'ivWithBack' and method 'onViewClicked'");
    target.ivWithBack = Utils.castView(view, R.id.iv_with_back, "field 'ivWithBack'", ImageView.class);
    ivWithBackClickView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap cannot open two
    // confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newwithdrawls, "field 'llNewwithdrawls' and method 'onViewClicked'");
    target.llNewwithdrawls = Utils.castView(view, R.id.ll_newwithdrawls, "field 'llNewwithdrawls'", LinearLayout.class);
    llNewwithdrawlsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNewbankNo = Utils.findRequiredViewAsType(source, R.id.tv_newbank_no, "field 'tvNewbankNo'", TextView.class);
    target.tvNewAmount = Utils.findRequiredViewAsType(source, R.id.tv_new_amount, "field 'tvNewAmount'", TextView.class);
    target.tvAllWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_all_withdraw, "field 'tvAllWithdraw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check makes any second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivWithBack = null;
    target.llNewwithdrawls = null;
    target.tvNewbankNo = null;
    target.tvNewAmount = null;
    target.tvAllWithdraw = null;

    ivWithBackClickView.setOnClickListener(null);
    ivWithBackClickView = null;
    llNewwithdrawlsClickView.setOnClickListener(null);
    llNewwithdrawlsClickView = null;

    this.target = null;
  }
}
