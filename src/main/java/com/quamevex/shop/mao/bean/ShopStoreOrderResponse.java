/*
 * Holds one store order as plain fields with a getter and setter each, and does no computing of
 * its own. Amounts are kept as strings and returned exactly as set, while the three time fields
 * are longs that read as 0 until set. The storeOrderCashBackList field holds
 * ShopStoreOrderCashBackListBean entries and has no private modifier, so classes in the same
 * package can also read or write it directly.
 */
package com.quamevex.shop.mao.bean;

import java.util.List;

public class ShopStoreOrderResponse {

    /**
     * Stays 0 when never set, so a caller can't tell an unset time from a real zero; orderTime and
     * refundTime behave the same way.
     */
    private long allRefundedTime;
    /**
     * Amount fields are plain text: nothing here parses or checks them, so a value like "1200"
     * reaches the caller unchanged, and any unit conversion happens outside this class.
     */
    private String backAmount;
    private String id;
    private String orderAmount;
    private String orderCode;
    private long orderTime;
    private String payAmount;
    private String refundedAmount;
    private long refundTime;
    private String residueAmount;
    private String storeName;
    /**
     * Null until setStoreOrderCashBackList is called; the setter keeps the given list object
     * itself, so later changes to that list show through the getter.
     */
    List<ShopStoreOrderCashBackListBean> storeOrderCashBackList;
    private String status;

    private String queueNo;
    private String storeAddress;
    private String aliasName;

    public List<ShopStoreOrderCashBackListBean> getStoreOrderCashBackList() {
        return storeOrderCashBackList;
    }

    public void setStoreOrderCashBackList(List<ShopStoreOrderCashBackListBean> storeOrderCashBackList) {
        this.storeOrderCashBackList = storeOrderCashBackList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }



    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getQueueNo() {
        return queueNo;
    }

    public void setQueueNo(String queueNo) {
        this.queueNo = queueNo;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getRefundedAmount() {
        return refundedAmount;
    }

    public void setRefundedAmount(String refundedAmount) {
        this.refundedAmount = refundedAmount;
    }

    public long getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(long refundTime) {
        this.refundTime = refundTime;
    }

    public long getAllRefundedTime() {
        return allRefundedTime;
    }

    public void setAllRefundedTime(long allRefundedTime) {
        this.allRefundedTime = allRefundedTime;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getBackAmount() {
        return backAmount;
    }

    public void setBackAmount(String backAmount) {
        this.backAmount = backAmount;
    }

    public String getResidueAmount() {
        return residueAmount;
    }

    public void setResidueAmount(String residueAmount) {
        this.residueAmount = residueAmount;
    }

}
