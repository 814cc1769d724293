/*
 * Holds one rejection entry of a complaint: the store's content and rejection images, the agent's
 * content and a report creation date. It is Serializable, so it can be written as part of
 * ShopComplaintDetails.
 */
package com.quamevex.shop.mao.bean;

import java.io.Serializable;

public class ShopComplaintDetailsReject implements Serializable {


    public String[] getStoreRejectImageList() {
        return storeRejectImageList;
    }

    public void setStoreRejectImageList(String[] storeRejectImageList) {
        this.storeRejectImageList = storeRejectImageList;
    }

    /**
     * Stored and returned by reference, and null when never set.
     */
    private String[] storeRejectImageList;


    public String getAgentContent() {
        return agentContent;
    }

    public void setAgentContent(String agentContent) {
        this.agentContent = agentContent;
    }

    private String agentContent;



    public String getStoreContent() {
        return storeContent;
    }

    public void setStoreContent(String storeContent) {
        this.storeContent = storeContent;
    }

    private String storeContent;

    public String getCreateDateReport() {
        return createDateReport;
    }

    public void setCreateDateReport(String createDateReport) {
        this.createDateReport = createDateReport;
    }

    private String createDateReport;
}
