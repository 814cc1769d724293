/*
 * Screen for changing the shop's withdrawal bank account. It loads the current account through the
 * presenter, fills the fields and spinners, lets the user edit the name and number in a separate
 * write screen, pick a branch, request an SMS code and save. Review state and the chosen branch
 * pass through the SharedPreConfig keys status, recordId, chosebankname and chosebankno: setData
 * writes them, and the save click and onPostResume read them back. Saving has two stages. The save
 * click validates and confirms, then opens the number-code sheet. onActivityResult then calls
 * presenter.updateBankInfo, which pulls the captured values back through getUpdateInfo.
 */
package com.quamevex.shop.mao.activity.shop.cash.alter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.quamevex.shop.ChooseBankActivity;
import com.quamevex.shop.R;
import com.quamevex.shop.application.BaseApplication;
import com.quamevex.shop.improve.store.SharedPreConfig;
import com.quamevex.shop.improve.widget.password.BottomSheetNumberCodeViewActivity;
import com.quamevex.shop.mao.activity.above.write.WriteActivity;
import com.quamevex.shop.mao.bean.ShopCashAlter;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.utils.IntentUtils;
import com.quamevex.shop.mao.utils.StringUtils;
import com.quamevex.shop.mao.utils.ToastUtils;
import com.quamevex.shop.mao.view.ConfirmDialog;

/**
 * Class Note: 提现账户修改
 */
