package com.quamevex.shop.mao.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamevex.shop.R;

/**
 * 底部导航按钮: icon, title and a red dot, plus the tab's fragment class and cached fragment.
 * The selected look comes from the icon and text selectors through setSelected.
 */
public class NavigationButton extends FrameLayout {

    private final ImageView mIconView;
    private final TextView mTitleView;
    private final TextView mDotView;
    private Fragment mFragment;
    private Class<?> mClx;
    private String mTagName;

    public NavigationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_nav_item, this, true);
        mIconView = (ImageView) findViewById(R.id.nav_iv_icon);
        mTitleView = (TextView) findViewById(R.id.nav_tv_title);
        mDotView = (TextView) findViewById(R.id.nav_tv_dot);
    }

    public void init(int resId, int strId, Class<?> clx) {
        mIconView.setImageResource(resId);
        mTitleView.setText(strId);
        mClx = clx;
        mTagName = clx.getName();
    }

    /**
     * A count above 0 shows the dot with the number (99+ above 99); 0 hides it.
     */
    public void showRedDot(int count) {
        mDotView.setText(count > 99 ? "99+" : String.valueOf(count));
        mDotView.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public void showRedDotNotCount(boolean show) {
        mDotView.setText("");
        mDotView.setVisibility(show ? VISIBLE : GONE);
    }

    public Class<?> getClx() {
        return mClx;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public void setFragment(Fragment fragment) {
        mFragment = fragment;
    }

    public String getTitle() {
        return mTitleView.getText().toString();
    }

    /**
     * The fragment class name, used as the fragment tag.
     */
    @Override
    public String getTag() {
        return mTagName;
    }
}
