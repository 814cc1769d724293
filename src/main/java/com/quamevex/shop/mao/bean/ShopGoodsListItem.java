/*
 * Represents one row of a goods list, with a single image string instead of the detail bean's
 * arrays. It mirrors the main fields of ShopGoodsDetails. Only getReportReason normalises its
 * value; every other getter returns exactly what was set, including null.
 */
package com.quamevex.shop.mao.bean;

import android.text.TextUtils;

/**
 * 商品列表
 */
public class ShopGoodsListItem {

    private String merchId;
    private String merchName;
    private String merchDescribe;
    /**
     * Boxed Double values, so a null price or rebate throws NullPointerException if unboxed.
     */
    private Double merchPrice;
    private Double merchRebate;
    private String merchStatus;
    private String merchImage;
    private String reportReason;

    public String getMerchImage() {
        return merchImage;
    }

    public void setMerchImage(String merchImage) {
        this.merchImage = merchImage;
    }

    public String getMerchId() {
        return merchId;
    }

    public void setMerchId(String merchId) {
        this.merchId = merchId;
    }

    public String getMerchName() {
        return merchName;
    }

    public void setMerchName(String merchName) {
        this.merchName = merchName;
    }

    public String getMerchDescribe() {
        return merchDescribe;
    }

    public void setMerchDescribe(String merchDescribe) {
        this.merchDescribe = merchDescribe;
    }

    public Double getMerchPrice() {
        return merchPrice;
    }

    public void setMerchPrice(Double merchPrice) {
        this.merchPrice = merchPrice;
    }

    public Double getMerchRebate() {
        return merchRebate;
    }

    public void setMerchRebate(Double merchRebate) {
        this.merchRebate = merchRebate;
    }

    public String getMerchStatus() {
        return merchStatus;
    }

    public void setMerchStatus(String merchStatus) {
        this.merchStatus = merchStatus;
    }

    /**
     * Null or "" both come back as "", so callers can show the text without a null check.
     */
    public String getReportReason() {
        return TextUtils.isEmpty(reportReason) ? "" : reportReason;
    }

    public void setReportReason(String reportReason) {
        this.reportReason = reportReason;
    }
}
