/*
 * Binds the add and modify rows of SecondaryPwdFragment and sends taps on either to its
 * onViewClicked(View), passing the tapped view so the fragment can switch on its id. Each row is
 * kept in a private field because unbind must detach its listener. unbind works once; afterwards
 * target is null and another call throws.
 */
package com.quamevex.shop.improve.user.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamevex.shop.R;

public class SecondaryPwdFragment_ViewBinding<T extends SecondaryPwdFragment> implements Unbinder {
  protected T target;

  private View llPasswordNewView;

  private View llPasswordModifyView;

  /**
   * Throws an exception naming the field if either row id is missing from source or is not a
   * LinearLayout.
   */
  @UiThread
  public SecondaryPwdFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_password_new, "field 'llPasswordNew' and method 'onViewClicked'");
    target.llPasswordNew = Utils.castView(view, R.id.ll_password_new, "field 'llPasswordNew'", LinearLayout.class);
    llPasswordNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_password_modify, "field 'llPasswordModify' and method 'onViewClicked'");
    target.llPasswordModify = Utils.castView(view, R.id.ll_password_modify, "field 'llPasswordModify'", LinearLayout.class);
    llPasswordModifyView = view;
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
    // Throws on a second call because target is cleared at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llPasswordNew = null;
    target.llPasswordModify = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment.
    llPasswordNewView.setOnClickListener(null);
    llPasswordNewView = null;
    llPasswordModifyView.setOnClickListener(null);
    llPasswordModifyView = null;

    this.target = null;
  }
}
