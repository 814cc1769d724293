/*
 * Shows withdrawal totals by state on five tabs, each tab backed by a CashCentreFragment created
 * with its own index. Selecting a tab calls setTypeViewChange, which records currentIndex and
 * redraws the header label, the amount and the action button from the stored totals.
 * setTotalAmount and setCardNumber only store values, so the header reflects a new total only when
 * setTypeViewChange runs again. A click on the button reads currentIndex to pick a total and, when
 * it is positive, opens WithdrawCashActivity with request code 1; a result of 1 for that request
 * closes this screen.
 */
package com.quamevex.shop.mao.activity.shop.cash.centre;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.activity.shop.cash.withdraw.WithdrawCashActivity;
import com.quamevex.shop.mao.adapter.MyFragmentPagerAdapter;
import com.quamevex.shop.mao.fragment.shop.cash.CashCentreFragment;
import com.quamevex.shop.mao.frame.MyHttpActivity;
import com.quamevex.shop.mao.utils.IntentUtils;
import com.quamevex.shop.mao.utils.ToastUtils;

/**
 * 提现中心
 */
public class CashCentreActivity extends MyHttpActivity implements TabLayout.OnTabSelectedListener {

    private TabLayout mLayoutTab;
    private ViewPager mViewPager;
    private MyFragmentPagerAdapter myFragmentPagerAdapter;

    /**
     * Header views: the amount, the label naming the current tab's state, and the action button
     * that can be visible only on tabs 1 and 4 with a positive amount.
     */
    private TextView tvWithdrawalsToataamount;
    private TextView tvWithdrawalsToataamountTxt;
    private TextView tvAllwithdrawal;

    /**
     * Each constant equals both the tab position and the argument given to
     * CashCentreFragment.newInstance, so position n maps straight to constant n even though they
     * are declared out of order.
     */
    public static final int CASH_CENTRE_K_T_X_INDEX = 1;
    public static final int CASH_CENTRE_D_T_X_INDEX = 0;
    public static final int CASH_CENTRE_T_X_Z_INDEX = 2;
    public static final int CASH_CENTRE_Y_T_X_INDEX = 3;
    public static final int CASH_CENTRE_T_X_S_B_INDEX = 4;

    /**
     * Per-tab totals as strings, null until setTotalAmount supplies them; the digit in each name
     * is the tab index it belongs to.
     */
    private String totalAmount1;
    private String totalAmount0;
    private String totalAmount2;
    private String totalAmount3;
    private String totalAmount4;
    private String cardNumber;

    /**
     * Index of the tab the header currently describes; set only in setTypeViewChange and read by
     * the button logic.
     */
    private int currentIndex;

    private CashCentreFragment cashCentreFragment0;
    private CashCentreFragment cashCentreFragment1;
    private CashCentreFragment cashCentreFragment2;
    private CashCentreFragment cashCentreFragment3;
    private CashCentreFragment cashCentreFragment4;

    /**
     * Stores the card number passed on to WithdrawCashActivity; it stays null until called.
     */
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();

        tvWithdrawalsToataamount = (TextView) findViewById(R.id.tv_withdrawals_toataamount);
        tvWithdrawalsToataamountTxt = (TextView) findViewById(R.id.tv_withdrawals_toataamount_txt);
        tvAllwithdrawal = (TextView) findViewById(R.id.tv_allwithdrawal);

        mLayoutTab = (TabLayout) findViewById(R.id.tabLayout);
        mViewPager = (ViewPager) findViewById(R.id.vp_user_message);

        setTitleTV("提现中心");

