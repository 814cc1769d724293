/*
 * Minimal serializable pair of a store name and its image address, both strings that the accessors
 * store and return unchanged, null until set.
 */
package com.quamevex.shop.mao.bean.old;

import java.io.Serializable;

/**
 * Explain:  代理管理员相关
 */

public class AgentStoreSellerItem implements Serializable {
    private String storeName;
    private String storeImageURL;

    public String getStoreImageURL() {
        return storeImageURL;
    }

    public void setStoreImageURL(String storeImageURL) {
        this.storeImageURL = storeImageURL;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
