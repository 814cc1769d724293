package com.quamevex.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Only the first-commit UserSelectFriendsActivity_ViewBinding names this view; it draws nothing.
 */
public class IndexView extends View {

    public IndexView(Context context) {
        super(context);
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
