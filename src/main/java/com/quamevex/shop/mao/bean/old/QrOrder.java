/*
 * A store's QR-code purchase: store identity and image, audit time and the cashback due, all kept
 * as text and filled only by parsing.
 */
package com.quamevex.shop.mao.bean.old;

/**
 * A store's QR-code purchase with the cashback still due.
 */
public class QrOrder {
    private String storeId;
    private String storeName;
    private String storeImage;
    private String auditTime;
    private String cashBackMoney;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getCashBackMoney() {
        return cashBackMoney;
    }
}
