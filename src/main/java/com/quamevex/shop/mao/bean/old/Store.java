package com.quamevex.shop.mao.bean.old;

import java.io.Serializable;

/**
 * A store's basic data; handed on in Bundles, hence Serializable.
 */
public class Store implements Serializable {
    private String storeId;
    private String storePhone;
    private String storeAddress;

    public String getStoreId() {
        return storeId;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public String getStoreAddress() {
        return storeAddress;
    }
}
