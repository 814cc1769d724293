/*
 * A member's binding to the store, filled only by reflection-based parsing because it has no
 * setters. ShopVIPPromotionList and ShopVIPPromotionDetailsList extend it, so a field added here
 * reaches both lists. applyDate and bindingStatus stay text, and any checks on them happen at the
 * caller.
 */
package com.quamevex.shop.mao.bean;

/**
 * A member bound to the store (clerk binding lists, VIP member lists).
 */
public class ShopVipClerkBandingItem {
    private String memberId;
    private String bindingId;
    private String nickName;
    private String mobilePhone;
    private String headImgUrl;
    private String applyDate;
    private String bindingStatus;

    public String getMemberId() {
        return memberId;
    }

    public String getBindingId() {
        return bindingId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getBindingStatus() {
        return bindingStatus;
    }
}
