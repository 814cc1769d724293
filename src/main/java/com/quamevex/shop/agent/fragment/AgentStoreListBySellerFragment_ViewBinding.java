/*
 * Copies four views from the inflated layout into AgentStoreListBySellerFragment's fields: the
 * list, the banner pager and two title views. findRequiredViewAsType throws if an id is missing or
 * has the wrong view type, so the layout must contain all four. unbind nulls the fields and the
 * target.
 */
package com.quamevex.shop.agent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.quamevex.shop.R;
import com.quamevex.shop.improve.widget.TitleBar;

public class AgentStoreListBySellerFragment_ViewBinding<T extends AgentStoreListBySellerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AgentStoreListBySellerFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRollViewPager = Utils.findRequiredViewAsType(source, R.id.roll_view_pager1, "field 'mRollViewPager'", RollPagerView.class);
    target.magentstorelisttitle = Utils.findRequiredViewAsType(source, R.id.agentstorelisttitle, "field 'magentstorelisttitle'", TitleBar.class);
    target.magentstorelisttitle1 = Utils.findRequiredViewAsType(source, R.id.agentstorelisttitle1, "field 'magentstorelisttitle1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were cleared already, so a repeated unbind throws rather than
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRollViewPager = null;
    target.magentstorelisttitle = null;
    target.magentstorelisttitle1 = null;

    this.target = null;
  }
}
