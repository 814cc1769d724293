/*
 * Confirms a QR-code purchase and hands payment to the WeChat SDK, acting as the view for
 * QRCodeBuyPresenter. The QrBuy from the intent supplies the store name and amount shown and the
 * amount charged; the pay button checks that WeChat is installed before calling presenter.pay.
 * While the prepay request runs, a progress dialog is shown, and on success the pay status is
 * saved and the returned prepay fields go out as a PayReq through the IWXAPI built in initData.
 */
package com.quamevex.shop.mao.activity.shop.qrcode.buy;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.store.SharedPreConfig;
import com.quamevex.shop.mao.bean.old.QrBuy;
import com.quamevex.shop.mao.bean.old.QrPayInfo;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.quamevex.shop.mao.utils.ToastUtils;
import com.quamevex.shop.mao.utils.Utils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class QRCodeBuyActivity extends MyMVPActivity<QRCodeBuyPresenter> implements QRCodeBuyContract.IQRCodeBuyView {
    /**
     * Key of the Bundle extra that must carry a Serializable QrBuy under "qrBuy".
     */
    public final static String QR_CODE_BUY_BUNDLE_KEY = "QRCodeBuy";

    private ProgressDialog mDialog;
    private QrBuy qrBuy;
    private TextView mStoreName;
    private TextView mMoney;

    private IWXAPI api;

    @Override
    public QRCodeBuyPresenter getPresenter() {
        return new QRCodeBuyPresenter(this);
    }

    @Override
    protected boolean getIntentBundle() {
        // Returns true whenever the bundle exists, so the caller must put a QrBuy under "qrBuy":
        // initData reads qrBuy without a check.
        Bundle b = getIntent().getBundleExtra(QR_CODE_BUY_BUNDLE_KEY);
        if (b != null) {
            qrBuy = (QrBuy) b.getSerializable("qrBuy");
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        mStoreName = (TextView) findViewById(R.id.storeName);
        mMoney = (TextView) findViewById(R.id.money);
        setTitleTV("二维码购买");
        //实例化进度对话框
        mDialog = new ProgressDialog(this);
        // Not cancelable, so it stays up until onFinish, onCancel or onDestroy hides it.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("加载中...");
    }

    @Override
    protected void initData() {
        super.initData();

        // api has to exist before any click, since onQRCodeBuyClick and toWXPay both use it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        mStoreName.setText(qrBuy.getStoreName());
        mMoney.setText(qrBuy.getMoney() + "");
    }

    public void onQRCodeBuyClick(View v) {
        switch (v.getId()) {
            case R.id.btn_qrcode_pay_commit:
                // The install check comes first, so no prepay request is sent when the app is
                // missing.
                if (Utils.isWeiXinInstall(api, this)) {
                    presenter.pay();
                } else {
                    ToastUtils.showLongToast("您还未安装微信！");
                }
                break;
        }
    }

    @Override
    public void showProgressDialog() {
        // The isShowing guard stops a second onStart from showing the dialog twice.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        // The null check covers a destroy before initWidget created the dialog.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void savePayStatus() {
        // Writes "2" under "paystate" in the "SP" store; the presenter calls this just before
        // toWXPay.
        SharedPreConfig.getInstance().setValueByKey(this, "paystate", "2", "SP");
    }

    @Override
    public void toWXPay(QrPayInfo qrPayInfo) {
        // Copies the seven prepay fields from the server response into the request unchanged.
        PayReq req = new PayReq();
        req.appId = qrPayInfo.getAppId();
        req.partnerId = qrPayInfo.getPartnerId();
        req.prepayId = qrPayInfo.getPrepayId();
        req.nonceStr = qrPayInfo.getNonceStr();
        req.timeStamp = qrPayInfo.getTimeStamp();
        req.packageValue = qrPayInfo.getPackageValue();
        req.sign = qrPayInfo.getSign();
        req.extData = "app data"; // optional
        // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
        api.sendReq(req);
    }

    @Override
    public int getPayMoney() {
        // Whole units; the presenter multiplies by 100 before sending.
        return qrBuy.getMoney();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_qr_code_buy;
    }

    @Override
    protected void onDestroy() {
        // Dismiss before super.onDestroy so the dialog does not outlive its window.
        hideProgressDialog();
        super.onDestroy();
    }
}
