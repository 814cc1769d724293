/*
 * Connects an AgentStoreInfoFragment to its inflated layout. The constructor looks up the
 * telephone and address text views and stores them in the fragment's fields. It also sends clicks
 * on the telephone view and on the back-money-list view to the fragment's onClick. unbind undoes
 * this: it clears the fields, detaches both listeners and drops the target. It works once per
 * instance, and a second call throws.
 */
package com.quamevex.shop.agent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamevex.shop.R;

public class AgentStoreInfoFragment_ViewBinding<T extends AgentStoreInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener from the same view it was attached to.
   */
  private View telephoneView;

  private View backMoneyListView;

  @UiThread
  public AgentStoreInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.telephone, "field 'mTelephone' and method 'onClick'");
    target.mTelephone = Utils.castView(view, R.id.telephone, "field 'mTelephone'", TextView.class);
    telephoneView = view;
    // DebouncingOnClickListener collapses rapid repeat taps into one call to the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    // This view is looked up only to attach a listener, since the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.back_money_list, "method 'onClick'");
    backMoneyListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the second call fails fast instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTelephone = null;
    target.mAddress = null;

    telephoneView.setOnClickListener(null);
    telephoneView = null;
    backMoneyListView.setOnClickListener(null);
    backMoneyListView = null;

    this.target = null;
  }
}
