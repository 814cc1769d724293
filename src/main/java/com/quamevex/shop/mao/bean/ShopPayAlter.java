/*
 * Three payment limits, kept as text so callers parse them before comparing; with only getters,
 * reflection-based JSON parsing alone fills them.
 */
package com.quamevex.shop.mao.bean;

/**
 * Payment limits of the store.
 */
public class ShopPayAlter {
    private String minAmount;
    private String maxAmount;
    private String paymentInterval;

    public String getMinAmount() {
        return minAmount;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public String getPaymentInterval() {
        return paymentInterval;
    }
}
