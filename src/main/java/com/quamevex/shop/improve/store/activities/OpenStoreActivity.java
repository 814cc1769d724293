/*
 * Hosts a four-step store application as a stack of fragments and keeps the title bar in step with
 * that stack. Step one is built from a shop passed in the intent or, failing that, from the
 * presenter's cached copy delivered to getLocalShopSuccess. Each later step opens when a
 * NewShopAppInfo arrives on the event bus, whose tag chooses the next step or the final submission
 * ending in openNewStoreDone. The titles list mirrors the back stack one entry per step, and each
 * title doubles as the fragment tag so it can be recovered after recreation.
 */
package com.quamevex.shop.improve.store.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.NewShopAppInfo;
import com.quamevex.shop.improve.base.mvp.MvpBaseActivity;
import com.quamevex.shop.improve.event.BusProvider;
import com.quamevex.shop.improve.store.IOpenStoreContract;
import com.quamevex.shop.improve.store.fragments.OpenStoreFragmentFour;
import com.quamevex.shop.improve.store.fragments.OpenStoreFragmentOne;
import com.quamevex.shop.improve.store.fragments.OpenStoreFragmentThree;
import com.quamevex.shop.improve.store.fragments.OpenStoreFragmentTwo;
import com.quamevex.shop.improve.store.presenter.OpenStorePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;

public class OpenStoreActivity extends MvpBaseActivity<OpenStorePresenter> implements IOpenStoreContract.IOpenStoreView {

    /**
     * Intent extra key for a shop that, when present, fills step one directly and skips the cache
     * lookup.
     */
    public static final String ARGS_STORE_FROM_SERVER = "args_store";

    @BindView(android.R.id.title)
    TextView mTvTitle;
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.fl_fragment_content)
    FrameLayout flFragmentContent;

    private FragmentManager mFragmentManager;

    private Disposable mDisposable;

    private OpenStoreFragmentOne mOpenFragmentOne;
    /**
     * Holds one title per added step, newest last; the title bar shows the last one.
     */
    private ArrayList<String> titles = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        Serializable shop = getIntent().getSerializableExtra(ARGS_STORE_FROM_SERVER);
        mFragmentManager = getSupportFragmentManager();

        // After recreation the manager restores the stacked steps, so their titles are rebuilt
        // from the restored fragments instead of adding step one again.
        if (savedInstanceState != null) {
            for (Fragment fragment : mFragmentManager.getFragments()) {
                if (fragment != null && fragment.getId() == R.id.fl_fragment_content) {
                    titles.add(fragment.getTag());
                }
            }
            if (!titles.isEmpty()) {
                updateTitle();
                return;
            }
        }

        if (shop != null) {
            mOpenFragmentOne = OpenStoreFragmentOne.newInstance((NewShopAppInfo) shop);
            addFragment(mOpenFragmentOne, "开店申请-基本信息");
        } else {
            // The presenter answers through getLocalShopSuccess, which adds step one.
            getP().getCacheShopInfo();
        }
    }

    @Override
    public OpenStorePresenter newP() {
        return new OpenStorePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_store_layout;
    }

    @OnClick({R.id.left_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Step one is the bottom back-stack entry, so pressing back on it leaves with
        // RESULT_CANCELED instead of emptying the container. Removing the last title keeps the
        // list the same length as the back stack.
        if (mFragmentManager.getBackStackEntryCount() > 1) {
            mFragmentManager.popBackStackImmediate();
            titles.remove(titles.size() - 1);
            updateTitle();
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void bindEvent() {
        mDisposable = BusProvider.getBus().toFlowable(NewShopAppInfo.class)
                .subscribe(new Consumer<NewShopAppInfo>() {
                    @Override
                    public void accept(NewShopAppInfo shop) throws Exception {
                        // Shops without a store id are written back through updateCacheShopInfo on
                        // every step before routing; shops that have one skip the cache.
                        if (TextUtils.isEmpty(shop.getStoreId())) {
                            //更新本地缓存
                            getP().updateCacheShopInfo(shop);
                        }
                        // Tag 1 opens the bank step, 2 the company step, 3 the upload step and 4
                        // submits. Any other tag closes the activity without setting a result.
                        switch (shop.getTag()) {
                            case 1:
                                OpenStoreFragmentTwo newInstance = OpenStoreFragmentTwo.newInstance(shop);
                                addFragment(newInstance, "开店申请-银行信息");
                                break;
                            case 2:
                                OpenStoreFragmentThree three = OpenStoreFragmentThree.newInstance(shop);
                                addFragment(three, "开店申请-公司信息");
                                break;
                            case 3:
                                OpenStoreFragmentFour four = OpenStoreFragmentFour.newInstance(shop);
                                addFragment(four, "开店申请-上传文件");
                                break;
                            case 4:
                                getP().openNewStore(shop);
                                break;
                            default:
                                finish();
                                break;
                        }
                    }
                });
    }


    private void addFragment(Fragment fragment, String title) {
        // Calls made while finishing, or before mFragmentManager is set, are dropped and leave
        // titles unchanged.
        if (isFinishing() || mFragmentManager == null) {
            return;
        }
        titles.add(title);

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Adding rather than replacing keeps earlier steps alive under the new one, and the title
        // is the tag that initData reads back after recreation.
        transaction.add(R.id.fl_fragment_content,
                fragment, title);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // One back-stack entry per step, matching the one title added above.
        transaction.addToBackStack(null);
        // The bus can deliver after the state has been saved, when a plain commit would throw
        // IllegalStateException; this commit risks losing the transaction on restore instead.
        transaction.commitAllowingStateLoss();
        updateTitle();
    }

    @Override
    public void getLocalShopSuccess(NewShopAppInfo shop) {
        if (shop != null) {
            mOpenFragmentOne = OpenStoreFragmentOne.newInstance(shop);
        } else {
            mOpenFragmentOne = OpenStoreFragmentOne.newInstance();
        }
        addFragment(mOpenFragmentOne, "开店申请-基本信息");
    }

    @Override
    public void updateCacheShopInfoSuccess() {
    }

    @Override
    public void openNewStoreDone() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void updateTitle() {
        // Assumes at least one title; onBackPressed removes one only while two or more back-stack
        // entries exist.
        String s = titles.get(titles.size() - 1);
        mTvTitle.setText(s);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops bus events from reaching this activity after it is destroyed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

}
