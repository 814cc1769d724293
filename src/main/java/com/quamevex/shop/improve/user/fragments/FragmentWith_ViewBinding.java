/*
 * Binds the views of the FragmentWith layout onto the fragment's fields and wires one click
 * handler, then undoes both in unbind. The constructor looks up each id in the inflated source
 * view, type-checks it and stores it on the target. The ll_withdrawals row also gets a debounced
 * listener that calls the target's no-argument onViewClicked, and that view is kept in
 * llWithdrawalsView so unbind can detach the listener. unbind works once: it nulls every bound
 * field and the kept view, then clears target, so a second call throws.
 */
package com.quamevex.shop.improve.user.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamevex.shop.R;

public class FragmentWith_ViewBinding<T extends FragmentWith> implements Unbinder {
  /**
   * Fragment whose fields are filled. It becomes null once unbind has run, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * The only view given a listener here, held so unbind can remove that listener without looking
   * the id up again.
   */
  private View llWithdrawalsView;

  /**
   * Must run on the UI thread with source already inflated. Each lookup throws an exception naming
   * the field if its id is missing or its view has the wrong type, so a layout that drops any of
   * these ids fails here at once.
   */
  @UiThread
  public FragmentWith_ViewBinding(final T target, View source) {
    this.target = target;

    target.rg_withdrawals = Utils.findRequiredViewAsType(source, R.id.rg_withdrawals, "field 'rg_withdrawals'", RadioGroup.class);
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'v4'");
    target.v5 = Utils.findRequiredView(source, R.id.v5, "field 'v5'");
    target.llTechnical = Utils.findRequiredViewAsType(source, R.id.ll_technical, "field 'llTechnical'", LinearLayout.class);
    target.llLow = Utils.findRequiredViewAsType(source, R.id.ll_low, "field 'llLow'", LinearLayout.class);
    target.rbWaiteWithdrawal = Utils.findRequiredViewAsType(source, R.id.rb_waite_withdrawal, "field 'rbWaiteWithdrawal'", RadioButton.class);
    target.rbCanWithdrawal = Utils.findRequiredViewAsType(source, R.id.rb_can_withdrawal, "field 'rbCanWithdrawal'", RadioButton.class);
    target.rbWithdrawaling = Utils.findRequiredViewAsType(source, R.id.rb_withdrawaling, "field 'rbWithdrawaling'", RadioButton.class);
    target.rbFinishWithdrawal = Utils.findRequiredViewAsType(source, R.id.rb_finish_withdrawal, "field 'rbFinishWithdrawal'", RadioButton.class);
    target.rbWithdrawalFair = Utils.findRequiredViewAsType(source, R.id.rb_withdrawal_fair, "field 'rbWithdrawalFair'", RadioButton.class);
    target.tvWithdrawalsToataamount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawals_toataamount, "field 'tvWithdrawalsToataamount'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
    target.tvWithdrawalsToataamountTxt = Utils.findRequiredViewAsType(source, R.id.tv_withdrawals_toataamount_txt, "field 'tvWithdrawalsToataamountTxt'", TextView.class);
    View view;
    // Found as a plain View first so the same object can be cast into the field, kept for unbind
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_withdrawals, "field 'llWithdrawals' and method 'onViewClicked'");
    target.llWithdrawals = Utils.castView(view, R.id.ll_withdrawals, "field 'llWithdrawals'", LinearLayout.class);
    llWithdrawalsView = view;
    // The debouncing listener drops a repeat tap that arrives before it is re-enabled. It calls
    // onViewClicked with no argument, matching the target method's signature.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvAllwithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_allwithdrawal, "field 'tvAllwithdrawal'", TextView.class);
    target.btn_newcommit = Utils.findRequiredViewAsType(source, R.id.btn_newcommit, "field 'btn_newcommit'", Button.class);
    // Field names and ids differ here: tvMoney holds tv_withdrawals and tvOffer holds
    // tv_technical, so renaming either side must keep this pairing.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdrawals, "field 'tvMoney'", TextView.class);
    target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tv_technical, "field 'tvOffer'", TextView.class);
    target.tv_value_technical = Utils.findRequiredViewAsType(source, R.id.tv_value_technical, "field 'tv_value_technical'", TextView.class);
    target.tv_value_withdrawals = Utils.findRequiredViewAsType(source, R.id.tv_value_withdrawals, "field 'tv_value_withdrawals'", TextView.class);
  }

  /**
   * Reads target into a local and throws if it is already null, which makes unbind single-use.
   * Clearing the fields leaves the fragment holding no views after this call.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rg_withdrawals = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.v4 = null;
    target.v5 = null;
    target.llTechnical = null;
    target.llLow = null;
    target.rbWaiteWithdrawal = null;
    target.rbCanWithdrawal = null;
    target.rbWithdrawaling = null;
    target.rbFinishWithdrawal = null;
    target.rbWithdrawalFair = null;
    target.tvWithdrawalsToataamount = null;
    target.flContent = null;
    target.tvWithdrawalsToataamountTxt = null;
    target.llWithdrawals = null;
    target.tvAllwithdrawal = null;
    target.btn_newcommit = null;
    target.tvMoney = null;
    target.tvOffer = null;
    target.tv_value_technical = null;
    target.tv_value_withdrawals = null;

    // Removing the listener drops the anonymous class's reference to the target, so the view no
    // longer keeps the fragment reachable.
    llWithdrawalsView.setOnClickListener(null);
    llWithdrawalsView = null;

    // Cleared last, after every field and listener is released; this null marks the binding as
    // spent.
    this.target = null;
  }
}
