/*
 * Wires a question-answer detail screen's views into fields of its activity and routes taps on the
 * vote area to the activity's onClickVote. The constructor looks up each view by id in the source
 * view and assigns it to the target, so the source must already hold that layout. unbind reverses
 * this: it clears every bound field, detaches the click listener and drops the target. It may be
 * called only once.
 */
package com.quamevex.shop.improve.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.widget.IdentityView;
import com.quamevex.shop.improve.widget.OWebView;
import com.quamevex.shop.improve.widget.PortraitView;

public class QuesAnswerDetailActivity_ViewBinding<T extends QuesAnswerDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach its click listener; it is never assigned to the target.
   */
  private View layoutVote;

  @UiThread
  public QuesAnswerDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a missing id or a wrong view type reports
    // which binding failed.
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", PortraitView.class);
    target.identityView = Utils.findRequiredViewAsType(source, R.id.identityView, "field 'identityView'", IdentityView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivVoteUp = Utils.findRequiredViewAsType(source, R.id.iv_vote_up, "field 'ivVoteUp'", ImageView.class);
    target.ivVoteDown = Utils.findRequiredViewAsType(source, R.id.iv_vote_down, "field 'ivVoteDown'", ImageView.class);
    target.tvVoteCount = Utils.findRequiredViewAsType(source, R.id.tv_up_count, "field 'tvVoteCount'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", OWebView.class);
    target.tvCmnCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCmnCount'", TextView.class);
    target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'mLayoutContainer'", LinearLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.layout_coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'mScrollView'", NestedScrollView.class);
    layoutVote = Utils.findRequiredView(source, R.id.layout_vote, "method 'onClickVote'");
    // The debouncing listener drops taps that arrive right after another, so a fast double tap
    // does not call onClickVote twice.
    layoutVote.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVote();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws here rather than clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPortrait = null;
    target.identityView = null;
    target.tvNick = null;
    target.tvTime = null;
    target.ivVoteUp = null;
    target.ivVoteDown = null;
    target.tvVoteCount = null;
    target.mWebView = null;
    target.tvCmnCount = null;
    target.mLayoutContainer = null;
    target.mCoordinatorLayout = null;
    target.mScrollView = null;

    // Removing the listener stops a late tap from calling onClickVote on a torn-down activity.
    layoutVote.setOnClickListener(null);
    layoutVote = null;

    this.target = null;
  }
}
