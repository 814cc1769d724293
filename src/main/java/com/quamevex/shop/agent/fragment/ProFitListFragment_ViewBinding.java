/*
 * ButterKnife binding for the profit list. The constructor finds the required RecyclerView in the
 * source view and assigns it to the fragment, and unbind clears that field and the held target.
 */
package com.quamevex.shop.agent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamevex.shop.R;

/**
 * Assigns the profit list's RecyclerView.
 */
public class ProFitListFragment_ViewBinding<T extends ProFitListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProFitListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or is not a RecyclerView, so the layout must
    // contain it.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled on the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
