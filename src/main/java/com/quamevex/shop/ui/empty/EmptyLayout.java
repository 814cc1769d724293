/*
 * A full-page overlay with a spinner and a message, driven by one state value. setErrorType
 * switches the state, the visibility and the text together. dismiss and setErrorMessage change
 * only part of that. The view listens to its own clicks and forwards them only in the error and
 * no-data states.
 */
package com.quamevex.shop.ui.empty;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quamevex.shop.R;

/**
 * Covers a page while it loads, fails or has no data. A tap in the error or no-data state is
 * passed to the listener (as a click on this view) to reload.
 */
public class EmptyLayout extends LinearLayout implements View.OnClickListener {

    /**
     * These values are passed to setErrorType and stored in mErrorState; onClick compares against
     * them.
     */
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;

    private final ProgressBar mLoading;
    private final TextView mText;
    /**
     * Starts as loading, to match the visible spinner and the loading text set in the constructor.
     */
    private int mErrorState = NETWORK_LOADING;
    private View.OnClickListener mListener;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // A background set in XML is kept; white is used only when none was given.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        mLoading = new ProgressBar(context);
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        mText.setText(R.string.loading);
        addView(mLoading);
        addView(mText);
        setOnClickListener(this);
    }

    /**
     * 1 network error, 2 loading, 3 no data, 4 hidden.
     */
    public void setErrorType(int type) {
        // Any other int, such as 0, is stored and makes the view visible, but hides the spinner
        // and leaves the text unchanged.
        mErrorState = type;
        setVisibility(type == HIDE_LAYOUT ? GONE : VISIBLE);
        mLoading.setVisibility(type == NETWORK_LOADING ? VISIBLE : GONE);
        if (type == NETWORK_ERROR) {
            mText.setText(R.string.error_view_load_error_click_to_refresh);
        } else if (type == NETWORK_LOADING) {
            mText.setText(R.string.loading);
        } else if (type == NODATA) {
            mText.setText(R.string.error_view_no_data);
        }
    }

    /**
     * The custom text lasts only until the next setErrorType, which sets its own string.
     */
    public void setErrorMessage(String msg) {
        mText.setText(msg);
    }

    public void dismiss() {
        // Unlike setErrorType(HIDE_LAYOUT), this leaves the spinner and text as they were; they
        // show again only after another setErrorType.
        mErrorState = HIDE_LAYOUT;
        setVisibility(GONE);
    }

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps while loading or hidden are ignored; the listener receives this layout as the
        // clicked view.
        if ((mErrorState == NETWORK_ERROR || mErrorState == NODATA) && mListener != null) {
            mListener.onClick(this);
        }
    }
}
