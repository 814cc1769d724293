/*
 * Shows two tabs built from the same recommendation fragment, created with arguments 0 and 1 and
 * labeled as not-listed and listed goods, and keeps both tabs current. Both fragments are created
 * once in initWidget and kept in fields so that later events can call refreshData on the right
 * one. Refreshes arrive by two paths: results returned to onActivityResult under request codes
 * 1000 and 1001, and a local broadcast with action DOWN_SUCCESS handled by the inner receiver. The
 * receiver is registered in initWidget and unregistered in onDestroy.
 */
package com.quamevex.shop.mao.activity.shop.goods.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.adapter.MyFragmentPagerAdapter;
import com.quamevex.shop.mao.fragment.shop.goods.ShopRecommendFragment;
import com.quamevex.shop.mao.frame.MyHttpActivity;

public class ShopRecommendActivity extends MyHttpActivity {

    /**
     * An intent with this action, sent through the app's LocalBroadcastManager, reloads the
     * not-listed tab.
     */
    public static final String DOWN_SUCCESS = "downSuccess";

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private MyFragmentPagerAdapter shopRecommendPagerAdapter;
    /**
     * Kept after creation so the result and broadcast handlers can reach each fragment directly
     * instead of looking it up through the adapter.
     */
    private ShopRecommendFragment shopRecommendFragmentUp;
    private ShopRecommendFragment shopRecommendFragmentDown;

    private GoodsRefreshReceiver goodsRefreshReceiver;


    @Override
    protected int getContentView() {
        return R.layout.activity_shop_recommend;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        tabLayout = (TabLayout) findViewById(R.id.shop_recommend_tl);
        viewPager = (ViewPager) findViewById(R.id.shop_recommend_vp);

        setTitleTV("商家推荐");

        shopRecommendPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        // The order of the addFragment calls fixes the tab order that setupWithViewPager copies,
        // so argument 0 becomes the first tab.
        shopRecommendFragmentDown = ShopRecommendFragment.newInstance(0);
        shopRecommendFragmentUp = ShopRecommendFragment.newInstance(1);
        shopRecommendPagerAdapter.addFragment(shopRecommendFragmentDown, "未上架");
        shopRecommendPagerAdapter.addFragment(shopRecommendFragmentUp, "已上架");
        viewPager.setAdapter(shopRecommendPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        goodsRefreshReceiver=new GoodsRefreshReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction(DOWN_SUCCESS);
        // A local registration only receives broadcasts sent inside this process, and it must be
        // paired with the unregister in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(goodsRefreshReceiver,intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Without this, the LocalBroadcastManager singleton would keep holding the receiver and,
        // through it, this activity and its fragments.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(goodsRefreshReceiver);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled child screen causes no reload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // An addGoods bundle with isAdd set to true reloads only the not-listed tab.
                case 1001:
                    Bundle bundle1 = data.getBundleExtra("addGoods");
                    if (bundle1 != null) {
                        if (bundle1.getBoolean("isAdd")) {
                            shopRecommendFragmentDown.refreshData();
                        }
                    }
                    break;
                // This request code can carry both a deleteGoods bundle and an addGoods bundle,
                // and each is checked on its own. For example, deleting a listed item (type 1) and
                // adding one in the same result refreshes both tabs.
                case 1000:
                    Bundle bundle2 = data.getBundleExtra("deleteGoods");
                    if (bundle2 != null) {
                        /**
                         * 0下架 1上架
                         * */
                        boolean isDelete = bundle2.getBoolean("isDelete");
                        if (isDelete) {
                            // Any type other than 0, not only 1, routes the refresh to the listed
                            // tab.
                            if (bundle2.getInt("type") == 0) {
                                shopRecommendFragmentDown.refreshData();
                            } else {
                                shopRecommendFragmentUp.refreshData();
                            }
                        }
                    }

                    Bundle bundle3 = data.getBundleExtra("addGoods");
                    if (bundle3 != null) {
                        if (bundle3.getBoolean("isAdd")) {
                            shopRecommendFragmentDown.refreshData();
                        }
                    }
                    break;
            }
        }
    }

    class GoodsRefreshReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Switching on a null String throws, so a null intent or an empty action is filtered
            // out first.
            if (intent!=null&&!TextUtils.isEmpty(intent.getAction())) {
                switch (intent.getAction()){
                    case DOWN_SUCCESS:
                        shopRecommendFragmentDown.refreshData();
                        break;
                }
            }
        }
    }
}
