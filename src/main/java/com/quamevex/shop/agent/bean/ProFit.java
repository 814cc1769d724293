/*
 * A serializable value holder of five String properties, each with a plain getter and setter and
 * no validation or conversion. Times, the money amount and the bank number are kept exactly as the
 * text that was set. Any parsing or formatting is left to whoever reads them.
 */
package com.quamevex.shop.agent.bean;

import java.io.Serializable;

public class ProFit implements Serializable {
    private String arrivalTime;

    /**
     * Kept as text, so any arithmetic on the amount needs the caller to parse it first.
     */
    private String accountMoney;

    private String sellerStore;

    private String settlementTime;

    private String userBankNumber;

    public String getUserBankNumber() {
        return userBankNumber;
    }

    public void setUserBankNumber(String userBankNumber) {
        this.userBankNumber = userBankNumber;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getAccountMoney() {
        return accountMoney;
    }

    public void setAccountMoney(String accountMoney) {
        this.accountMoney = accountMoney;
    }

    public String getSellerStore() {
        return sellerStore;
    }

    public void setSellerStore(String sellerStore) {
        this.sellerStore = sellerStore;
    }

    public String getSettlementTime() {
        return settlementTime;
    }

    public void setSettlementTime(String settlementTime) {
        this.settlementTime = settlementTime;
    }


}
