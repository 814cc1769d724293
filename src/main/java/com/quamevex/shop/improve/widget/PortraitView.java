package com.quamevex.shop.improve.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Round user portrait.
 */
public class PortraitView extends CircleImageView {

    public PortraitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads the portrait from path; the name becomes the content description.
     */
    public void setup(String id, String name, String path) {
        setContentDescription(name);
        // No cross-fade: CircleImageView cannot draw a TransitionDrawable.
        Glide.with(getContext()).load(path).dontAnimate().into(this);
    }
}
