/*
 * Runs the member withdrawal screen. It loads the withdrawable balance through the presenter, lets
 * the user pick a payout type and whether to take an invoice, shows a live received amount while
 * the amount is typed, and checks the form before the presenter submits it. initData requests the
 * info, and setData stores it in shopVIPWithdrawInfo. Until then the live limit check, the
 * withdraw-all button, the follow button and submission do nothing. The follow button saves a QR
 * image to external storage on a background thread, which reports back through a Handler.
 */
package com.quamevex.shop.mao.activity.shop.vip.withdraw;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.ShopVIPWithdrawInfo;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.quamevex.shop.mao.utils.StringUtils;
import com.quamevex.shop.mao.utils.ToastUtils;
import com.quamevex.shop.mao.view.ConfirmDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 会员提现
 */
public class VIPWithdrawActivity extends MyMVPActivity<VIPWithdrawPresenter> implements VIPWithdrawContract.IVIPWithdrawView {

    private TextView canWithdrawTV /** 可提现金额  */,
                     withdrawingTV /** 提现中金额  */,
                     withdrawToLabel /** 提现Label  */,
                     withdrawToBankTV/** 银行名称  */,
                     withdrawCashCountTV/** 实际到账金额 */,
                     followBtnTV/** 点击关注按钮 */,
                     followTextTV;/** 关注文字*/
    private EditText withdrawToET/** 提现微信账号（微信ID) */,
                     /** 发票开始 */
                     invoiceNameET /** 经办人姓名  */,
                     invoicePhoneET/** 经办人电话  */,
                     invoiceCompanyET/** 快递公司  */,
                     invoiceNumberET /** 快递单号  */,
                     withdrawToCashET /** 提现金额 */;
    /** 发票结束 */
    private TextView withdrawToBankNumberET;/** 银行卡号 */
    /**
     * Spinner positions map to account type codes as 0 to "2", 1 to "3" and 2 to "1";
     * onItemSelected stores the code in withdrawType.
     */
    private Spinner withdrawTypeSP;//提现方式 支付宝-（3） 微信-（1） 银行卡-（2）
    /** 发票开始 */
    private RadioGroup invoiceRG ;
    private RelativeLayout invoiceRL, bankRL;
    /** 发票结束 */
    private boolean isInvoice = true;/** 是否选√取发票 默认选择 true开发票 */
    private ShopVIPWithdrawInfo shopVIPWithdrawInfo;
    /**
     * Starts as "2", matching spinner position 0, so the bank type is assumed before any selection
     * event arrives.
     */
    private String withdrawType = "2";//提现账号类型
    private ProgressDialog mDialog;//进度dialog
    /**
     * Holds the received amount last computed by setWithdrawCashCountTV, not the fee itself;
     * getWithdrawBundle subtracts it from the typed amount to get the fee.
     */
    private double cash = 0;//服务费
    private ConfirmDialog confirmDialog ;/** 确认框 */

