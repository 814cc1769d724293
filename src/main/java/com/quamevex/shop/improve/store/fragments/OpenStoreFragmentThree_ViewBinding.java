/*
 * Connects a company and licence details layout to fields on an OpenStoreFragmentThree.
 * Twenty-eight views are looked up by id and stored in the target. Eight of them, the seven
 * document or info images plus the next button, get click listeners that all forward to
 * target.onViewClicked. The constructor does all lookups and wiring, and it also keeps each
 * clickable view in a private field. unbind then clears the target's fields, removes the listeners
 * and drops the target; a second unbind throws. The other views, such as the spinner and the
 * picture previewer, are only assigned and get no listener here.
 */
package com.quamevex.shop.improve.store.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.tweet.widget.TweetPicturesPreviewer;
import com.quamevex.shop.improve.widget.LeftTipEditText;

/**
 * Binds OpenStoreFragmentThree or any subclass. The target's fields are written directly, so they
 * must be visible to this class and cannot be private.
 */
public class OpenStoreFragmentThree_ViewBinding<T extends OpenStoreFragmentThree> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; unbind reads it first to refuse a repeated
   * call.
   */
  protected T target;

  /**
   * Private copies of the eight clickable views. unbind removes their listeners after it has
   * already nulled the matching target fields, so these eight fields and the eight listeners set
   * in the constructor must stay in step.
   */
  private View view2131755922;

  private View view2131755924;

  private View view2131755929;

  private View view2131755933;

  private View view2131755936;

  private View view2131755939;

  private View view2131755941;

  /**
   * The binding for OpenStoreFragmentOne has a field with this same name, also for btn_next. Each
   * binding object holds its own copy.
   */
  private View view2131755897;

  /**
   * Call on the main thread with the fragment's inflated root as source. Any id not found under
   * source, or found with an unexpected class, makes the lookup throw IllegalStateException, and
   * the message includes the quoted description. The binding then fails as a whole instead of
   * leaving some fields null.
   */
  @UiThread
  public OpenStoreFragmentThree_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup result, so that one object is cast
    // into the target field, saved for unbind and given a listener.
    View view;
    target.letCompanyName = Utils.findRequiredViewAsType(source, R.id.let_company_name, "field 'letCompanyName'", LeftTipEditText.class);
    target.letCompanyAddress = Utils.findRequiredViewAsType(source, R.id.let_company_address, "field 'letCompanyAddress'", LeftTipEditText.class);
    target.letBusinessRange = Utils.findRequiredViewAsType(source, R.id.let_business_range, "field 'letBusinessRange'", LeftTipEditText.class);
    target.letLegalPersonName = Utils.findRequiredViewAsType(source, R.id.let_legal_person_name, "field 'letLegalPersonName'", LeftTipEditText.class);
    target.letLegalPersonId = Utils.findRequiredViewAsType(source, R.id.let_legal_person_id, "field 'letLegalPersonId'", LeftTipEditText.class);
    target.tvTipId = Utils.findRequiredViewAsType(source, R.id.tv_tip_id, "field 'tvTipId'", TextView.class);
    // This is the first clickable view. Its description also names onViewClicked, because clicks
    // on this id go to that method.
    view = Utils.findRequiredView(source, R.id.iv_legal_id_front, "field 'ivLegalIdFront' and method 'onViewClicked'");
    target.ivLegalIdFront = Utils.castView(view, R.id.iv_legal_id_front, "field 'ivLegalIdFront'", ImageView.class);
    view2131755922 = view;
    // The listener captures the constructor's final target. All eight listeners call the same
    // onViewClicked, so the fragment must branch on clickedView, for example on its id. The
    // debouncing base class drops clicks that repeat in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTipIdBack = Utils.findRequiredViewAsType(source, R.id.tv_tip_id_back, "field 'tvTipIdBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_legal_id_back, "field 'ivLegalIdBack' and method 'onViewClicked'");
    target.ivLegalIdBack = Utils.castView(view, R.id.iv_legal_id_back, "field 'ivLegalIdBack'", ImageView.class);
    view2131755924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTipLicenceType = Utils.findRequiredViewAsType(source, R.id.tv_tip_licence_type, "field 'tvTipLicenceType'", TextView.class);
    // The Spinner is only assigned to its field; no selection listener is attached in this
    // binding.
    target.spinnerLicenseType = Utils.findRequiredViewAsType(source, R.id.spinner_license_type, "field 'spinnerLicenseType'", Spinner.class);
    target.letBusinessNum = Utils.findRequiredViewAsType(source, R.id.let_business_num, "field 'letBusinessNum'", LeftTipEditText.class);
    target.tvTipBusiness = Utils.findRequiredViewAsType(source, R.id.tv_tip_business, "field 'tvTipBusiness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_business, "field 'ivBusiness' and method 'onViewClicked'");
    target.ivBusiness = Utils.castView(view, R.id.iv_business, "field 'ivBusiness'", ImageView.class);
    view2131755929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.letTaxNum = Utils.findRequiredViewAsType(source, R.id.let_tax_num, "field 'letTaxNum'", LeftTipEditText.class);
    target.tvTipTax = Utils.findRequiredViewAsType(source, R.id.tv_tip_tax, "field 'tvTipTax'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tax, "field 'ivTax' and method 'onViewClicked'");
    target.ivTax = Utils.castView(view, R.id.iv_tax, "field 'ivTax'", ImageView.class);
    view2131755933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.letOrganizationNum = Utils.findRequiredViewAsType(source, R.id.let_organization_num, "field 'letOrganizationNum'", LeftTipEditText.class);
    target.tvTipOrganization = Utils.findRequiredViewAsType(source, R.id.tv_tip_organization, "field 'tvTipOrganization'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_organization, "field 'ivOrganization' and method 'onViewClicked'");
    target.ivOrganization = Utils.castView(view, R.id.iv_organization, "field 'ivOrganization'", ImageView.class);
    view2131755936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.letHealthLicenceNum = Utils.findRequiredViewAsType(source, R.id.let_health_licence_num, "field 'letHealthLicenceNum'", LeftTipEditText.class);
    target.tvTipHealthLicence = Utils.findRequiredViewAsType(source, R.id.tv_tip_health_licence, "field 'tvTipHealthLicence'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_health_licence, "field 'ivHealthLicence' and method 'onViewClicked'");
    target.ivHealthLicence = Utils.castView(view, R.id.iv_health_licence, "field 'ivHealthLicence'", ImageView.class);
    view2131755939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llOtherInfo = Utils.findRequiredViewAsType(source, R.id.ll_other_info, "field 'llOtherInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_other_info, "field 'ivOtherInfo' and method 'onViewClicked'");
    target.ivOtherInfo = Utils.castView(view, R.id.iv_other_info, "field 'ivOtherInfo'", ImageView.class);
    view2131755941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // TweetPicturesPreviewer is a custom view class. If the layout element with this id has
    // another class, the type check in this lookup throws.
    target.tppOtherInfo = Utils.findRequiredViewAsType(source, R.id.tpp_other_info, "field 'tppOtherInfo'", TweetPicturesPreviewer.class);
    target.llInfoMerge = Utils.findRequiredViewAsType(source, R.id.ll_info_merge, "field 'llInfoMerge'", LinearLayout.class);
    // Uses the same btn_next id as the first-step binding, but the lookup only searches this
    // source tree.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131755897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first call target is null, so a second call throws here instead of failing on the
    // cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are cleared before the listeners are removed. This order works only because
    // the private view fields still hold the eight clickable views.
    target.letCompanyName = null;
    target.letCompanyAddress = null;
    target.letBusinessRange = null;
    target.letLegalPersonName = null;
    target.letLegalPersonId = null;
    target.tvTipId = null;
    target.ivLegalIdFront = null;
    target.tvTipIdBack = null;
    target.ivLegalIdBack = null;
    target.tvTipLicenceType = null;
    target.spinnerLicenseType = null;
    target.letBusinessNum = null;
    target.tvTipBusiness = null;
    target.ivBusiness = null;
    target.letTaxNum = null;
    target.tvTipTax = null;
    target.ivTax = null;
    target.letOrganizationNum = null;
    target.tvTipOrganization = null;
    target.ivOrganization = null;
    target.letHealthLicenceNum = null;
    target.tvTipHealthLicence = null;
    target.ivHealthLicence = null;
    target.llOtherInfo = null;
    target.ivOtherInfo = null;
    target.tppOtherInfo = null;
    target.llInfoMerge = null;
    target.btnNext = null;

    // Each listener holds the target. A listener left on its view would keep the fragment
    // reachable from that view and still route clicks to it after unbind.
    view2131755922.setOnClickListener(null);
    view2131755922 = null;
    view2131755924.setOnClickListener(null);
    view2131755924 = null;
    view2131755929.setOnClickListener(null);
    view2131755929 = null;
    view2131755933.setOnClickListener(null);
    view2131755933 = null;
    view2131755936.setOnClickListener(null);
    view2131755936 = null;
    view2131755939.setOnClickListener(null);
    view2131755939 = null;
    view2131755941.setOnClickListener(null);
    view2131755941 = null;
    view2131755897.setOnClickListener(null);
    view2131755897 = null;

    // Setting target to null last is what makes the check at the start of this method reject any
    // later call.
    this.target = null;
  }
}
