/*
 * Ties the six view fields of a UserOrderAdapter.ViewHolder to the child views of one inflated
 * row, and releases them again. The constructor looks up each id under source and assigns the cast
 * view straight into the holder's package-visible fields. unbind nulls those same fields and then
 * the stored target, so a binding can be cleared only once.
 */
package com.quamevex.shop.improve.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.widget.PortraitView;

public class UserOrderAdapter$ViewHolder_ViewBinding<T extends UserOrderAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UserOrderAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name only labels that error message.
    target.mViewPortrait = Utils.findRequiredViewAsType(source, R.id.iv_tweet_face, "field 'mViewPortrait'", PortraitView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_tweet_name, "field 'mUserName'", TextView.class);
    target.mOrderAmountAndDiscount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'mOrderAmountAndDiscount'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_tweet_time, "field 'mOrderTime'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    target.mMoneyRefun = Utils.findRequiredViewAsType(source, R.id.tv_money_refund, "field 'mMoneyRefun'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local first so the null check and the clearing below act on the
    // same reference.
    T target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPortrait = null;
    target.mUserName = null;
    target.mOrderAmountAndDiscount = null;
    target.mOrderTime = null;
    target.mNumber = null;
    target.mMoneyRefun = null;

    // Nulling target last is what makes any later unbind call hit the check above.
    this.target = null;
  }
}
