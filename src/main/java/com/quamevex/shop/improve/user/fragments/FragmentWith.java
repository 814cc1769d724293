/*
 * Runs a withdrawals screen with five tabs chosen through a radio group. Each tab swaps one child
 * fragment into the flContent container and refreshes the header labels and totals from values
 * kept in SharedPreConfig. The overview child is added in initFragment; the other four are created
 * on the first selection of their tab, then only hidden and shown. The commit button fetches
 * payment parameters from the server and hands them to the WeChat SDK. The withdrawals row opens
 * NewWithdrawalsActivity, and a result of 1 for request 1 backs out of the screen. onDestroyView
 * removes every child, so a new view starts again from the overview.
 */
package com.quamevex.shop.improve.user.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.NewWithdrawalsActivity;
import com.quamevex.shop.NoRefundFragment;
import com.quamevex.shop.R;
import com.quamevex.shop.RefundFragment;
import com.quamevex.shop.WithdrawalsfairFragment;
import com.quamevex.shop.api.remote.QuamevexApi;
import com.quamevex.shop.base.BaseFragment;
import com.quamevex.shop.improve.store.SharedPreConfig;
import com.quamevex.shop.improve.utils.KnifeKit;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.bean.old.WithPayInfo;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FragmentWith extends BaseFragment implements RadioGroup.OnCheckedChangeListener,View.OnClickListener {
    public String totalFee;
    @BindView(R.id.tv_withdrawals) TextView tvMoney;
    @BindView(R.id.tv_technical) TextView tvOffer;
    @BindView(R.id.tv_withdrawals_toataamount) TextView tvWithdrawalsToataamount;
    @BindView(R.id.btn_newcommit) Button btn_newcommit;
    @BindView(R.id.ll_withdrawals) LinearLayout llWithdrawals;
    @BindView(R.id.ll_technical) LinearLayout llTechnical;
    @BindView(R.id.tv_withdrawals_toataamount_txt) TextView tvWithdrawalsToataamountTxt;
    @BindView(R.id.tv_value_technical) TextView tv_value_technical;
    @BindView(R.id.tv_value_withdrawals) TextView tv_value_withdrawals;
    @BindView(R.id.rb_can_withdrawal) RadioButton rbCanWithdrawal;
    @BindView(R.id.rb_finish_withdrawal) RadioButton rbFinishWithdrawal;
    @BindView(R.id.rb_withdrawaling) RadioButton rbWithdrawaling;
    @BindView(R.id.rb_waite_withdrawal) RadioButton rbWaiteWithdrawal;
    @BindView(R.id.rb_withdrawal_fair) RadioButton rbWithdrawalFair;
    @BindView(R.id.rg_withdrawals) RadioGroup rg_withdrawals;
    /**
     * Tab underline indicators in tab order; initView puts them into views, and viewBlue colours
     * them by index.
     */
    @BindView(R.id.v1) View v1;
    @BindView(R.id.v2) View v2;
    @BindView(R.id.v3) View v3;
    @BindView(R.id.v4) View v4;
    @BindView(R.id.v5) View v5;
    @BindView(R.id.ll_low) LinearLayout llLow;
    @BindView(R.id.flContent) FrameLayout flContent;
    @BindView(R.id.tv_allwithdrawal) TextView tvAllwithdrawal;

    private WithdrawalsfairFragment withdrawalsfairFragment;
    private RefundFragment refundFragment;
    private NoRefundFragment noRefundFragment;
    private FragmentTransaction Transaction;
    private FragmentManager manager;
    private Context mContext;
    private CountDownTimer mTimer;
    /**
     * Holds v1 to v5 at indices 0 to 4, matching the argument each tab case passes to viewBlue.
     */
    private List<View> views = new ArrayList<View>();
    /**
     * Read from the "settletement" key in initFragment; the value "citic" hides llLow and
     * llTechnical both at start and when the first tab is chosen again.
     */
    private String banktype="";
    private IWXAPI api;

    private Unbinder mUnbinder;
    private ImageView iv_new_back;
    /**
     * Child fragments for the five tabs, all hosted in flContent. Only the overview exists from
     * the start; the others stay null until their tab is first chosen, and onDestroyView sets all
     * five back to null.
     */
    WithFragmentA overviewFragment;
    WithFragmentB availableFragment;
    WithFragmentC processingFragment;
    WithFragmentD finishedFragment;
    WithFragmentE failedFragment;

    /**
     * Set to "1" by the available tab and "2" by the failed tab, and read by onViewClicked and
     * checkTiXianView to pick which stored total to use. It stays null until one of those two tabs
     * is chosen.
     */
    private String withtype;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching to the container; the fragment machinery
        // attaches the returned view.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.activity_withdrawals1, container, false);
        // initView binds the views itself through ButterKnife before using them, so the bound
        // fields are ready ahead of the KnifeKit.bind call below. That call's Unbinder is kept for
        // onDestroyView.
        initView(view);
        initData();
        mUnbinder = KnifeKit.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        mContext=getActivity();
        btn_newcommit.setOnClickListener(this);

        // Clearing first keeps the list at exactly five entries when the view is created again,
        // which viewBlue depends on.
        views.clear();
        views.add(v1);
        views.add(v2);
        views.add(v3);
        views.add(v4);
        views.add(v5);

        rg_withdrawals.setOnCheckedChangeListener(this);
        // Runs after the listener is attached and the indicator list is filled, so the first tab's
        // state is set up before any tab change arrives.
        initFragment();

    }

    @Override
    public void initData() {
        /** 显示所传递参数**/
        fillUI();
    }

    public void fillUI() {

    }

    /**
     * Treats both null and the text "null", in any letter case, as missing and returns the
     * placeholder in their place; any other string, including an empty one, is returned as is.
     */
    private String getText(String s) {
        if (s != null && !s.equalsIgnoreCase("null")) {
            return s;
        }
        return "<无>";
    }

    private void initFragment() {
        // The API handle created here is the one payOffer later uses to send the payment request.
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        banktype=SharedPreConfig.getInstance().getValueByKey(getContext(),"settletement");
        if(banktype.equals("citic")){
            llLow.setVisibility(View.GONE);
            llTechnical.setVisibility(View.GONE);
            }else {
            llLow.setVisibility(View.VISIBLE);
            llTechnical.setVisibility(View.VISIBLE);
        }
        // This start-up state matches what the rb_waite_withdrawal case sets, so the screen opens
        // as if the first tab were chosen.
        tvWithdrawalsToataamountTxt.setText("待提现总额");
        llWithdrawals.setVisibility(View.GONE);
        tvMoney.setText("未提现金额：￥");
        tvOffer.setText("技术服务费：￥");
        // Children go into the activity's fragment manager rather than a child manager, which is
        // why onDestroyView removes them explicitly.
        manager = getActivity().getSupportFragmentManager();
        Transaction = manager.beginTransaction();
        noRefundFragment=new NoRefundFragment();
        refundFragment=new RefundFragment();

        withdrawalsfairFragment = new WithdrawalsfairFragment();
        // Records tab index 0 under "xp_orderItem"; each tab case below writes its own index, 0
        // through 4, to the same key.
        SharedPreConfig.getInstance().setValueByKey(mContext,"xp_orderItem", "0");
        overviewFragment = new WithFragmentA ();
        // Hands the three shared header TextViews to the child, so it receives the same views
        // every tab case writes to.
        overviewFragment.setView(tv_value_technical,tv_value_withdrawals,tvWithdrawalsToataamount);
        Transaction.add(R.id.flContent, overviewFragment);
        Transaction.show(overviewFragment);

        Transaction.commit();

    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Each case sets the header caption and row visibility, highlights its indicator and
        // stores its tab index. It then shows the total from its own key (totalAmount, then
        // totalAmount1 to totalAmount4) and finally swaps fragments in one transaction. For
        // example, the first choice of rb_withdrawaling creates processingFragment and adds it. It
        // hides whichever of the available, finished and failed children exist, hides the
        // overview, shows the new child and commits.
        switch (checkedId){
            case R.id.rb_waite_withdrawal:
                tvWithdrawalsToataamountTxt.setText("待提现总额");
                llWithdrawals.setVisibility(View.GONE);
                llTechnical.setVisibility(View.VISIBLE);
                btn_newcommit.setVisibility(View.VISIBLE);

                // The citic check runs after llTechnical was made visible just above, so for that
                // bank type the row ends up hidden.
                if(banktype.equals("citic")){
                    llLow.setVisibility(View.GONE);
                    llTechnical.setVisibility(View.GONE);}
                else{
                    llLow.setVisibility(View.VISIBLE);
                    llTechnical.setVisibility(View.VISIBLE);
                }
                viewBlue(0);
                tvMoney.setText("未提现金额：￥");
                tvOffer.setText("技术服务费：￥");
                tv_value_technical.setText(SharedPreConfig.getInstance().getValueByKey(mContext, "xp_orderItem01"));
                tv_value_withdrawals.setText(SharedPreConfig.getInstance().getValueByKey(mContext, "xp_orderItem02"));
                //给统计消息赋值
                SharedPreConfig.getInstance().setValueByKey(mContext,"xp_orderItem", "0");
                String xp_withdrawallprice01= SharedPreConfig.getInstance().getValueByKey(getContext(), "totalAmount");
                // An empty stored total is shown as "0.0"; any other stored text is displayed
                // unchanged.
                if(!xp_withdrawallprice01.equals("")&&xp_withdrawallprice01!=null){
                    tvWithdrawalsToataamount.setText(xp_withdrawallprice01);
                }else{
                    tvWithdrawalsToataamount.setText("0.0");
                }
                // A committed transaction cannot be reused, so every tab change begins a new one
                // on the saved manager.
                Transaction = manager.beginTransaction();//获取到碎片管理控制器
                if (availableFragment != null) {
                    Transaction.hide(availableFragment);
                }
                if (processingFragment != null) {
                    Transaction.hide(processingFragment);
                }
                if (finishedFragment != null) {
                    Transaction.hide(finishedFragment);
                }
                if (failedFragment != null) {
                    Transaction.hide(failedFragment);
                }
                Transaction.show(overviewFragment);
                Transaction.commit();
                break;
            case R.id.rb_can_withdrawal:
                // withtype must be set before checkTiXianView, which reads it to decide whether
                // the withdrawals row is shown.
                withtype="1";
                tvWithdrawalsToataamountTxt.setText("可提现总额");
                checkTiXianView(withtype);
                llTechnical.setVisibility(View.GONE);
                btn_newcommit.setVisibility(View.GONE);
                llLow.setVisibility(View.GONE);
                viewBlue(1);
                tvMoney.setText("已提现金额：￥");
                tvOffer.setText("技术服务费：￥");
                tv_value_technical.setText(SharedPreConfig.getInstance().getValueByKey(mContext, "xp_orderItem03"));
                tv_value_withdrawals.setText(SharedPreConfig.getInstance().getValueByKey(mContext, "xp_orderItem04"));
                //给统计消息赋值
                SharedPreConfig.getInstance().setValueByKey(mContext,"xp_orderItem", "1");
                String xp_withdrawallprice02= SharedPreConfig.getInstance().getValueByKey(getContext(), "totalAmount1");
                if(!xp_withdrawallprice02.equals("")&&xp_withdrawallprice02!=null){
                    tvWithdrawalsToataamount.setText(xp_withdrawallprice02);
                }else{
                    tvWithdrawalsToataamount.setText("0.0");
                }
                Transaction = manager.beginTransaction();//获取到碎片管理控制器
                if (null == availableFragment) {
                    availableFragment = new WithFragmentB();
                    // Only this child receives the withdrawals row, in addition to the three
                    // header views the others get.
                    availableFragment.setTiXianView(llWithdrawals);
                    availableFragment.setView(tv_value_technical,tv_value_withdrawals,tvWithdrawalsToataamount);
                    Transaction.add(R.id.flContent, availableFragment);
                }
                if (processingFragment != null) {
                    Transaction.hide(processingFragment);
                }
                if (finishedFragment != null) {
                    Transaction.hide(finishedFragment);
                }
                if (failedFragment != null) {
                    Transaction.hide(failedFragment);
                }
                // The overview is added in initFragment, so it is hidden here without a null
                // check.
                Transaction.hide(overviewFragment);
                Transaction.show(availableFragment);
                Transaction.commit();
                break;
            case R.id.rb_withdrawaling:
                tvWithdrawalsToataamountTxt.setText("提现中总额");
                llWithdrawals.setVisibility(View.GONE);
                llTechnical.setVisibility(View.GONE);
                btn_newcommit.setVisibility(View.GONE);
                llLow.setVisibility(View.GONE);
                viewBlue(2);
                tvMoney.setText("提现总计：￥");
                tvOffer.setText("技术服务费：￥");
                tv_value_technical.setText(SharedPreConfig.getInstance().getValueByKey(mContext, "xp_orderItem05"));
                tv_value_withdrawals.setText(SharedPreConfig.getInstance().getValueByKey(mContext, "xp_orderItem06"));
                //给统计消息赋值
                SharedPreConfig.getInstance().setValueByKey(mContext,"xp_orderItem", "2");
                String xp_withdrawallprice03= SharedPreConfig.getInstance().getValueByKey(getContext(), "totalAmount2");
                if(!xp_withdrawallprice03.equals("")&&xp_withdrawallprice03!=null){
                    tvWithdrawalsToataamount.setText(xp_withdrawallprice03);
                }else{
                    tvWithdrawalsToataamount.setText("0.0");
                }
                Transaction = manager.beginTransaction();//获取到碎片管理控制器
                if (null == processingFragment) {
                    processingFragment = new WithFragmentC();
                    processingFragment.setView(tv_value_technical,tv_value_withdrawals,tvWithdrawalsToataamount);
                    Transaction.add(R.id.flContent, processingFragment);
                }
                if (availableFragment != null) {
                    Transaction.hide(availableFragment);
                }
                if (finishedFragment != null) {
                    Transaction.hide(finishedFragment);
                }
                if (failedFragment != null) {
                    Transaction.hide(failedFragment);
                }
                Transaction.hide(overviewFragment);
                Transaction.show(processingFragment);
                Transaction.commit();
                break;
            case R.id.rb_finish_withdrawal:
                // This case sets no new text on tvMoney, tvOffer or the two value views; only the
                // caption, total and tab index are refreshed.
                tvWithdrawalsToataamountTxt.setText("已提现总额");
                llWithdrawals.setVisibility(View.GONE);
                llTechnical.setVisibility(View.GONE);
                btn_newcommit.setVisibility(View.GONE);
                llLow.setVisibility(View.GONE);
                viewBlue(3);
                //给统计消息赋值
                SharedPreConfig.getInstance().setValueByKey(mContext,"xp_orderItem", "3");
                String xp_withdrawallprice04= SharedPreConfig.getInstance().getValueByKey(getContext(), "totalAmount3");
                if(!xp_withdrawallprice04.equals("")&&xp_withdrawallprice04!=null){
                    tvWithdrawalsToataamount.setText(xp_withdrawallprice04);
                }else{
                    tvWithdrawalsToataamount.setText("0.0");
                }
                Transaction = manager.beginTransaction();//获取到碎片管理控制器
                if (null == finishedFragment) {
                    finishedFragment = new WithFragmentD();
                    finishedFragment.setView(tv_value_technical,tv_value_withdrawals,tvWithdrawalsToataamount);
                    Transaction.add(R.id.flContent, finishedFragment);
                }
                if (availableFragment != null) {
                    Transaction.hide(availableFragment);
                }
                if (processingFragment != null) {
                    Transaction.hide(processingFragment);
                }
                if (failedFragment != null) {
                    Transaction.hide(failedFragment);
                }
                Transaction.hide(overviewFragment);
                Transaction.show(finishedFragment);
                Transaction.commit();
                break;
            case R.id.rb_withdrawal_fair:
                // "2" makes checkTiXianView and onViewClicked use the totalAmount4 key instead of
                // totalAmount1.
                withtype="2";
                tvWithdrawalsToataamountTxt.setText("提现失败总额");
                checkTiXianView(withtype);
                llTechnical.setVisibility(View.GONE);
                btn_newcommit.setVisibility(View.GONE);
                llLow.setVisibility(View.GONE);
                viewBlue(4);
                //给统计消息赋值
                SharedPreConfig.getInstance().setValueByKey(mContext,"xp_orderItem", "4");
                String xp_withdrawallprice05= SharedPreConfig.getInstance().getValueByKey(getContext(), "totalAmount4");
                if(!xp_withdrawallprice05.equals("")&&xp_withdrawallprice05!=null){
                    tvWithdrawalsToataamount.setText(xp_withdrawallprice05);
                }else{
                    tvWithdrawalsToataamount.setText("0.0");
                }
                Transaction = manager.beginTransaction();//获取到碎片管理控制器
                if (null == failedFragment) {
                    failedFragment = new WithFragmentE();
                    failedFragment.setView(tv_value_technical,tv_value_withdrawals,tvWithdrawalsToataamount);
                    Transaction.add(R.id.flContent, failedFragment);
                }
                if (availableFragment != null) {
                    Transaction.hide(availableFragment);
                }
                if (processingFragment != null) {
                    Transaction.hide(processingFragment);
                }
                if (finishedFragment != null) {
                    Transaction.hide(finishedFragment);
                }
                Transaction.hide(overviewFragment);
                Transaction.show(failedFragment);
                Transaction.commit();
                break;
        }
    }

    /**
     * 点击事件
     * @param v
     */

    @Override
    public void onClick(View v) {
        // Only the commit button is given this listener, in initView.
        if(v.getId()==R.id.btn_newcommit){
            payOffer();

        }
    };

    //获取移动技术服务费
    private void payOffer() {
        /**获取userId**/
        String userId = AccountHelper.getUserId();
        /**获取storeId**/
        String storeId = AccountHelper.getUser().getStoreSelected();
        // Takes the stored value under "xp_orderItem02", the same key the first tab shows in
        // tv_value_withdrawals.
        totalFee = SharedPreConfig.getInstance().getValueByKey(mContext,"xp_orderItem02");
        // The request runs asynchronously; the handler below either shows a network error toast or
        // parses the reply and starts the payment.
        QuamevexApi.getWithdrawRate(storeId, "0", "YOUR_WECHAT_APP_ID", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toast.makeText(mContext, "网络错误，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The anonymous TypeToken subclass keeps the full generic type
                // ResultBean<WithPayInfo>, so Gson can build the nested result object.
                Type type = new TypeToken<ResultBean<WithPayInfo>>() {
                }.getType();
                // A reply that cannot be parsed, or one whose result is missing, raises inside
                // this block and ends in the payment-start error toast.
                try {
                    ResultBean<WithPayInfo> resultBean = AppOperator.createGson().fromJson(responseString, type);
                    if (resultBean.isSuccess()) {
                        // 支付参数
                        SharedPreConfig.getInstance().setValueByKey(getContext(), "paystate", "1","SP");
                        WithPayInfo withPayInfo = resultBean.getResult();
                        // Copies each payment field from the server reply into the request
                        // unchanged; sendReq then passes it to the WeChat app.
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
                    } else {
                        // A reply that parses but reports failure shows the server's own message.
                        Toast.makeText(mContext, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "支付发起错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Gives the indicator at index iii the highlight colour and the other four the neutral colour.
     * For example, viewBlue(2) highlights v3 and greys v1, v2, v4 and v5. An index outside 0 to 4
     * leaves all five neutral.
     */
    private void viewBlue(int iii){
        for(int i=0;i<5;i++){
            if(iii ==i){
                views.get(i).setBackgroundColor(Color.parseColor("#f8b62d"));
            }else{
                views.get(i).setBackgroundColor(Color.parseColor("#F3F3F3"));
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the children from the activity's manager so they do not outlive this view;
        // commitAllowingStateLoss avoids an exception if state was already saved.
        FragmentTransaction removeTransaction = manager.beginTransaction();
        if (overviewFragment != null) {
            removeTransaction.remove(overviewFragment);
        }
        if (availableFragment != null) {
            removeTransaction.remove(availableFragment);
        }
        if (processingFragment != null) {
            removeTransaction.remove(processingFragment);
        }
        if (finishedFragment != null) {
            removeTransaction.remove(finishedFragment);
        }
        if (failedFragment != null) {
            removeTransaction.remove(failedFragment);
        }
        removeTransaction.commitAllowingStateLoss();
        // Nulling the references makes the tab cases create new children after the view is
        // rebuilt, instead of showing ones already removed.
        overviewFragment = null;
        availableFragment = null;
        processingFragment = null;
        finishedFragment = null;
        failedFragment = null;
        KnifeKit.unbind(mUnbinder);
    }

    private void requestSmsCode() {

    }

    @OnClick(R.id.ll_withdrawals)
    public void onViewClicked() {
        // Reads the same two keys as checkTiXianView, so the row only appears when the matching
        // total would pass the greater-than-zero check here.
        String totalAmount = SharedPreConfig.getInstance().getValueByKey(getContext(),"totalAmount1");
        String totalAmount2= SharedPreConfig.getInstance().getValueByKey(getContext(), "totalAmount4");
        try {
            // With withtype "1" and totalAmount1 "12.5", the parsed 12.5 is above zero. The stored
            // "tixianError" is cleared and NewWithdrawalsActivity starts with request code 1 and
            // both values as extras. A stored "0" shows the zero-amount toast instead.
            if(withtype.equals("1")){
                float ae=Float.parseFloat(totalAmount);
                if(ae>0.00){
                    SharedPreConfig.getInstance().setValueByKey(getActivity(),"tixianError","","SP");
                    Intent intent = new Intent(getContext(), NewWithdrawalsActivity.class);
                    intent.putExtra("totalamount",totalAmount);
                    intent.putExtra("withtype",withtype);
                    startActivityForResult(intent,1);

                }else{
                    Toast.makeText(getContext(), "当前金额为0.0元，不能提现", Toast.LENGTH_SHORT).show();
                }
            }else if(withtype.equals("2")){
                float ae=Float.parseFloat(totalAmount2);
                if(ae>0.00){
                    SharedPreConfig.getInstance().setValueByKey(getActivity(),"tixianError","","SP");
                    Intent intent = new Intent(getContext(), NewWithdrawalsActivity.class);
                    intent.putExtra("totalamount",totalAmount2);
                    intent.putExtra("withtype",withtype);
                    startActivityForResult(intent,1);

                }else{
                    Toast.makeText(getContext(), "当前金额为0.0元，不能提现", Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception e) {
            Toast.makeText(getContext(), "不能提现", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The parameter shadows the field of the same name. If parsing fails, the row is hidden.
     */
    private void checkTiXianView(String withtype) {
        String xp_withdrawallprice02= SharedPreConfig.getInstance().getValueByKey(getContext(), "totalAmount1");
        String xp_withdrawallprice05= SharedPreConfig.getInstance().getValueByKey(getContext(), "totalAmount4");
        try {
            // "1" checks totalAmount1 and "2" checks totalAmount4, each setting its own row
            // caption when the amount is above zero. Any other value leaves the row's visibility
            // as it was.
            if(withtype.equals("1")){
                float f1=Float.parseFloat(xp_withdrawallprice02);
                if(f1>0.00){
                    llWithdrawals.setVisibility(View.VISIBLE);
                    tvAllwithdrawal.setText("全部提现");
                }else{
                    llWithdrawals.setVisibility(View.GONE);

                }
            }else if(withtype.equals("2")){
                float f2=Float.parseFloat(xp_withdrawallprice05);
                if(f2>0.00){
                    llWithdrawals.setVisibility(View.VISIBLE);
                    tvAllwithdrawal.setText("重新提现");
                }else{
                    llWithdrawals.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            llWithdrawals.setVisibility(View.GONE);
        }


    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the launch in onViewClicked; a result of 1 makes the host
        // activity go back, closing this screen. Any other result leaves the screen open.
        if(requestCode == 1){
            if(resultCode == 1){
                System.out.println("quit");
                getActivity().onBackPressed();
            }
        }
    }

}