    @Override
    public VIPWithdrawPresenter getPresenter() {
        // Builds the presenter and passes this activity to it as its view.
        return new VIPWithdrawPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_vip_withdraw;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        createTitleBar();
        canWithdrawTV = this.findViewById(R.id.v_w_k_t_x_coin_tv);
        withdrawingTV = this.findViewById(R.id.v_w_t_x_z_coin_tv);
        withdrawToLabel = this.findViewById(R.id.v_w_label3);
        withdrawToET = this.findViewById(R.id.v_w_change_et);
        withdrawToBankNumberET = this.findViewById(R.id.v_w_bank_number_et);
        withdrawToBankTV = this.findViewById(R.id.v_w_bank_name_tv);
        withdrawToCashET = this.findViewById(R.id.v_w_cash_et);
        withdrawCashCountTV = this.findViewById(R.id.v_w_get_cash_count_tv);
        followTextTV = this.findViewById(R.id.v_w_follow_text_tv);
        followBtnTV = this.findViewById(R.id.v_w_follow_btn_tv);

        invoiceRG = this.findViewById(R.id.v_w_invoice_rg);
        invoiceRL = this.findViewById(R.id.v_w_invoice_rl);
        invoiceNameET = this.findViewById(R.id.v_w_invoice_name_et);
        invoicePhoneET = this.findViewById(R.id.v_w_invoice_phone_et);
        invoiceCompanyET = this.findViewById(R.id.v_w_invoice_company_et);
        invoiceNumberET = this.findViewById(R.id.v_w_invoice_number_et);

        bankRL = this.findViewById(R.id.v_w_bank_number_rl);
        withdrawTypeSP = this.findViewById(R.id.withdrawal_type_sp);

        setTitleTV("提现");
        followBtnTV.setText(StringUtils.getBottomLineText("点击关注"));

        StringUtils.setEditTextInputSpeChat(withdrawToET, 20);
        StringUtils.setEditTextInputSpeChat(invoiceNameET, 18);
        StringUtils.setEditTextInputSpeChat(invoiceCompanyET, 20);
        StringUtils.setEditTextInputSpeChat(invoiceNumberET, 20);
        StringUtils.setEditTextInputSpeChat(invoicePhoneET, 11);
        StringUtils.setEditTextInputSpeChat(withdrawToCashET, 9);
        StringUtils.setEditTextInputMoney(withdrawToCashET);

        // Each position shows only the controls for its type. The bank type hides the text account
        // field and shows the bank name and card rows. The other two reuse withdrawToET with a new
        // label and hint. Only position 2 shows the follow text and button.
        withdrawTypeSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 1://支付宝
                        withdrawType = "3";
                        withdrawToLabel.setText("支付宝账号");
                        withdrawToET.setVisibility(View.VISIBLE);
                        withdrawToET.setHint("请输入您的支付宝账号");
                        // The prefill happens only when the info has loaded and holds a non-empty
                        // value. Otherwise the shared field keeps whatever was typed for the other
                        // text type.
                        if ((shopVIPWithdrawInfo != null) && (!TextUtils.isEmpty(shopVIPWithdrawInfo.getAliPay()))) {
                            withdrawToET.setText(shopVIPWithdrawInfo.getAliPay());
                        }
                        withdrawToBankTV.setVisibility(View.GONE);
                        followTextTV.setVisibility(View.GONE);
                        followBtnTV.setVisibility(View.GONE);
                        bankRL.setVisibility(View.GONE);
                        break;
                    case 2://微信
                        withdrawType = "1";
                        withdrawToLabel.setText("微信号");
                        withdrawToET.setVisibility(View.VISIBLE);
                        withdrawToET.setHint("请输入您的微信号");
                        if ((shopVIPWithdrawInfo != null) && (!TextUtils.isEmpty(shopVIPWithdrawInfo.getWeChatId()))) {
                            withdrawToET.setText(shopVIPWithdrawInfo.getWeChatId());
                        }
                        withdrawToBankTV.setVisibility(View.GONE);
                        followTextTV.setVisibility(View.VISIBLE);
                        followBtnTV.setVisibility(View.VISIBLE);
                        bankRL.setVisibility(View.GONE);
                        break;
                    case 0://银行卡
                        withdrawType = "2";
                        withdrawToLabel.setText("开户行");
                        withdrawToET.setVisibility(View.GONE);
                        withdrawToBankTV.setVisibility(View.VISIBLE);
                        followTextTV.setVisibility(View.GONE);
                        followBtnTV.setVisibility(View.GONE);
                        bankRL.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Any check change recomputes the received amount with the new flag, so the display
        // follows the choice. An id other than the two buttons leaves isInvoice unchanged but
        // still recomputes.
        invoiceRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.v_w_invoice_yes_rb://开发票
                        isInvoice = true;
                        invoiceRL.setVisibility(View.VISIBLE);
                        break;
                    case R.id.v_w_invoice_no_rb://不开发票
                        isInvoice = false;
                        invoiceRL.setVisibility(View.GONE);
                        break;
                }
                setWithdrawCashCountTV(withdrawToCashET.getText().toString().trim(), isInvoice);
            }
        });
        // One dialog is reused for every wait. The show and hide methods check isShowing, so
        // repeated calls do nothing.
        mDialog = new ProgressDialog(this);
        // The dialog cannot be dismissed by the user, so it stays up until the QR save, the
        // request or onDestroy hides it.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        // Text changes are observed without the initial value and debounced by 100 ms, so only the
        // last change of a quick burst is handled. They are then moved to the main thread before
        // views are touched. The subscription is kept in mDisposable and disposed in onDestroy.
        mDisposable = RxTextView.textChanges(withdrawToCashET).
                skipInitialValue().
                debounce(100, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        // An empty field resets the display to 0.00 in green. A non-empty one is
                        // checked against the balance limit before the received amount is shown.
                        if (!TextUtils.isEmpty(charSequence.toString())) {

                            if (shopVIPWithdrawInfo != null) {
                                // The limit is one hundredth of getQuamevexCurrency, e.g. "50000"
                                // allows up to 500. Nothing updates until the info has loaded.
                                if (Double.parseDouble(charSequence.toString()) <= 0.01 * Double.parseDouble(shopVIPWithdrawInfo.getQuamevexCurrency())) {
                                    withdrawCashCountTV.setTextColor(ContextCompat.getColor(VIPWithdrawActivity.this, R.color.vip_withdraw_green));
                                    setWithdrawCashCountTV(charSequence.toString(), isInvoice);
                                } else {
                                    withdrawCashCountTV.setTextColor(ContextCompat.getColor(VIPWithdrawActivity.this, R.color.vip_withdraw_red));
                                    withdrawCashCountTV.setText("提现金额已超出可提现金额");
                                }
                            }
                        } else {
                            withdrawCashCountTV.setTextColor(ContextCompat.getColor(VIPWithdrawActivity.this, R.color.vip_withdraw_green));
                            withdrawCashCountTV.setText("实际到账金额0.00元");
                        }
                    }
                });
        // Created once and reused each time the follow button is pressed; its listener is replaced
        // on every press.
        confirmDialog = new ConfirmDialog(this);
    }

    @Override
    protected void initData() {
        super.initData();

        // Starts the info request; the result reaches setData.
        presenter.getWithdrawInfo();
    }

    /** 设置 实际到账金额 （发票选择 true开发票  false 不开发票） */
    private void setWithdrawCashCountTV(String cashStr, boolean isInvoice) {
        if (!TextUtils.isEmpty(cashStr)) {
            // Without an invoice the received amount is 0.8 of the input, e.g. 200 gives 160.00.
            // With an invoice it equals the input. The result is kept in the cash field, from
            // which getWithdrawBundle works out the fee.
            double cash = Double.parseDouble(cashStr);
            this.cash = (isInvoice ? cash : 0.8 * cash);
            withdrawCashCountTV.setText(String.format("实际到账金额%s元", StringUtils.decimalNum(this.cash)));
        } else {
            withdrawCashCountTV.setText("实际到账金额0.00元");
        }
    }

    /** 点击事件 */
    public void onVIPWithdrawClick(View view) {
        switch (view.getId()) {
            // Fills the amount field with the yuan balance. The text watcher then updates the
            // received amount after its debounce.
            case R.id.v_w_withdraw_cash_btn_tv://提现金额 全部提现
                if (shopVIPWithdrawInfo != null) {
                    withdrawToCashET.setText(shopVIPWithdrawInfo.getQuamevexCurrencyYuan());/** 可提现现金 */
                }
                break;
            case R.id.v_w_follow_btn_tv://点击关注
                // After the user confirms, the progress dialog is shown and the image from
                // getFollowBaiChiMao is loaded as a bitmap. On success, saveQRCode hides the
                // dialog later through the handler. A failed load hides it right away.
                if (shopVIPWithdrawInfo != null) {
                    confirmDialog.setHint("公众号二维码将保存至您的相册，请您到微信中扫描并关注！");
                    confirmDialog.setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialogListener() {
                        @Override
                        public void onTrue() {
                            showProgressDialog("请稍后...");
                            Glide.with(VIPWithdrawActivity.this)
                                    .load(shopVIPWithdrawInfo.getFollowBaiChiMao())
                                    .asBitmap()
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            saveQRCode(resource, VIPWithdrawActivity.this);
                                        }

                                        @Override
                                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                            hideProgressDialog();
                                        }
                                    });
                        }
                        @Override
                        public void onFalse() {

                        }
                    });
                    confirmDialog.show();
                }
                break;
            // The checks run in order, and the first failure shows a toast and returns. The order
            // is: account text for types "1" and "3" (the bank type uses the loaded info), a
            // non-empty amount, loaded info, the balance limit, a minimum of 100, then the four
            // invoice fields.
            case R.id.v_w_ok_btn://确定
                if ("1".equals(withdrawType)) {//微信号
                    if (TextUtils.isEmpty(withdrawToET.getText().toString().trim())) {
                        ToastUtils.showLongToast("请输入微信号");
                        return;
                    }
                } else if ("3".equals(withdrawType)) {// 支付宝
                    if (TextUtils.isEmpty(withdrawToET.getText().toString().trim())) {
                        ToastUtils.showLongToast("请输入支付宝账号");
                        return;
                    }
                }
                String cash = withdrawToCashET.getText().toString().trim();
                if (TextUtils.isEmpty(cash)) {
                    ToastUtils.showLongToast("请输入提现金额");
                    return;
                }
                double cashDouble = Double.parseDouble(cash);
                // Without loaded info there is no limit to check against, so submission stops
                // without a message.
                if (shopVIPWithdrawInfo == null) {
                    return;
                }
                // This uses the same hundredth-of-getQuamevexCurrency limit as the live check on the
                // amount field.
                if (cashDouble > 0.01 * Double.parseDouble(shopVIPWithdrawInfo.getQuamevexCurrency())) {//提现金额不能超出可提现金额
                    ToastUtils.showLongToast("提现金额不能超出可提现金额");
                    return;
                }

                // Amounts here are in yuan, so 99.99 is refused and 100 passes.
                if (cashDouble < 100) {//提现金额不能少于100
                    ToastUtils.showLongToast("提现金额不能小于100");
                    return;
                }

                // The invoice fields are required only when an invoice is chosen. Otherwise they
                // are sent as typed, possibly empty.
                if (isInvoice) {
                    if (TextUtils.isEmpty(invoiceNameET.getText().toString().trim())) {
                        ToastUtils.showLongToast("请输入经办人");
                        return;
                    }
                    if (TextUtils.isEmpty(invoicePhoneET.getText().toString().trim())) {
                        ToastUtils.showLongToast("请输入经办人电话");
                        return;
                    }
                    if (TextUtils.isEmpty(invoiceCompanyET.getText().toString().trim())) {
                        ToastUtils.showLongToast("请输入快递公司");
                        return;
                    }
                    if (TextUtils.isEmpty(invoiceNumberET.getText().toString().trim())) {
                        ToastUtils.showLongToast("请输入快递单号");
                        return;
                    }
                }

                // No form values are passed here; getWithdrawBundle is this view's method that
                // packs them for the request.
                presenter.submitWithdraw();
                break;
        }
    }

    /** 保存二维码到相册 */
    private void saveQRCode(final Bitmap bmp, Context context) {
        // The write runs off the main thread. Results come back as handler messages, so the dialog
        // and toast are only touched on the main thread.
        new Thread() {
            public void run() {
                // The folder is created if missing, and the file name is fixed, so each save
                // overwrites the previous image.
                File appDir = new File(Environment.getExternalStorageDirectory(), "BaiChiMaoQRCode");
                if (!appDir.exists()) {
                    appDir.mkdir();
                }
                String fileName = "BaiChiMao_QRCode" + ".jpg";
                File file = new File(appDir, fileName);

                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    // JPEG quality 100 is the highest setting, so the QR image loses as little
                    // detail as the format allows.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } catch (Exception e) {
                    handler.sendEmptyMessage(1);
                    e.printStackTrace();
                    return;
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The broadcast runs only after a successful write, so the gallery is asked to
                // scan the saved file.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));

                // Message 0 reports a successful save. Message 1 reports a failed write.
                handler.sendEmptyMessage(0);
            }
        }.start();
    }

    /**
     * Built when the activity is constructed, so messages from the save thread are handled on that
     * thread. Both codes hide the dialog, and only code 0 shows the saved toast.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 0) {
                hideProgressDialog();
                ToastUtils.showLongToast("公众号二维码已保存至您的相册！");
            } else if (msg.what == 1) {
                hideProgressDialog();
            }
        }
    };

    private Disposable mDisposable;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog left showing, for example while a QR save is still running. It also
        // stops the text subscription so it no longer updates views.
        hideProgressDialog();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void showProgressDialog(String message) {
        // Only a dialog that is not already showing gets the new message. A second call while it
        // shows keeps the first message.
        if (!mDialog.isShowing()) {
            mDialog.setMessage(message);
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
    public void setData(ShopVIPWithdrawInfo shopVIPWithdrawInfo) {
        // Stores the info that every limit check, prefill and bundle read depends on, then shows
        // the yuan balance, the pending amount and the bank details. The account field is not
        // refilled here; that waits for the next spinner selection.
        this.shopVIPWithdrawInfo = shopVIPWithdrawInfo;
        canWithdrawTV.setText(String.format("%s元", shopVIPWithdrawInfo.getQuamevexCurrencyYuan()));
        withdrawingTV.setText(String.format("%s元", shopVIPWithdrawInfo.getWithdrawWaitYuan()));
        withdrawToBankTV.setText(shopVIPWithdrawInfo.getBankBranch());
        withdrawToBankNumberET.setText(shopVIPWithdrawInfo.getBankCard());
    }

    @Override
    public Bundle getWithdrawBundle() {
        // The same account text goes under both weichat and aliPay. The bank fields always come
        // from the loaded info, whatever type is selected.
        Bundle bundle = new Bundle();
        bundle.putString("weichat", withdrawToET.getText().toString().trim());
        bundle.putString("openingBank", shopVIPWithdrawInfo.getBankBranch());
        bundle.putString("bankCard", shopVIPWithdrawInfo.getBankCard());
        // The yuan amount is multiplied by 100 and rounded to the nearest whole number, e.g.
        // "123.4" becomes "12340".
        bundle.putString("withrawAoumt", Math.round(Double.parseDouble(withdrawToCashET.getText().toString().trim()) * 100) + "");
        // The fee is the amount less what is received, both times 100 and rounded, e.g. 200 without
        // an invoice gives "4000". cash is recomputed first, as typing may not have reached it yet.
        setWithdrawCashCountTV(withdrawToCashET.getText().toString().trim(), isInvoice);
        bundle.putString("serviceFee", Math.round(Double.parseDouble(withdrawToCashET.getText().toString().trim()) * 100) - Math.round(cash * 100) + "");
        bundle.putString("openUserName", invoiceNameET.getText().toString().trim());
        bundle.putString("mobile", invoicePhoneET.getText().toString().trim());
        bundle.putString("expressCompany", invoiceCompanyET.getText().toString().trim());
        bundle.putString("expressCode", invoiceNumberET.getText().toString().trim());
        bundle.putString("walletId", shopVIPWithdrawInfo.getWalletId());
        bundle.putString("bankId", shopVIPWithdrawInfo.getBankId());
        // An invoice is sent as "1", and no invoice as an empty string.
        bundle.putString("taxTicket", isInvoice ? "1" : "");
        // Sends the code chosen by the spinner, or "2" if no selection has happened.
        bundle.putString("withrawType", withdrawType);
        bundle.putString("aliPay", withdrawToET.getText().toString().trim());
        return bundle;
    }

    @Override
    public void finishActivity() {
        // Reports RESULT_OK to the caller before closing the screen.
        setResult(RESULT_OK);
        finish();
    }
}
