package com.quamevex.shop.ui;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.quamevex.shop.R;
import com.quamevex.shop.base.BaseFragment;
import com.quamevex.shop.bean.SimpleBackPage;
import com.quamevex.shop.mao.frame.RootActivity;

/**
 * Hosts the fragment of one SimpleBackPage under the common title bar. UIHelper.showSimpleBack
 * puts the page value under BUNDLE_KEY_PAGE and the fragment arguments under BUNDLE_KEY_ARGS.
 */
public class SimpleBackActivity extends RootActivity {

    public static final String BUNDLE_KEY_PAGE = "BUNDLE_KEY_PAGE";
    public static final String BUNDLE_KEY_ARGS = "BUNDLE_KEY_ARGS";

    private SimpleBackPage mPage;

    @Override
    protected boolean getIntentBundle() {
        // An unknown page value finishes the activity (RootActivity).
        mPage = SimpleBackPage.getPageByValue(getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0));
        return mPage != null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_simple_back;
    }

    @Override
    protected void initWidget() {
        createTitleBar();
        setTitleTV(mPage.getTitle());
        setRightTVShow(false);
        setRightIVShow(false);
    }

    @Override
    protected void initData() {
        // After a recreation the fragment manager has already restored the page.
        if (getCurrentFragment() != null) {
            return;
        }
        try {
            Fragment fragment = (Fragment) mPage.getClz().newInstance();
            fragment.setArguments(getIntent().getBundleExtra(BUNDLE_KEY_ARGS));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, fragment)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hosted page may consume the key first.
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
