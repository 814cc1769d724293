/*
 * Puts the views of a question detail layout into the fields of a QuestionDetailFragment and
 * releases them again. The constructor finds each view by id in the source view and sets a
 * long-click listener on the title that calls the fragment's onLongClickTitle. unbind nulls the
 * fields, removes that listener through the stored title view and clears the target, so it can run
 * once per binding.
 */
package com.quamevex.shop.improve.detail.general;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamevex.shop.R;

import net.oschina.common.widget.FlowLayout;

public class QuestionDetailFragment_ViewBinding<T extends QuestionDetailFragment> implements Unbinder{

    protected T target;
    /**
     * Stored only so unbind can remove the listener set in the constructor.
     */
    private View titleView;

    @UiThread
    public QuestionDetailFragment_ViewBinding(final T target, View source) {
        this.target = target;
        // The title is found as a plain view first because both the field and the listener need
        // it.
        View titleView = Utils.findRequiredView(source, R.id.tv_title,
                "field 'mTextTitle' and method 'onLongClickTitle'");
        target.mTextTitle = Utils.castView(titleView, R.id.tv_title, "field 'mTextTitle'", TextView.class);
        this.titleView = titleView;
        titleView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns the fragment's answer, so true marks the long press as handled.
                return target.onLongClickTitle();
            }
        });
        target.mTextAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTextAuthor'", TextView.class);
        target.mTextPubDate = Utils.findRequiredViewAsType(source, R.id.tv_pub_date, "field 'mTextPubDate'", TextView.class);
        target.mTextViewCount = Utils.findRequiredViewAsType(source, R.id.tv_info_view, "field 'mTextViewCount'", TextView.class);
        target.mTextCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_info_comment, "field 'mTextCommentCount'", TextView.class);
        // FlowLayout comes from a shared widget library, yet the same checked lookup and type cast
        // apply.
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.fl_lab,"field 'mFlowLayout'", FlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind after the target was cleared throws rather than touching null fields.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTextTitle = null;
        target.mTextAuthor = null;
        target.mTextPubDate = null;
        target.mTextViewCount = null;
        target.mTextCommentCount = null;
        target.mFlowLayout = null;

        // Drops the listener, which captured the fragment, so the view no longer references it.
        this.titleView.setOnLongClickListener(null);
        this.titleView = null;

        this.target = null;

    }
}
