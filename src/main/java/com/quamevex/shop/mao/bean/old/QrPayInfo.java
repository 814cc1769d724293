/*
 * The values a WeChat pay request is built from, kept as text as received. sign is computed over
 * the other values, so they must be passed on unchanged.
 */
package com.quamevex.shop.mao.bean.old;

/**
 * WeChat pay request for buying the store QR code.
 */
public class QrPayInfo {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String packageValue;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
