/*
 * A parsed refund order row plus a row number. Only that number has a setter. The money fields are
 * float and the ratio is double, so mixed arithmetic widens to double.
 */
package com.quamevex.shop.mao.bean.old;

/**
 * A refund order; order is the local row number the list gives it.
 */
public class Order {
    private String orderId;
    private String userName;
    private String userImage;
    private String orderTime;
    private float orderMoney;
    private float orderAmount;
    private double cashbackRatio;
    /**
     * Not part of the parsed data: the list writes each row's position here through setOrder, and
     * it reads 0 until then.
     */
    private int order;

    public String getOrderId() {
        return orderId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public float getOrderMoney() {
        return orderMoney;
    }

    public float getOrderAmount() {
        return orderAmount;
    }

    public double getCashbackRatio() {
        return cashbackRatio;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
