/*
 * Holds withdrawal account data as strings and offers two getters that turn stored amounts into
 * yuan text by dividing by 100 and passing the result to StringUtils.decimalNum. The remaining
 * getters and setters only store and return values.
 */
package com.quamevex.shop.mao.bean;

import com.quamevex.shop.mao.utils.StringUtils;

public class ShopVIPWithdrawInfo {


    //待审核的提现总和
    private String withdrawWait;
    // 钱包主键
    private String walletId;
    //银行别主键
    private String bankId;
    //银行支行
    private String bankBranch;
    //银行卡号
    private String bankCard;
    //可提现总额
    private String quamevexCurrency;
    //微信帐号
    private String weChatId;
    //服务号名称
    private String followBaiChiMao;
    //支付宝
    private String aliPay;

    public String getAliPay() {
        return aliPay;
    }

    public void setAliPay(String aliPay) {
        this.aliPay = aliPay;
    }

    public String getFollowBaiChiMao() {
        return followBaiChiMao;
    }

    public void setFollowBaiChiMao(String followBaiChiMao) {
        this.followBaiChiMao = followBaiChiMao;
    }

    public String getWeChatId() {
        return weChatId;
    }

    public void setWeChatId(String weChatId) {
        this.weChatId = weChatId;
    }

    public String getWithdrawWait() {
        return withdrawWait;
    }

    public String getWithdrawWaitYuan() {
        // There is no empty check here, unlike getCatAmoutYuan in ShopVIPUserStatus: a null
        // withdrawWait throws NullPointerException, and "" or non-numeric text throws
        // NumberFormatException, so setWithdrawWait must be given numeric text first. For example,
        // "250" passes 2.5 to decimalNum.
        return StringUtils.decimalNum(Double.parseDouble(withdrawWait)*0.01);
    }

    public void setWithdrawWait(String withdrawWait) {
        this.withdrawWait = withdrawWait;
    }

    /**
     * Returns the raw stored text, not divided by 100; getQuamevexCurrencyYuan gives the scaled
     * form.
     */
    public String getQuamevexCurrency() {
        return quamevexCurrency;
    }

    /**
     * Same rule as getWithdrawWaitYuan: quamevexCurrency must hold numeric text. For example, "10000"
     * gives 100.0 to decimalNum.
     */
    public String getQuamevexCurrencyYuan() {
        return StringUtils.decimalNum(Double.parseDouble(quamevexCurrency)*0.01);
    }

    public void setQuamevexCurrency(String quamevexCurrency) {
        this.quamevexCurrency = quamevexCurrency;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public String getWalletId() {
        return walletId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

}
