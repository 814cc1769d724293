/*
 * Binds AgentManageFragment's two view fields by id. The constructor looks up each view in the
 * source view and assigns it straight into the target's package-private fields, failing if an id
 * is missing or has another type. unbind nulls both fields and drops the target.
 */
package com.quamevex.shop.agent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.quamevex.shop.R;

public class AgentManageFragment_ViewBinding<T extends AgentManageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AgentManageFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRollViewPager = Utils.findRequiredViewAsType(source, R.id.roll_view_pager1, "field 'mRollViewPager'", RollPagerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRollViewPager = null;

    this.target = null;
  }
}
