/*
 * Connects ChooseBankActivity's view fields to the views in its layout and sends clicks on the
 * back and clear icons to onViewClicked. The constructor looks up each view by id and fails if it
 * is missing or of the wrong type. It keeps the two clickable views so unbind can detach their
 * listeners. unbind clears every bound field and may run only once.
 */
package com.quamevex.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamevex.shop.improve.widget.RecyclerRefreshLayout;

public class ChooseBankActivity_ViewBinding<T extends ChooseBankActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null to mark the bindings as cleared.
   */
  protected T target;

  private View bankBackView;

  private View delView;

  @UiThread
  public ChooseBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_bank_back, "field 'ivBankBack' and method 'onViewClicked'");
    target.ivBankBack = Utils.castView(view, R.id.iv_bank_back, "field 'ivBankBack'", ImageView.class);
    bankBackView = view;
    // Forwards clicks to onViewClicked, which tells the two icons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etSearchBank = Utils.findRequiredViewAsType(source, R.id.et_search_bank, "field 'etSearchBank'", EditText.class);
    target.rvBankList = Utils.findRequiredViewAsType(source, R.id.rv_bank_list, "field 'rvBankList'", RecyclerView.class);
    target.layRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lay_refresh_layout, "field 'layRefreshLayout'", RecyclerRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBankBack = null;
    target.etSearchBank = null;
    target.rvBankList = null;
    target.layRefreshLayout = null;
    target.ivDel = null;

    // Removes the listeners before dropping the references, so the views no longer call into the
    // activity.
    bankBackView.setOnClickListener(null);
    bankBackView = null;
    delView.setOnClickListener(null);
    delView = null;

    this.target = null;
  }
}
