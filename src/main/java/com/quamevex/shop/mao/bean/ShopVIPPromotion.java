/*
 * Bundles two binding counts with a list of ShopVIPPromotionList entries, each read and written
 * through plain accessors.
 */
package com.quamevex.shop.mao.bean;

import java.util.List;

public class ShopVIPPromotion {

    /**
     * Both counts are ints that read 0 until set, and items reads null until setItems is called.
     */
    private int bindingCount;
    private int storeBindingCount;
    private List<ShopVIPPromotionList> items;

    public int getBindingCount() {
        return bindingCount;
    }

    public void setBindingCount(int bindingCount) {
        this.bindingCount = bindingCount;
    }

    public int getStoreBindingCount() {
        return storeBindingCount;
    }

    public void setStoreBindingCount(int storeBindingCount) {
        this.storeBindingCount = storeBindingCount;
    }

    public List<ShopVIPPromotionList> getItems() {
        return items;
    }

    public void setItems(List<ShopVIPPromotionList> items) {
        this.items = items;
    }
}
