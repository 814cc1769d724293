/*
 * Binds the three password inputs, the confirm button and the forget-password text of
 * ModifySecPwdFragment, and routes taps on the last two into the fragment's onViewClicked(View).
 * The two clickable views are kept in their own fields so unbind can detach their listeners.
 * unbind then nulls target, which makes a second call throw.
 */
package com.quamevex.shop.improve.user.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamevex.shop.R;

public class ModifySecPwdFragment_ViewBinding<T extends ModifySecPwdFragment> implements Unbinder {
  protected T target;

  private View btnConfirmView;

  private View tvForgetPwdView;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong type throws an exception naming
   * the field.
   */
  @UiThread
  public ModifySecPwdFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etNewPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_confirm, "field 'etNewPwdConfirm'", EditText.class);
    View view;
    // Both listeners pass the tapped view through, so the fragment tells the two apart by id. The
    // debouncing drops a repeat tap that arrives before the listener is re-enabled.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if already unbound. Fields are cleared first, then listeners are removed, and target is
   * cleared last.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etNewPwdConfirm = null;
    target.btnConfirm = null;
    target.tvForgetPwd = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;

    this.target = null;
  }
}
