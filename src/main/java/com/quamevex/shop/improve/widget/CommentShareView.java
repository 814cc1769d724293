package com.quamevex.shop.improve.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Only first-commit view bindings of unused screens name this view; it draws nothing.
 */
public class CommentShareView extends View {

    public CommentShareView(Context context) {
        super(context);
    }

    public CommentShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
