/*
 * Read-only holder: there are only getters, every field is a String, and a field never filled
 * reads as null. Codes such as bankType, accountProp and status are therefore compared as text
 * rather than as numbers.
 */
package com.quamevex.shop.mao.bean;

/**
 * The store's withdraw bank account and the state of its last change request.
 */
public class ShopCashAlter {
    private String recordId;
    private String merchantTypeId;
    private String bankType;
    private String accountProp;
    private String accountName;
    /**
     * Kept as a String so leading zeros and digit runs longer than any integer type survive
     * unchanged.
     */
    private String cardNumber;
    private String bankName;
    private String bankBranch;
    /**
     * Text for the same reason as cardNumber: leading zeros must be kept.
     */
    private String bankBranchNo;
    private String remarks;
    private String status;

    public String getRecordId() {
        return recordId;
    }

    public String getMerchantTypeId() {
        return merchantTypeId;
    }

    public String getBankType() {
        return bankType;
    }

    public String getAccountProp() {
        return accountProp;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public String getBankBranchNo() {
        return bankBranchNo;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStatus() {
        return status;
    }
}
