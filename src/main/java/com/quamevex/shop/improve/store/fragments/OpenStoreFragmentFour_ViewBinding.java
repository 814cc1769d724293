/*
 * Butter Knife binding for OpenStoreFragmentFour. The constructor looks up four views in the
 * inflated layout, assigns them to the fragment's fields, and sends clicks on the contract
 * placeholder and the Next button to onViewClicked. unbind reverses all of this and must be called
 * no more than once.
 */
package com.quamevex.shop.improve.store.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.tweet.widget.TweetPicturesPreviewer;

public class OpenStoreFragmentFour_ViewBinding<T extends OpenStoreFragmentFour> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View contractInfoClickView;

  private View btnNextClickView;

  @UiThread
  public OpenStoreFragmentFour_ViewBinding(final T target, View source) {
    this.target = target;

    target.llContractInfo = Utils.findRequiredViewAsType(source, R.id.ll_contract_info, "field 'llContractInfo'", LinearLayout.class);
    View view;
    // findRequiredView throws IllegalStateException, naming the field and method in the message,
    // if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_contract_info, "field 'ivContractInfo' and method 'onViewClicked'");
    target.ivContractInfo = Utils.castView(view, R.id.iv_contract_info, "field 'ivContractInfo'", ImageView.class);
    contractInfoClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tppContractInfo = Utils.findRequiredViewAsType(source, R.id.tpp_contract_info, "field 'tppContractInfo'", TweetPicturesPreviewer.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llContractInfo = null;
    target.ivContractInfo = null;
    target.tppContractInfo = null;
    target.btnNext = null;

    // Detaching the listeners stops the views from holding the fragment through the anonymous
    // classes.
    contractInfoClickView.setOnClickListener(null);
    contractInfoClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;

    this.target = null;
  }
}
