/*
 * Shows a store's withdrawable balance and lets the user confirm a withdrawal, with an estimated
 * arrival time. On create it checks the shared-preference flag "tixianError". If the flag is set,
 * it clears it, returns result 1 and closes. Otherwise it binds views, reads the card number and
 * intent extras, shows the shared progress dialog and fetches the balance for the chosen
 * withdrawal kind. Tapping the amount row builds an arrival message from the weekday and clock;
 * confirming calls payOffer, which passes server-supplied payment parameters to the WeChat SDK, or
 * withdrawErrorRate. Both success handlers first set "tixianError", and they set "paystate" when
 * the server reports success.
 */
package com.quamevex.shop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.remote.QuamevexApi;
import com.quamevex.shop.improve.store.SharedPreConfig;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.bean.old.WithPayInfo;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class NewWithdrawalsActivity extends Activity {

    @BindView(R.id.iv_with_back)
    ImageView ivWithBack;
    @BindView(R.id.ll_newwithdrawls)
    LinearLayout llNewwithdrawls;
    @BindView(R.id.tv_newbank_no)
    TextView tvNewbankNo;
    @BindView(R.id.tv_new_amount)
    TextView tvNewAmount;
    @BindView(R.id.tv_all_withdraw)
    TextView tvAllWithdraw;
    /**
     * Amount from the "totalamount" extra; it stays empty when the extra is missing or empty, and
     * then ¥ 0.00 is shown instead.
     */
    private String totalamount = "";
    /**
     * Withdrawal kind from the "withtype" extra: "1" selects cash type 2 and payOffer, "2" selects
     * cash type 5 and withdrawErrorRate; no other value is mapped.
     */
    private String withtype;

    /**
     * Card number read from shared preferences under "cardnumber", used only for the label.
     */
    private String CardNumber;
    /**
     * WeChat API handle created in initView and used by payOffer to send the payment request.
     */
    private IWXAPI api;
    /**
     * Single progress dialog, created lazily by getDialog and dismissed by whichever request
     * callback finishes.
     */
    private ProgressDialog mDialog;
    /**
     * Numeric cash type sent to getCashList, derived from withtype in initView.
     */
    private String cashtype;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newwithdrawls);
        // A non-empty value means a withdrawal request already got a response; clearing it lets
        // the next launch open normally, while this instance closes with result 1 without binding
        // any views.
        String tixianerror = SharedPreConfig.getInstance().getValueByKey(this, "tixianError");
        if (!tixianerror.equals("")) {
            SharedPreConfig.getInstance().setValueByKey(this, "tixianError", "", "SP");
            Intent intent = new Intent();
            setResult(1, intent);
            finish();
        } else {
            // Binding has to come before initView, which writes into the bound views.
            ButterKnife.bind(this);
            initView();
        }
    }

    private void initView() {
        CardNumber = SharedPreConfig.getInstance().getValueByKey(this, "cardnumber");
        tvNewbankNo.setText("银行卡号：" + CardNumber);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("totalamount"))) {
            totalamount = getIntent().getStringExtra("totalamount");
            tvNewAmount.setText("¥ " + totalamount);
        } else {
            tvNewAmount.setText("¥ 0.00");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("withtype"))) {
            withtype = getIntent().getStringExtra("withtype");
        }
        // Shown before the balance request; getCashInfo's onFinish dismisses it on success and on
        // failure.
        getDialog("请稍后...").show();

        // Example: withtype "2" gives cash type 5 and the label 重新提现, so the later confirm goes to
        // withdrawErrorRate.
        if (withtype.equals("1")) {
            cashtype = "2";
            tvAllWithdraw.setText("全部提现");
        } else if (withtype.equals("2")) {
            cashtype = "5";
            tvAllWithdraw.setText("重新提现");
        }
        getCashInfo(cashtype);
    }

    /**
     * Requests page 1 (10 items) of the cash list for the selected store and type, reads
     * result.totalAmount and caches it under totalAmount1 for withtype "1" or totalAmount4
     * otherwise. The row is revealed and the amount updated only when the amount is above zero.
     * Example: a result of {"totalAmount":"12.50"} shows ¥ 12.50 and makes the row visible; "0"
     * leaves the row as it was.
     */
    void getCashInfo(String cashType) {
        QuamevexApi.getCashList(AccountHelper.getUser().getStoreSelected(), Integer.valueOf(cashType), 1, 10, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    String data = jsonObject.getString("result");
                    String totalAmount = new JSONObject(data).getString("totalAmount");
                    if (withtype.equals("1")) {
                        SharedPreConfig.getInstance().setValueByKey(NewWithdrawalsActivity.this, "totalAmount1", totalAmount, "SP");
                    } else {
                        SharedPreConfig.getInstance().setValueByKey(NewWithdrawalsActivity.this, "totalAmount4", totalAmount, "SP");

                    }
                    // Comparison is made on the parsed float, so "0.00" and "0" both count as
                    // nothing to withdraw.
                    if (Float.parseFloat(totalAmount) > 0.00) {
                        llNewwithdrawls.setVisibility(View.VISIBLE);
                        tvNewAmount.setText("¥ " + totalAmount);
                    }

                } catch (Exception e) {
                    // A missing key, a non-JSON body or a non-numeric amount all end here and show
                    // ¥0.00; by then the amount may already be cached if only the float parse
                    // failed.
                    e.printStackTrace();
                    tvNewAmount.setText("¥0.00");
                }


            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish follows both onSuccess and onFailure, so the dialog closes either way.
                mDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.iv_with_back, R.id.ll_newwithdrawls})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_with_back:
                finish();
                break;

            case R.id.ll_newwithdrawls:
                getoffer(new Date());
                break;
        }
    }


    /**
     * 当前时间是否晚于给定时间
     *
     * @param str 格式为 yyyy-MM-dd HH:mm 的时间
     * @return 当前时间晚于给定时间时为 true，解析失败时为 false
     */
    public static boolean isDateOneBigger(String str) {
        boolean isBigger = false;
        // Seconds are not parsed, so a string for the current minute means its start and now
        // already counts as later within that minute; the default time zone applies.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dt1 = new Date();
        Date dt2;
        try {
            dt2 = sdf.parse(str);
            if (dt1.getTime() > dt2.getTime()) {
                isBigger = true;
            } else {
                isBigger = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isBigger;
    }

    /**
     * 根据星期和当前时间估算预计到账时间，并弹窗确认提现
     */
    private void getoffer(Date dt1) {

        Calendar cal = Calendar.getInstance();
        // A null date keeps the calendar at the current time.
        if (dt1 != null) {
            cal.setTime(dt1);

        }

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so this gives 0 for Sunday through 6
        // for Saturday.
        int dayofWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayofWeek < 0) {
            dayofWeek = 0;
        }

        String out = "";
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf3 = new SimpleDateFormat("HH:mm:ss");


        // Today's date is taken from the clock, not from dt1; the only caller passes new Date(),
        // so weekday and date agree.
        String g1 = sdf2.format(new Date());

        // Monday to Thursday: cutoffs 08:30, 13:30 and 19:30 give arrival at 10:30, 15:30 and
        // 21:30 today, and anything later gives 10:30 tomorrow. Example: Tuesday 14:00 is past
        // 13:30 but not 19:30, so the message says 21:30 today.
        if (dayofWeek >= 1 && dayofWeek <= 4) {
            String g2 = sdf3.format(new Date());
            Date timeNow2 = new Date();
            try {

                // Formatting and reparsing the time drops milliseconds, so the cutoff comparisons
                // work at whole seconds; exactly 08:30:00 still falls in the first slot.
                timeNow2 = sdf1.parse(g1 + " " + g2);
                Date todayEight30 = sdf1.parse(g1 + " 08:30:00");//当日截止时间
                Date todayThree30 = sdf1.parse(g1 + " 13:30:00");//当日截止时间
                Date todayElever30 = sdf1.parse(g1 + " 19:30:00");//当日截止时间

                // Epoch milliseconds fit exactly in a double, so these comparisons behave like
                // comparing the long values.
                double mileSeconds1 = timeNow2.getTime();//当前时间
                double mileSeconds2 = todayEight30.getTime();//截止时间
                double mileSeconds3 = todayThree30.getTime();//截止时间
                double mileSeconds4 = todayElever30.getTime();//截止时间

                if (mileSeconds1 <= mileSeconds2) {
                    out = "您本次提现的预计到账时间为：" + g1 + " 10:30(工作日)，若遇到48小时内未到账情况，请联系客服人员解决。";
                } else if (mileSeconds2 < mileSeconds1 && mileSeconds1 <= mileSeconds3) {
                    out = "您本次提现的预计到账时间为：" + g1 + " 15:30(工作日)，若遇到48小时内未到账情况，请联系客服人员解决。";

                } else if (mileSeconds3 < mileSeconds1 && mileSeconds1 <= mileSeconds4) {
                    out = "您本次提现的预计到账时间为：" + g1 + " 21:30(工作日)，若遇到48小时内未到账情况，请联系客服人员解决。";
                } else if (mileSeconds1 > mileSeconds4) {
                    Calendar c2 = Calendar.getInstance();
                    // Calendar is lenient, so DATE + 1 rolls over month and year ends; only the
                    // date part is formatted.
                    c2.set(c2.get(Calendar.YEAR), c2.get(Calendar.MONTH), c2.get(Calendar.DATE) + 1, 0, 0, 0);
                    g1 = sdf2.format(c2.getTime());
                    out = "您本次提现的预计到账时间为：" + g1 + " 10:30(工作日)，若遇到48小时内未到账情况，请联系客服人员解决。";
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }


        // Friday uses the same cutoffs, but after 19:30 it adds three days so the arrival lands on
        // Monday.
        if (dayofWeek == 5) {

            String g2 = sdf3.format(new Date());
            Date timeNow2 = new Date();
            try {
                timeNow2 = sdf1.parse(g1 + " " + g2);
                Date todayEight30 = sdf1.parse(g1 + " 08:30:00");//当日截止时间
                Date todayThree30 = sdf1.parse(g1 + " 13:30:00");//当日截止时间
                Date todayElever30 = sdf1.parse(g1 + " 19:30:00");//当日截止时间

                double mileSeconds1 = timeNow2.getTime();//当前时间
                double mileSeconds2 = todayEight30.getTime();//截止时间
                double mileSeconds3 = todayThree30.getTime();//截止时间
                double mileSeconds4 = todayElever30.getTime();//截止时间

                if (mileSeconds1 <= mileSeconds2) {
                    out = "您本次提现的预计到账时间为：" + g1 + " 10:30(工作日)，若遇到48小时内未到账情况，请联系客服人员解决。";
                } else if (mileSeconds2 < mileSeconds1 && mileSeconds1 <= mileSeconds3) {
                    out = "您本次提现的预计到账时间为：" + g1 + " 15:30(工作日)，若遇到48小时内未到账情况，请联系客服人员解决。";

                } else if (mileSeconds3 < mileSeconds1 && mileSeconds1 <= mileSeconds4) {
                    out = "您本次提现的预计到账时间为：" + g1 + " 21:30(工作日)，若遇到48小时内未到账情况，请联系客服人员解决。";
                } else if (mileSeconds1 > mileSeconds4) {
                    Calendar c2 = Calendar.getInstance();
                    c2.set(c2.get(Calendar.YEAR), c2.get(Calendar.MONTH), c2.get(Calendar.DATE) + 3, 0, 0, 0);
                    g1 = sdf2.format(c2.getTime());
                    out = "您本次提现的预计到账时间为：" + g1 + " 10:30(工作日)，若遇到48小时内未到账情况，请联系客服人员解决。";
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        // Saturday always gives Monday 10:30 (two days ahead), whatever the time.
        if (dayofWeek == 6) {
            Calendar c3 = Calendar.getInstance();
            c3.set(c3.get(Calendar.YEAR), c3.get(Calendar.MONTH), c3.get(Calendar.DATE) + 2, 0, 0, 0);
            g1 = sdf2.format(c3.getTime());
            out = "您本次提现的预计到账时间为：" + g1 + " 10:30(工作日)，若遇到48小时内未到账情况，请联系客服人员解决。";
        }

        // Sunday always gives Monday 10:30 (one day ahead).
        if (dayofWeek == 0) {
            Calendar c3 = Calendar.getInstance();
            c3.set(c3.get(Calendar.YEAR), c3.get(Calendar.MONTH), c3.get(Calendar.DATE) + 1, 0, 0, 0);
            g1 = sdf2.format(c3.getTime());
            out = "您本次提现的预计到账时间为：" + g1 + " 10:30(工作日)，若遇到48小时内未到账情况，请联系客服人员解决。";
        }


        // Cancel just lets the dialog close; confirm closes it, starts the request for the current
        // withdrawal kind and shows the progress dialog.
        new AlertDialog.Builder(this).setTitle("确定提现？").setMessage(out).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (withtype.equals("1")) {
                    payOffer();
                } else if (withtype.equals("2")) {
                    withdrawErrorRate();
                }

                getDialog("请稍后...").show();
            }
        }).show();
    }

    /**
     * 全部提现：获取支付参数并调起微信支付
     */
    private void payOffer() {
        AccountHelper.getUserId();
        // Asks the server for payment parameters for the selected store, passing "0" and the
        // WeChat app id.
        QuamevexApi.getWithdrawRate(AccountHelper.getUser().getStoreSelected(), "0", "YOUR_WECHAT_APP_ID", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
                if (mDialog.isShowing())
                    mDialog.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Type type = new TypeToken<ResultBean<WithPayInfo>>() {
                }.getType();
                try {
                    // The flag is written before parsing, so even an error response makes the next
                    // open of this screen close at once with result 1.
                    SharedPreConfig.getInstance().setValueByKey(NewWithdrawalsActivity.this, "tixianError", "1", "SP");
                    ResultBean<WithPayInfo> withPayInfoResultBean = AppOperator.createGson().fromJson(responseString, type);
                    if (withPayInfoResultBean.isSuccess()) {
                        SharedPreConfig.getInstance().setValueByKey(NewWithdrawalsActivity.this, "paystate", "1", "SP");

                        WithPayInfo withPayInfo = withPayInfoResultBean.getResult();
                        // Each PayReq field is copied from the matching WithPayInfo value; sendReq
                        // hands the request to WeChat and does not wait for the payment result.
                        PayReq req = new PayReq();
                        req.appId = withPayInfo.getApp_id();
                        req.partnerId = withPayInfo.getPartnerId();
                        req.prepayId = withPayInfo.getPrepay_id();
                        req.nonceStr = withPayInfo.getNonce_str();
                        req.timeStamp = withPayInfo.getTime_stamp();
                        req.packageValue = withPayInfo.getPackage_value();
                        req.sign = withPayInfo.getSign();
                        req.extData = "app data";
                        api.sendReq(req);
                        setResult(1, new Intent());
                        finish();
                    } else {
                        Toast.makeText(NewWithdrawalsActivity.this, withPayInfoResultBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(NewWithdrawalsActivity.this, "支付发起错误", Toast.LENGTH_SHORT).show();
                }
                // Runs after every outcome of the try block, whether the server accepted, refused
                // or the body failed to parse, so this screen always closes with result 1 here.
                if (mDialog.isShowing())
                    mDialog.dismiss();
                Intent intent = new Intent();
                setResult(1, intent);
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Guarded by isShowing because onSuccess or onFailure may already have dismissed
                // it.
                if (mDialog.isShowing())
                    mDialog.dismiss();
            }
        });
    }

    /**
     * Sends the retry withdrawal for the selected store. Only a successful ResultBean shows 提现成功
     * and finishes with result 1; a refusal shows the server message and keeps the screen open. A
     * parse failure only logs the exception.
     */
    private void withdrawErrorRate() {
        QuamevexApi.withdrawErrorRate(AccountHelper.getUser().getStoreSelected(), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
                if (mDialog.isShowing())
                    mDialog.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                Type type = new TypeToken<ResultBean<WithPayInfo>>() {
                }.getType();
                try {
                    // As in payOffer, set before parsing, so any response body marks the next
                    // launch to close immediately.
                    SharedPreConfig.getInstance().setValueByKey(NewWithdrawalsActivity.this, "tixianError", "1", "SP");
                    ResultBean<WithPayInfo> withPayInfoResultBean = AppOperator.createGson().fromJson(responseString, type);
                    if (withPayInfoResultBean.isSuccess()) {
                        SharedPreConfig.getInstance().setValueByKey(NewWithdrawalsActivity.this, "paystate", "1", "SP");
                        Toast.makeText(NewWithdrawalsActivity.this, "提现成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        setResult(1, intent);
                        finish();
                    } else {
                        Toast.makeText(NewWithdrawalsActivity.this, withPayInfoResultBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mDialog.isShowing())
                    mDialog.dismiss();
            }
            @Override
            public void onFinish() {
                super.onFinish();
                if (mDialog.isShowing())
                    mDialog.dismiss();
            }
        });
    }

    /**
     * Creates one non-cancelable progress dialog on first use and reuses it afterwards, changing
     * only its message; callers must call show themselves.
     */
    public ProgressDialog getDialog(String message) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        }
        mDialog.setMessage(message);
        return mDialog;
    }
}
