/*
 * Binds the views of a store-opening form to fields of an OpenStoreFragmentOne and sends clicks on
 * eight of them to that fragment's single onViewClicked handler. The constructor runs once per
 * inflated view tree. It looks up each view by id under the given root and writes it into the
 * matching target field. For the clickable views it also keeps the view in a private field and
 * attaches a debouncing listener. unbind reverses this work: it clears the target fields, detaches
 * the listeners and drops the target, and it may be called only once per binding.
 */
package com.quamevex.shop.improve.store.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.widget.LeftTipEditText;

/**
 * The type parameter lets a subclass of OpenStoreFragmentOne use this same binding. Because the
 * target's fields are assigned directly from here, they cannot be private to the fragment.
 */
public class OpenStoreFragmentOne_ViewBinding<T extends OpenStoreFragmentOne> implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; a null value means the bindings were already
   * cleared, and unbind checks this before doing anything else.
   */
  protected T target;

  /**
   * Each clickable view is kept here as well as in the target field. unbind nulls the target
   * fields before it removes the listeners, so these private references are what let it still
   * reach the views.
   */
  private View view2131755899;

  private View view2131755905;

  private View view2131755906;

  private View view2131755907;

  private View view2131755914;

  private View view2131755910;

  private View view2131755897;

  private View view2131755912;

  /**
   * Must run on the main thread. Each lookup throws IllegalStateException, with the quoted
   * description in its message, when an id is absent from source or its view has the wrong class.
   * A layout missing any of these ids therefore fails here instead of leaving a null field.
   */
  @UiThread
  public OpenStoreFragmentOne_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.letContactName = Utils.findRequiredViewAsType(source, R.id.let_contact_name, "field 'letContactName'", LeftTipEditText.class);
    // For a clickable view the plain lookup comes first, so that one View object can be cast into
    // the field, saved for unbind and given a listener. The description names both the field and
    // the method, so a failure points at either one.
    view = Utils.findRequiredView(source, R.id.let_contact_type, "field 'letContactType' and method 'onViewClicked'");
    target.letContactType = Utils.castView(view, R.id.let_contact_type, "field 'letContactType'", LeftTipEditText.class);
    view2131755899 = view;
    // The listener captures the final constructor parameter, not this.target, and passes the
    // clicked view on. Because all eight listeners call the same onViewClicked, the fragment has
    // to tell the views apart by that argument. DebouncingOnClickListener filters out rapid
    // repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.letContactIdNum = Utils.findRequiredViewAsType(source, R.id.let_contact_id_num, "field 'letContactIdNum'", LeftTipEditText.class);
    target.letContactPhoneNum = Utils.findRequiredViewAsType(source, R.id.let_contact_phone_num, "field 'letContactPhoneNum'", LeftTipEditText.class);
    target.letContactEmail = Utils.findRequiredViewAsType(source, R.id.let_contact_email, "field 'letContactEmail'", LeftTipEditText.class);
    target.letStoreName = Utils.findRequiredViewAsType(source, R.id.let_store_name, "field 'letStoreName'", LeftTipEditText.class);
    target.letStoreNickname = Utils.findRequiredViewAsType(source, R.id.let_store_nickname, "field 'letStoreNickname'", LeftTipEditText.class);
    view = Utils.findRequiredView(source, R.id.let_store_type, "field 'letStoreType' and method 'onViewClicked'");
    target.letStoreType = Utils.castView(view, R.id.let_store_type, "field 'letStoreType'", LeftTipEditText.class);
    view2131755905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.let_store_categories, "field 'letStoreCategories' and method 'onViewClicked'");
    target.letStoreCategories = Utils.castView(view, R.id.let_store_categories, "field 'letStoreCategories'", LeftTipEditText.class);
    view2131755906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.let_store_district, "field 'letStoreDistrict' and method 'onViewClicked'");
    target.letStoreDistrict = Utils.castView(view, R.id.let_store_district, "field 'letStoreDistrict'", LeftTipEditText.class);
    view2131755907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.letStoreAddress = Utils.findRequiredViewAsType(source, R.id.let_store_address, "field 'letStoreAddress'", LeftTipEditText.class);
    target.llStoreLogo = Utils.findRequiredViewAsType(source, R.id.ll_store_logo, "field 'llStoreLogo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_store_logo, "field 'ivStoreLogo' and method 'onViewClicked'");
    target.ivStoreLogo = Utils.castView(view, R.id.iv_store_logo, "field 'ivStoreLogo'", ImageView.class);
    view2131755910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The id store_head_image and the field ivStoreHeadImage are spelled differently; error
    // messages use the field name from the description.
    view = Utils.findRequiredView(source, R.id.store_head_image, "field 'ivStoreHeadImage' and method 'onViewClicked'");
    target.ivStoreHeadImage = Utils.castView(view, R.id.store_head_image, "field 'ivStoreHeadImage'", ImageView.class);
    view2131755912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_store_door, "field 'ivStoreDoor' and method 'onViewClicked'");
    target.ivStoreDoor = Utils.castView(view, R.id.iv_store_door, "field 'ivStoreDoor'", ImageView.class);
    view2131755914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDoorImgTip = Utils.findRequiredViewAsType(source, R.id.tv_door_img_tip, "field 'tvDoorImgTip'", TextView.class);
    target.letSalesmanCode = Utils.findRequiredViewAsType(source, R.id.let_salesman_code, "field 'letSalesmanCode'", LeftTipEditText.class);
    // The next button is wired last and goes to the same onViewClicked as the picker and image
    // views above.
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
    // A second call finds target already null and throws here, before it can touch the cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.letContactName = null;
    target.letContactType = null;
    target.letContactIdNum = null;
    target.letContactPhoneNum = null;
    target.letContactEmail = null;
    target.letStoreName = null;
    target.letStoreNickname = null;
    target.letStoreType = null;
    target.letStoreCategories = null;
    target.letStoreDistrict = null;
    target.letStoreAddress = null;
    target.llStoreLogo = null;
    target.ivStoreLogo = null;
    target.ivStoreHeadImage = null;
    target.ivStoreDoor = null;
    target.tvDoorImgTip = null;
    target.letSalesmanCode = null;
    target.btnNext = null;

    // Each listener holds the fragment. If a listener stayed on a view that is kept alive
    // elsewhere, the fragment would stay reachable and keep receiving clicks after unbind.
    view2131755899.setOnClickListener(null);
    view2131755899 = null;
    view2131755905.setOnClickListener(null);
    view2131755905 = null;
    view2131755906.setOnClickListener(null);
    view2131755906 = null;
    view2131755907.setOnClickListener(null);
    view2131755907 = null;
    view2131755910.setOnClickListener(null);
    view2131755910 = null;
    view2131755912.setOnClickListener(null);
    view2131755912 = null;
    view2131755914.setOnClickListener(null);
    view2131755914 = null;
    view2131755897.setOnClickListener(null);
    view2131755897 = null;

    // Nulling target last is what arms the double-call check at the top of this method.
    this.target = null;
  }
}
