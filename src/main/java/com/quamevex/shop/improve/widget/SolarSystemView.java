package com.quamevex.shop.improve.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Only first-commit view bindings of unused screens name this view; it draws nothing.
 */
public class SolarSystemView extends View {

    public SolarSystemView(Context context) {
        super(context);
    }

    public SolarSystemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
