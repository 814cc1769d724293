/*
 * The account fields a login returns, plus the nested More with the company name. Being
 * Serializable lets AccountHelper store the whole object, so More must stay Serializable too. Only
 * phone, agent id and the three store fields have setters, so those can be updated in place after
 * login while the rest stay as parsed.
 */
package com.quamevex.shop.mao.bean.old;

import java.io.Serializable;

/**
 * The signed-in account as login answers it; AccountHelper keeps it across restarts.
 * userType "2" shop, "3" agent; storeStatus is a number in text (below "6": no usable store).
 */
public class User implements Serializable {
    private String userId;
    private String userType;
    private String userPhone;
    /**
     * AgentMessageApplyPresenter sends this value as the agent whose open-store applications are
     * listed.
     */
    private String agentId;
    private String storeSelected;
    private String storeName;
    private String storeStatus;
    private String name;
    private String portrait;
    private String gender;
    /**
     * Null when the login answer has no more part, so check it before calling getCompany.
     */
    private More more;

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getStoreSelected() {
        return storeSelected;
    }

    public void setStoreSelected(String storeSelected) {
        this.storeSelected = storeSelected;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(String storeStatus) {
        this.storeStatus = storeStatus;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getGender() {
        return gender;
    }

    public More getMore() {
        return more;
    }

    public static class More implements Serializable {
        private String company;

        public String getCompany() {
            return company;
        }
    }
}
