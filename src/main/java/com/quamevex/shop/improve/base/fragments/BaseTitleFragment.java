/*
 * Wraps a subclass's content under a TitleBar in a vertical LinearLayout, and returns that wrapper
 * rather than the content as the fragment's view. The title, icon and icon click listener come
 * from the three hooks and are set before the base class builds the content view.
 */
package com.quamevex.shop.improve.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quamevex.shop.base.BaseFragment;
import com.quamevex.shop.improve.widget.TitleBar;

/**
 * Fragment with a title bar (title, optional icon) above the content layout.
 */
public abstract class BaseTitleFragment extends BaseFragment {

    protected TitleBar mTitleBar;

    @Override
    protected int getLayoutId() {
        // Gives the base class only the content layout; the title bar is never part of that layout
        // and is added in code.
        return getContentLayoutId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Made first so that initWidget may already hide it.
        mTitleBar = new TitleBar(inflater.getContext(), null);
        mTitleBar.setTitle(getTitleRes());
        mTitleBar.setIcon(getIconRes());
        mTitleBar.setIconOnClickListener(getIconClickListener());
        View content = super.onCreateView(inflater, container, savedInstanceState);

        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(mTitleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 makes the content fill all the height left below the wrap-content
        // title bar.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    protected abstract int getContentLayoutId();

    protected abstract int getIconRes();

    protected abstract int getTitleRes();

    protected View.OnClickListener getIconClickListener() {
        return null;
    }

    /**
     * Works only after onCreateView has built mTitleBar; before that the field is null.
     */
    protected void hideTitle() {
        mTitleBar.setVisibility(View.GONE);
    }
}
