/*
 * Assigns the four text views of a profit row to ProFitListAdapter.ViewHolder by id: bank number,
 * arrival time, amount and settlement time. unbind nulls those fields and the target. Any lookup
 * throws if its id is missing or holds a view of the wrong type, and a second unbind throws
 * IllegalStateException.
 */
package com.quamevex.shop.agent.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamevex.shop.R;

public class ProFitListAdapter$ViewHolder_ViewBinding<T extends ProFitListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProFitListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message when this lookup fails, which
    // identifies the view that is missing from the row.
    target.mUserBankNumber = Utils.findRequiredViewAsType(source, R.id.userBankNumber, "field 'mUserBankNumber'", TextView.class);
    target.mArrivalTime = Utils.findRequiredViewAsType(source, R.id.arrivalTime, "field 'mArrivalTime'", TextView.class);
    target.mAccountMoney = Utils.findRequiredViewAsType(source, R.id.accountMoney, "field 'mAccountMoney'", TextView.class);
    target.mSettlementTime = Utils.findRequiredViewAsType(source, R.id.settlementTime, "field 'mSettlementTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUserBankNumber = null;
    target.mArrivalTime = null;
    target.mAccountMoney = null;
    target.mSettlementTime = null;

    this.target = null;
  }
}
