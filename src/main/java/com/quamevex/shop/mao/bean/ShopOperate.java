/*
 * Groups the business-curve data of a shop: a curve count, an array of summary figures and the
 * ShopChartItem points.
 */
package com.quamevex.shop.mao.bean;

import java.util.List;

public class ShopOperate {

    private String curveCount; //经营曲线的数量
   /**
    * The getter returns this array with no length check, so callers must check its length before
    * indexing.
    */
   private String[] businessData; // 1=待处理总单数 ，2=待确认总单数 ,3=待发货总单数 ，4=待核销总单数 ，5=实付金额
   /**
    * Null until setItems is called.
    */
   private List<ShopChartItem> items;

    public String[] getBusinessData() {
        return businessData;
    }

    public void setBusinessData(String[] businessData) {
        this.businessData = businessData;
    }

    public List<ShopChartItem> getItems() {
        return items;
    }

    public void setItems(List<ShopChartItem> items) {
        this.items = items;
    }

    public String getCurveCount() {
        return curveCount;
    }

    public void setCurveCount(String curveCount) {
        this.curveCount = curveCount;
    }
}
