/*
 * Has the same shape as ShopVIPPromotion, but its items list holds ShopVIPPromotionDetailsList
 * entries; every field is only stored and returned.
 */
package com.quamevex.shop.mao.bean;

import java.util.List;

public class ShopVIPPromotiondetails {

    /**
     * Counts default to 0 and the list to null when their setters are never called.
     */
    private int bindingCount;

    private List<ShopVIPPromotionDetailsList> items;
    private int storeBindingCount;

    public int getBindingCount() {
        return bindingCount;
    }

    public void setBindingCount(int bindingCount) {
        this.bindingCount = bindingCount;
    }

    public List<ShopVIPPromotionDetailsList> getItems() {
        return items;
    }

    public void setItems(List<ShopVIPPromotionDetailsList> items) {
        this.items = items;
    }

    public int getStoreBindingCount() {
        return storeBindingCount;
    }

    public void setStoreBindingCount(int storeBindingCount) {
        this.storeBindingCount = storeBindingCount;
    }
}
