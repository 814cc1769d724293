/*
 * Holds paired "now" and "old" promotion values: counts, modes and AgentDiscountItem responses,
 * plus the store's alias, address, status and uiType. getModeName is the only derived value,
 * mapping nowPromotionMode to a mode label. oldSurpriseMode gets no such mapping here.
 */
package com.quamevex.shop.mao.bean;

import android.text.TextUtils;

public class AgentDiscountDetailsData {


    /**
     * The int counts default to 0 when never set, while the String and response fields stay null.
     */
    private int nowCount;

    public int getNowCount() {
        return nowCount;
    }

    public void setNowCount(int nowCount) {
        this.nowCount = nowCount;
    }

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getNowPromotionMode() {
        return nowPromotionMode;
    }

    public void setNowPromotionMode(String nowPromotionMode) {
        this.nowPromotionMode = nowPromotionMode;
    }

    public String getOldSurpriseMode() {
        return oldSurpriseMode;
    }

    public void setOldSurpriseMode(String oldSurpriseMode) {
        this.oldSurpriseMode = oldSurpriseMode;
    }



    private String aliasName;
    private String storeAddress;
    private String nowPromotionMode;
    private String oldSurpriseMode;


    public int getOldCount() {
        return oldCount;
    }

    public void setOldCount(int oldCount) {
        this.oldCount = oldCount;
    }

    private int oldCount;


    public String getUiType() {
        return uiType;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    private String uiType;

    public AgentDiscountItem getOldResponse() {
        return oldResponse;
    }

    public void setOldResponse(AgentDiscountItem oldResponse) {
        this.oldResponse = oldResponse;
    }

    /**
     * Both responses are stored and returned by reference and are null until set.
     */
    private AgentDiscountItem oldResponse;

    public AgentDiscountItem getNowResponse() {
        return nowResponse;
    }

    public void setNowResponse(AgentDiscountItem nowResponse) {
        this.nowResponse = nowResponse;
    }

    private AgentDiscountItem nowResponse;






    /**
     * Matches nowPromotionMode against "1" to "4" by exact string comparison, so "2" gives
     * "折扣放大器模式". Null, "" and any other value, such as "5" or " 1", give an empty string, so the
     * result is never null.
     */
    public String getModeName(){
        if(!TextUtils.isEmpty(nowPromotionMode)){

            String modeName = "";
            if("1".equals(nowPromotionMode)){
                modeName = "白吃猫模式";
            }else if("2".equals(nowPromotionMode)){
                modeName = "折扣放大器模式";
            }else if("3".equals(nowPromotionMode)){
                modeName = "惊喜模式";
            }else if("4".equals(nowPromotionMode)){
                modeName = "促销模式";
            }
            return modeName;
        }

        return "";
    }


}