        // Must run after the findViewById calls because it writes to the header views; no totals
        // are set yet, so the header shows 待提现总额, amount 0.00 and a hidden button.
        setTypeViewChange(0);

        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());

        cashCentreFragment0 = CashCentreFragment.newInstance(0);
        cashCentreFragment1 = CashCentreFragment.newInstance(1);
        cashCentreFragment2 = CashCentreFragment.newInstance(2);

        cashCentreFragment3 = CashCentreFragment.newInstance(3);
        cashCentreFragment4 = CashCentreFragment.newInstance(4);

        myFragmentPagerAdapter.addFragment(cashCentreFragment0, "待提现");
        myFragmentPagerAdapter.addFragment(cashCentreFragment1, "可提现");
        myFragmentPagerAdapter.addFragment(cashCentreFragment2, "提现中");
        myFragmentPagerAdapter.addFragment(cashCentreFragment3, "已提现");
        myFragmentPagerAdapter.addFragment(cashCentreFragment4, "提现失败");

        mViewPager.setAdapter(myFragmentPagerAdapter);
        // With five pages, a limit of 4 keeps every page's fragment alive while another page is
        // shown, so none is destroyed by swiping.
        mViewPager.setOffscreenPageLimit(4);
        // setupWithViewPager builds the tabs from the adapter's titles; the listener added next is
        // what drives setTypeViewChange when a tab is selected.
        mLayoutTab.setupWithViewPager(mViewPager);
        mLayoutTab.addOnTabSelectedListener(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when launching WithdrawCashActivity below; only a result
        // code of 1 for it closes this screen, other results leave it open.
        if (resultCode == 1 && requestCode == 1) {
            finish();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_cash_centre;
    }

    public void onCashCentreClick(View view) {
        switch (view.getId()) {
            case R.id.tv_allwithdrawal:
                String totalamount = null;
                // Only the 可提现 (1) and 提现失败 (4) tabs supply an amount; on the other tabs
                // totalamount stays null and the empty branch shows 不能提现.
                switch (currentIndex) {
                    case CASH_CENTRE_D_T_X_INDEX:
                        break;
                    case CASH_CENTRE_K_T_X_INDEX:
                        totalamount = totalAmount1;
                        break;
                    case CASH_CENTRE_T_X_Z_INDEX:
                        break;
                    case CASH_CENTRE_Y_T_X_INDEX:
                        break;
                    case CASH_CENTRE_T_X_S_B_INDEX:
                        totalamount = totalAmount4;
                        break;
                }
                if (!TextUtils.isEmpty(totalamount)) {
                    try {
                        // Example: totalAmount1 = "12.50" parses to 12.5 and launches the
                        // withdrawal; "0.00" parses to 0 and shows the zero-amount toast; a
                        // non-numeric string throws and is caught, showing 不能提现.
                        float floatAmount = Float.parseFloat(totalamount);
                        if (floatAmount > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("totalamount", totalamount);
                            // withtype carries the tab index as text, "1" or "4" here, since only
                            // those tabs reach this point with an amount.
                            bundle.putString("withtype", "" + currentIndex);
                            bundle.putString("cardNumber", cardNumber);
                            IntentUtils.toActivityForResult(CashCentreActivity.this, WithdrawCashActivity.class, 1, "WithdrawCashActivity",bundle);
                        } else {
                            ToastUtils.showLongToast("当前金额为0.0元，不能提现");
                        }
                    } catch (Exception e) {
                        ToastUtils.showLongToast("不能提现");
                    }
                }else{
                    ToastUtils.showLongToast("不能提现");
                }
                break;
        }
    }

    /**
     * Shows the amount text as given, without reformatting; null or empty shows 0.00.
     */
    private void setTvWithdrawalsToataAmount(String totalAmounts) {
        if (!TextUtils.isEmpty(totalAmounts)) {
            tvWithdrawalsToataamount.setText(totalAmounts);
        } else {
            tvWithdrawalsToataamount.setText("0.00");
        }
    }

    /**
     * Shows the button only when the amount parses above zero and labels it by tab: 全部提现 on tab 1,
     * 重新提现 on tab 4. For null or empty input neither visibility nor text is touched, so both stay
     * as last set.
     */
    private void setTvAllwithdrawal(String totalAmounts) {
        if (!TextUtils.isEmpty(totalAmounts)) {
            float floatAmount = Float.parseFloat(totalAmounts);
            boolean isDoWithDraw = floatAmount > 0;
            tvAllwithdrawal.setVisibility(isDoWithDraw ? View.VISIBLE : View.GONE);
            if (isDoWithDraw) {
                switch (currentIndex) {
                    case CASH_CENTRE_D_T_X_INDEX:
                        break;
                    case CASH_CENTRE_K_T_X_INDEX:
                        tvAllwithdrawal.setText("全部提现");
                        break;
                    case CASH_CENTRE_T_X_Z_INDEX:
                        break;
                    case CASH_CENTRE_Y_T_X_INDEX:
                        break;
                    case CASH_CENTRE_T_X_S_B_INDEX:
                        tvAllwithdrawal.setText("重新提现");
                        break;
                }
            }
        }
    }

    /**
     * Only stores the value; indexes outside 0 to 4 are ignored, and the header does not change
     * until setTypeViewChange runs again, for example on the next tab selection.
     */
    public void setTotalAmount(int index, String totalAmounts) {
        switch (index) {
            case 0:
                this.totalAmount0 = totalAmounts;
                break;
            case 1:
                this.totalAmount1 = totalAmounts;
                break;
            case 2:
                this.totalAmount2 = totalAmounts;
                break;
            case 3:
                this.totalAmount3 = totalAmounts;
                break;
            case 4:
                this.totalAmount4 = totalAmounts;
                break;
        }
    }

    /**
     * Tabs 0, 2 and 3 always hide the button while tabs 1 and 4 leave it to setTvAllwithdrawal. An
     * index outside 0 to 4 is still recorded as current but leaves the label empty and the amount
     * at 0.00.
     */
    public void setTypeViewChange(int index) {
        currentIndex = index;
        String text = "";
        String totalAmounts = null;
        switch (index) {
            case CASH_CENTRE_D_T_X_INDEX:
                text = "待提现总额";
                totalAmounts = totalAmount0;
                tvAllwithdrawal.setVisibility(View.GONE);
                break;
            case CASH_CENTRE_K_T_X_INDEX:
                text = "可提现总额";
                totalAmounts = totalAmount1;
                setTvAllwithdrawal(totalAmounts);
                break;
            case CASH_CENTRE_T_X_Z_INDEX:
                text = "提现中总额";
                totalAmounts = totalAmount2;
                tvAllwithdrawal.setVisibility(View.GONE);
                break;
            case CASH_CENTRE_Y_T_X_INDEX:
                text = "已提现总额";
                totalAmounts = totalAmount3;
                tvAllwithdrawal.setVisibility(View.GONE);
                break;
            case CASH_CENTRE_T_X_S_B_INDEX:
                text = "提现失败总额";
                totalAmounts = totalAmount4;
                setTvAllwithdrawal(totalAmounts);
                break;
        }
        tvWithdrawalsToataamountTxt.setText(text);
        setTvWithdrawalsToataAmount(totalAmounts);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab position and index constant share values, so position n always yields
        // setTypeViewChange(n); other positions do nothing.
        switch (tab.getPosition()) {
            case 0:
                setTypeViewChange(CASH_CENTRE_D_T_X_INDEX);
                break;
            case 1:
                setTypeViewChange(CASH_CENTRE_K_T_X_INDEX);
                break;
            case 2:
                setTypeViewChange(CASH_CENTRE_T_X_Z_INDEX);
                break;
            case 3:
                setTypeViewChange(CASH_CENTRE_Y_T_X_INDEX);
                break;
            case 4:
                setTypeViewChange(CASH_CENTRE_T_X_S_B_INDEX);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting the current tab does nothing, so totals that arrived while it was selected are
     * not shown until another tab is chosen and this one selected again.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
