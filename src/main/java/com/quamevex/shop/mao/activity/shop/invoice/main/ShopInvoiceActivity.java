/*
 * Invoice management screen with two entries. One opens the invoice history list; the other asks
 * ShopInvoicePresenter whether a QR code purchase exists and, if it does, opens the invoice
 * application screen with its amount. A modal progress dialog created in initWidget is shown and
 * hidden by the presenter through showProgressDialog and hideProgressDialog while that check runs.
 */
package com.quamevex.shop.mao.activity.shop.invoice.main;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.activity.shop.invoice.apply.InvoiceApplyActivity;
import com.quamevex.shop.mao.activity.shop.invoice.history.InvoiceHistoryActivity;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.quamevex.shop.mao.utils.IntentUtils;

/**
 * 发票管理
 */
public class ShopInvoiceActivity extends MyMVPActivity<ShopInvoicePresenter>
        implements ShopInvoiceContract.IShopInvoiceView {

    private ProgressDialog mDialog;

    @Override
    public ShopInvoicePresenter getPresenter() {
        return new ShopInvoicePresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        setTitleTV("发票管理");

        // The dialog cannot be dismissed by back or an outside touch, so the user waits for the
        // check request. The presenter hides it in onFinish or onCancel; onDestroy hides it too.
        mDialog = new ProgressDialog(this);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("加载中...");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_shop_invoice;
    }

    public void onInvoiceClick(View view){
        // Clicks from any other view id fall through and do nothing.
        switch (view.getId()){
            case R.id.qr_invoice_set:
                presenter.checkBuyQrCode();
                return;
            case R.id.invoice_history_log:
                IntentUtils.toActivity(this, InvoiceHistoryActivity.class);
                return;
        }
    }

    @Override
    public void showProgressDialog() {
        // The isShowing checks make show and hide idempotent, so repeated calls from the presenter
        // or from onDestroy are harmless.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void toInvoiceApplyActivity(String qrcodeAmount) {
        Bundle b = new Bundle();
        // The apply screen receives the bundle under the key InvoiceApplyActivity, with purchase
        // type "1" and the amount string taken from the server reply.
        b.putString("qrcodebuytype", "1");
        b.putString("amount", qrcodeAmount);
        IntentUtils.toActivityGiveBundle(this, InvoiceApplyActivity.class,
                "InvoiceApplyActivity", b);
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        super.onDestroy();
    }
}
