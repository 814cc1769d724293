/*
 * Describes one discount mode: its id, name, type code, status, help texts, queue figures and
 * promotion fields. It also holds two nested lists, ShopDiscountCashBack tiers and
 * ShopDiscountPrize presets. isNoSwitch is its only derived value, and it reads modelStatus.
 */
package com.quamevex.shop.mao.bean;

import java.util.List;

//优惠模式
public class ShopDiscountMode {

    /**
     * Kept as strings like the other ratios, so callers must parse them before doing arithmetic.
     */
    private String activityRefundsRatio;  //惊喜中奖比例（惊喜页面）
    private String activityCashbackRatio; //返现比例（惊喜页面）


    private String modelStatus; //模式状态
    private String modelId;    //模式id
    private String modelName;  //模式名称
    /**
     * Uses the same codes as the ShopDiscount.DISCOUNT_TYPE_* constants, so compare against those.
     */
    private String modelType;  // 模式类型  1加购 2加大 3惊喜 4 推广  优惠类型
    private String explainHelp; //说明帮助
    private String beCareful;  //请注意
    private String backText;
    /**
     * lineUpNumber is an int that defaults to 0, while surplusNember is a String that stays null
     * when unset.
     */
    private int  lineUpNumber;
    private String surplusNember;

    private String activityName; //榜单名称
    private String activityStartDate; //推广开始日期

    public String getActivityCashbackRatio() {
        return activityCashbackRatio;
    }

    public void setActivityCashbackRatio(String activityCashbackRatio) {
        this.activityCashbackRatio = activityCashbackRatio;
    }

    public String getActivityRefundsRatio() {
        return activityRefundsRatio;
    }

    public void setActivityRefundsRatio(String activityRefundsRatio) {
        this.activityRefundsRatio = activityRefundsRatio;
    }

    public List<ShopDiscountCashBack> getQueryRefundList() {
        return queryRefundList;
    }

    public void setQueryRefundList(List<ShopDiscountCashBack> queryRefundList) {
        this.queryRefundList = queryRefundList;
    }

    /**
     * Declared after its accessors, which Java allows. It is null until setQueryRefundList is
     * called.
     */
    private List<ShopDiscountCashBack> queryRefundList; //返现比例的数据

    public List<ShopDiscountPrize> getStoreRefundList() {
        return storeRefundList;
    }

    public void setStoreRefundList(List<ShopDiscountPrize> storeRefundList) {
        this.storeRefundList = storeRefundList;
    }

    /**
     * The same ShopDiscountPrize type that ShopDiscountCashBack uses for its preset list.
     */
    private List<ShopDiscountPrize> storeRefundList;

    /**
     * True only when modelStatus is "2". Null or any other code returns false.
     */
    public boolean isNoSwitch(){
        return "2".equals(modelStatus);
    }

    public String getModelStatus() {
        return modelStatus;
    }

    public void setModelStatus(String modelStatus) {
        this.modelStatus = modelStatus;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public String getExplainHelp() {
        return explainHelp;
    }

    public void setExplainHelp(String explainHelp) {
        this.explainHelp = explainHelp;
    }

    public String getBeCareful() {
        return beCareful;
    }

    public void setBeCareful(String beCareful) {
        this.beCareful = beCareful;
    }

    public String getBackText() {
        return backText;
    }

    public void setBackText(String backText) {
        this.backText = backText;
    }

    public int getLineUpNumber() {
        return lineUpNumber;
    }

    public void setLineUpNumber(int lineUpNumber) {
        this.lineUpNumber = lineUpNumber;
    }

    public String getSurplusNember() {
        return surplusNember;
    }

    public void setSurplusNember(String surplusNember) {
        this.surplusNember = surplusNember;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityStartDate() {
        return activityStartDate;
    }

    public void setActivityStartDate(String activityStartDate) {
        this.activityStartDate = activityStartDate;
    }
}
