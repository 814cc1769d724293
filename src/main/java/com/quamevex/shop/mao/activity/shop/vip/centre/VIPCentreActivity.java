/*
 * Shows the VIP centre for a store: the store's name, amount and photo come from a
 * ShopVIPUserStatus passed in the starting intent, and one click handler sends the centre's
 * entries to withdrawal, clerk binding, promotion, recommendation, list and agreement screens.
 * getIntentBundle must fill the data field before initWidget and initData read it. When data stays
 * null, the title uses the plain text, the fields stay unset, and the clerk binding and agreement
 * entries do nothing.
 */
package com.quamevex.shop.mao.activity.shop.vip.centre;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.activity.above.web.WebActivity;
import com.quamevex.shop.mao.activity.shop.vip.clerk.binding.ClerkBindingActivity;
import com.quamevex.shop.mao.activity.shop.vip.list.VIPListActivity;
import com.quamevex.shop.mao.activity.shop.vip.promotion.main.PromotionActivity;
import com.quamevex.shop.mao.activity.shop.vip.recommend.VIPRecommendActivity;
import com.quamevex.shop.mao.activity.shop.vip.withdraw.VIPWithdrawActivity;
import com.quamevex.shop.mao.bean.ShopVIPUserStatus;
import com.quamevex.shop.mao.frame.RootActivity;
import com.quamevex.shop.mao.utils.IntentUtils;
import com.quamevex.shop.mao.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * VIP中心
 */

public class VIPCentreActivity extends RootActivity {

    /**
     * Callers must put a Bundle under this extra name, with the ShopVIPUserStatus inside it under
     * VIP_CENTRE_DATA_KEY, for any store data to show.
     */
    public static final String VIP_CENTRE_BUNDLE_KEY = "VIPCentreActivity";
    public static final String VIP_CENTRE_DATA_KEY = "ShopVIPUserStatus";

    private ShopVIPUserStatus data;
    private CircleImageView circleImageView;
    private TextView nameTV, coinTV;

    /**
     * Returns true whenever the bundle exists, even if it lacks the data key; in that case data is
     * null and later steps skip their store-specific work.
     */
    @Override
    protected boolean getIntentBundle() {

        Bundle bundle = getIntent().getBundleExtra(VIP_CENTRE_BUNDLE_KEY);

        if (bundle != null) {
            data = (ShopVIPUserStatus) bundle.getSerializable(VIP_CENTRE_DATA_KEY);
            return true;
        }

        return false;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        createTitleBar();
        circleImageView = (CircleImageView) findViewById(R.id.vip_centre_head_civ);
        nameTV = (TextView) findViewById(R.id.vip_centre_name_tv);
        coinTV = (TextView) findViewById(R.id.vip_centre_coin_tv);

        // A store service value of "3" selects the paused title; a null status and every other
        // value both give the plain title.
        if (data != null) {
            if ("3".equals(data.getStoreService())) {
                setTitleTV("VIP中心(暂停服务)");
            } else {
                setTitleTV("VIP中心");
            }
        } else {
            setTitleTV("VIP中心");
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_vip_centre;
    }

    @Override
    protected void initData() {
        super.initData();

        // Without a status, the name, amount and photo are left unset.
        if (data == null) {
            return;
        }

        // The text fields are filled straight from the status. The photo then loads
        // asynchronously, showing a translucent placeholder until it arrives and the default face
        // if loading fails.
        nameTV.setText(data.getStoreName());
        coinTV.setText(data.getCatAmoutYuan());

        //加载图片
        Glide.with(this)
                .load(data.getStorePhoto())
                .asBitmap()
                .placeholder(R.color.black_alpha_48)
                .error(R.mipmap.widget_default_face)
                .into(circleImageView);
    }

    /**
     * Ids that are not matched below are ignored. Most entries open their screen with no checks,
     * while clerk binding and the agreement need data.
     */
    public void onVIPCentreClick(View v) {

        switch (v.getId()) {
            case R.id.vip_centre_unit_tv:

                IntentUtils.toActivity(this, VIPWithdrawActivity.class);
                break;

            case R.id.vip_centre_clerk_binding_tv: //店员绑定

                if (data != null) {

                    // The pause check runs before the binding switch, so a paused store gets the
                    // pause toast even when clerk binding is enabled.
                    if ("3".equals(data.getStoreService())) {
                        ToastUtils.showLongToast("VIP服务已暂停");
                        return;
                    }

                    if (data.isOpenClerkBanding()) {
                        IntentUtils.toActivity(this, ClerkBindingActivity.class);
                    } else {
                        ToastUtils.showLongToast("商家绑定店员服务未开启");
                    }
                }

                break;

            case R.id.vip_centre_clerk_promotion_tv:
                IntentUtils.toActivity(this, PromotionActivity.class);
                break;

            case R.id.vip_centre_clerk_recommend_tv:
                IntentUtils.toActivity(this, VIPRecommendActivity.class);
                break;

            case R.id.vip_centre_clerk_list_tv:
                IntentUtils.toActivity(this, VIPListActivity.class);
                break;

            case R.id.vip_centre_agreement_tv:

                if (data != null) {
                    Bundle bundle = new Bundle();
                    // The agreement address is passed as "web_url" inside a bundle under the
                    // "web_view" extra name.
                    bundle.putString("web_url", data.getVipAgreement());
                    IntentUtils.toActivityGiveBundle(this, WebActivity.class, "web_view", bundle);
                }
                break;
        }
    }
}
