/*
 * Binds the store-detail views of UpdateShopInfoFragmentDetail onto its fields and connects nine
 * clickable views to its onViewClicked(View). For each clickable view, the constructor looks it up
 * once, casts it into a target field where one exists, keeps the raw view in a private field and
 * attaches a debounced listener that passes the tapped view through. unbind reverses this: it
 * nulls every bound field, detaches and drops each kept view, then clears target, so it can be
 * called only once.
 */
package com.quamevex.shop.improve.user.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.tweet.widget.TweetPicturesPreviewer;
import com.quamevex.shop.improve.widget.togglebutton.ToggleButton;

public class UpdateShopInfoFragmentDetail_ViewBinding<T extends UpdateShopInfoFragmentDetail> implements Unbinder {
  /**
   * Becomes null after unbind. The check at the start of unbind uses this to reject a second call.
   */
  protected T target;

  /**
   * Each of the nine View fields below holds a clickable view only so that unbind can clear its
   * listener.
   */
  private View rlStorePhoneView;

  private View rlStoreCategoriesView;

  private View rlStoreOpenTimeView;

  private View rlStoreDesView;

  private View ivStoreFirstPhotoView;

  private View btnSaveView;

  private View rlStoreOffReasonView;

  private View addIVView;

  private View rlStoreFirstPhotoView;

  /**
   * Must run on the UI thread. Any missing id or wrong view type throws an exception naming the
   * field, so the layout must contain every id used here.
   */
  @UiThread
  public UpdateShopInfoFragmentDetail_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvStoreNickName = Utils.findRequiredViewAsType(source, R.id.tv_store_nick_name, "field 'tvStoreNickName'", TextView.class);
    // The nick-name row is bound but gets no listener, unlike the other rows, so a tap on it
    // reaches no handler through this class.
    target.rlStoreNickName = Utils.findRequiredViewAsType(source, R.id.rl_store_nick_name, "field 'rlStoreNickName'", RelativeLayout.class);
    target.tvStorePhone = Utils.findRequiredViewAsType(source, R.id.tv_store_phone, "field 'tvStorePhone'", TextView.class);
    View view;
    // Looked up once as a View so the same object serves the field, the kept reference and the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_store_phone, "field 'rlStorePhone' and method 'onViewClicked'");
    target.rlStorePhone = Utils.castView(view, R.id.rl_store_phone, "field 'rlStorePhone'", RelativeLayout.class);
    rlStorePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method with the tapped view, so the fragment must tell
        // the sources apart by id.
        target.onViewClicked(p0);
      }
    });
    // Both toggle buttons are bound without click handling here; any reaction to them is left to
    // the fragment.
    target.tbOnOffPhone = Utils.findRequiredViewAsType(source, R.id.tb_on_off_phone, "field 'tbOnOffPhone'", ToggleButton.class);
    target.tvStoreCategories = Utils.findRequiredViewAsType(source, R.id.tv_store_categories, "field 'tvStoreCategories'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_store_categories, "field 'rlStoreCategories' and method 'onViewClicked'");
    target.rlStoreCategories = Utils.castView(view, R.id.rl_store_categories, "field 'rlStoreCategories'", RelativeLayout.class);
    rlStoreCategoriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStoreOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_store_open_time, "field 'tvStoreOpenTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_store_open_time, "field 'rlStoreOpenTime' and method 'onViewClicked'");
    target.rlStoreOpenTime = Utils.castView(view, R.id.rl_store_open_time, "field 'rlStoreOpenTime'", RelativeLayout.class);
    rlStoreOpenTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStoreDes = Utils.findRequiredViewAsType(source, R.id.tv_store_des, "field 'tvStoreDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_store_des, "field 'rlStoreDes' and method 'onViewClicked'");
    target.rlStoreDes = Utils.castView(view, R.id.rl_store_des, "field 'rlStoreDes'", RelativeLayout.class);
    rlStoreDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This image and the rl_store_first_photo row bound at the end each call onViewClicked with
    // their own view.
    view = Utils.findRequiredView(source, R.id.iv_store_first_photo, "field 'ivStoreFirstPhoto' and method 'onViewClicked'");
    target.ivStoreFirstPhoto = Utils.castView(view, R.id.iv_store_first_photo, "field 'ivStoreFirstPhoto'", ImageView.class);
    ivStoreFirstPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button also goes through the shared handler, so its id must be handled there
    // alongside the rows.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbOnOffStore = Utils.findRequiredViewAsType(source, R.id.tb_on_off_store, "field 'tbOnOffStore'", ToggleButton.class);
    target.tvOffReason = Utils.findRequiredViewAsType(source, R.id.tv_off_reason, "field 'tvOffReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_store_off_reason, "field 'rlStoreOffReason' and method 'onViewClicked'");
    target.rlStoreOffReason = Utils.castView(view, R.id.rl_store_off_reason, "field 'rlStoreOffReason'", RelativeLayout.class);
    rlStoreOffReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurrentStatus = Utils.findRequiredViewAsType(source, R.id.tv_current_status, "field 'tvCurrentStatus'", TextView.class);
    // The field addIV is bound to the id store_info_add_iv. Keep this pairing if either name
    // changes.
    view = Utils.findRequiredView(source, R.id.store_info_add_iv, "field 'addIV' and method 'onViewClicked'");
    target.addIV = Utils.castView(view, R.id.store_info_add_iv, "field 'addIV'", ImageView.class);
    addIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the TweetPicturesPreviewer type is checked here; no listener is attached.
    target.tweetPicturesPreviewer = Utils.findRequiredViewAsType(source, R.id.store_info_tpp, "field 'tweetPicturesPreviewer'", TweetPicturesPreviewer.class);
    // This row gets a listener but has no field on the target, so rlStoreFirstPhotoView is this
    // class's only reference to it.
    view = Utils.findRequiredView(source, R.id.rl_store_first_photo, "method 'onViewClicked'");
    rlStoreFirstPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the nineteen target fields first, then detaches all nine listeners, then clears target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStoreNickName = null;
    target.rlStoreNickName = null;
    target.tvStorePhone = null;
    target.rlStorePhone = null;
    target.tbOnOffPhone = null;
    target.tvStoreCategories = null;
    target.rlStoreCategories = null;
    target.tvStoreOpenTime = null;
    target.rlStoreOpenTime = null;
    target.tvStoreDes = null;
    target.rlStoreDes = null;
    target.ivStoreFirstPhoto = null;
    target.btnSave = null;
    target.tbOnOffStore = null;
    target.tvOffReason = null;
    target.rlStoreOffReason = null;
    target.tvCurrentStatus = null;
    target.addIV = null;
    target.tweetPicturesPreviewer = null;

    rlStorePhoneView.setOnClickListener(null);
    rlStorePhoneView = null;
    rlStoreCategoriesView.setOnClickListener(null);
    rlStoreCategoriesView = null;
    rlStoreOpenTimeView.setOnClickListener(null);
    rlStoreOpenTimeView = null;
    rlStoreDesView.setOnClickListener(null);
    rlStoreDesView = null;
    ivStoreFirstPhotoView.setOnClickListener(null);
    ivStoreFirstPhotoView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    rlStoreOffReasonView.setOnClickListener(null);
    rlStoreOffReasonView = null;
    addIVView.setOnClickListener(null);
    addIVView = null;
    // No target field points to this row, so releasing it here is the only place its listener and
    // reference are dropped.
    rlStoreFirstPhotoView.setOnClickListener(null);
    rlStoreFirstPhotoView = null;

    // Set last; from here on any further unbind call throws.
    this.target = null;
  }
}
