/*
 * Serializable withdrawal record: amount, per-order fee ratio, bank fee and four time fields, all
 * strings that accessors pass through unchanged.
 */
package com.quamevex.shop.mao.bean.old;

import java.io.Serializable;

/**
 * Explain: 提现实体
 */

public class WithCash implements Serializable {
    /**
     * Text; any fee arithmetic with cashbackRatio and merchatsBankFee means parsing each first,
     * which this class does not do.
     */
    private String orderAmount;             //提现金额
    /**
     * Kept as text, so a value such as "0.6" is neither rounded nor checked.
     */
    private String cashbackRatio;           //单笔手续费比例
    /**
     * Separate from the ratio; no code here derives one from the other.
     */
    private String merchatsBankFee;         //商家银行手续费
    /**
     * The four times are independent strings; no order between application, availability, trade
     * and withdrawal is enforced here.
     */
    private String enableWithdrawTime;      //可提现时间
    private String payTime;                 //交易时间
    private String withdrawTime;            //提现时间
    private String withdrawApplyTime;    //申请时间


    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getMerchatsBankFee() {
        return merchatsBankFee;
    }

    public void setMerchatsBankFee(String merchatsBankFee) {
        this.merchatsBankFee = merchatsBankFee;
    }

    public String getWithdrawTime() {
        return withdrawTime;
    }

    public void setWithdrawTime(String withdrawTime) {
        this.withdrawTime = withdrawTime;
    }

    public String getCashbackRatio() {
        return cashbackRatio;
    }

    public void setCashbackRatio(String cashbackRatio) {
        this.cashbackRatio = cashbackRatio;
    }

    public String getEnableWithdrawTime() {
        return enableWithdrawTime;
    }

    public void setEnableWithdrawTime(String enableWithdrawTime) {
        this.enableWithdrawTime = enableWithdrawTime;
    }

    public String getWithdrawApplyTime() {
        return withdrawApplyTime;
    }

    public void setWithdrawApplyTime(String withdrawApplyTime) {
        this.withdrawApplyTime = withdrawApplyTime;
    }
}
