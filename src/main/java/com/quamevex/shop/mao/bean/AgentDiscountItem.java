/*
 * Read-only holder: there are only getters and nothing in the class sets a field, so every value
 * comes from whatever fills the object, and a field never filled reads as null. Dates, counts and
 * ratios are all kept as Strings.
 */
package com.quamevex.shop.mao.bean;

/**
 * A store's discount application (list row, and the old/new settings of the details).
 * discount is a number in text; refubdsRatio is spelled as the server sends it.
 */
public class AgentDiscountItem {
    private String aid;
    private String storeId;
    private String aliasName;
    private String storeAddress;
    private String contactPhone;
    private String remarks;
    /**
     * Kept as text with no parsing here, so any formatting or comparison is up to the caller.
     */
    private String createDate;
    private String updateDate;
    private String activityName;
    private String activityDate;
    /**
     * Text such as "8.5"; it must be parsed before arithmetic, and a null or non-numeric value
     * makes parsing throw.
     */
    private String discount;
    private String refubdsRatio;
    private String lineupNumber;
    private String rebateModel;

    public String getAid() {
        return aid;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getAliasName() {
        return aliasName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityDate() {
        return activityDate;
    }

    public String getDiscount() {
        return discount;
    }

    public String getRefubdsRatio() {
        return refubdsRatio;
    }

    public String getLineupNumber() {
        return lineupNumber;
    }

    public String getRebateModel() {
        return rebateModel;
    }
}
