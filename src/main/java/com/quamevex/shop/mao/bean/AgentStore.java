/*
 * Wraps a single Store from the old bean package under the name storeBasicInformationMap, passed
 * through unchanged.
 */
package com.quamevex.shop.mao.bean;

import com.quamevex.shop.mao.bean.old.Store;

public class AgentStore {

    public Store getStoreBasicInformationMap() {
        return storeBasicInformationMap;
    }

    public void setStoreBasicInformationMap(Store storeBasicInformationMap) {
        this.storeBasicInformationMap = storeBasicInformationMap;
    }

    private Store storeBasicInformationMap;
}
