/*
 * Binds a TweetPublishFragment's views to its fields and its click handler, and later undoes that
 * binding. The constructor looks up each required view under the source view and stores five of
 * them in the target's fields. It also attaches a debouncing click listener to eight views, and
 * every listener forwards to target.onClick. Each view with a listener is also kept in a field
 * here so that unbind can detach that listener. unbind works once after construction; a second
 * call throws because target is already null.
 */
package com.quamevex.shop.improve.tweet.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.tweet.widget.TweetPicturesPreviewer;

import net.oschina.common.widget.RichEditText;

public class TweetPublishFragment_ViewBinding<T extends TweetPublishFragment> implements Unbinder {
   /**
    * The fragment that receives the views. unbind sets it to null, which is how a repeated unbind
    * is detected.
    */
   protected T target;
   /**
    * Kept only so unbind can clear this view's click listener; the other view fields below serve
    * the same purpose.
    */
   private View view2131756225;
   private View view2131756226;
   private View view2131755632;
   private View view2131756230;
   private View view2131756232;
   private View view2131756233;
   private View view2131756234;
   private View view2131756235;

   @UiThread
   public TweetPublishFragment_ViewBinding(final T target, View source) {
      this.target = target;
      // findRequiredView throws, naming the description string, if the id is not found under
      // source, so a layout missing any of these views cannot be bound.
      View view = Utils.findRequiredView(source, R.id.edit_content, "field 'mEditContent' and method 'onClick'");
      target.mEditContent = Utils.castView(view, R.id.edit_content, "field 'mEditContent'", RichEditText.class);
      this.view2131756225 = view;
      // The debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
      // target.onClick once rather than twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      // Bound as a field only, with no listener, so unbind nulls this field but has no listener to
      // clear.
      target.mLayImages = Utils.findRequiredViewAsType(source, R.id.recycler_images, "field 'mLayImages'", TweetPicturesPreviewer.class);
      view = Utils.findRequiredView(source, R.id.txt_indicator, "field 'mIndicator' and method 'onClick'");
      target.mIndicator = Utils.castView(view, R.id.txt_indicator, "field 'mIndicator'", TextView.class);
      this.view2131756226 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.icon_back, "field 'mIconBack' and method 'onClick'");
      // Stored as a plain View, so no cast is needed.
      target.mIconBack = view;
      this.view2131755632 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.icon_send, "field 'mIconSend' and method 'onClick'");
      target.mIconSend = view;
      this.view2131756230 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      // This view and the next three get a listener but no target field, so the view fields here
      // are their only references.
      view = Utils.findRequiredView(source, R.id.iv_picture, "method 'onClick'");
      this.view2131756232 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_mention, "method 'onClick'");
      this.view2131756233 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_tag, "method 'onClick'");
      this.view2131756234 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_emoji, "method 'onClick'");
      this.view2131756235 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      T t = this.target;
      // A null target means unbind already ran, so a second call fails here rather than
      // dereferencing cleared view fields.
      if(t == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         t.mEditContent = null;
         t.mLayImages = null;
         t.mIndicator = null;
         t.mIconBack = null;
         t.mIconSend = null;
         // Clearing each listener drops the anonymous listener's reference to target, so these
         // views no longer keep the fragment reachable.
         this.view2131756225.setOnClickListener(null);
         this.view2131756225 = null;
         this.view2131756226.setOnClickListener(null);
         this.view2131756226 = null;
         this.view2131755632.setOnClickListener(null);
         this.view2131755632 = null;
         this.view2131756230.setOnClickListener(null);
         this.view2131756230 = null;
         this.view2131756232.setOnClickListener(null);
         this.view2131756232 = null;
         this.view2131756233.setOnClickListener(null);
         this.view2131756233 = null;
         this.view2131756234.setOnClickListener(null);
         this.view2131756234 = null;
         this.view2131756235.setOnClickListener(null);
         this.view2131756235 = null;
         // Cleared last, after every listener is removed; from now on any call to unbind throws
         // IllegalStateException.
         this.target = null;
      }
   }
}
