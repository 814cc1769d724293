/*
 * Holds store earnings and member figures plus a list of ShopVipClerkBandingItem rows. Profits are
 * stored as strings and converted to yuan only by the two Yuan getters. Each of those scales the
 * value by 0.01 and hands the result to StringUtils.decimalNum.
 */
package com.quamevex.shop.mao.bean;

import com.quamevex.shop.mao.utils.StringUtils;

import java.util.List;

public class ShopBusinessRecommend {

    private String totalProfit;
    /**
     * Boxed Integer rather than int, so these counts are null until set and need a null check
     * before unboxing.
     */
    private Integer yesterdayMemberCount;
    private String yesterdayProfit;

    private Integer storeMemberCount;
    private List<ShopVipClerkBandingItem> items;

    public List<ShopVipClerkBandingItem> getItems() {
        return items;
    }

    public void setItems(List<ShopVipClerkBandingItem> items) {
        this.items = items;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(String totalProfit) {
        this.totalProfit = totalProfit;
    }

    public Integer getYesterdayMemberCount() {
        return yesterdayMemberCount;
    }

    public void setYesterdayMemberCount(Integer yesterdayMemberCount) {
        this.yesterdayMemberCount = yesterdayMemberCount;
    }

    public String getYesterdayProfit() {
        return yesterdayProfit;
    }

    public void setYesterdayProfit(String yesterdayProfit) {
        this.yesterdayProfit = yesterdayProfit;
    }

    public Integer getStoreMemberCount() {
        return storeMemberCount;
    }

    public void setStoreMemberCount(Integer storeMemberCount) {
        this.storeMemberCount = storeMemberCount;
    }


    /**
     * Parses yesterdayProfit and multiplies by 0.01, so "1234" becomes about 12.34 before
     * formatting. A null value throws NullPointerException and non-numeric text throws
     * NumberFormatException, both from Double.parseDouble.
     */
    public String getYesterdayProfitYuan(){
        return StringUtils.decimalNum(Double.parseDouble(yesterdayProfit)*0.01);
    }

    /**
     * Same conversion for totalProfit, with the same exceptions on null or non-numeric text.
     */
    public String getTotalProfitYuan(){
        return StringUtils.decimalNum(Double.parseDouble(totalProfit)*0.01);
    }





}
