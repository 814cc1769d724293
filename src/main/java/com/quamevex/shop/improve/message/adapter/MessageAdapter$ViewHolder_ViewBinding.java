/*
 * Fills the four view fields of a MessageAdapter.ViewHolder from its item view and clears them
 * again in unbind. Each lookup throws if the id is missing or the view has another type.
 */
package com.quamevex.shop.improve.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamevex.shop.R;

public class MessageAdapter$ViewHolder_ViewBinding<T extends MessageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.messageName = Utils.findRequiredViewAsType(source, R.id.tv_message_order_title_name, "field 'messageName'", TextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_order_time, "field 'messageTime'", TextView.class);
    target.orderContent = Utils.findRequiredViewAsType(source, R.id.tv_message_order_content, "field 'orderContent'", TextView.class);
    // rowTV is cast to ImageView, which matches its declared type.
    target.rowTV = Utils.findRequiredViewAsType(source, R.id.message_row, "field 'rowTV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageName = null;
    target.messageTime = null;
    target.orderContent = null;
    target.rowTV = null;

    // Nulling target lets the holder be collected and marks the binding as spent.
    this.target = null;
  }
}
