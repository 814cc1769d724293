/*
 * Serializable holder for one store row in an agent's list: ids, name, image address, and sales,
 * count and cashback figures. Every field is a String that its setter stores and its getter
 * returns unchanged, null until set, with no parsing, validation or arithmetic here.
 */
package com.quamevex.shop.mao.bean.old;

import java.io.Serializable;

/**
 * Explain:   代理管理的商店
 */

public class AgentStoreItem implements Serializable {
    private String memberCode;      //商家编号
    private String storeName;       //店铺名
    private String storeImageURL;   //店铺logo
    /**
     * Kept as text, so formatting and numeric parsing fall to the caller; totals across stores
     * need each value parsed first.
     */
    private String storeMoney;      //店铺销售额
    private String storeSellNumber; //交易笔数
    private String storeCashbackMoney;  //总的应返金额
    /**
     * No code here ties this to storeCashbackMoney; the two strings are set and read
     * independently.
     */
    private String storeWaitBackMoney;
    /**
     * Independent of memberCode; neither is checked against or derived from the other.
     */
    private String storeId;

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreImageURL() {
        return storeImageURL;
    }

    public void setStoreImageURL(String storeImageURL) {
        this.storeImageURL = storeImageURL;
    }

    public String getStoreMoney() {
        return storeMoney;
    }

    public void setStoreMoney(String storeMoney) {
        this.storeMoney = storeMoney;
    }

    public String getStoreSellNumber() {
        return storeSellNumber;
    }

    public void setStoreSellNumber(String storeSellNumber) {
        this.storeSellNumber = storeSellNumber;
    }

    public String getStoreCashbackMoney() {
        return storeCashbackMoney;
    }

    public void setStoreCashbackMoney(String storeCashbackMoney) {
        this.storeCashbackMoney = storeCashbackMoney;
    }

    public String getStoreWaitBackMoney() {
        return storeWaitBackMoney;
    }

    public void setStoreWaitBackMoney(String storeWaitBackMoney) {
        this.storeWaitBackMoney = storeWaitBackMoney;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
