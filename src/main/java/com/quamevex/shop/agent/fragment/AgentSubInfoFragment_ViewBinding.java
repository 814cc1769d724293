/*
 * Binds an AgentSubInfoFragment to its inflated layout. The constructor looks up required views
 * and fills five TextView fields on the target. It also routes clicks on the telephone, sellerInfo
 * and storeList views to the target's onClick through debouncing listeners. unbind undoes this by
 * clearing the fields, detaching the listeners and dropping the target, so a second call throws
 * IllegalStateException.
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

public class AgentSubInfoFragment_ViewBinding<T extends AgentSubInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the telephone view; the next two fields do
   * the same for sellerInfo and storeList.
   */
  private View view2131755242;

  private View view2131755801;

  private View view2131755802;

  @UiThread
  public AgentSubInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mAgentName = Utils.findRequiredViewAsType(source, R.id.agentName, "field 'mAgentName'", TextView.class);
    // telephone is both a field and a click target, so it is fetched as a plain View and then
    // cast, letting one reference receive both the field assignment and the listener.
    view = Utils.findRequiredView(source, R.id.telephone, "field 'mTelephone' and method 'onClick'");
    target.mTelephone = Utils.castView(view, R.id.telephone, "field 'mTelephone'", TextView.class);
    view2131755242 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mBankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'mBankName'", TextView.class);
    target.mBankcardNum = Utils.findRequiredViewAsType(source, R.id.bankcardNum, "field 'mBankcardNum'", TextView.class);
    // sellerInfo and storeList get no field on the target, only a listener. All three views share
    // target.onClick, which must tell them apart by the id of v.
    view = Utils.findRequiredView(source, R.id.sellerInfo, "method 'onClick'");
    view2131755801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.storeList, "method 'onClick'");
    view2131755802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end of unbind, so this check is what makes a repeated call
    // fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAgentName = null;
    target.mTelephone = null;
    target.mAddress = null;
    target.mBankName = null;
    target.mBankcardNum = null;

    // Clearing the listeners stops the views holding the anonymous listeners, each of which
    // references the target.
    view2131755242.setOnClickListener(null);
    view2131755242 = null;
    view2131755801.setOnClickListener(null);
    view2131755801 = null;
    view2131755802.setOnClickListener(null);
    view2131755802 = null;

    this.target = null;
  }
}
