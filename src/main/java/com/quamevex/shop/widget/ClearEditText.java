/*
 * An EditText that shows a delete icon at its right end while it is focused and holds text, and
 * clears the text when a touch is released over that icon. init reads the icon, its bounds and a
 * cursor drawable from the ClearEditText styleable attributes. onTextChanged and onFocusChanged
 * both recompute the icon through setDeleteIconVisible. The one-argument constructor skips init,
 * so ic_delete stays null and no icon is shown.
 */
package com.quamevex.shop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.quamevex.shop.R;

import java.lang.reflect.Field;

/**
 *  自定义带删除图标的输入框控件
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable ic_delete;
    /**
     * These feed setBounds(left, top, right, bottom), so delete_width and delete_height act as
     * right and bottom coordinates; with the defaults the icon spans 0 to 60 px.
     */
    private int delete_x,delete_y,delete_width,delete_height;
    private int ic_deleteResID;
    private int cursor;

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText);
        // Indices 0 to 4 and 6 are positions within R.styleable.ClearEditText; the icon falls back
        // to R.mipmap.ic_delete.
        ic_deleteResID = array.getResourceId(0, R.mipmap.ic_delete);
        ic_delete = getResources().getDrawable(ic_deleteResID);
        delete_x = array.getInteger(1, 0);
        delete_y = array.getInteger(2, 0);
        delete_width = array.getInteger(3, 60);
        delete_height = array.getInteger(4, 60);
        ic_delete.setBounds(delete_x, delete_y, delete_width, delete_height);
        cursor = array.getResourceId(6,R.drawable.cursor);
        // TextView keeps the cursor drawable in a private field
        try {
            // If the field lookup or assignment throws, the exception is printed and the default
            // cursor stays.
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(this, cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        array.recycle();
    }
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Uses hasFocus() rather than a parameter, so text typed or set while unfocused leaves the
        // icon hidden.
        setDeleteIconVisible(hasFocus() && text.length() > 0, hasFocus());
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setDeleteIconVisible(focused && length() > 0, focused);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 is the right compound drawable. Example: width 500, paddingRight 20, icon
            // bounds width 60, so a release at x from 420 to 480 clears the text.
            Drawable drawable = getCompoundDrawables()[2];
            if (drawable != null && event.getX() <= (getWidth() - getPaddingRight())
                    && event.getX() >= (getWidth() - getPaddingRight() - drawable.getBounds().width())) {
                setText("");
            }
        }
        // The event still reaches super, so normal cursor placement and focus handling run after
        // clearing.
        return super.onTouchEvent(event);
    }

    private void setDeleteIconVisible(boolean deleteVisible, boolean focused) {
        // All four compound drawables are replaced, so any left, top or bottom drawable set
        // elsewhere is removed.
        setCompoundDrawables(null, null, deleteVisible ? ic_delete : null, null);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
