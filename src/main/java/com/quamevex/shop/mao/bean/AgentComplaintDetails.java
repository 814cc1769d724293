/*
 * Carries the details of one complaint as plain string fields and string arrays, filled through
 * setters and read back through getters. Two methods build a display line from the review fields.
 * getUseText prefixes userContent with a label chosen from the numeric userReviewStatus.
 * getUserText picks its label from userReviewStatus first and dissatisfiedStatus second, and joins
 * the content with a colon. Neither method changes a field, so they can be called in any order
 * once the fields are set.
 */
package com.quamevex.shop.mao.bean;

import android.text.TextUtils;

public class AgentComplaintDetails {

    private String email;
    private String telNo;
    private String storeAddress;
    private String storeName;
    private String storeContent;
    private String contactsEmail;
    private String dissatisfiedStatus;
    public String getContactsEmail() {
        return contactsEmail;
    }

    public void setContactsEmail(String contactsEmail) {
        this.contactsEmail = contactsEmail;
    }

    public String getDissatisfiedStatus() {
        return dissatisfiedStatus;
    }

    public void setDissatisfiedStatus(String dissatisfiedStatus) {
        this.dissatisfiedStatus = dissatisfiedStatus;
    }


    public String getStoreReportId() {
        return storeReportId;
    }

    public void setStoreReportId(String storeReportId) {
        this.storeReportId = storeReportId;
    }

    private String storeReportId;
    private String reviewId;
    /**
     * Arrays are stored and returned by reference, so changes a caller makes to them show up here;
     * they stay null until set.
     */
    private String[] storeImageItems;

    public String getReportContent() {
        return reportContent;
    }

    public void setReportContent(String reportContent) {
        this.reportContent = reportContent;
    }

    private String reportContent;

    public String getUserReviewStatus() {
        return userReviewStatus;
    }

    public void setUserReviewStatus(String userReviewStatus) {
        this.userReviewStatus = userReviewStatus;
    }

    private String userReviewStatus;
    private String contentId;
    private String[] memberItems;
    public String[] getMemberItems() {
        return memberItems;
    }

    public void setMemberItems(String[] memberItems) {
        this.memberItems = memberItems;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    private String agentContent;



    public String getUserContent() {
        return userContent;
    }

    public void setUserContent(String userContent) {
        this.userContent = userContent;
    }

    private String userContent;

    public String getAgentContent() {
        return agentContent;
    }

    public void setAgentContent(String agentContent) {
        this.agentContent = agentContent;
    }








    public String getTelNo() {
        return telNo;
    }

    public void setTelNo(String telNo) {
        this.telNo = telNo;
    }



    public String[] getStoreImageItems() {
        return storeImageItems;
    }

    public void setStoreImageItems(String[] storeImageItems) {
        this.storeImageItems = storeImageItems;
    }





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



    public String getReviewId() {
        return reviewId;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getStoreContent() {
        return storeContent;
    }

    public void setStoreContent(String storeContent) {
        this.storeContent = storeContent;
    }

    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Builds label plus content, with the colon part of the label. For userReviewStatus "2" and
     * userContent "slow" it returns "不满意：slow". For "6" with empty content it returns "满意：". Any
     * other status, or an empty one, returns only the content.
     */
    public String getUseText(){

        String constant = "";
        if(!TextUtils.isEmpty(userReviewStatus)){
            // The status must parse as an int: text such as "a" makes Integer.parseInt throw
            // NumberFormatException, while null and "" skip the switch entirely.
            switch (Integer.parseInt(userReviewStatus)){
                case 2:
                    constant = "不满意：";
                    break;
                case 6:
                    constant = "满意：";
                    break;
            }
        }
        // Null or empty content becomes "", so the concatenation never produces the text "null".
        String content = TextUtils.isEmpty(userContent)? "" : userContent;





        return constant+content;


    }


    /**
     * Unlike getUseText, the colon belongs to the content, so a label with no content has no
     * trailing colon and content with no label starts with "：".
     */
    public String getUserText() {

        String constant = "";
        // userReviewStatus "6" takes priority, and dissatisfiedStatus is checked only when it is
        // not "6". Status "6" with dissatisfiedStatus "2" and content "ok" gives "满意：ok". Status
        // "1" with dissatisfiedStatus "2" and no content gives "不满意". Comparing on the literal
        // means null fields fail the test instead of throwing.
        if("6".equals(userReviewStatus)){
            constant = "满意";
        }else if("2".equals(dissatisfiedStatus)){
            constant = "不满意";
        }

        String content = TextUtils.isEmpty(userContent)? "" : "："+userContent;

        return constant+content;
    }



}
