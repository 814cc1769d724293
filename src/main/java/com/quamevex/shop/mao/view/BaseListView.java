/*
 * Lets a ListView measure the full height of its rows rather than scrolling inside a shorter area.
 */
package com.quamevex.shop.mao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 阻止ListView滚动
 */
public class BaseListView extends ListView {

    public BaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, since its top two bits store
        // the mode.
        int expandSpec = View.MeasureSpec.makeMeasureSpec( Integer.MAX_VALUE>> 2, 
    			View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
