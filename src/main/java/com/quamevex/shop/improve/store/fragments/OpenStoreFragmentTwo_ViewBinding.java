/*
 * Fills the fields of an OpenStoreFragmentTwo with views from its layout and sends clicks from
 * nine of those views to the fragment's single onViewClicked handler. The constructor looks up
 * each view by resource id under the source view and casts it to the field's type. For each
 * clickable view it also keeps the raw view in a private field, so its listener can be removed
 * later. unbind undoes all of this and must come after construction; it clears all nineteen
 * fields, detaches every listener and throws if called again. Both methods are marked to run on
 * the UI thread.
 */
package com.quamevex.shop.improve.store.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.tweet.widget.TweetPicturesPreviewer;
import com.quamevex.shop.improve.widget.LeftTipEditText;

/**
 * T may be OpenStoreFragmentTwo or any subclass, and the fields are set on whichever instance is
 * passed in.
 */
public class OpenStoreFragmentTwo_ViewBinding<T extends OpenStoreFragmentTwo> implements Unbinder {
  /**
   * Set in the constructor and set back to null by unbind; a null value is how unbind detects a
   * second call.
   */
  protected T target;

  /**
   * This and the eight similar View fields below each hold one clickable view from the
   * constructor, kept only so unbind can remove its click listener.
   */
  private View view2131755943;

  private View view2131755944;

  private View view2131755947;

  private View view2131755948;

  private View view2131755951;

  private View view2131755952;

  private View view2131755954;

  private View view2131755958;

  private View view2131755897;

