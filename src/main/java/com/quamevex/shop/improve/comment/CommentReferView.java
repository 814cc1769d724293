/*
 * Vertical LinearLayout that shows the refer entries of one comment, and every constructor sets
 * that orientation through initView. addComment clears earlier children first, so a second call
 * replaces the content instead of stacking it. A comment with a null or empty refer array leaves
 * the view empty.
 */
package com.quamevex.shop.improve.comment;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.quamevex.shop.improve.bean.comment.Comment;
import com.quamevex.shop.improve.bean.comment.Refer;

public class CommentReferView extends LinearLayout {

    public CommentReferView(Context context) {
        super(context);
        initView();
    }

    public CommentReferView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommentReferView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
    }

    public void addComment(Comment comment) {
        removeAllViews();
        Refer[] refer = comment.getRefer();
        if (refer == null || refer.length <= 0) return;
        View referLayout = CommentsUtil.getReferLayout(LayoutInflater.from(getContext()), refer, 0);
        // The layout is not yet a child here, so indexOfChild returns -1 and addView appends it at
        // the end.
        addView(referLayout, indexOfChild(referLayout));
    }
}
