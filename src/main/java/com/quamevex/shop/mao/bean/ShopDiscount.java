/*
 * Carries a shop's discount settings: switch flags coded as "1"/"2" strings with boolean helpers,
 * integer ratios, and the list of ShopDiscountMode entries. The DISCOUNT_TYPE constants hold the
 * same codes that ShopDiscountMode documents for its modelType.
 */
package com.quamevex.shop.mao.bean;

import java.util.List;

public class ShopDiscount {

    private String banStatus;    //1 禁止 2允许
    private String subscribeDate;  //预约日期
    private String subscribeFlag;   // 1 开启预约优惠 2关闭预约优惠
    private String refundModelType;

    /**
     * True only when banStatus is exactly "1". Null, "2" or any other value gives false.
     */
    public boolean isNoClick(){
        return "1".equals(banStatus);
    }

    public String getBanStatus() {
        return banStatus;
    }

    public void setBanStatus(String banStatus) {
        this.banStatus = banStatus;
    }

    /**
     * The two ratio fields are primitive ints, so they default to 0 when unset.
     */
    private int cashbackRatio;   //返现比例
    private int refundsRatio;    //中奖返现
    private String ageCount;     //年龄统计
    public List<ShopDiscountMode> getDiscountRefundQueryList() {
        return discountRefundQueryList;
    }

    /**
     * Stays null until setDiscountRefundQueryList is called. The getter returns the stored
     * reference unchanged.
     */
    private List<ShopDiscountMode> discountRefundQueryList; //优惠的数据

    /**
     * True only for subscribeFlag "1". Null or "2" both read as closed.
     */
    public boolean isOpenSubscribeDate(){
        return "1".equals(subscribeFlag);
    }

    public String getSubscribeDate() {
        return subscribeDate;
    }

    public void setSubscribeDate(String subscribeDate) {
        this.subscribeDate = subscribeDate;
    }

    public String getSubscribeFlag() {
        return subscribeFlag;
    }

    public void setSubscribeFlag(String subscribeFlag) {
        this.subscribeFlag = subscribeFlag;
    }

    public String getRefundModelType() {
        return refundModelType;
    }

    public void setRefundModelType(String refundModelType) {
        this.refundModelType = refundModelType;
    }

    public int getCashbackRatio() {
        return cashbackRatio;
    }

    public void setCashbackRatio(int cashbackRatio) {
        this.cashbackRatio = cashbackRatio;
    }

    public int getRefundsRatio() {
        return refundsRatio;
    }

    public void setRefundsRatio(int refundsRatio) {
        this.refundsRatio = refundsRatio;
    }

    public String getAgeCount() {
        return ageCount;
    }

    public void setAgeCount(String ageCount) {
        this.ageCount = ageCount;
    }

    public void setDiscountRefundQueryList(List<ShopDiscountMode> discountRefundQueryList) {
        this.discountRefundQueryList = discountRefundQueryList;
    }

    /**
     * These are strings, so compare them with equals against a mode's modelType, e.g.
     * DISCOUNT_TYPE_ENLARGE.equals(mode.getModelType()).
     */
    public static final String DISCOUNT_TYPE_CAT="1"; //加购优惠
    public static final String DISCOUNT_TYPE_ENLARGE="2"; //加大优惠
    public static final String DISCOUNT_TYPE_SURPRISED="3"; //惊喜优惠
    public static final String DISCOUNT_TYPE_PROMOTION="4"; //推广优惠
}
