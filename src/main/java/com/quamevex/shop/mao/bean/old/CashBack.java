/*
 * Serializable cashback settings: display text, latest activity title, ratio, mode code, a fee
 * base rate and two effective times, all held as strings.
 */
package com.quamevex.shop.mao.bean.old;

import java.io.Serializable;

public class CashBack implements Serializable {
    private String discountSettingText;
    private String modelName; //最近的活动标题
    /**
     * Not parsed here, so text such as "5.0" stays exactly as received.
     */
    private String refundRation;    //返现比例
    /**
     * Only a string code; nothing in this class limits it to the two noted values.
     */
    private String refundModelType; //返现方式：0：红包优先，1：返现优先
    /**
     * Starts as "5", so getRate returns "5" until setRate runs; setRate(null) removes that
     * default.
     */
    private String rate = "5";               //手续费基准值
    private String effectTime;      //最近一次生效时间
    /**
     * Separate from effectTime; the two dates are set and read without any link.
     */
    private String rateTime;        //手续费生效日期


    public String getDiscountSettingText() {
        return discountSettingText;
    }

    public void setDiscountSettingText(String discountSettingText) {
        this.discountSettingText = discountSettingText;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getRefundRation() {
        return refundRation;
    }

    public void setRefundRation(String refundRation) {
        this.refundRation = refundRation;
    }

    public String getRefundModelType() {
        return refundModelType;
    }

    public void setRefundModelType(String refundModelType) {
        this.refundModelType = refundModelType;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getRateTime() {
        return rateTime;
    }

    public void setRateTime(String rateTime) {
        this.rateTime = rateTime;
    }

    public String getEffectTime() {
        return effectTime;
    }

    public void setEffectTime(String effectTime) {
        this.effectTime = effectTime;
    }

}
