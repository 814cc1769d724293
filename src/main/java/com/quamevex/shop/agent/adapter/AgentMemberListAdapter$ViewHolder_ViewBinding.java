/*
 * Finds the five views of a seller-info row by id and assigns them to the matching
 * AgentMemberListAdapter.ViewHolder fields. unbind sets those fields and the stored target back to
 * null. Only one unbind per binding is allowed, and a repeat call throws IllegalStateException
 * because target is already null.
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

public class AgentMemberListAdapter$ViewHolder_ViewBinding<T extends AgentMemberListAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public AgentMemberListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the row lacks that id or the id
    // holds a view of another type. For example, it throws if deal_num were not a TextView.
    target.mAgentImage = Utils.findRequiredViewAsType(source, R.id.agent_image, "field 'mAgentImage'", ImageView.class);
    target.mSellerName = Utils.findRequiredViewAsType(source, R.id.sellerName, "field 'mSellerName'", TextView.class);
    target.mAgentPhone = Utils.findRequiredViewAsType(source, R.id.agentPhone, "field 'mAgentPhone'", TextView.class);
    target.mDealNum = Utils.findRequiredViewAsType(source, R.id.deal_num, "field 'mDealNum'", TextView.class);
    target.mSellernum = Utils.findRequiredViewAsType(source, R.id.sellernum, "field 'mSellernum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAgentImage = null;
    target.mSellerName = null;
    target.mAgentPhone = null;
    target.mDealNum = null;
    target.mSellernum = null;

    this.target = null;
  }
}
