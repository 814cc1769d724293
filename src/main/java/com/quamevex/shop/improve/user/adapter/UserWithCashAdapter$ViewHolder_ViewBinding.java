/*
 * Ties each of the nine view fields of UserWithCashAdapter.ViewHolder to a child view of an
 * inflated row, and later clears them. The constructor does every lookup at once, and unbind
 * undoes the lookups once.
 */
package com.quamevex.shop.improve.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamevex.shop.R;

/**
 * The type bound lets this binding fill a ViewHolder or any subclass of it. The target field is
 * its only state and shows whether the bindings are still live.
 */
public class UserWithCashAdapter$ViewHolder_ViewBinding<T extends UserWithCashAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UserWithCashAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from the row or the
    // view has another class. So each id below must exist in the inflated layout with the matching
    // type.
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    target.tvOpenTime1 = Utils.findRequiredViewAsType(source, R.id.tv_open_time1, "field 'tvOpenTime1'", TextView.class);
    target.tvOpenTime2 = Utils.findRequiredViewAsType(source, R.id.tv_open_time2, "field 'tvOpenTime2'", TextView.class);
    target.itemWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.item_withdrawal_amount, "field 'itemWithdrawalAmount'", TextView.class);
    target.tvTechFee = Utils.findRequiredViewAsType(source, R.id.tv_tech_fee, "field 'tvTechFee'", TextView.class);
    target.tvWithCashTime = Utils.findRequiredViewAsType(source, R.id.tv_with_cash_time, "field 'tvWithCashTime'", TextView.class);
    target.tvWithFee = Utils.findRequiredViewAsType(source, R.id.tv_with_fee, "field 'tvWithFee'", TextView.class);
    target.ll_cash_time = Utils.findRequiredViewAsType(source, R.id.ll_cash_time, "field 'll_cash_time'", LinearLayout.class);
    target.itemWithdrawal = Utils.findRequiredViewAsType(source, R.id.item_withdrawal, "field 'itemWithdrawal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so unbind may run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOpenTime = null;
    target.tvOpenTime1 = null;
    target.tvOpenTime2 = null;
    target.itemWithdrawalAmount = null;
    target.tvTechFee = null;
    target.tvWithCashTime = null;
    target.tvWithFee = null;
    target.ll_cash_time = null;
    target.itemWithdrawal = null;

    // Clearing target last releases the holder and makes any later unbind fail at the check above.
    this.target = null;
  }
}
