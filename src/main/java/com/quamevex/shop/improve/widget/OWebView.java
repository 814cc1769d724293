/*
 * Plain WebView subclass with no added behaviour; the two constructors let it be built in code or
 * inflated from layout XML.
 */
package com.quamevex.shop.improve.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Only the first-commit QuesAnswerDetailActivity_ViewBinding names this view.
 */
public class OWebView extends WebView {

    public OWebView(Context context) {
        super(context);
    }

    public OWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
