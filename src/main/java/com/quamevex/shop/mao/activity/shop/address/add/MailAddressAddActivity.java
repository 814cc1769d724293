/*
 * Screen for entering a new mailing address, with four text fields for recipient, phone, address
 * and code that the presenter reads back trimmed through the view interface. Tapping save hands
 * control to the presenter, which validates the fields, posts the address and drives the blocking
 * progress dialog from the request callbacks. Once the address is saved, the activity returns
 * RESULT_OK and closes, which lets the calling screen reload its list.
 */
package com.quamevex.shop.mao.activity.shop.address.add;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.quamevex.shop.mao.utils.StringUtils;

/**
 * 添加寄件地址
 */
public class MailAddressAddActivity extends MyMVPActivity<MailAddressAddPresenter> implements MailAddressAddContract.IMailAddressAddView {
    private EditText etRecipient;
    private EditText etInsertPhone;
    private EditText etInsertAdress;
    private EditText etInsertCode;
    private ProgressDialog mDialog;
    /**
     * Builds a presenter bound to this activity as its view, and the click handler reaches it
     * through the presenter field.
     */
    @Override
    public MailAddressAddPresenter getPresenter() {
        return new MailAddressAddPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_mail_address_add;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        etRecipient = (EditText) findViewById(R.id.et_recipient);
        etInsertPhone = (EditText) findViewById(R.id.et_insert_phone);
        etInsertAdress = (EditText) findViewById(R.id.et_insert_adress);
        etInsertCode = (EditText) findViewById(R.id.et_insert_code);
        setTitleTV("新增邮寄地址");

        StringUtils.setEditTextInputSpeChat(etRecipient);
        StringUtils.setEditTextInputSpeChat(etInsertPhone);
        StringUtils.setEditTextInputSpeChat(etInsertAdress);
        StringUtils.setEditTextInputSpeChat(etInsertCode);


        // Back and outside taps cannot close it, so it stays up until the request handler or
        // onDestroy calls hideProgressDialog.
        mDialog = new ProgressDialog(this);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("提交中...");
    }

    /**
     * Click target for the save button; any other view id falls through with no action.
     */
    public void onMailAddressAddClick(View view) {
        switch (view.getId()){
            case R.id.bt_save_adress:

                presenter.insertMailAddress();

                break;
        }
    }

    @Override
    public void showProgressDialog() {
        // The isShowing checks mean a repeated start or finish callback neither stacks the dialog
        // nor dismisses it twice.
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
    public String getEtRecipient() {
        // Trimming means a field holding only spaces comes back empty, so it fails the presenter's
        // emptiness check.
        return etRecipient.getText().toString().trim();
    }

    @Override
    public String getEtInsertPhone() {
        return etInsertPhone.getText().toString().trim();
    }

    @Override
    public String getEtInsertAdress() {
        return etInsertAdress.getText().toString().trim();
    }

    @Override
    public String getEtInsertCode() {
        return etInsertCode.getText().toString().trim();
    }

    @Override
    public void finishActivity() {
        // RESULT_OK is set before finish so the launching screen receives it in onActivityResult.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        super.onDestroy();
    }
}
