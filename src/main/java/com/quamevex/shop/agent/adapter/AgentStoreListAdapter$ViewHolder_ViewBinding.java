/*
 * Binds the eight views of an agent-store row by id to the AgentStoreListAdapter.ViewHolder
 * fields: the image, name, money figures, monthly sales count, row number and member code. unbind
 * nulls all eight fields and drops the target. Because the fields are assigned directly, they must
 * stay non-private. Calling unbind twice throws IllegalStateException.
 */
package com.quamevex.shop.agent.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamevex.shop.R;

public class AgentStoreListAdapter$ViewHolder_ViewBinding<T extends AgentStoreListAdapter.ViewHolder>
    implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards.
   */
  protected T target;

  @UiThread
  public AgentStoreListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If the layout lacks any of these ids, the constructor throws before the remaining lookups
    // run, and the message names the field being looked up.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'mStoreName'", TextView.class);
    target.mTradeMoney = Utils.findRequiredViewAsType(source, R.id.trade_money, "field 'mTradeMoney'", TextView.class);
    target.mHasBackMoney = Utils.findRequiredViewAsType(source, R.id.has_back_money, "field 'mHasBackMoney'", TextView.class);
    target.mWaitBackMoney = Utils.findRequiredViewAsType(source, R.id.wait_back_money, "field 'mWaitBackMoney'", TextView.class);
    target.mMonthMarketNumber = Utils.findRequiredViewAsType(source, R.id.month_market_number, "field 'mMonthMarketNumber'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    target.mMemberCode = Utils.findRequiredViewAsType(source, R.id.memberCode, "field 'mMemberCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImg = null;
    target.mStoreName = null;
    target.mTradeMoney = null;
    target.mHasBackMoney = null;
    target.mWaitBackMoney = null;
    target.mMonthMarketNumber = null;
    target.mNumber = null;
    target.mMemberCode = null;

    this.target = null;
  }
}
