/*
 * Lets horizontal drags pass to child views instead of being taken as a pull-to-refresh gesture.
 * Each touch sequence starts fresh on ACTION_DOWN; once a move is judged horizontal, the layout
 * stops intercepting for the rest of that sequence.
 */
package com.quamevex.shop.mao.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 下拉刷新控件
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    private float startX,startY;
    private boolean mIsViewDragger;
    private final int mTouchSlop;
    public MySwipeRefreshLayout(Context context) {
        super(context);
        mTouchSlop=ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop=ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                mIsViewDragger = false;
                break;

            case MotionEvent.ACTION_CANCEL:
                mIsViewDragger=false;
                break;

            case MotionEvent.ACTION_MOVE:
                // Once a horizontal drag is detected, later moves are never intercepted, so
                // turning vertical mid-gesture cannot start a refresh.
                if (mIsViewDragger) {
                    return false;
                }
                float moveX = ev.getX();
                float moveY = ev.getY();
                float disX=Math.abs(startX-moveX);
                float disY=Math.abs(startY-moveY);

                // A move counts as horizontal only when it passes the slop and is wider than tall;
                // with a slop of 8, dx 20 and dy 5 leaves the gesture to the child, while dx 6
                // falls through to the default interception.
                if (disX > mTouchSlop && disX > disY) {
                    mIsViewDragger=true;
                    return false;
                }
                break;

        }
        return super.onInterceptTouchEvent(ev);
    }

}