  /**
   * source must be the inflated root that contains every id below. findRequiredView throws with
   * the quoted field description when an id is missing, so a layout that drops or renames an id
   * fails here instead of leaving a null field. Views that also get a listener use
   * findRequiredView plus castView, which keeps the raw View. Views that are only assigned use
   * findRequiredViewAsType.
   */
  @UiThread
  public OpenStoreFragmentTwo_ViewBinding(final T target, View source) {
    this.target = target;

    // Temporary reused for each clickable view before it is cast and stored.
    View view;
    view = Utils.findRequiredView(source, R.id.let_bank_channel, "field 'letBankChannel' and method 'onViewClicked'");
    target.letBankChannel = Utils.castView(view, R.id.let_bank_channel, "field 'letBankChannel'", LeftTipEditText.class);
    view2131755943 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession. Every listener
    // forwards the clicked view itself, so onViewClicked must tell the nine sources apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.let_bank_clear, "field 'letBankClear' and method 'onViewClicked'");
    target.letBankClear = Utils.castView(view, R.id.let_bank_clear, "field 'letBankClear'", LeftTipEditText.class);
    view2131755944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.let_account_type, "field 'letAccountType' and method 'onViewClicked'");
    target.letAccountType = Utils.castView(view, R.id.let_account_type, "field 'letAccountType'", LeftTipEditText.class);
    view2131755947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // letNameInBank and letBankCardNum get no listener, so onViewClicked never receives them.
    target.letNameInBank = Utils.findRequiredViewAsType(source, R.id.let_name_in_bank, "field 'letNameInBank'", LeftTipEditText.class);
    target.letBankCardNum = Utils.findRequiredViewAsType(source, R.id.let_bank_card_num, "field 'letBankCardNum'", LeftTipEditText.class);
    view = Utils.findRequiredView(source, R.id.let_bank_point, "field 'letBankPoint' and method 'onViewClicked'");
    target.letBankPoint = Utils.castView(view, R.id.let_bank_point, "field 'letBankPoint'", LeftTipEditText.class);
    view2131755948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.letHouseholdIdNum = Utils.findRequiredViewAsType(source, R.id.let_household_id_num, "field 'letHouseholdIdNum'", LeftTipEditText.class);
    // tvTipId and tvTipIdBack are plain TextViews; castView-style checking still applies, so the
    // layout must declare them as TextView or a subclass.
    target.tvTipId = Utils.findRequiredViewAsType(source, R.id.tv_tip_id, "field 'tvTipId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_household_id_front, "field 'ivHouseholdIdFront' and method 'onViewClicked'");
    target.ivHouseholdIdFront = Utils.castView(view, R.id.iv_household_id_front, "field 'ivHouseholdIdFront'", ImageView.class);
    view2131755951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTipIdBack = Utils.findRequiredViewAsType(source, R.id.tv_tip_id_back, "field 'tvTipIdBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_household_id_back, "field 'ivHouseholdIdBack' and method 'onViewClicked'");
    target.ivHouseholdIdBack = Utils.castView(view, R.id.iv_household_id_back, "field 'ivHouseholdIdBack'", ImageView.class);
    view2131755952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBankCardImg = Utils.findRequiredViewAsType(source, R.id.ll_bank_card_img, "field 'llBankCardImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_add, "field 'ivClearAdd' and method 'onViewClicked'");
    target.ivClearAdd = Utils.castView(view, R.id.iv_clear_add, "field 'ivClearAdd'", ImageView.class);
    view2131755954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must declare this id as TweetPicturesPreviewer or a subclass, or the typed lookup
    // fails.
    target.tppClearBankCard = Utils.findRequiredViewAsType(source, R.id.tpp_clear_bank_card, "field 'tppClearBankCard'", TweetPicturesPreviewer.class);
    target.llTipLicence = Utils.findRequiredViewAsType(source, R.id.ll_tip_licence, "field 'llTipLicence'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_licence, "field 'ivLicence' and method 'onViewClicked'");
    target.ivLicence = Utils.castView(view, R.id.iv_licence, "field 'ivLicence'", ImageView.class);
    view2131755958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPersonalInfo = Utils.findRequiredViewAsType(source, R.id.ll_personal_info, "field 'llPersonalInfo'", LinearLayout.class);
    target.rlLicence = Utils.findRequiredViewAsType(source, R.id.rl_licence, "field 'rlLicence'", RelativeLayout.class);
    // btnNext is wired the same way as the fields; its click also goes to onViewClicked rather
    // than to a separate handler.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131755897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Works in three stages: clear the fragment's fields, then detach listeners from the kept views,
   * then drop target. The kept views are never null at this point, because findRequiredView only
   * returns a view it found.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after a failed constructor left target unset, stops here before
    // touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.letBankChannel = null;
    target.letBankClear = null;
    target.letAccountType = null;
    target.letNameInBank = null;
    target.letBankCardNum = null;
    target.letBankPoint = null;
    target.letHouseholdIdNum = null;
    target.tvTipId = null;
    target.ivHouseholdIdFront = null;
    target.tvTipIdBack = null;
    target.ivHouseholdIdBack = null;
    target.llBankCardImg = null;
    target.ivClearAdd = null;
    target.tppClearBankCard = null;
    target.llTipLicence = null;
    target.ivLicence = null;
    target.llPersonalInfo = null;
    target.rlLicence = null;
    target.btnNext = null;

    // Each anonymous listener captures target, so removing it keeps a view that outlives the
    // fragment from also keeping the fragment reachable.
    view2131755943.setOnClickListener(null);
    view2131755943 = null;
    view2131755944.setOnClickListener(null);
    view2131755944 = null;
    view2131755947.setOnClickListener(null);
    view2131755947 = null;
    view2131755948.setOnClickListener(null);
    view2131755948 = null;
    view2131755951.setOnClickListener(null);
    view2131755951 = null;
    view2131755952.setOnClickListener(null);
    view2131755952 = null;
    view2131755954.setOnClickListener(null);
    view2131755954 = null;
    view2131755958.setOnClickListener(null);
    view2131755958 = null;
    view2131755897.setOnClickListener(null);
    view2131755897 = null;

    // Cleared last, so a second call fails at the check above instead of nulling the fields again.
    this.target = null;
  }
}
