/*
 * A movement method for TextViews that follows two kinds of spans under the finger: a
 * TimelineSmallCardSpan, pressed, released and clicked through its own methods, and a
 * ClickableSpan, which gets a background highlight while touched. onTouchEvent maps the touch into
 * layout coordinates, looks up spans at that character offset on DOWN and MOVE, clicks the pressed
 * card on UP only if the finger is still inside it, and on UP or CANCEL releases the card and
 * clears the highlight. pressedSpan and highlightedSpan carry state across the events of one
 * gesture. Events marked handled are consumed; all others go to LinkMovementMethod.
 */
package com.quamevex.shop.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.quamevex.shop.R;

public class MyLinkMovementMethod extends LinkMovementMethod {
    /**
     * Card pressed in the current gesture; set when a DOWN or MOVE lands inside a card, cleared on
     * UP, CANCEL or when the finger leaves it.
     */
    private TimelineSmallCardSpan pressedSpan;

    /**
     * Link whose range got the highlight background in this gesture; set at most once per gesture
     * and cleared on UP or CANCEL.
     */
    private ClickableSpan highlightedSpan;

    private static MyLinkMovementMethod instance;

    // if the offset does not change within this many pixels to the right, the touch is past the text
    private int hitSlop = 90;

    public MyLinkMovementMethod() {
    }

    /**
     * One lazily created instance is shared by every widget using getInstance, so the pressed and
     * highlighted state belongs to whichever widget was touched last; creation is unsynchronized.
     */
    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new MyLinkMovementMethod();
        }
        return instance;
    }

    private void clearHighlight(TextView widget, Spannable buffer,
                                ClickableSpan target) {
        if (target != null && hasValidRange(buffer, target)) {
            // A BackgroundColorSpan with color 0, which is fully transparent, is set over the
            // target's range instead of removing the earlier highlight span.
            buffer.setSpan(new BackgroundColorSpan(0),
                    buffer.getSpanStart(target),
                    buffer.getSpanEnd(target),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            Selection.removeSelection(buffer);
        }
    }

    private boolean hasValidRange(Spannable buffer, ClickableSpan target) {
        // getSpanStart and getSpanEnd return -1 for a span not attached to the buffer, so this
        // also rejects detached spans and empty ranges.
        int start = buffer.getSpanStart(target);
        int end = buffer.getSpanEnd(target);
        return (start >= 0 && end > start);
    }

    /**
     * Lets callers release a pressed card outside a touch event; pressedSpan itself is left set.
     */
    public void releasePressed(TextView widget) {
        if (pressedSpan != null) {
            pressedSpan.onRelease(widget);
        }
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getAction();

        int x = (int) event.getX();
        int y = (int) event.getY();

        // Converts view coordinates into layout coordinates by removing padding, including
        // compound drawables, and adding the scroll offset. Example: touch x 150, total left
        // padding 30, scrollX 0 gives x 120.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        boolean handledEvent = false;

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                // Past the last character of a line, x and x + hitSlop map to the same offset.
                // Example: a line ending at x 200 gives the same offset for touches at 250 and
                // 340, so off equals offRight.
                int offRight = layout.getOffsetForHorizontal(line, x + hitSlop);

                TimelineSmallCardSpan[] card = buffer.getSpans(off, off, TimelineSmallCardSpan.class);
                if (card != null && card.length != 0) {
                    // A card found at the offset whose own area does not contain the point is
                    // released rather than pressed.
                    if (card[0] != null && card[0].containsPoint(x, y)) {
                        pressedSpan = card[0];
                        pressedSpan.onPress(widget);
                    } else {
                        card[0].onRelease(widget);
                    }
                    handledEvent = true;
                }

                if (off != offRight) {
                    ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                    if (link != null && link.length != 0) {
                        if (link[0] != null && hasValidRange(buffer, link[0])) {
                            highlightedSpan = link[0];
                            Selection.removeSelection(buffer);
                            buffer.setSpan(
                                    new BackgroundColorSpan(
                                            widget.getContext()
                                                    .getResources()
                                                    .getColor(R.color.timeline_clickable_text_highlighted_background)),
                                    buffer.getSpanStart(link[0]),
                                    buffer.getSpanEnd(link[0]),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                } else {
                    // Touches past the end of the text are consumed, so super does not fire a link
                    // at the nearest offset.
                    handledEvent = true;
                }

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // A card can still be picked up during MOVE when DOWN did not land on one.
                if (pressedSpan == null) {
                    Layout layout = widget.getLayout();
                    int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);

                    TimelineSmallCardSpan[] card = buffer.getSpans(off, off, TimelineSmallCardSpan.class);
                    if (card != null && card.length != 0) {
                        if (card[0] != null && card[0].containsPoint(x, y)) {
                            pressedSpan = card[0];
                            pressedSpan.onPress(widget);
                        } else {
                            card[0].onRelease(widget);
                        }
                        handledEvent = true;
                    }
                }
                // Leaving the card's area cancels the press, so the following UP will not click
                // it.
                if (pressedSpan != null && !pressedSpan.containsPoint(x, y)) {
                    pressedSpan.onRelease(widget);
                    pressedSpan = null;
                    handledEvent = true;
                }
                // The highlight is set only while none exists; moving off the link leaves it in
                // place until UP or CANCEL.
                if (highlightedSpan == null) {
                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);
                    if (off == layout.getOffsetForHorizontal(line, x + hitSlop)) {
                        handledEvent = true;
                    } else {
                        ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                        if (link != null && link.length != 0) {
                            if (link[0] != null && hasValidRange(buffer, link[0])) {
                                highlightedSpan = link[0];
                                Selection.removeSelection(buffer);
                                buffer.setSpan(
                                        new BackgroundColorSpan(
                                                widget.getContext()
                                                        .getResources()
                                                        .getColor(R.color.timeline_clickable_text_highlighted_background)),
                                        buffer.getSpanStart(link[0]),
                                        buffer.getSpanEnd(link[0]),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (pressedSpan != null) {
                    // The card is clicked only when released inside its area; otherwise it is just
                    // released.
                    if (pressedSpan.containsPoint(x, y)) {
                        pressedSpan.handleClick(widget);
                    } else {
                        pressedSpan.onRelease(widget);
                    }
                    pressedSpan = null;
                    handledEvent = true;
                }
                // The highlight is cleared here, but clicking a ClickableSpan is left to super,
                // which runs only when handledEvent is false.
                clearHighlight(widget, buffer, highlightedSpan);
                highlightedSpan = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (pressedSpan != null) {
                    pressedSpan.onRelease(widget);
                    pressedSpan = null;
                    handledEvent = true;
                }
                clearHighlight(widget, buffer, highlightedSpan);
                highlightedSpan = null;
                break;
        }
        if (handledEvent) {
            // Clears any selection before consuming the event, so no selected-text highlight is
            // left.
            Selection.removeSelection(buffer);
            return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
