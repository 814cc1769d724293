/*
 * Lets the user edit the store's minimum and maximum pay amounts and the pay interval. initData
 * asks the presenter to load the current values, which come back through setData; tapping a row
 * opens WriteActivity and the edited text returns through onActivityResult with its unit appended.
 * Saving strips the units, validates and stores the three values in fields, then asks for
 * confirmation and opens the numeric code sheet. A result for request 1001 makes the presenter
 * call updatePayInfo, which reads those fields through getPayDataBundle and finishes the screen on
 * success.
 */
package com.quamevex.shop.mao.activity.shop.cash.pay;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.widget.password.BottomSheetNumberCodeViewActivity;
import com.quamevex.shop.mao.activity.above.write.WriteActivity;
import com.quamevex.shop.mao.bean.ShopPayAlter;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.utils.IntentUtils;
import com.quamevex.shop.mao.utils.ToastUtils;
import com.quamevex.shop.mao.view.ConfirmDialog;

/**
 * 支付金额修改
 */
public class PayAlterActivity extends MyMVPActivity<PayAlterPresenter> implements PayAlterContract.IPayAlterView {

    /**
     * Request codes for the three WriteActivity editors; they are matched in onActivityResult and
     * differ from 1001, the code whose result triggers the update.
     */
    private static final int REQUEST_CODE_MIN = 0;
    private static final int REQUEST_CODE_MAX = 1;
    private static final int REQUEST_CODE_TIME = 3;

    private TextView etPayMin;
    private TextView etPayMax;
    private TextView etTime;

    /**
     * Unit-free values captured by the save click; getPayDataBundle hands them to the presenter,
     * so they must be set by a save click before updatePayInfo runs.
     */
    private String payminaccount;
    private String paymaxaccount;
    private String paytime;

    private ProgressDialog mDialog;
    private ConfirmDialog confirmDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_alter;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();

        etPayMin = (TextView) findViewById(R.id.et_pay_min);
        etPayMax = (TextView) findViewById(R.id.et_pay_max);
        etTime = (TextView) findViewById(R.id.et_time);
        setTitleTV("支付限额修改");

        // One non-cancelable progress dialog shared by both requests; the presenter shows it on
        // start and hides it on finish or cancel.
        mDialog = new ProgressDialog(this);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("请稍后...");

        confirmDialog = new ConfirmDialog(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the current limits from the server; setData writes them into the three fields.
        presenter.getPayData();
    }

    @Override
    public PayAlterPresenter getPresenter() {
        return new PayAlterPresenter(this);
    }

