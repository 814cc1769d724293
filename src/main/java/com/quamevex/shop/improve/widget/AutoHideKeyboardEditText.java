/*
 * Text field that hides the on-screen keyboard whenever it loses focus; each constructor installs
 * the same focus listener, so instances created in code and from layouts behave alike.
 */
package com.quamevex.shop.improve.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class AutoHideKeyboardEditText extends EditText {

    public AutoHideKeyboardEditText(Context context) {
        super(context);
        init();
    }

    public AutoHideKeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoHideKeyboardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A view holds a single focus listener, so a later setOnFocusChangeListener call on this
        // field replaces the auto-hide behavior.
        this.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean gainFocus) {
                if (!gainFocus) {//失去焦点自动隐藏软键盘
                    hideKeyboard(view);
                }
            }
        });
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard(View view) {
        // The null check skips hiding when no input method service is returned; the window token
        // ties the hide request to the window holding this view.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
