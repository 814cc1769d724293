/*
 * Draws itself with no child views: a pill filled green when on and grey when off, with a white
 * knob at the right end when on and at the left when off. The state lives only in mToggleOn, and
 * each change calls invalidate so onDraw repaints it. The default size is 50 by 30 dp unless the
 * layout fixes one.
 */
package com.quamevex.shop.improve.widget.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch. A tap flips it and reports to OnToggleChanged; setToggleOn and setToggleOff
 * change it without reporting.
 */
public class ToggleButton extends View implements View.OnClickListener {

    private static final int COLOR_ON = 0xFF4CD964;
    private static final int COLOR_OFF = 0xFFDADADA;

    private boolean mToggleOn;
    private OnToggleChanged mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is its own click listener; a later setOnClickListener call replaces it and taps
        // stop toggling.
        setOnClickListener(this);
    }

    public void setToggleOn() {
        mToggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        mToggleOn = false;
        invalidate();
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Flipped before notifying, so the listener receives the new state.
        mToggleOn = !mToggleOn;
        invalidate();
        if (mListener != null) {
            mListener.onToggle(mToggleOn);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // At density 2 it asks for 100 by 60 px; resolveSize lets an EXACTLY spec override this
        // and an AT_MOST spec cap it.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as corner radius makes both ends semicircles; at 100 by 60 px the radius
        // is 30 and the knob centre is 70 when on, 30 when off.
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(mToggleOn ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        float cx = mToggleOn ? getWidth() - radius : radius;
        // The knob is 2px smaller than the pill's half height, leaving a thin coloured ring around
        // it.
        canvas.drawCircle(cx, radius, radius - 2, mPaint);
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }
}
