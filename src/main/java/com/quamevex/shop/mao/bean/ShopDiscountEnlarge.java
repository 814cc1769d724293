/*
 * Holds one refund-ratio option as plain strings: the ratio, its id and a count, all null until
 * set.
 */
package com.quamevex.shop.mao.bean;

public class ShopDiscountEnlarge {

    private String refundsRatio;
    private String refundsRatioId;
    private String count;

    public String getRefundsRatio() {
        return refundsRatio;
    }

    public void setRefundsRatio(String refundsRatio) {
        this.refundsRatio = refundsRatio;
    }

    public String getRefundsRatioId() {
        return refundsRatioId;
    }

    public void setRefundsRatioId(String refundsRatioId) {
        this.refundsRatioId = refundsRatioId;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
