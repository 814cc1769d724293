package com.quamevex.shop.mao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * ScrollView whose header image stretches when pulled down at the top. Releasing after a pull of
 * at least a quarter of the header height calls OnTurnListener.onTurn.
 */
public class AboutMeScrollView extends ScrollView {

    private ImageView mHeader;
    private LinearLayout mContent;
    private OnTurnListener mOnTurnListener;
    private float mStartY;
    private int mPulled;

    public AboutMeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeader(ImageView header) {
        mHeader = header;
    }

    public void setContentView(LinearLayout content) {
        mContent = content;
    }

    public void setOnTurnListener(OnTurnListener listener) {
        mOnTurnListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mHeader != null && mContent != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mStartY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() > 0) {
                        // The pull is measured from where the list reached the top.
                        mStartY = ev.getY();
                        break;
                    }
                    int height = mHeader.getHeight();
                    mPulled = (int) Math.max(0, Math.min((ev.getY() - mStartY) / 2, height / 2));
                    pull(height);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean turn = mPulled > 0 && mPulled >= mHeader.getHeight() / 4;
                    mPulled = 0;
                    pull(mHeader.getHeight());
                    if (turn && mOnTurnListener != null) {
                        mOnTurnListener.onTurn();
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // The header grows downwards by mPulled and the content moves down with it.
    private void pull(int headerHeight) {
        if (headerHeight <= 0) {
            return;
        }
        float scale = 1 + (float) mPulled / headerHeight;
        mHeader.setPivotY(0);
        mHeader.setScaleX(scale);
        mHeader.setScaleY(scale);
        mContent.setTranslationY(mPulled);
    }

    public interface OnTurnListener {
        void onTurn();
    }
}
