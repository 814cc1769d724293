/*
 * Binds the views of a friend-selection screen to fields of the target activity, and later clears
 * them. The constructor looks up each required view in the given root by resource id and casts it
 * to that field's type. unbind drops the target reference first and then nulls every field, so a
 * second call throws. Construct it with the inflated root before the fields are read, and call
 * unbind once when the views are released.
 */
package com.quamevex.shop.improve.user.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamevex.shop.R;
import com.quamevex.shop.ui.empty.EmptyLayout;
import com.quamevex.shop.widget.IndexView;

public class UserSelectFriendsActivity_ViewBinding<T extends UserSelectFriendsActivity> implements Unbinder {
  /**
   * This is protected so that subclasses can read it before calling super.unbind(). A null value
   * marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public UserSelectFriendsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // If the id is missing from source or the view has another type, findRequiredViewAsType
    // throws, and the quoted field description appears in its message.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searcher_friends, "field 'mSearchView'", SearchView.class);
    target.mSearchIcon = Utils.findRequiredViewAsType(source, R.id.search_mag_icon, "field 'mSearchIcon'", ImageView.class);
    target.mLayoutEditFrame = Utils.findRequiredViewAsType(source, R.id.search_edit_frame, "field 'mLayoutEditFrame'", LinearLayout.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.recycler_friends_icon, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.mSelectContainer = Utils.findRequiredViewAsType(source, R.id.select_container, "field 'mSelectContainer'", LinearLayout.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mRecyclerFriends = Utils.findRequiredViewAsType(source, R.id.recycler_friends, "field 'mRecyclerFriends'", RecyclerView.class);
    target.mTvIndexShow = Utils.findRequiredViewAsType(source, R.id.tv_index_show, "field 'mTvIndexShow'", TextView.class);
    target.mIndex = Utils.findRequiredViewAsType(source, R.id.lay_index, "field 'mIndex'", IndexView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.lay_error, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the fields below can still
    // be nulled. A null here means unbind already ran.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mSearchIcon = null;
    target.mLayoutEditFrame = null;
    target.mHorizontalScrollView = null;
    target.mSelectContainer = null;
    target.mTvLabel = null;
    target.mRecyclerFriends = null;
    target.mTvIndexShow = null;
    target.mIndex = null;
    target.mEmptyLayout = null;
  }
}
