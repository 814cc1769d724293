/*
 * Pairs a refund ratio with an age count as strings. Lists of these appear in
 * ShopDiscountCashBack.refundsRatioList.
 */
package com.quamevex.shop.mao.bean;

public class ShopDiscountRefund {

    private String refundsRatio;
    private String ageCount;

    public String getRefundsRatio() {
        return refundsRatio;
    }

    public void setRefundsRatio(String refundsRatio) {
        this.refundsRatio = refundsRatio;
    }

    public String getAgeCount() {
        return ageCount;
    }

    public void setAgeCount(String ageCount) {
        this.ageCount = ageCount;
    }
}
