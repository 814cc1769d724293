package com.quamevex.shop.improve.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Only first-commit view bindings of unused screens name this view; it draws nothing.
 */
public class IdentityView extends View {

    public IdentityView(Context context) {
        super(context);
    }

    public IdentityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