public class CashAlterActivity extends MyMVPActivity<CashAlterPresenter>
        implements CashAlterContract.ICashAlterView{

    /**
     * Request codes for WriteActivity. onActivityResult uses them to send the returned text to the
     * name field (0) or the card number field (1).
     */
    private static final int REQUEST_CODE_NAME = 0; // 户名请求码
    private static final int REQUEST_CODE_ACCOUNT = 1; //账号请求码

    /**
     * Progress dialog shared by the load and update requests. Back press and outside touch cannot
     * cancel it, so only hideProgressDialog removes it.
     */
    private ProgressDialog mDialog;
    private Spinner spWithdrawal ;//中信银行与非中信银行的选择
    private Spinner spAccountType ; //对公对私的选择;
    private TextView etUserWithdrawal ;//修改户名
    private TextView etAccountWithdrawal;//修改账号
    private EditText etCodeWithdrawal ;//验证码
    private TextView tvChoosebankWithdrawal;
    private TextView tvCodeWithdrawal ;//validate验证码限制60秒
    private TextView smsTipTV; //短信发送提示

    /**
     * Branch name and number are filled from SharedPreConfig in onPostResume and again in the save
     * click, then sent as bankBranch and bankBranchNo.
     */
    private String chosebankName="";//选择的银行支行名称
    private String chosebankBranchNo="";
    /**
     * Copies of the status and recordId preferences, taken in the save click. onActivityResult
     * decides on these copies, so they hold whatever the last save click read.
     */
    private String newstatus="";//提现审核的情况
    private String newrecordId="";//提现审核记录id


    /**
     * Values sent through getUpdateInfo. The three text values are captured only in the save
     * click. bankType and accountProp come from the spinner listeners or from setData.
     */
    private String accountName;
    private String cardNumber;
    private String verificationCode;
    private String bankName;
    private String bankType;
    private String accountProp;
    private String merchantTypeId;

    /**
     * One ConfirmDialog is reused by both save branches. Each save click replaces its hint and
     * listener before showing it.
     */
    private ConfirmDialog confirmDialog;

    /**
     * Kept so onDestroy can cancel a running countdown, which would otherwise keep updating views
     * of a destroyed screen.
     */
    private CountDownTimer countDownTimer;

    @Override
    public CashAlterPresenter getPresenter() {
        return new CashAlterPresenter(this);
    }

    /**
     * Looks up the views, wires the two spinners to bankType and accountProp, and builds both
     * dialogs so setData and the click handler find them ready.
     */
    @Override
    protected void initWidget() {
        super.initWidget();

        createTitleBar();

        // 初始化提现View
        spWithdrawal = (Spinner) findViewById(R.id.sp_withdrawal);
        spAccountType = (Spinner) findViewById(R.id.sp_account_type);
        etUserWithdrawal = (TextView) findViewById(R.id.et_user_withdrawal);
        etAccountWithdrawal = (TextView) findViewById(R.id.et_account_withdrawal);
        etCodeWithdrawal = (EditText) findViewById(R.id.et_code_withdrawal);
        tvChoosebankWithdrawal = (TextView) findViewById(R.id.tv_choosebank_withdrawal);
        tvCodeWithdrawal = (TextView) findViewById(R.id.tv_code_withdrawal);
        smsTipTV = (TextView) findViewById(R.id.cash_alter_sms_tip_tv);

        //设置标题栏
        setTitleTV("提现账户修改");

        //银行类别: 非中信银行 / 中信银行

        spWithdrawal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 maps to bankType "0" and position 1 to "1". setData applies the same
                // mapping in reverse to restore the selection.
                switch (position){
                    case 0:bankName= "非中信银行";bankType="0";  break;
                    case 1:bankName="中信银行";bankType="1";  break;
                    default:break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spAccountType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The mapping is inverted: position 0 gives accountProp "1" and position 1 gives
                // "0". setData mirrors this, so both places must change together.
                switch (position){
                    case 0:accountProp="1";  break ;
                    case 1: accountProp="0";  break;
                    default:break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // init dialog
        mDialog = new ProgressDialog(this);
        // Not cancellable, so the dialog stays up until a request handler calls hideProgressDialog
        // on finish or cancel.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("请稍后...");

        confirmDialog = new ConfirmDialog(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the current account. The reply reaches setData, which fills the form and stores
        // the review state.
        presenter.getCashData();
    }

    /**
     * Note 提现相关按钮点击事件
     *
     * @param view
     */
    public void onCashAlterClick(View view) {
        // Dispatches on the clicked view's id. Ids not listed here fall through with no effect.
        switch (view.getId()) {
            case R.id.cash_alter_name_rl: { //修改户名
                Bundle bundle = new Bundle();
                // WriteActivityTypeKey 0 opens the writer for the account name. The text comes
                // back under REQUEST_CODE_NAME.
                bundle.putInt("WriteActivityTypeKey", 0);
                IntentUtils.toActivityForResult(
                        this,
                        WriteActivity.class,
                        REQUEST_CODE_NAME,
                        "WriteActivityBundleKey",
                        bundle);
                break;
            }
            case R.id.cash_alter_account_rl: { //修改账号
                Bundle bundle = new Bundle();
                // Type 1 opens the writer for the card number, which comes back under
                // REQUEST_CODE_ACCOUNT.
                bundle.putInt("WriteActivityTypeKey", 1);
                IntentUtils.toActivityForResult(
                        this,
                        WriteActivity.class,
                        REQUEST_CODE_ACCOUNT,
                        "WriteActivityBundleKey",
                        bundle);
                break;
            }
            case R.id.cash_alter_choosebank_rl:{//跳转到选择银行界面
                // Started without a request code. The picked branch is read from preferences in
                // onPostResume, not from an activity result.
                Intent intent = new Intent(this, ChooseBankActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.tv_code_withdrawal: { //发验证码
                // The button's tag is the cooldown flag: null means idle, true means a countdown
                // is running. onFinish resets it to null.
                if (tvCodeWithdrawal.getTag() == null) {
                    // Hides any earlier "code sent" tip. The presenter shows it again only when
                    // this send succeeds.
                    showSMSTip(false);

                    //开始获取验证码,得到tag标识,进行判断
                    tvCodeWithdrawal.setAlpha(0.6f);
                    tvCodeWithdrawal.setTag(true);
                    // Sixty-second cooldown that ticks every second. The label shows whole seconds
                    // left, truncated: with 42,700 ms remaining it shows 42 in parentheses.
                    countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                        @Override
                        @SuppressLint("DefaultLocale")
                        public void onTick(long millisUntilFinished) {
                            tvCodeWithdrawal.setText(
                                    String.format("%s%s%d%s",
                                            getResources().getString(R.string.register_sms_hint),
                                            "(",
                                            millisUntilFinished / 1000,
                                            ")"));
                        }

                        @Override
                        public void onFinish() {
                            // Clearing the tag allows sending again. The label switches to the
                            // resend text at full opacity.
                            tvCodeWithdrawal.setTag(null);
                            tvCodeWithdrawal.setText(getResources().getString(R.string.register_refrese_sms_hint));
                            tvCodeWithdrawal.setAlpha(1f);
                        }
                    };
                    countDownTimer.start();

                    // The request goes out after the countdown starts. A failed send does not stop
                    // the countdown, so the user waits the full minute before retrying.
                    presenter.getSmsCode();
                } else {
                    // A press during the cooldown only shows a wait toast.
                    BaseApplication.showToast(getString(R.string.register_sms_wait_hint));
                }
                break;
            }
            case R.id.bt_sava_withdrawal: //保存修改
                // Fields are checked in order, and the first empty one stops the save with a
                // toast. Whitespace-only text passes TextUtils.isEmpty.
                accountName = etUserWithdrawal.getText().toString(); //账户
                if(TextUtils.isEmpty(accountName)){
                    ToastUtils.showLongToast("户名不能为空");
                    return;
                }
                cardNumber = etAccountWithdrawal.getText().toString(); //账号
                if(TextUtils.isEmpty(cardNumber)){
                    ToastUtils.showLongToast("账号不能为空");
                    return;
                }
                verificationCode = etCodeWithdrawal.getText().toString(); //验证码
                if(TextUtils.isEmpty(verificationCode)){
                    ToastUtils.showLongToast("验证码不能为空");
                    return;
                }

                bankName = "";
                // Branch and review state are re-read from preferences here, so the values sent
                // match what setData or the branch picker stored last.
                chosebankName = SharedPreConfig.getInstance()
                        .getValueByKey(CashAlterActivity.this,"chosebankname");

                //这里获取选中银行的相关信息
                chosebankBranchNo = SharedPreConfig.getInstance()
                        .getValueByKey(CashAlterActivity.this, "chosebankno");

                newstatus = SharedPreConfig.getInstance()
                        .getValueByKey(CashAlterActivity.this, "status");
                newrecordId= SharedPreConfig.getInstance()
                        .getValueByKey(CashAlterActivity.this, "recordId");

                // An empty status means there was no earlier submission. The user confirms, then
                // the number-code sheet opens, and its result reaches onActivityResult, which
                // performs the update.
                if (TextUtils.isEmpty(newstatus)){ //第一次提交
                    confirmDialog.setHint("您确定要修改<" + AccountHelper.getUser().getStoreName() + ">的提现账户？");
                    confirmDialog.setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialogListener() {
                        @Override
                        public void onTrue() {
                           BottomSheetNumberCodeViewActivity.show(CashAlterActivity.this,true);
                        }

                        @Override
                        public void onFalse() {

                        }
                    });
                    confirmDialog.show();
                }else if (newstatus.equals("1")){//判断审核的情况
                    if(!TextUtils.isEmpty(newrecordId)) {
                        confirmDialog.setHint("您确定要修改<" + AccountHelper.getUser().getStoreName() + ">的提现账户？");
                        confirmDialog.setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialogListener() {
                            @Override
                            public void onTrue() {
                                BottomSheetNumberCodeViewActivity.show(CashAlterActivity.this,true);
                            }

                            @Override
                            public void onFalse() {

                            }
                        });
                        confirmDialog.show();
                    }else{
                        ToastUtils.showLongToast("信息读取失败，请稍后再试");
                    }
                }
                else if (newstatus.equals("0")){ //审核中
                    // Status "0" is under review, so no new submission is allowed. Any status
                    // other than empty, "0" or "1" does nothing.
                    ToastUtils.showLongToast("您的信息正在审核中，请耐心等待");
                }
                break;
        }
    }

    /**
     * Note 提现账户变更对话框
     *
     * @param message
     * @param finishOnDismiss
     */
    private void dialog(String message, final boolean finishOnDismiss) {
        // Builds a one-button notice. When finishOnDismiss is true, any dismissal closes the
        // screen, including one caused by back press; setData uses this for the under-review case.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (finishOnDismiss) {
                            finish();
                        }
                    }
                })
                .show();
    }


    //这里获取选中银行的相关信息并显示
    @Override
    protected void onPostResume() {
        // Re-reads the branch from preferences on every resume. Any value stored under
        // chosebankname while another screen was on top is shown when this one returns.
        super.onPostResume();
        chosebankName = SharedPreConfig.getInstance().getValueByKey(CashAlterActivity.this,"chosebankname");
        chosebankBranchNo =  SharedPreConfig.getInstance().getValueByKey(CashAlterActivity.this,"chosebankno");
        tvChoosebankWithdrawal.setText(chosebankName);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1001 with RESULT_OK or 1002 is handled as the code sheet finishing. The update
        // runs only for a first submission, or for a rejected one with a record id, judged by the
        // status copied in the save click.
        if (requestCode == 1001  //密码验证页面返回
                && (resultCode == RESULT_OK || resultCode == 1002)) {
            //第一次提交  或者 审核被驳回后重新提交
            if (TextUtils.isEmpty(newstatus)) {
                presenter.updateBankInfo();
            } else if (newstatus.equals("1")) {//审核被驳回
                if (!TextUtils.isEmpty(newrecordId)) {
                    presenter.updateBankInfo();
                }
            }
        }

        // Write-screen results carry the text in a bundle under WriteActivityWriteOkKey. Request
        // 1001 matches neither case here.
        if (resultCode == RESULT_OK) { // 填写页面返回结果
            switch (requestCode) {
                case REQUEST_CODE_NAME: {
                    Bundle bundle = data.getBundleExtra("WriteActivityWriteOkKey");
                    etUserWithdrawal.setText(bundle.getString("WriteActivityDataKey"));
                    break;
                }
                case REQUEST_CODE_ACCOUNT: {
                    Bundle bundle = data.getBundleExtra("WriteActivityWriteOkKey");
                    etAccountWithdrawal.setText(bundle.getString("WriteActivityDataKey"));
                    break;
                }
            }
        }
    }

    @Override
    public void showProgressDialog() {
        // Show only if not already showing; hideProgressDialog likewise dismisses only a visible
        // dialog, which lets onDestroy call it unconditionally.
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
    public void setData(ShopCashAlter data) {

        // Each value is applied only when non-empty, so a missing one leaves the form or the
        // stored preference as it was. The locals shadow fields; only merchantTypeId, bankType and
        // accountProp are copied into fields.
        String chosebankBranchNo = data.getBankBranchNo();//银行编码
        if (!TextUtils.isEmpty(chosebankBranchNo)){
            SharedPreConfig.getInstance().setValueByKey(CashAlterActivity.this, "chosebankno", chosebankBranchNo, "SP");
        }

        String accountName = data.getAccountName(); //银行卡户名
        if(!TextUtils.isEmpty(accountName)) {
            etUserWithdrawal.setText(accountName);
        }

        String merchantTypeId = data.getMerchantTypeId();//商户类型
        if(!TextUtils.isEmpty(merchantTypeId)) {
            this.merchantTypeId = merchantTypeId;
        }

        String bankType = data.getBankType();//银行类别
        if(!TextUtils.isEmpty(bankType)) {
            this.bankType = bankType;
        }

        String accountProp = data.getAccountProp();//对私0  对公1
        if(!TextUtils.isEmpty(accountProp)) {
            this.accountProp = accountProp;
        }

        String bankName = data.getBankName();//获取银行的名字  成都 南京等银行
        if(!TextUtils.isEmpty(bankName)){
            // Stored under newbankName. This screen does not read that key back.
            SharedPreConfig.getInstance().setValueByKey(CashAlterActivity.this, "newbankName", bankName, "SP");
        }

        String bankBranch = data.getBankBranch(); //银行支行
        if (!TextUtils.isEmpty(bankBranch)){
            tvChoosebankWithdrawal.setText(bankBranch);
            // Shown at once and stored, so onPostResume and the save click reuse it.
            SharedPreConfig.getInstance().setValueByKey(CashAlterActivity.this, "chosebankname", bankBranch, "SP");
        }

        String cardNumber = data.getCardNumber(); //银行卡账号
        if(!TextUtils.isEmpty(cardNumber)) {
            etAccountWithdrawal.setText(cardNumber);
        }

            // 提现账户变更
        String remarks = data.getRemarks(); //驳回理由描述
        String status = data.getStatus(); //审核状态
        // Status "0" shows a notice that closes the screen. "1" shows the rejection reason in
        // quotes and keeps the screen open. The status is then stored, or cleared to empty when
        // absent, and the save click treats empty as a first submission.
        if(!TextUtils.isEmpty(status)){
            if (status.equals("0")) {
                dialog("您的信息正在审核中，请耐心等待", true);
            } else if (status.equals("1")) {
                dialog(StringUtils.getBufferString(new String[]{
                        "很抱歉，您提交的信息未通过审核，驳回理由:",
                        "'",
                        remarks,
                        "'",
                        ",请修改核实后重新提交"}),
                        false);
            }
            SharedPreConfig.getInstance().setValueByKey(CashAlterActivity.this, "status", status, "SP");
        }else{
            SharedPreConfig.getInstance().setValueByKey(CashAlterActivity.this, "status", "", "SP");
        }

        String recordId = data.getRecordId(); //提现记录里面拿出
        // The record id is stored only when both a card number and a record id came back.
        // Otherwise it is cleared, which makes the save click refuse to resubmit a rejected
        // change.
        if (TextUtils.isEmpty(cardNumber) || recordId == null) {
            SharedPreConfig.getInstance().setValueByKey(CashAlterActivity.this, "recordId", "", "SP");
        } else {
            SharedPreConfig.getInstance().setValueByKey(CashAlterActivity.this, "recordId", recordId, "SP");
        }


        //等到数据回来 再对Spinner选择器进行回显
        if (this.bankType.equals("0")){
            //非中信银行

            spWithdrawal.setSelection(0);
        }else if (this.bankType.equals("1")){
            //中信银行

            spWithdrawal.setSelection(1);
        }

        //等到数据回来  再对Spinner进行回显
        if (this.accountProp.equals("1")){
            //对公

            spAccountType.setSelection(0);
        }else if (this.accountProp.equals("0")){
            //对私

            spAccountType.setSelection(1);
        }

        // Merchant type "2" overrides the restored account property. It forces position 0, the one
        // the listener maps to accountProp "1", and disables the spinner so the user cannot change
        // it.
        if("2".equals(this.merchantTypeId)){
            //对公

            spAccountType.setSelection(0);
            spAccountType.setFocusable(true);
            spAccountType.setEnabled(false);
        }
    }

    @Override
    public Bundle getUpdateInfo() {
        // These keys are the ones CashAlterPresenter.updateBankInfo reads. Renaming one on either
        // side makes the presenter get null for that field.
        Bundle bundle = new Bundle();
        bundle.putString("accountName", accountName);
        bundle.putString("cardNumber", cardNumber);
        bundle.putString("verificationCode", verificationCode);
        bundle.putString("bankName", bankName);
        bundle.putString("chosebankName", chosebankName);
        bundle.putString("chosebankBranchNo", chosebankBranchNo);
        bundle.putString("newstatus", newstatus);
        bundle.putString("newrecordId", newrecordId);
        bundle.putString("bankType", bankType);
        bundle.putString("accountProp", accountProp);
        return bundle;
    }

    @Override
    public void finishActivity() {
        // Called by the presenter after a successful update.
        finish();
    }

    @Override
    public void showSMSTip(boolean isShow) {
        // INVISIBLE rather than GONE keeps the tip's space in the layout, so showing it does not
        // shift other views.
        smsTipTV.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }


    @Override
    protected void onDestroy() {
        // Cancelling the timer stops pending ticks from touching views after destruction. Hiding
        // the dialog keeps its window from outliving the activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_cash_alter;
    }

}