    public void onPayAlterClick(View v) {
        switch (v.getId()) {
            case R.id.pay_alter_min_ll:
                Bundle bundle0 = new Bundle();
                // The WriteActivityTypeKey value (2 min, 3 max, 4 interval) goes to WriteActivity,
                // while the request code decides which field the returned text fills.
                bundle0.putInt("WriteActivityTypeKey", 2);
                IntentUtils.toActivityForResult(PayAlterActivity.this, WriteActivity.class, REQUEST_CODE_MIN, "WriteActivityBundleKey", bundle0);
                break;
            case R.id.pay_alter_max_ll:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("WriteActivityTypeKey", 3);
                IntentUtils.toActivityForResult(PayAlterActivity.this, WriteActivity.class, REQUEST_CODE_MAX, "WriteActivityBundleKey", bundle1);
                break;
            case R.id.pay_alter_time_ll:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("WriteActivityTypeKey", 4);
                IntentUtils.toActivityForResult(PayAlterActivity.this, WriteActivity.class, REQUEST_CODE_TIME, "WriteActivityBundleKey", bundle2);
                break;
            case R.id.bt_pay_save:
                // Fields hold display text with units, such as "50元"; removing 元 leaves "50" for
                // parsing and sending.
                payminaccount = etPayMin.getText().toString().trim().replace("元", "");
                if (TextUtils.isEmpty(payminaccount)) {
                    ToastUtils.showLongToast("请输入最小支付限额");
                    return;
                }

                paymaxaccount = etPayMax.getText().toString().trim().replace("元", "");
                if (TextUtils.isEmpty(paymaxaccount)) {
                    ToastUtils.showLongToast("请输入最大支付限额");
                    return;
                }

                paytime = etTime.getText().toString().trim().replace("分钟", "");
                if (TextUtils.isEmpty(paytime)) {
                    ToastUtils.showLongToast("请输入支付时间间隔");
                    return;
                }

                // Checks run in order and stop at the first failure. Example: min 5 and max 5 pass
                // both positivity checks but fail min >= max; min 5, max 50, interval 0 passes
                // because the interval only has to be non-negative.
                float minAmount = Float.parseFloat(payminaccount);
                if (minAmount <= 0) {
                    ToastUtils.showLongToast("最小支付限额不能小于等于0元");
                    return;
                }

                float maxAmount = Float.parseFloat(paymaxaccount);
                if (maxAmount <= 0) {
                    ToastUtils.showLongToast("最大支付限额不能小于等于0元");
                    return;
                }

                if (minAmount >= maxAmount) {
                    ToastUtils.showLongToast("最小支付限额不能大于或等于最大支付限额");
                    return;
                }

                float fTime = Float.parseFloat(paytime);
                if (fTime < 0) {
                    ToastUtils.showLongToast("输入支付时间间隔要大于等于0");
                    return;
                }

                // Nothing is sent here: confirming opens the numeric code sheet, and the update is
                // requested only when its result arrives in onActivityResult.
                confirmDialog.setHint("您确定要修改<" + AccountHelper.getUser().getStoreName() + ">的限额？");
                confirmDialog.setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onTrue() {
                        BottomSheetNumberCodeViewActivity.show(PayAlterActivity.this, true);
                    }

                    @Override
                    public void onFalse() {

                    }
                });
                confirmDialog.show();

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code RESULT_OK or 1002 for request 1001 starts the upload with the values stored
        // during the save click.
        if (requestCode == 1001 && (resultCode == RESULT_OK || resultCode == 1002)) {
            presenter.updatePayInfo();
        }

        // Editor results carry the text in a nested bundle; the unit is appended again so the save
        // step can strip it as for server-loaded values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_MIN:
                    Bundle bundle0 = data.getBundleExtra("WriteActivityWriteOkKey");
                    String data0 = bundle0.getString("WriteActivityDataKey");
                    etPayMin.setText(String.format("%s元", data0));
                    break;
                case REQUEST_CODE_MAX:
                    Bundle bundle1 = data.getBundleExtra("WriteActivityWriteOkKey");
                    String data1 = bundle1.getString("WriteActivityDataKey");
                    etPayMax.setText(String.format("%s元", data1));
                    break;
                case REQUEST_CODE_TIME:
                    Bundle bundle2 = data.getBundleExtra("WriteActivityWriteOkKey");
                    String data2 = bundle2.getString("WriteActivityDataKey");
                    etTime.setText(String.format("%s分钟", data2));
                    break;
            }
        }
    }

    @Override
    public void showProgressDialog() {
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

    /**
     * Null or empty server values leave that field's current text unchanged.
     */
    @Override
    public void setData(ShopPayAlter payAlter) {
        String minAmount = payAlter.getMinAmount();
        if (!TextUtils.isEmpty(minAmount)) {
            etPayMin.setText(String.format("%s元", minAmount));
        }

        String maxAmount = payAlter.getMaxAmount();
        if (!TextUtils.isEmpty(maxAmount)) {
            etPayMax.setText(String.format("%s元", maxAmount));
        }

        String paymentInterval = payAlter.getPaymentInterval();
        if (!TextUtils.isEmpty(paymentInterval)) {
            etTime.setText(String.format("%s分钟", paymentInterval));
        }
    }

    @Override
    public Bundle getPayDataBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("payminaccount", payminaccount);
        bundle.putString("paymaxaccount", paymaxaccount);
        bundle.putString("paytime", paytime);
        return bundle;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the activity is torn down, since a dialog still showing then
        // is reported as a leaked window.
        hideProgressDialog();
        super.onDestroy();
    }
}
