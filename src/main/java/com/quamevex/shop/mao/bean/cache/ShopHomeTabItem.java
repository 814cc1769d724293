/*
 * Stores four home-tab figures as strings whose getters return display labels, not the raw values.
 * Each getter gives a Chinese caption, a newline, then the value with a unit mark, or "" when the
 * value is null or empty.
 */
package com.quamevex.shop.mao.bean.cache;

import android.text.TextUtils;

public class ShopHomeTabItem {

    private String discountNum; // 获取折扣总金额

    private String incomeNum; //获取商家收益总额

    private String businessNum; //获取营业总额

    private String orderNum; //获取订单总数

    public String getOrderNum() {
        if (!TextUtils.isEmpty(orderNum)) {
            // For orderNum "12" the result is the caption, a line break, then "12单"; the other
            // three getters follow the same pattern with ￥ after the value.
            return String.format("订单笔数\n%s单", orderNum);
        }else {
            return "";
        }
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getBusinessNum() {
        if (!TextUtils.isEmpty(businessNum)) {
            return String.format("营业额\n%s￥", businessNum);
        }else {
            return "";
        }
    }

    public void setBusinessNum(String businessNum) {
        this.businessNum = businessNum;
    }

    public String getIncomeNum() {
        if (!TextUtils.isEmpty(incomeNum)) {
            return String.format("商家收益\n%s￥", incomeNum);
        }else {
            return "";
        }

    }

    public void setIncomeNum(String incomeNum) {
        this.incomeNum = incomeNum;
    }

    public String getDiscountNum() {
        if (!TextUtils.isEmpty(discountNum)) {
            return String.format("折扣总额\n%s￥", discountNum);
        }else {
            return "";
        }
    }

    public void setDiscountNum(String discountNum) {
        this.discountNum = discountNum;
    }
}
