/*
 * Serializable record of a bank account linked to a store through storeId; all five fields are
 * strings that accessors store and return unchanged.
 */
package com.quamevex.shop.mao.bean.old;

import java.io.Serializable;

public class Bank implements Serializable{
    private String bankName;        //开户行
    private String accountName;     //账户名称
    private String storeId;
    /**
     * Just a string; nothing here parses it as a time or a flag, so how it is read is left to
     * callers.
     */
    private String effectTime;      //是否有效
    /**
     * Stored whole as given; this class does no masking or digit check.
     */
    private String cardNumber;      //卡号

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getEffectTime() {
        return effectTime;
    }

    public void setEffectTime(String effectTime) {
        this.effectTime = effectTime;
    }


    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
