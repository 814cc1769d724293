/*
 * Screen that shows the card number and amount passed in through the intent bundle, asks the user
 * to confirm a withdrawal with an estimated arrival time, and then hands off to the presenter.
 * getIntentBundle fills totalamount, withtype and cardNumber. initWidget binds the views and
 * creates the WeChat API handle and the progress dialog. initData derives cashtype from withtype,
 * so it relies on the bundle having been read first. On confirm, presenter.payOffer or
 * presenter.payError runs according to withtype, and the presenter calls back through the view
 * methods to toggle the dialog, launch the WeChat payment, store the pay flag and close with
 * result 1.
 */
package com.quamevex.shop.mao.activity.shop.cash.withdraw;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.store.SharedPreConfig;
import com.quamevex.shop.mao.bean.old.WithPayInfo;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WithdrawCashActivity extends MyMVPActivity<WithdrawCashPresenter> implements WithdrawCashContract.IWithdrawCashView {

    /**
     * Key under which callers put the extras bundle; getIntentBundle reads totalamount, withtype
     * and cardNumber from the bundle stored here.
     */
    public static final String WITHDRAW_CASH_BUNDLE_KEY = "WithdrawCashActivity";

    /**
     * Created in initWidget and used only by toWeiXinPay to send the payment request.
     */
    private IWXAPI api;

    private ProgressDialog mDialog;

    private String totalamount;
    private String withtype;
    private String cardNumber;
    /**
     * Derived from withtype in initData (1 gives 2, 4 gives 5) and read by the presenter through
     * getCashType; it stays null for any other withtype.
     */
    private String cashtype;

    private TextView tvNewbankNo;
    private TextView tvNewAmount;
    private TextView llNewwithdrawls;

    @Override
    public WithdrawCashPresenter getPresenter() {
        return new WithdrawCashPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_withdraw_cash;
    }

    @Override
    protected boolean getIntentBundle() {
        // Returns false when the extras bundle is missing, leaving all three fields null; a key
        // missing inside the bundle leaves just that field null.
        Bundle bundle =  getIntent().getBundleExtra(WITHDRAW_CASH_BUNDLE_KEY);
        if (bundle != null){
            totalamount = bundle.getString("totalamount");
            withtype = bundle.getString("withtype");
            cardNumber = bundle.getString("cardNumber");
            return true;
        }
        return false;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();

        tvNewbankNo = (TextView) findViewById(R.id.tv_newbank_no);
        tvNewAmount = (TextView) findViewById(R.id.tv_new_amount);
        llNewwithdrawls = (TextView) findViewById(R.id.ll_newwithdrawls);

        setTitleTV("全部提现");

        // The presenter sends the same app id string in payOffer.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        mDialog = new ProgressDialog(this);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("请稍后...");
    }

    @Override
    protected void initData() {
        super.initData();
        // String concatenation turns a null cardNumber into the literal text null after the
        // prefix.
        tvNewbankNo.setText("银行卡号：" + cardNumber);

        // A null or empty amount falls back to a zero display.
        if (!TextUtils.isEmpty(totalamount)){
            tvNewAmount.setText("¥" + totalamount);
        }else{
            tvNewAmount.setText("¥0.00");
        }

        // Only the values 1 and 4 are handled, and the same two values choose the request in
        // onWithdrawClick, so both places must change together; for other values the button keeps
        // its layout text.
        if (withtype.equals("1")) {
            cashtype="2";
            llNewwithdrawls.setText("全部提现");
        } else if (withtype.equals("4")) {
            cashtype="5";
            llNewwithdrawls.setText("重新提现");
        }
    }

    /**
     * Only the ll_newwithdrawls view reacts, opening a confirmation whose message is the checkTime
     * estimate for the current moment; cancel just closes the dialog and confirm sends the request
     * matching withtype.
     */
    public void onWithdrawClick(View view){
        switch (view.getId()) {
            case R.id.ll_newwithdrawls: {
                new AlertDialog.Builder(this)
                        .setTitle("确定提现？")
                        .setMessage(checkTime(new Date()))
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {}
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // withtype is read again at click time, so it has to match the
                                // value initData used to set cashtype.
                                if (withtype.equals("1")) {// 全部提现
                                    presenter.payOffer();
                                } else if (withtype.equals("4")) {// 重新提现
                                    presenter.payError();
                                }
                            }
                        })
                        .show();
            } break;
            default:
                break;
        }
    }

    /**
     * Builds the estimated-arrival message from the weekday of date: DAY_OF_WEEK minus one gives 0
     * for Sunday through 6 for Saturday. Monday to Friday split the day at 08:30, 13:30 and 19:30
     * and promise 10:30, 15:30 or 21:30 the same day. After 19:30 the estimate moves to 10:30 on
     * the next working day, and weekend requests go to Monday 10:30. The result is an empty string
     * if parsing fails.
     */
    private String checkTime(Date date) {
        String showText = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (weekday < 0) weekday = 0;

        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat format3 = new SimpleDateFormat("HH:mm:ss");

        String day = format2.format(date);
        if (weekday >= 1 && weekday <= 4) { // 周一-周四
            String time = format3.format(date); // 当前时间
            // Formatting to text and parsing back drops the milliseconds, so a cut-off hit to the
            // second still counts as the earlier window because each test uses <=. Example:
            // Tuesday 14:00 is past 13:30 but not past 19:30, so the estimate reads that day at
            // 21:30.
            String str_time_new = String.format("%s %s", day, time); // 当前时间

            try {
                Date date_time_new = format1.parse(str_time_new); // 当前时间

                Date date_am = format1.parse(day + " 08:30:00"); // 上午截单时间
                Date date_pm = format1.parse(day + " 13:30:00"); // 下午截单时间
                Date date_nt = format1.parse(day + " 19:30:00"); // 晚间截单时间

                double a = date_time_new.getTime();
                double b = date_am.getTime();
                double c = date_pm.getTime();
                double d = date_nt.getTime();

                if (a <= b) {
                    String time_last = day + " 10:30(工作日)"; // 预计到账时间
                    showText = String.format("您本次提现的预计到账时间为：%s，若遇到48小时内未到账情况，请联系客服人员解决。", time_last);
                } else if (b < a && a <= c) {
                    String time_last = day + " 15:30(工作日)"; // 预计到账时间
                    showText = String.format("您本次提现的预计到账时间为：%s，若遇到48小时内未到账情况，请联系客服人员解决。", time_last);
                } else if (c < a && a <= d) {
                    String time_last = day + " 21:30(工作日)"; // 预计到账时间
                    showText = String.format("您本次提现的预计到账时间为：%s，若遇到48小时内未到账情况，请联系客服人员解决。", time_last);
                } else if (a > d) {
                    // The date comes from the current clock rather than from date. Setting day of
                    // month plus one relies on Calendar's lenient rollover, so the 31st of a
                    // 31-day month becomes the 1st of the next month.
                    Calendar calendar1 = Calendar.getInstance();
                    int year = calendar1.get(Calendar.YEAR);
                    int month = calendar1.get(Calendar.MONTH);
                    int day1 = calendar1.get(Calendar.DAY_OF_MONTH) + 1;
                    calendar1.set(year, month, day1, 0, 0, 0);
                    Date date_time_last = calendar1.getTime();
                    String time_last = format2.format(date_time_last) + " 10:30(工作日)"; // 预计到账时间
                    showText = String.format("您本次提现的预计到账时间为：%s，若遇到48小时内未到账情况，请联系客服人员解决。", time_last);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (weekday == 5) { // 周五
            // This branch takes the time from a fresh new Date() instead of date; the only caller
            // passes new Date(), so the two agree.
            String time = format3.format(new Date()); // 当前时间
            String str_time_new = String.format("%s %s", day, time); // 当前时间

            try {
                Date date_time_new = format1.parse(str_time_new); // 当前时间

                Date date_am = format1.parse(day + " 08:30:00"); // 上午截单时间
                Date date_pm = format1.parse(day + " 13:30:00"); // 下午截单时间
                Date date_nt = format1.parse(day + " 19:30:00"); // 晚间截单时间

                double a = date_time_new.getTime();
                double b = date_am.getTime();
                double c = date_pm.getTime();
                double d = date_nt.getTime();

                if (a <= b) {
                    String time_last = day + " 10:30(工作日)"; // 预计到账时间
                    showText = String.format("您本次提现的预计到账时间为：%s，若遇到48小时内未到账情况，请联系客服人员解决。", time_last);
                } else if (b < a && a <= c) {
                    String time_last = day + " 15:30(工作日)"; // 预计到账时间
                    showText = String.format("您本次提现的预计到账时间为：%s，若遇到48小时内未到账情况，请联系客服人员解决。", time_last);
                } else if (c < a && a <= d) {
                    String time_last = day + " 21:30(工作日)"; // 预计到账时间
                    showText = String.format("您本次提现的预计到账时间为：%s，若遇到48小时内未到账情况，请联系客服人员解决。", time_last);
                } else if (a > d) {
                    Calendar calendar1 = Calendar.getInstance();
                    int year = calendar1.get(Calendar.YEAR);
                    int month = calendar1.get(Calendar.MONTH);
                    // Adding three days takes a Friday after 19:30 to Monday; for example, Friday
                    // the 10th gives the 13th at 10:30.
                    int day1 = calendar1.get(Calendar.DAY_OF_MONTH) + 3;
                    calendar1.set(year, month, day1, 0, 0, 0);
                    Date date_time_last = calendar1.getTime();
                    String time_last = format2.format(date_time_last) + " 10:30(工作日)"; // 预计到账时间
                    showText = String.format("您本次提现的预计到账时间为：%s，若遇到48小时内未到账情况，请联系客服人员解决。", time_last);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (weekday == 6) { // 周六截单
            Calendar calendar1 = Calendar.getInstance();
            int year = calendar1.get(Calendar.YEAR);
            int month = calendar1.get(Calendar.MONTH);
            // Saturday plus two days lands on Monday, and the time of day is not checked, so any
            // Saturday request gets Monday 10:30.
            int day1 = calendar1.get(Calendar.DAY_OF_MONTH) + 2;
            calendar1.set(year, month, day1, 0, 0, 0);
            Date date_time_last = calendar1.getTime();
            String time_last = format2.format(date_time_last) + " 10:30(工作日)"; // 预计到账时间
            showText = String.format("您本次提现的预计到账时间为：%s，若遇到48小时内未到账情况，请联系客服人员解决。", time_last);
        }
        if (weekday == 0) { // 周日截单
            Calendar calendar1 = Calendar.getInstance();
            int year = calendar1.get(Calendar.YEAR);
            int month = calendar1.get(Calendar.MONTH);
            // Sunday plus one day is Monday, again regardless of the hour.
            int day1 = calendar1.get(Calendar.DAY_OF_MONTH) + 1;
            calendar1.set(year, month, day1, 0, 0, 0);
            Date date_time_last = calendar1.getTime();
            String time_last = format2.format(date_time_last) + " 10:30(工作日)"; // 预计到账时间
            showText = String.format("您本次提现的预计到账时间为：%s，若遇到48小时内未到账情况，请联系客服人员解决。", time_last);
        }
        return showText;
    }

    @Override
    public String getCashType() {
        return cashtype;
    }

    @Override
    public void showProgressDialog() {
        // Relies on initWidget having created mDialog; repeated calls while it is showing do
        // nothing.
        if (!mDialog.isShowing()) mDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        // Checks for null before dismissing, because onDestroy also calls it.
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }

    @Override
    public void toWeiXinPay(WithPayInfo result) {
        // Copies the server's signed prepay fields one to one into a WeChat PayReq and hands it to
        // the SDK through api; extData is set to a fixed string.
        PayReq req = new PayReq();
        req.appId = result.getApp_id();
        req.partnerId = result.getPartnerId();
        req.prepayId = result.getPrepay_id();
        req.nonceStr = result.getNonce_str();
        req.timeStamp = result.getTime_stamp();
        req.packageValue = result.getPackage_value();
        req.sign = result.getSign();
        req.extData = "app data";
        api.sendReq(req);
    }

    @Override
    public void finishActivity() {
        // Result code 1 tells the calling screen the request succeeded; the presenter calls this
        // only after a successful response.
        setResult(1); // withdraw success
        finish();
    }

    @Override
    public void savePayStatus() {
        // Stores paystate as 1 in the SP preference store; both success paths in the presenter
        // write it before finishing.
        SharedPreConfig.getInstance().setValueByKey(this, "paystate", "1", "SP");
    }

    @Override
    protected void onDestroy() {
        // Dismisses any dialog still showing before the base class destroys the activity.
        hideProgressDialog();
        super.onDestroy();
    }
}
