/*
 * The same pay request fields as QrPayInfo under other names. A parser that matches field names
 * fills a field only when its key matches exactly, so renaming a field would leave it null.
 * partnerId is the one camelCase name among them.
 */
package com.quamevex.shop.mao.bean.old;

/**
 * WeChat pay request of a withdrawal (the server sends these snake_case keys).
 */
public class WithPayInfo {
    private String app_id;
    private String partnerId;
    private String prepay_id;
    private String nonce_str;
    private String time_stamp;
    private String package_value;
    private String sign;

    public String getApp_id() {
        return app_id;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public String getPackage_value() {
        return package_value;
    }

    public String getSign() {
        return sign;
    }
}
