/*
 * setImage rebuilds one ImageView child per URL and starts a Glide load for each. onMeasure and
 * onLayout then place the children in a grid of equal square cells whose side getCellSize derives
 * from the width, padding, column count and a 4dp gap. The height follows the row count, so the
 * view grows with the number of pictures.
 */
package com.quamevex.shop.improve.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quamevex.shop.improve.media.ImageGalleryActivity;

/**
 * Grid of square pictures loaded from URLs, setColumn per row (3 by default). A tap opens the
 * gallery at that picture. No pictures hides the view.
 */
public class TweetPicturesLayout extends ViewGroup implements View.OnClickListener {

    /**
     * setColumn keeps this at least 1, so the divisions in getCellSize and the row count never
     * divide by zero.
     */
    private int mColumn = 3;
    private final int mSpacing;
    private String[] mImages;

    public TweetPicturesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4dp in pixels, truncated: 12 at density 3.
        mSpacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setColumn(int column) {
        mColumn = Math.max(1, column);
        requestLayout();
    }

    public void setImage(String[] images) {
        // Old children go first, so a reused view never keeps earlier pictures.
        removeAllViews();
        mImages = images;
        if (images == null || images.length == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (String image : images) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(this);
            addView(imageView);
            Glide.with(getContext()).load(image).into(imageView);
        }
    }

    private int getCellSize(int width) {
        // Example: width 1080, no padding, 3 columns, gap 12 gives (1080 - 24) / 3 = 352; a width
        // too narrow for the gaps gives 0 instead of a negative size.
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - (mColumn - 1) * mSpacing) / mColumn);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec's size is taken as the width whatever its mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int size = getCellSize(width);
        int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Rounds up: 4 pictures in 3 columns give (4 + 2) / 3 = 2 rows; 2 rows of 352 plus one gap
        // of 12 make 716.
        int rows = (getChildCount() + mColumn - 1) / mColumn;
        int height = rows == 0 ? 0 : rows * size + (rows - 1) * mSpacing;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = getCellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            // Column is i % mColumn and row is i / mColumn; with 3 columns, i = 4 sits at column
            // 1, row 1, so left = 352 + 12 = 364.
            int left = getPaddingLeft() + (i % mColumn) * (size + mSpacing);
            int top = getPaddingTop() + (i / mColumn) * (size + mSpacing);
            getChildAt(i).layout(left, top, left + size, top + size);
        }
    }

    @Override
    public void onClick(View v) {
        // Children were added in array order, so the child's index is the picture's position in
        // mImages.
        ImageGalleryActivity.show(getContext(), mImages, indexOfChild(v));
    }
}
