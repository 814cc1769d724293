/*
 * Holds a store complaint list result: total and pending counts as ints, a report count as text
 * and the list of ShopComplaintItem rows.
 */
package com.quamevex.shop.mao.bean;

import java.util.List;

/**
 * 梦想小店_品牌方店铺投诉主界面
 */
public class ShopComplaint {


    private int totalNum;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * totalNum and pendingCount are independent fields. Nothing here keeps pendingCount at or
     * below totalNum or ties either count to the size of items.
     */
    public int getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    private int pendingCount;


    /**
     * 投诉数据
     */
    private String reportCount;

    public String getReportCount() {
        return reportCount;
    }

    public void setReportCount(String reportCount) {
        this.reportCount = reportCount;
    }


    /**
     * Stored and returned by reference with no null check; null until set.
     */
    private List<ShopComplaintItem> items;

    public List<ShopComplaintItem> getItems() {
        return items;
    }

    public void setItems(List<ShopComplaintItem> items) {
        this.items = items;
    }








}
