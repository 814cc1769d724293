/*
 * Pairs a refund ratio with a win-prize ratio, both as strings. Instances appear in the preset
 * lists of ShopDiscountCashBack and ShopDiscountMode.
 */
package com.quamevex.shop.mao.bean;

//中奖预设比例
public class ShopDiscountPrize {

    /**
     * Not parsed here; callers convert it before doing arithmetic.
     */
    private String refundRatio;
    private String winPrizeRatio;

    public String getRefundRatio() {
        return refundRatio;
    }

    public void setRefundRatio(String refundRatio) {
        this.refundRatio = refundRatio;
    }

    public String getWinPrizeRatio() {
        return winPrizeRatio;
    }

    public void setWinPrizeRatio(String winPrizeRatio) {
        this.winPrizeRatio = winPrizeRatio;
    }
}
