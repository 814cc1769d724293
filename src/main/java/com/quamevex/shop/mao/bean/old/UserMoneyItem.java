/*
 * An order the agent earned on, with getters only. The amounts are doubles, so an absent amount
 * reads 0.0 rather than null.
 */
package com.quamevex.shop.mao.bean.old;

/**
 * An order the agent earned income on; amounts are numbers.
 */
public class UserMoneyItem {
    private String orderNumber;
    private String shopName;
    private String dateTime;
    private double orderAmount;
    private double income;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getShopName() {
        return shopName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public double getIncome() {
        return income;
    }
}
