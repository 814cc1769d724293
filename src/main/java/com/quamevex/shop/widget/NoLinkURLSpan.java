/*
 * A URLSpan drawn as plain black, non-underlined text whose click does nothing, so the URL stays
 * in the span while it looks and acts like ordinary text.
 */
package com.quamevex.shop.widget;

import android.graphics.Color;
import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

public class NoLinkURLSpan extends URLSpan {

    public NoLinkURLSpan(Parcel src) {
        super(src);
    }

    public NoLinkURLSpan(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The default link color from the paint is ignored in favor of black.
        ds.setColor(Color.BLACK);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // the link is shown but does nothing when clicked
    }
}
