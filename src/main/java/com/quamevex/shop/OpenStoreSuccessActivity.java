package com.quamevex.shop;

import com.quamevex.shop.improve.store.OpenStoreSuccessFragment;
import com.quamevex.shop.mao.frame.RootActivity;

/**
 * Shown after a store application was sent. It answers RESULT_OK however it is left, so that the
 * store list reloads.
 */
public class OpenStoreSuccessActivity extends RootActivity {

    @Override
    protected int getContentView() {
        // The same title bar and container as the SimpleBack host.
        return R.layout.activity_simple_back;
    }

    @Override
    protected void initWidget() {
        createTitleBar();
        setTitleTV("提交成功");
        setRightTVShow(false);
        setRightIVShow(false);
    }

    @Override
    protected void initData() {
        setResult(RESULT_OK);
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, new OpenStoreSuccessFragment())
                    .commit();
        }
    }
}
