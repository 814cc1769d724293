/*
 * Describes one cash-back tier: queue count, rebate and ratio strings, a list of
 * ShopDiscountRefund ratios and a list of ShopDiscountPrize presets. Only getRebateText derives a
 * value; it formats rebate through StringUtils.
 */
package com.quamevex.shop.mao.bean;

import android.text.TextUtils;

import com.quamevex.shop.mao.utils.StringUtils;

import java.util.List;

//返现比例
public class ShopDiscountCashBack {

    private String queueCount; //排队数
    private String ageCount;  //年龄统计
    private String rebate;  //折扣
    private String refundRatio;
    /**
     * Each entry pairs a refund ratio with an age count. The list is null until set.
     */
    private List<ShopDiscountRefund> refundsRatioList;
    private List<ShopDiscountPrize>  ratioPreinstallList; //中奖预设比例

    public List<ShopDiscountPrize> getRatioPreinstallList() {
        return ratioPreinstallList;
    }

    public void setRatioPreinstallList(List<ShopDiscountPrize> ratioPreinstallList) {
        this.ratioPreinstallList = ratioPreinstallList;
    }

    public String getQueueCount() {
        return queueCount;
    }

    public void setQueueCount(String queueCount) {
        this.queueCount = queueCount;
    }

    public String getAgeCount() {
        return ageCount;
    }

    public void setAgeCount(String ageCount) {
        this.ageCount = ageCount;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public String getRefundRatio() {
        return refundRatio;
    }

    public void setRefundRatio(String refundRatio) {
        this.refundRatio = refundRatio;
    }

    public List<ShopDiscountRefund> getRefundsRatioList() {
        return refundsRatioList;
    }

    public void setRefundsRatioList(List<ShopDiscountRefund> refundsRatioList) {
        this.refundsRatioList = refundsRatioList;
    }

    /**
     * Null or empty rebate returns "". Any other text is parsed with Double.parseDouble, so
     * non-numeric text such as "abc" throws NumberFormatException. Formatting of the parsed number
     * is left to StringUtils.decimalNumDiscount.
     */
    public String getRebateText(){
        if(!TextUtils.isEmpty(rebate)){
             return  StringUtils.decimalNumDiscount( Double.parseDouble(rebate));
        }
        return  "";
    }

}
