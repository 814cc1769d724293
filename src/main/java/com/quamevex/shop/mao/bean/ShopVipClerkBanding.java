/*
 * Pairs a binding count with a list of ShopVipClerkBandingItem entries; the count reads 0 and the
 * list null until they are set.
 */
package com.quamevex.shop.mao.bean;

import java.util.List;

public class ShopVipClerkBanding {


    private int bindingCount;
    private List<ShopVipClerkBandingItem> items;

    public int getBindingCount() {
        return bindingCount;
    }

    public void setBindingCount(int bindingCount) {
        this.bindingCount = bindingCount;
    }

    public List<ShopVipClerkBandingItem> getItems() {
        return items;
    }

    public void setItems(List<ShopVipClerkBandingItem> items) {
        this.items = items;
    }

}
