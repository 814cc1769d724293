/*
 * Holds one complaint list row and implements Serializable, so every field, all Strings here, is
 * written when the object is serialized. The three date getters cut stored timestamps to their
 * first 19 characters, while getCreateDateAgo returns createDate untouched. getTypeText turns the
 * numeric storeReviewStatus into a status label and needs that field set first.
 */
package com.quamevex.shop.mao.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class AgentComplaintItem implements Serializable{




    private String agentUpdateDate;

    public String getAgentUpdateDate() {
        // Keeps only the first 19 characters of a longer value, so a 21-character value loses its
        // last two characters; null, empty and values of 19 or fewer characters come back
        // unchanged.
        if (!TextUtils.isEmpty(agentUpdateDate) && agentUpdateDate.length() > 19) {
            return agentUpdateDate.substring(0, 19);
        }
        return agentUpdateDate;
    }

    public void setAgentUpdateDate(String agentUpdateDate) {
        this.agentUpdateDate = agentUpdateDate;
    }

    public String getHearDate() {
        // Applies the same 19-character cut as getAgentUpdateDate.
        if (!TextUtils.isEmpty(hearDate) && hearDate.length() > 19) {
            return hearDate.substring(0, 19);
        }
        return hearDate;
    }

    public void setHearDate(String hearDate) {
        this.hearDate = hearDate;
    }

    private String hearDate;


    public String getStoreReviewStatus() {
        return storeReviewStatus;
    }

    public void setStoreReviewStatus(String storeReviewStatus) {
        this.storeReviewStatus = storeReviewStatus;
    }

    private String storeReviewStatus;

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    private String storeAddress;
    private String storeName;

    public String getReviewId() {
        return reviewId;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public String getStoreReportId() {
        return storeReportId;
    }

    public void setStoreReportId(String storeReportId) {
        this.storeReportId = storeReportId;
    }

    private String reviewId;
    private String storeReportId;

    public String getCreateDate() {
        // Applies the same 19-character cut, so the raw value is only available through
        // getCreateDateAgo.
        if (!TextUtils.isEmpty(createDate) && createDate.length() > 19) {
            return createDate.substring(0, 19);
        }
        return createDate;
    }

    /**
     * Returns createDate without the 19-character cut, so callers also get any trailing
     * characters.
     */
    public String getCreateDateAgo(){
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    private String createDate;


    /**
     * Both 0 and 1 map to "待处理"; any integer outside 0 to 4, such as 5 or -1, gives "".
     */
    public String getTypeText() {

        String typeStr = "";
        // storeReviewStatus must hold an integer string: null or text such as "x" makes
        // Integer.parseInt throw NumberFormatException.
        int status = Integer.parseInt(storeReviewStatus);
        switch (status){
            case 0:
                typeStr = "待处理";
                break;
            case 1:
                typeStr = "待处理";
                break;
            case 2:
                typeStr = "待通过";
                break;
            case 3:
                typeStr = "审理完毕";
                break;
            case 4:
                typeStr = "已超时";
                break;
        }
        return typeStr;
    }
}
