/*
 * Shows the contact phone and address of a store passed in by the caller as a serialized Store
 * inside a nested Bundle. getIntentBundle unpacks the Store, initWidget binds the two text views,
 * and initData fills them, so it relies on the unpack running first. Click handlers open the phone
 * dialer or the refund queue screen, but only when a Store was received. Destroying the screen
 * clears the current user's selected store.
 */
package com.quamevex.shop.mao.activity.agent.main.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.Store;
import com.quamevex.shop.mao.frame.RootActivity;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.IntentUtils;

/**
 * 首页商家
 * 详情
 */
public class AgentHomeStoreDetailsActivity extends RootActivity {

    /**
     * Key of the Bundle extra on the launching Intent; the Store itself sits inside that Bundle
     * under STORE_DETAILS_DATA_KEY.
     */
    public static final String STORE_DETAILS_BUNDLE_KEY = "AgentHomeStoreDetailsActivity_bundle_key";
    public static final String STORE_DETAILS_DATA_KEY = "AgentHomeStoreDetailsActivity_data_key";

    private TextView mTelephone;
    private TextView mAddress;

    /**
     * Stays null when the Bundle has no entry under the data key, so every use below is
     * null-checked.
     */
    private Store store;

    @Override
    protected boolean getIntentBundle() {
        Bundle intent = getIntent().getBundleExtra(STORE_DETAILS_BUNDLE_KEY);
        // Returns true whenever the outer Bundle exists, even if the Store inside it is missing or
        // null.
        if (intent != null) {
            store = (Store) intent.getSerializable(STORE_DETAILS_DATA_KEY);
            return true;
        }
        return false;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        mTelephone = findViewById(R.id.telephone);
        mAddress = findViewById(R.id.address);

        setTitleTV("商家信息");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_agent_store_details;
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing Store leaves both text views with their layout defaults.
        if (store != null) {
            TLog.log("getStorePhone:" + store.getStorePhone() + ",getStoreAddress:" + store.getStoreAddress());
            mTelephone.setText(store.getStorePhone());
            mAddress.setText(store.getStoreAddress());
        }
    }

    /**
     * Public with a View parameter, so it can serve as a layout onClick handler; it dispatches on
     * the id of the clicked view.
     */
    public void onStoreDetailsClick(View view) {
        switch (view.getId()) {
            case R.id.store_phone_ll:
                //联系商家
                if (store != null)
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + store.getStorePhone())));
                break;
            // The refund queue screen gets no extras; the Store check only decides whether it
            // opens.
            case R.id.back_money_list:
                //退款排队信息
                if (store != null)
                    IntentUtils.toActivity(this, AgentOrderRefundActivity.class);
                break;
        }
    }

    /**
     * 在Activity销毁时->重置掉选中Id
     */
    @Override
    protected void onDestroy() {
        // This runs on every destroy, so the selection is cleared however the screen is closed.
        super.onDestroy();
        AccountHelper.getUser().setStoreSelected("");
    }
}
