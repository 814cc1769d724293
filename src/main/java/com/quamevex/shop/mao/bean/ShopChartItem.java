/*
 * Holds one chart row as three strings: an order number, a date and refund details. None is parsed
 * or checked, and each stays null until its setter is called.
 */
package com.quamevex.shop.mao.bean;

public class ShopChartItem {


    private String orderNumber;

    public String getRefundDetails() {
        return refundDetails;
    }

    public void setRefundDetails(String refundDetails) {
        this.refundDetails = refundDetails;
    }

    private String refundDetails;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    private String date;





}
