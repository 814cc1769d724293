/*
 * Holds a store's VIP status as strings and adds derived views: two flags that test status codes
 * and a getter that scales catAmout into yuan text. It implements Serializable, so an instance and
 * all its String fields can be written with Java serialization.
 */
package com.quamevex.shop.mao.bean;

import android.text.TextUtils;

import com.quamevex.shop.mao.utils.StringUtils;

import java.io.Serializable;

public class ShopVIPUserStatus implements Serializable {

    private String catAmout;
    private String storePhoto;
    private String storeName;
    private String storeService;
    private String confirmStatus;
    private String storeVipAuditing;

    private String serviceType;
    private String vipAgreement;
    private String merchOpenStatus;

    public String getMerchOpenStatus() {
        return merchOpenStatus;
    }

    public void setMerchOpenStatus(String merchOpenStatus) {
        this.merchOpenStatus = merchOpenStatus;
    }

    public String getVipAgreement() {
        return vipAgreement;
    }

    public void setVipAgreement(String vipAgreement) {
        this.vipAgreement = vipAgreement;
    }

    // 是否开通二维码
    public boolean isOpenVIP() {
        // Only confirmStatus exactly "2" counts; null or any other code gives false without
        // throwing.
        return "2".equals(confirmStatus);
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    // 是否开通竖码绑定
    public boolean isOpenClerkBanding() {
        // Tests serviceType, not confirmStatus, for the same code "2"; a null serviceType gives
        // false.
        return "2".equals(serviceType);
    }

    public String getCatAmout() {
        return catAmout;
    }

    public String getCatAmoutYuan() {
        // TextUtils.isEmpty covers both null and "", which return "" instead of reaching
        // parseDouble; any other non-numeric text still throws NumberFormatException.
        if (!TextUtils.isEmpty(catAmout)) {
            // Multiplying by 0.01 divides by 100, so "250" becomes 2.5 before decimalNum formats
            // it.
            return StringUtils.decimalNum(Double.parseDouble(catAmout)*0.01);
        }else {
            return "";
        }

    }

    public void setCatAmout(String catAmout) {
        this.catAmout = catAmout;
    }

    public String getStorePhoto() {
        return storePhoto;
    }

    public void setStorePhoto(String storePhoto) {
        this.storePhoto = storePhoto;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreService() {
        return storeService;
    }

    public void setStoreService(String storeService) {
        this.storeService = storeService;
    }

    public String getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(String confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public String getStoreVipAuditing() {
        return storeVipAuditing;
    }

    public void setStoreVipAuditing(String storeVipAuditing) {
        this.storeVipAuditing = storeVipAuditing;
    }
}
