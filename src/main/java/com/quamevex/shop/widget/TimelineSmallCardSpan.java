package com.quamevex.shop.widget;

import android.text.style.ClickableSpan;
import android.widget.TextView;

/**
 * A clickable card inside timeline text, pressed and released by MyLinkMovementMethod (which
 * nothing uses). The whole span counts as the card.
 */
public abstract class TimelineSmallCardSpan extends ClickableSpan {

    public void onPress(TextView widget) {
        widget.invalidate();
    }

    public void onRelease(TextView widget) {
        widget.invalidate();
    }

    public boolean containsPoint(int x, int y) {
        return true;
    }

    public void handleClick(TextView widget) {
        onRelease(widget);
        onClick(widget);
    }
}
