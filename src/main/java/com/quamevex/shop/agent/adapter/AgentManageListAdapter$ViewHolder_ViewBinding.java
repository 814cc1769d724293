/*
 * Looks up the five views of an agent-management row by resource id in the row's view tree, stores
 * them in the fields of an AgentManageListAdapter.ViewHolder, and clears them again on unbind. The
 * constructor must finish before the holder's fields are read. Each binding can be unbound only
 * once, because a second call finds target already null and throws.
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

public class AgentManageListAdapter$ViewHolder_ViewBinding<T extends AgentManageListAdapter.ViewHolder>
    implements Unbinder {
  /**
   * Holds the bound holder until unbind. A null value afterwards marks this binding as cleared.
   */
  protected T target;

  @UiThread
  public AgentManageListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the quoted field name in its message, when the id is
    // absent or its view has another type. A row layout missing any of these views therefore fails
    // here, when the holder is built, and the later lookups do not run.
    target.mManageArea = Utils.findRequiredViewAsType(source, R.id.manageArea, "field 'mManageArea'", TextView.class);
    target.mCompanyURL = Utils.findRequiredViewAsType(source, R.id.companyURL, "field 'mCompanyURL'", ImageView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'mCompanyName'", TextView.class);
    target.mIndex = Utils.findRequiredViewAsType(source, R.id.index, "field 'mIndex'", TextView.class);
    target.mStoreCount = Utils.findRequiredViewAsType(source, R.id.storeCount, "field 'mStoreCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mManageArea = null;
    target.mCompanyURL = null;
    target.mCompanyName = null;
    target.mIndex = null;
    target.mStoreCount = null;

    this.target = null;
  }
}
