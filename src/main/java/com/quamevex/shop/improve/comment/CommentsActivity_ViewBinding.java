/*
 * Copies six views from a layout into fields of a CommentsActivity and later clears them. The
 * constructor finds each view by resource id under the given source view and stores it in the
 * target's field with that field's type. unbind sets all six fields and the stored target to null,
 * so a binding can be unbound only once.
 */
package com.quamevex.shop.improve.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.widget.CommentShareView;
import com.quamevex.shop.improve.widget.RecyclerRefreshLayout;

public class CommentsActivity_ViewBinding<T extends CommentsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CommentsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Butter Knife's lookup fails if the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lay_refreshLayout, "field 'mRefreshLayout'", RecyclerRefreshLayout.class);
        target.mLayComments = Utils.findRequiredViewAsType(source, R.id.lay_blog_detail_comment, "field 'mLayComments'", RecyclerView.class);
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.activity_comments, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mBack_label = Utils.findRequiredViewAsType(source, R.id.tv_back_label, "field 'mBack_label'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mShareView = Utils.findRequiredViewAsType(source, R.id.shareView, "field 'mShareView'", CommentShareView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call stops here, since the first one ends by clearing target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRefreshLayout = null;
        target.mLayComments = null;
        target.mCoordinatorLayout = null;
        target.mBack_label = null;
        target.mTitle = null;
        target.mShareView = null;

        // Dropping the reference is what marks this binding as released for the check above.
        this.target = null;
    }
}
