/*
 * Binds AgentMemberListFragment's list, title row and empty-state view by id. The constructor
 * assigns each found view straight into the fragment's package-private fields and fails if an id
 * is missing or has another type. unbind nulls all three fields and then forgets the target.
 */
package com.quamevex.shop.agent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamevex.shop.R;

public class AgentMemberListFragment_ViewBinding<T extends AgentMemberListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AgentMemberListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", LinearLayout.class);
    target.mNoneData = Utils.findRequiredViewAsType(source, R.id.none_data, "field 'mNoneData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mTitle = null;
    target.mNoneData = null;

    this.target = null;
  }
}
