/*
 * Carries the full detail of one merchandise item: price, rebate, status, tags, image arrays, heat
 * count and report information. It implements Serializable, so any field added must also be
 * serializable. The existing String, String[], Double and Integer fields all are.
 */
package com.quamevex.shop.mao.bean;

import java.io.Serializable;

public class ShopGoodsDetails implements Serializable {

    private String merchId;
    private String merchName;
    private String merchDescribe;
    /**
     * Boxed Double, so it can be null when unset. Unboxing it into a double then throws
     * NullPointerException.
     */
    private Double merchPrice;
    private Double merchRebate;
    private String merchStatus;
    private String merchTags;
    private String merchTagName;
    /**
     * Both image fields are String arrays. The getters return the array itself, so a caller that
     * writes into it changes this bean's contents.
     */
    private String[] merchImageList;
    private String[] merchImage;
    /**
     * Boxed like the price fields, so null is possible and must be checked before unboxing.
     */
    private Integer heatCount;

    /**
     * These three fields are filled only for reported items and are null otherwise.
     */
    private String reportReason;
    private String reportDate;
    private String reportUserName;

    public String getMerchTagName() {
        return merchTagName;
    }

    public void setMerchTagName(String merchTagName) {
        this.merchTagName = merchTagName;
    }

    public String getReportReason() {
        return reportReason;
    }

    public void setReportReason(String reportReason) {
        this.reportReason = reportReason;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getReportUserName() {
        return reportUserName;
    }

    public void setReportUserName(String reportUserName) {
        this.reportUserName = reportUserName;
    }

    public String[] getMerchImageList() {
        return merchImageList;
    }

    public void setMerchImageList(String[] merchImageList) {
        this.merchImageList = merchImageList;
    }

    public String getMerchTags() {
        return merchTags;
    }

    public void setMerchTags(String merchTags) {
        this.merchTags = merchTags;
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

    public String[] getMerchImage() {
        return merchImage;
    }

    public void setMerchImage(String[] merchImage) {
        this.merchImage = merchImage;
    }

    public Integer getHeatCount() {
        return heatCount;
    }

    public void setHeatCount(Integer heatCount) {
        this.heatCount = heatCount;
    }
}
