/*
 * Binds six required views from a source view into fields of a BaseViewPagerFragment and clears
 * them again, following the Butter Knife Unbinder contract. The constructor fills the target
 * fields by view ID. unbind nulls the same fields and drops the target reference, so only the
 * first unbind call succeeds.
 */
package com.quamevex.shop.improve.base.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamevex.shop.R;

public class BaseViewPagerFragment_ViewBinding<T extends BaseViewPagerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BaseViewPagerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.mTabNav = Utils.findRequiredViewAsType(source, R.id.tab_nav, "field 'mTabNav'", TabLayout.class);
    target.mBaseViewPager = Utils.findRequiredViewAsType(source, R.id.base_viewPager, "field 'mBaseViewPager'", ViewPager.class);
    target.mLLCashTotal = Utils.findRequiredViewAsType(source, R.id.ll_cash_total, "field 'mLLCashTotal'", RelativeLayout.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvOfferLabel = Utils.findRequiredViewAsType(source, R.id.tv_offer_label, "field 'tvOfferLabel'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabNav = null;
    target.mBaseViewPager = null;
    target.mLLCashTotal = null;
    target.tvLabel = null;
    target.tvOfferLabel = null;
    target.btnCommit = null;

    this.target = null;
  }
}
