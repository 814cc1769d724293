/*
 * Wraps one page of goods: a list of ShopGoodsListItem rows plus count values as the fields
 * receive them.
 */
package com.quamevex.shop.mao.bean;

import java.util.List;

public class ShopGoods {

    /**
     * The goods count appears twice, as a String here and as an int in numCount. Neither updates
     * the other, so readers must pick the field that was actually filled.
     */
    private String merchCount;   //商品个数
    private int numCount; //商品个数
    private String reportCount; // 举报个数
    /**
     * Null until setItems is called; the getter does not substitute an empty list.
     */
    private List<ShopGoodsListItem> items;


    public String getMerchCount() {
        return merchCount;
    }

    public void setMerchCount(String merchCount) {
        this.merchCount = merchCount;
    }

    public int getNumCount() {
        return numCount;
    }

    public void setNumCount(int numCount) {
        this.numCount = numCount;
    }

    public String getReportCount() {
        return reportCount;
    }

    public void setReportCount(String reportCount) {
        this.reportCount = reportCount;
    }

    public List<ShopGoodsListItem> getItems() {
        return items;
    }

    public void setItems(List<ShopGoodsListItem> items) {
        this.items = items;
    }
}
