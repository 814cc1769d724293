/*
 * Pairs an order id with the ShopStoreOrderResponse that holds the order's data.
 */
package com.quamevex.shop.mao.bean;

public class ShopOrderDetails {

    private String  orderId;
    /**
     * Null until set; the getter performs no lookup by orderId.
     */
    private ShopStoreOrderResponse       storeOrderResponse;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public ShopStoreOrderResponse getStoreOrderResponse() {
        return storeOrderResponse;
    }

    public void setStoreOrderResponse(ShopStoreOrderResponse storeOrderResponse) {
        this.storeOrderResponse = storeOrderResponse;
    }
}
