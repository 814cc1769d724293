/*
 * Wraps a list of ShopVIPClerkSearchItem results; items stays null until setItems is called.
 */
package com.quamevex.shop.mao.bean;

import java.util.List;

public class ShopVIPClerkSearch {

    private List<ShopVIPClerkSearchItem> items;

    public List<ShopVIPClerkSearchItem> getItems() {
        return items;
    }

    public void setItems(List<ShopVIPClerkSearchItem> items) {
        this.items = items;
    }
}
