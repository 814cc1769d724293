/*
 * Holds one complaint review record as raw status strings and turns them into a display state.
 * getType reduces userReviewStatus and storeReviewStatus to a code from 0 to 5.
 * getAgentReviewStatusStr and getAgentReviewStatusColor both switch on that code, so a row's label
 * and its colour always come from the same decision. No method here changes a field; values arrive
 * only through the setters.
 */
package com.quamevex.shop.mao.bean;

import com.quamevex.shop.R;

public class ShopComplaintItem {

    private String storeReviewId; // 审核id
    /**
     * Read by getType. Only "1", "2" and "5" are checked here, and "5" overrides every store
     * status.
     */
    private String userReviewStatus; // 审核状态
    private String storeStatus;  //店铺状态
    /**
     * A primitive int, so it reads 0 when it is never set, never null.
     */
    private int dissatisfiedCount;  //未满意数量
    private String  statusChange;  //未满意状态
    private String  reviewUpdateDate; // 审核日期
    /**
     * Read by getType for codes 1 to 4. Only "3" and "4" come from this field alone.
     */
    private String  storeReviewStatus;
    private String  contentId;
    private String  desc;

    public String getStoreReviewId() {
        return storeReviewId;
    }

    public void setStoreReviewId(String storeReviewId) {
        this.storeReviewId = storeReviewId;
    }

    public String getUserReviewStatus() {
        return userReviewStatus;
    }

    public void setUserReviewStatus(String userReviewStatus) {
        this.userReviewStatus = userReviewStatus;
    }

    public String getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(String storeStatus) {
        this.storeStatus = storeStatus;
    }

    public int getDissatisfiedCount() {
        return dissatisfiedCount;
    }

    public void setDissatisfiedCount(int dissatisfiedCount) {
        this.dissatisfiedCount = dissatisfiedCount;
    }

    public String getStatusChange() {
        return statusChange;
    }

    public void setStatusChange(String statusChange) {
        this.statusChange = statusChange;
    }

    public String getReviewUpdateDate() {
        return reviewUpdateDate;
    }

    public void setReviewUpdateDate(String reviewUpdateDate) {
        this.reviewUpdateDate = reviewUpdateDate;
    }

    public String getStoreReviewStatus() {
        return storeReviewStatus;
    }

    public void setStoreReviewStatus(String storeReviewStatus) {
        this.storeReviewStatus = storeReviewStatus;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    // 1=待处理，2=待通过，3=审理完毕，4=驳回
    //5用户撤销
    public String getAgentReviewStatusStr() {

        // Stays "" when getType returns 0, which happens when neither status field holds a
        // recognised value, including when both are null.
        String text = "";
        switch (getType()) {
            case 1: text = "待处理";
                break;
            case 2: text = "待通过";
                break;
            case 3: text = "审理完毕";
                break;
            case 4: text = "驳回";
                break;
            case 5: text = "已撤销";
                break;
        }
        return text;
    }


    public int getAgentReviewStatusColor(){

       // Callers get 0 when getType returns 0, so they must handle a missing colour. Codes 1 and 4
       // map to the same colour resource.
       int resId=0;
        switch (getType()){
            case 1:
                resId=R.color.swiperefresh_color3;
                break;
            case 2: resId= R.color.blue1;
                break;
            case 3: resId=R.color.black;
                break;
            case 4: resId= R.color.swiperefresh_color3;
                break;

            case 5: resId= R.color.grey;
                break;
        }

        return resId;

    }

    /**
     * The order of checks matters. For userReviewStatus "5" with storeReviewStatus "3" the result
     * is 5. For storeReviewStatus "3" with userReviewStatus "1" the result is 1, because "1" is
     * tested before "3". Literal-first equals makes null fields fall through to 0.
     */
    public int getType(){
        int type = 0;
        if ( "5".equals(userReviewStatus)) {
            type = 5;   //已撤销
        } else if ("1".equals(storeReviewStatus) || "1".equals(userReviewStatus)) {
            type = 1; //待处理
        } else if ("2".equals(storeReviewStatus) || "2".equals(userReviewStatus)) {
            type = 2;  //待通过
        } else if ("3".equals(storeReviewStatus)) {
            type = 3;   //审理完毕
        } else if ("4".equals(storeReviewStatus)) {
            type = 4;  //驳回
        }
        return type;
    }
}
