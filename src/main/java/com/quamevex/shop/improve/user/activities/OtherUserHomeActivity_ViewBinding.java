/*
 * Looks up sixteen views in a root view and stores each in the matching field of
 * OtherUserHomeActivity, then clears those fields again on unbind. The constructor does every
 * lookup at once, so each id must exist in the layout and have the declared type, or the lookup
 * throws an exception naming the field. The held target reference is the only state, and whether
 * it is null tells whether the bindings are still live.
 */
package com.quamevex.shop.improve.user.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamevex.shop.improve.widget.IdentityView;
import com.quamevex.shop.improve.widget.PortraitView;
import com.quamevex.shop.improve.widget.SolarSystemView;

public class OtherUserHomeActivity_ViewBinding<T extends OtherUserHomeActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. Set in the constructor and nulled at the end of unbind, so a
   * second unbind call finds null and throws.
   */
  protected T target;

  /**
   * Must run on the UI thread. The source is the view tree to search. Each quoted string is used
   * only in the error message when an id is missing or the cast fails.
   */
  @UiThread
  public OtherUserHomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, com.quamevex.shop.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mPortrait = Utils.findRequiredViewAsType(source, com.quamevex.shop.R.id.iv_portrait, "field 'mPortrait'", PortraitView.class);
    target.mNick = Utils.findRequiredViewAsType(source, com.quamevex.shop.R.id.tv_nick, "field 'mNick'", TextView.class);
    target.mSummary = Utils.findRequiredViewAsType(source, com.quamevex.shop.R.id.tv_summary, "field 'mSummary'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, com.quamevex.shop.R.id.tv_score, "field 'mScore'", TextView.class);
    target.mCountFollow = Utils.findRequiredViewAsType(source, com.quamevex.shop.R.id.tv_count_follow, "field 'mCountFollow'", TextView.class);
    target.mCountFans = Utils.findRequiredViewAsType(source, com.quamevex.shop.R.id.tv_count_fans, "field 'mCountFans'", TextView.class);
    target.mSolarSystem = Utils.findRequiredViewAsType(source, com.quamevex.shop.R.id.view_solar_system, "field 'mSolarSystem'", SolarSystemView.class);
    target.mLayoutAppBar = Utils.findRequiredViewAsType(source, com.quamevex.shop.R.id.layout_appbar, "field 'mLayoutAppBar'", AppBarLayout.class);
    target.mLogoPortrait = Utils.findRequiredViewAsType(source, com.quamevex.shop.R.id.iv_logo_portrait, "field 'mLogoPortrait'", PortraitView.class);
    target.mLogoNick = Utils.findRequiredViewAsType(source, com.quamevex.shop.R.id.tv_logo_nick, "field 'mLogoNick'", TextView.class);
    target.mGenderImage = Utils.findRequiredViewAsType(source, com.quamevex.shop.R.id.iv_gender, "field 'mGenderImage'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, com.quamevex.shop.R.id.layout_tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, com.quamevex.shop.R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The divider is looked up without a cast, so any view type is accepted for this id.
    target.mDivider = Utils.findRequiredView(source, com.quamevex.shop.R.id.view_divider, "field 'mDivider'");
    target.mIdentityView = Utils.findRequiredViewAsType(source, com.quamevex.shop.R.id.identityView, "field 'mIdentityView'", IdentityView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice. The exception is the only signal, and nothing is restored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views, so the view tree can be
    // released even if the activity object is still alive.
    target.mToolbar = null;
    target.mPortrait = null;
    target.mNick = null;
    target.mSummary = null;
    target.mScore = null;
    target.mCountFollow = null;
    target.mCountFans = null;
    target.mSolarSystem = null;
    target.mLayoutAppBar = null;
    target.mLogoPortrait = null;
    target.mLogoNick = null;
    target.mGenderImage = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mDivider = null;
    target.mIdentityView = null;

    // Cleared last so the guard above trips on any later call.
    this.target = null;
  }
}
