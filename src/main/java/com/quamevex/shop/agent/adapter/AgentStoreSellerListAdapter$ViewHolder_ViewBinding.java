/*
 * Looks up the store image and store name views of a seller-store row by id and assigns them to
 * the AgentStoreSellerListAdapter.ViewHolder. unbind clears both fields and the target. unbind may
 * be called only once, because a second call throws when it finds target already null.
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

public class AgentStoreSellerListAdapter$ViewHolder_ViewBinding<T extends AgentStoreSellerListAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public AgentStoreSellerListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the row has no img id or that view is not an ImageView.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.storeName = null;

    this.target = null;
  }
}
