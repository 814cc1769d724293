/*
 * Adds the root coordinator layout to the base recycler-view binding. The superclass binds its
 * views first, and unbind releases them in the same layered way.
 */
package com.quamevex.shop.improve.user.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.activities.BaseRecyclerViewActivity_ViewBinding;

public class UserSendMessageActivity_ViewBinding<T extends UserSendMessageActivity> extends BaseRecyclerViewActivity_ViewBinding<T> {
  @UiThread
  public UserSendMessageActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    // This is read before super.unbind(), which clears this.target, so the local still reaches the
    // activity.
    T target = this.target;

    super.unbind();

    target.mCoordinatorLayout = null;
  }
}
