package com.quamevex.shop.mao.activity.shop.store.open;

import android.widget.FrameLayout;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.frame.MyMVPActivity;

/**
 * Hosts the open-store flow. This activity only sets the title bar and finds the fragment
 * container.
 */
public class OpenStoreActivity extends MyMVPActivity<OpenStorePresenter> implements OpenStoreContract.IOpenStoreView  {

    private FrameLayout flFragmentContent;//碎片容器

    @Override
    protected int getContentView() {
        return R.layout.activity_open_store;
    }

    @Override
    public OpenStorePresenter getPresenter() {
        return new OpenStorePresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        flFragmentContent = (FrameLayout) findViewById(R.id.fl_fragment_content);
    }
}
