/*
 * Read-only screen showing the logged-in user's bank card: account name, bank, effective time and
 * card number. initData asks the presenter to load, and the presenter calls back into
 * showProgressDialog, setData and hideProgressDialog as the request goes on.
 */
package com.quamevex.shop.mao.activity.agent.bank;

import android.app.ProgressDialog;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.Bank;
import com.quamevex.shop.mao.frame.MyMVPActivity;

public class BankCardInfoActivity extends MyMVPActivity<BankCardInfoPresenter> implements BankCardInfoContract.IBankCardInfoView {
    private TextView mAccountName;
    private TextView mBankName;
    private TextView mEffectTime;
    private TextView mCardNumber;
    private ProgressDialog mDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_bank_card_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        mAccountName = (TextView) findViewById(R.id.accountName);
        mBankName = (TextView) findViewById(R.id.bankName);
        mEffectTime = (TextView) findViewById(R.id.effectTime);
        mCardNumber = (TextView) findViewById(R.id.cardNumber);
        setTitleTV("银行卡信息");
        // Neither Back nor a touch outside closes this dialog. Only hideProgressDialog does, and
        // the presenter calls it on finish or cancel; onDestroy calls it too.
        mDialog = new ProgressDialog(this);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("加载中...");
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getBankCardInfo();
    }

    @Override
    public BankCardInfoPresenter getPresenter() {
        // Binds a new presenter to this activity as its view.
        return new BankCardInfoPresenter(this);
    }

    @Override
    public void showProgressDialog() {
        // The guard keeps repeated start callbacks from showing the dialog again while it is
        // already up.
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
    public void setData(Bank bank) {
        // Each field is copied straight from the parsed Bank into its TextView.
        mAccountName.setText(bank.getAccountName());
        mBankName.setText(bank.getBankName());
        mEffectTime.setText(bank.getEffectTime());
        mCardNumber.setText(bank.getCardNumber());
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing dialog from outliving the activity's
        // window.
        hideProgressDialog();
        super.onDestroy();
    }
}
