/*
 * Collects the fields of an invoice request and hands submission to InvoiceApplyPresenter, which
 * reads the form back through this view's getters. getIntentBundle supplies qrcodebuytype and
 * amount, which initWidget reads for the title and amount label, so they must be set before it
 * runs. getMoneyBundle also uses qrcodebuytype to choose the money fields. The spinner position is
 * persisted under "voicetypeindex" as 1 or 2 and restored on the next open, and getInvoiceType
 * returns that stored value rather than the live spinner. The mailing address comes back from
 * MailAddressActivity through onActivityResult, clicks on the submit button are throttled, and a
 * non-cancelable progress dialog covers the request.
 */
package com.quamevex.shop.mao.activity.shop.invoice.apply;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.quamevex.shop.R;
import com.quamevex.shop.improve.store.SharedPreConfig;
import com.quamevex.shop.mao.activity.shop.address.main.MailAddressActivity;
import com.quamevex.shop.mao.bean.old.TechnicalInvoiceBean;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.quamevex.shop.mao.utils.IntentUtils;
import com.quamevex.shop.mao.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class InvoiceApplyActivity extends MyMVPActivity<InvoiceApplyPresenter> implements InvoiceApplyContract.IInvoiceApplyView {

    /**
     * The caller must put the extra bundle under this key in the starting intent; without it
     * getIntentBundle returns false.
     */
    public static final String INVOICE_APPLY_BUNDLE_KEY = "InvoiceApplyActivity";

    private Spinner spInviceType;
    private RelativeLayout llBankContent;
    private RelativeLayout emailRL;
    private TextView tvEmailName, tvEmailPhone, tvEmailAdress;
    private EditText etInviceTaitou;
    private EditText etTaxpayerNumber;
    private EditText etBank;
    private EditText etBankNumber;
    private EditText etAdress;
    private EditText etPhone;
    private Button btAppliction;
    private TextView tvInvoiceAccountText;
    private TextView tvInvoiceAccount;

    /**
     * "1" selects a QR-code purchase invoice and "2" a technical service fee invoice. Any other
     * value keeps the default title and produces an empty money bundle.
     */
    private String qrcodebuytype;
    private String amount;
    /**
     * Stays null until an address is picked in MailAddressActivity, and while it is null the
     * presenter rejects the submission.
     */
    private String mailingAddressId;

    private Disposable mDisposable;

    private ProgressDialog mDialog;

    @Override
    public InvoiceApplyPresenter getPresenter() {
        return new InvoiceApplyPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        tvInvoiceAccountText = ((TextView) findViewById(R.id.tv_invoice_account_text));
        tvInvoiceAccount = ((TextView) findViewById(R.id.tv_invoice_account));
        spInviceType = (Spinner) findViewById(R.id.sp_invice_type);
        etInviceTaitou = (EditText) findViewById(R.id.et_invice_taitou);
        etTaxpayerNumber = (EditText) findViewById(R.id.et_taxpayer_number);
        etBank = (EditText) findViewById(R.id.et_bank);
        etBankNumber = (EditText) findViewById(R.id.et_bank_number);
        etAdress = (EditText) findViewById(R.id.et_adress);
        etPhone = (EditText) findViewById(R.id.et_phone);
        llBankContent = (RelativeLayout) findViewById(R.id.rl_bank_content);
        emailRL = (RelativeLayout) findViewById(R.id.invoice_apply_email_info);
        tvEmailName = (TextView) findViewById(R.id.tv_email_name);
        tvEmailPhone = (TextView) findViewById(R.id.tv_email_phone);
        tvEmailAdress = (TextView) findViewById(R.id.tv_email_adress);
        btAppliction = (Button) findViewById(R.id.bt_appliction);


        // For type "2", the amount caption is also switched to a cumulative-amount label, while
        // the amount itself is shown unchanged for every type.
        if ("1".equals(qrcodebuytype)) {
            setTitleTV("二维码购买发票申请");

        } else if ("2".equals(qrcodebuytype)) {
            setTitleTV("技术服务费发票申请");
            tvInvoiceAccountText.setText("累计金额：￥");

        }
        tvInvoiceAccount.setText(amount);

        spInviceType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        llBankContent.setVisibility(View.GONE);
                        break;
                    case 1:
                        llBankContent.setVisibility(View.VISIBLE);
                        break;
                }
                // The position is stored plus one, so position 0 is saved as "1" and position 1 as
                // "2". The presenter treats "2" as the variant that needs the bank fields shown in
                // case 1 above.
                SharedPreConfig.getInstance().setValueByKey(InvoiceApplyActivity.this, "voicetypeindex", String.valueOf(position + 1), "SP");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Restores the last choice. If nothing was stored, neither branch runs and the spinner
        // keeps its default position.
        String valueByKey = SharedPreConfig.getInstance().getValueByKey(this, "voicetypeindex");
        if ("1".equals(valueByKey)) {
            spInviceType.setSelection(0);
            llBankContent.setVisibility(View.GONE);
        } else if ("2".equals(valueByKey)) {
            spInviceType.setSelection(1);
            llBankContent.setVisibility(View.VISIBLE);
        }

        // throttleFirst passes the first click and drops any further clicks within the next two
        // seconds, so a double tap starts only one apply call.
        mDisposable = RxView.clicks(btAppliction).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                presenter.apply();
            }
        });

        // The dialog cannot be dismissed by the user while the request runs. The presenter hides
        // it in onFinish and onCancel; onDestroy hides it too.
        mDialog = new ProgressDialog(this);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("申请中...");

    }

    @Override
    public void leftBtnClick() {
        // This override does not call super, so for types other than "1" the left title-bar button
        // does nothing here.
        if ("1".equals(qrcodebuytype)) {
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if ("1".equals(qrcodebuytype)) {
            finish();
        }
    }

    @Override
    protected boolean getIntentBundle() {
        // Returns true whenever the bundle exists, even if qrcodebuytype or amount inside it is
        // null.
        Bundle bundle = getIntent().getBundleExtra(INVOICE_APPLY_BUNDLE_KEY);
        if (bundle != null) {
            qrcodebuytype = bundle.getString("qrcodebuytype");
            amount = bundle.getString("amount");
            return true;
        }
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_invoice_apply;
    }

    public void onInvoiceApplyClick(View view) {
        switch (view.getId()) {
            case R.id.invoice_apply_label9:
                // Request code 1 must match the check in onActivityResult, or the chosen address
                // is dropped.
                IntentUtils.toActivityForResult(this, MailAddressActivity.class, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only results from the address picker that carry extras are applied. The panel is
        // revealed on the first pick and refilled on later picks.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null && data.getExtras() != null) {
            if (emailRL.getVisibility() != View.VISIBLE) {
                emailRL.setVisibility(View.VISIBLE);
            }
            tvEmailName.setText(data.getExtras().getString("name"));
            tvEmailPhone.setText(data.getExtras().getString("phone"));
            tvEmailAdress.setText(data.getExtras().getString("adress"));
            // Only this id is sent with the request; the name, phone and address are just
            // displayed.
            mailingAddressId = data.getExtras().getString("mailingAddressId");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still showing from an unfinished request so it is not left attached
        // to the closing activity.
        hideProgressDialog();
        // Disposing ends the click subscription, which would otherwise keep referencing the button
        // and this activity.
        if (mDisposable != null && !mDisposable.isDisposed())
            mDisposable.dispose();
    }

    @Override
    public void showProgressDialog() {
        // The isShowing guard makes a repeated call harmless. mDialog is created in initWidget, so
        // this must not be called before that.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public String getInvoiceType() {
        // Returns "1", "2" or whatever the store yields when nothing was saved, independent of
        // what the spinner currently shows.
        return SharedPreConfig.getInstance().getValueByKey(InvoiceApplyActivity.this, "voicetypeindex");
    }

    @Override
    public String getEtInvoiceTaiTou() {
        return etInviceTaitou.getText().toString().trim();
    }

    @Override
    public String getEtTaxpayerNumber() {
        return etTaxpayerNumber.getText().toString().trim();
    }

    @Override
    public String getEtBank() {
        return etBank.getText().toString().trim();
    }

    @Override
    public String getEtBankNumber() {
        return etBankNumber.getText().toString().trim();
    }

    @Override
    public String getEtAddress() {
        return etAdress.getText().toString().trim();
    }

    @Override
    public String getEtPhone() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public Bundle getMoneyBundle() {
        Bundle bundle = new Bundle();
        // qrcodebuytype  1二维码缴纳.  2技术服务费
        if ("1".equals(qrcodebuytype)) {
            // QR-code invoices send the passed-in amount as a single value with an empty billing
            // month and category "1".
            bundle.putString("appMoney", amount);
            bundle.putString("invoiceCategory", "1");
            bundle.putString("billingMonth", "");
        } else if ("2".equals(qrcodebuytype)) {
            // Service fee invoices rebuild the money fields from a JSON list stored in the
            // "AlterSamplesList" preferences under "alterSampleJson".
            SharedPreferences sharedPreferences = getSharedPreferences("AlterSamplesList", Context.MODE_PRIVATE);
            String alterSampleJson = sharedPreferences.getString("alterSampleJson", null);
            // If no list is stored, the bundle stays empty and the presenter sends null for
            // appMoney, billingMonth and invoiceCategory.
            if (alterSampleJson != null) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<TechnicalInvoiceBean.TechnicalInvoiceInfo>>() {
                }.getType();
                List<TechnicalInvoiceBean.TechnicalInvoiceInfo> list = gson.fromJson(alterSampleJson, type);
                StringBuffer realServiceFees = new StringBuffer();
                StringBuffer businessDates = new StringBuffer();
                for (int i = 0; i < list.size(); i++) {
                    // Only items with isSelsect true contribute, and fees and dates are appended
                    // in the same order so their positions line up.
                    if (list.get(i).isSelsect()) {
                        // Each selected item adds its value followed by a comma. For example, two
                        // selected fees of 100 and 50 give "100,50," with the trailing comma kept.
                        realServiceFees.append(list.get(i).getRealServiceFee() + ",");
                        businessDates.append(list.get(i).getBusinessDate() + ",");
                    }
                }
                bundle.putString("appMoney", realServiceFees.toString());
                bundle.putString("invoiceCategory", "2");
                bundle.putString("billingMonth", businessDates.toString());
            }
        }
        return bundle;
    }

    @Override
    public void toDoActivity() {
        // Only QR-code requests show the success toast and close. For type "2", a successful
        // request leaves the screen open.
        if (qrcodebuytype.equals("1")) {
            ToastUtils.showLongToast("申请成功");
            finish();
        }
    }

    @Override
    public String getMailingAddressId() {
        // Null until onActivityResult receives an address from the picker.
        return mailingAddressId;
    }
}
