/*
 * Fills the view fields of an AgentStoreMsgDetailActivity from a source view and sends back-button
 * clicks to its onViewClicked; unbind reverses both. The constructor must run once, with a source
 * that holds every listed id. unbind must then run once, because the target reference also serves
 * as the "still bound" flag.
 */
package com.quamevex.shop.improve.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.widget.TweetPicturesLayout;

/**
 * Binds the detail fields and the back button, whose clicks go to onViewClicked.
 */
public class AgentStoreMsgDetailActivity_ViewBinding<T extends AgentStoreMsgDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are gone.
   */
  protected T target;

  /**
   * Kept apart from the target's ivBack field so that unbind can still detach the listener after
   * that field is nulled.
   */
  private View ivBackView;

  @UiThread
  public AgentStoreMsgDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is absent from the source
    // or the view has another type, so the layout must contain all of these views.
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    target.tvContactEmail = Utils.findRequiredViewAsType(source, R.id.tv_contact_email, "field 'tvContactEmail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCategories = Utils.findRequiredViewAsType(source, R.id.tv_categories, "field 'tvCategories'", TextView.class);
    target.tvBusinessVolume = Utils.findRequiredViewAsType(source, R.id.tv_business_volume, "field 'tvBusinessVolume'", TextView.class);
    target.tvHygienicLicense = Utils.findRequiredViewAsType(source, R.id.tv_hygienic_license, "field 'tvHygienicLicense'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tpImages = Utils.findRequiredViewAsType(source, R.id.tp_images, "field 'tpImages'", TweetPicturesLayout.class);
    target.llBusinessVolume = Utils.findRequiredViewAsType(source, R.id.ll_business_volume, "field 'llBusinessVolume'", LinearLayout.class);
    target.llHasHygienicLicense = Utils.findRequiredViewAsType(source, R.id.ll_has_hygienic_license, "field 'llHasHygienicLicense'", LinearLayout.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.llRelation = Utils.findRequiredViewAsType(source, R.id.ll_relation, "field 'llRelation'", LinearLayout.class);
    // The back button is fetched as a plain View because it is used twice: it is cast into ivBack
    // and it receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap should reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStoreRelation = Utils.findRequiredViewAsType(source, R.id.tv_store_relation, "field 'tvStoreRelation'", TextView.class);
  }

  /**
   * Nulls every bound field, detaches the back listener and drops the target, so the binding holds
   * no views afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContactName = null;
    target.tvContactPhone = null;
    target.tvContactEmail = null;
    target.tvAddress = null;
    target.tvCategories = null;
    target.tvBusinessVolume = null;
    target.tvHygienicLicense = null;
    target.tvFrom = null;
    target.tpImages = null;
    target.llBusinessVolume = null;
    target.llHasHygienicLicense = null;
    target.llEmail = null;
    target.llRelation = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvStoreRelation = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Cleared last; this null is what makes a repeated unbind throw.
    this.target = null;
  }
}
