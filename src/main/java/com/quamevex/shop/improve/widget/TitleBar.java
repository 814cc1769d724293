/*
 * Builds its two children in code: a title TextView centred in the bar and an ImageView pinned to
 * the end edge. The icon starts hidden and shows only after setIcon gets a non-zero resource; its
 * clicks go to the listener given to setIconOnClickListener.
 */
package com.quamevex.shop.improve.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Title bar with a centred title and an optional icon on the right.
 */
public class TitleBar extends FrameLayout {

    private final TextView mTitle;
    private final ImageView mIcon;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp in pixels, e.g. 144 at density 3; also the icon's width and height, so its tap area
        // is a square as tall as the bar's minimum height.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mIcon = new ImageView(context);
        mIcon.setScaleType(ImageView.ScaleType.CENTER);
        mIcon.setVisibility(GONE);
        addView(mIcon, new LayoutParams(height, height, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setTitle(int titleRes) {
        // 0 is never a valid resource id, so it is skipped and the earlier title stays.
        if (titleRes != 0) {
            mTitle.setText(titleRes);
        }
    }

    /**
     * 0 hides the icon.
     */
    public void setIcon(int iconRes) {
        if (iconRes == 0) {
            mIcon.setVisibility(GONE);
        } else {
            mIcon.setImageResource(iconRes);
            mIcon.setVisibility(VISIBLE);
        }
    }

    public void setIconOnClickListener(View.OnClickListener listener) {
        mIcon.setOnClickListener(listener);
    }
}
