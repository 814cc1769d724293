/*
 * Serializable QR payment details for a store: code image address, store name and code, a buy mode
 * code, a usage amount and a boxed money value.
 */
package com.quamevex.shop.mao.bean.old;

import java.io.Serializable;

public class QrBuy implements Serializable {
    private String qrcodeImage;     //二维码地址
    private String storeName;       //店铺名字
    /**
     * A string code; nothing here restricts it to the three noted values.
     */
    private String isBuy;           //是否二维码收款，0: 自提  1：是，2: 否

    /**
     * Text, unlike money, so it is never unboxed or parsed here.
     */
    private String qrcodeAmount; //二维码使用额度
    /**
     * Boxed Integer, so it stays null when unset; assigning getMoney() to an int then throws
     * NullPointerException.
     */
    private Integer money;      //参数
    private String storeCode;
    //----------------------seter--geter--------------------------

    public String getQrcodeAmount() {
        return qrcodeAmount;
    }

    public void setQrcodeAmount(String qrcodeAmount) {
        this.qrcodeAmount = qrcodeAmount;
    }

    public String getQrcodeImage() {
        return qrcodeImage;
    }

    public void setQrcodeImage(String qrcodeImage) {
        this.qrcodeImage = qrcodeImage;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public Integer getMoney() {
        return money;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
