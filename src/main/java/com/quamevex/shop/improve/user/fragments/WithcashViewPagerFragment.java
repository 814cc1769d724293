/*
 * Shows a tabbed withdrawal screen whose pages are each a WithCashFragment with a different
 * catalog number, and starts a WeChat payment when its commit button is pressed. initWidget
 * creates the WeChat API handle and wires the button to payOffer. payOffer requests prepay data
 * from QuamevexApi, turns the JSON reply into a PayReq and sends it through that handle. The
 * amount comes from the static totalFee, which has to be set before the button is pressed.
 */
package com.quamevex.shop.improve.user.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.api.remote.QuamevexApi;
import com.quamevex.shop.improve.base.fragments.BaseGeneralListFragment;
import com.quamevex.shop.improve.base.fragments.BaseGeneralRecyclerFragment;
import com.quamevex.shop.improve.base.fragments.BaseViewPagerFragment;
import com.quamevex.shop.improve.store.SharedPreConfig;
import com.quamevex.shop.interf.OnTabReselectListener;
import com.quamevex.shop.mao.bean.old.QrPayInfo;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

public class WithcashViewPagerFragment extends BaseViewPagerFragment implements OnTabReselectListener {

    /**
     * Each page reads its catalog from the arguments under the key BUNDLE_KEY_REQUEST_CATALOG, so
     * a fresh Bundle is built for every page.
     */
    private Bundle getBundle(int catalog) {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_REQUEST_CATALOG", catalog);
        return bundle;
    }
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The handle is created before the click listener is attached, so payOffer always finds
        // api set when the button fires.
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        hideTitle();
        showCash();
        setBtnCommitLintenser(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payOffer();
            }
        });
    }

    @Override
    public void onTabReselect() {
        // Reselecting a tab can happen before the pager is created, and the adapter may not have a
        // current page yet, so both cases return without doing anything.
        if (mBaseViewPager == null) {
            return;
        }

        BaseViewPagerAdapter adapter = (BaseViewPagerAdapter) mBaseViewPager.getAdapter();
        Fragment fragment = adapter.getCurFragment();
        if (fragment == null) {
            return;
        }
        // Only list and recycler pages can reload on reselect. For either one, the stored
        // xp_orderType value is also shown in a toast. Any other fragment type is ignored.
        if (fragment instanceof BaseGeneralListFragment) {
            ((BaseGeneralListFragment) fragment).onTabReselect();
            String str = SharedPreConfig.getInstance().getValueByKey(mContext, "xp_orderType");
            Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
        } else if (fragment instanceof BaseGeneralRecyclerFragment) {
            ((BaseGeneralRecyclerFragment) fragment).onTabReselect();
            String str = SharedPreConfig.getInstance().getValueByKey(mContext, "xp_orderType");
            Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected PagerInfo[] getPagers() {
        // Both branches build the same three tabs, with catalogs 1, 6 and 7 in that order, so the
        // user type does not change the pages shown.
        if (!"1".equals(AccountHelper.getUser().getUserType())) {
            return new PagerInfo[]{
                    new PagerInfo("未退款", WithCashFragment.class, getBundle(1)),
                    new PagerInfo("已退款", WithCashFragment.class, getBundle(6)),
                    new PagerInfo("提现失败", WithCashFragment.class, getBundle(7))
            };
        }else {
            return new PagerInfo[]{
                    new PagerInfo("未退款", WithCashFragment.class, getBundle(1)),
                    new PagerInfo("已退款", WithCashFragment.class, getBundle(6)),
                    new PagerInfo("提现失败", WithCashFragment.class, getBundle(7))
            };
        }
    }

    @Override
    protected int getTitleRes() {
        return R.string.actionbar_title_withc_cash;
    }

    @Override
    protected int getIconRes() {
        // Zero means no icon resource is given, and the listener below does nothing when clicked.
        return 0;
    }

    @Override
    protected View.OnClickListener getIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves every key event to the default handling.
        return false;
    }

    private void payOffer() {
        // The request sends the user id, the selected store, "1", the static totalFee and the same
        // app id that is used for the WeChat handle.
        QuamevexApi.getQrcodePrepayInfo(AccountHelper.getUserId(),AccountHelper.getUser().getStoreSelected(),
                "1",totalFee,"用户提现","YOUR_WECHAT_APP_ID",new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        Toast.makeText(getContext(), "网络错误，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        // Gson loses generic types at runtime, so the TypeToken keeps
                        // ResultBean<QrPayInfo>. That lets Gson build a QrPayInfo as the result,
                        // which is then cast at the assignment to prepayInfo.
                        Type type = new TypeToken<ResultBean<QrPayInfo>>() {
                        }.getType();
                        // A malformed reply is printed to the log and the user is shown a
                        // message.
                        try {
                            ResultBean resultBean = AppOperator.createGson().fromJson(
                                    s, type);
                            // On a failed result, the server's own message is shown and no payment
                            // is started.
                            if (resultBean.isSuccess()) {
                                QrPayInfo prepayInfo = (QrPayInfo) resultBean.getResult();
                                PayReq request = new PayReq();

                                // Every PayReq field is copied unchanged from the prepay reply,
                                // because WeChat checks the signature against exactly these
                                // values. Only extData is filled locally, with a fixed string.
                                request.appId = prepayInfo.getAppId();
                                request.partnerId = prepayInfo.getPartnerId();
                                request.prepayId = prepayInfo.getPrepayId();
                                request.nonceStr = prepayInfo.getNonceStr();
                                request.timeStamp = prepayInfo.getTimeStamp();
                                request.packageValue = prepayInfo.getPackageValue();
                                request.sign = prepayInfo.getSign();
                                request.extData = "app data";
                                //调起微信支付
                                api.sendReq(request);
                            }else {
                                Toast.makeText(getContext(), resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getContext(), "数据异常，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    /**
     * Static, so other classes can set the amount before payOffer runs. It is passed to the
     * request exactly as stored.
     */
    public static String totalFee;
    private IWXAPI api;

}
