/*
 * Carries the full details of one store complaint and implements Serializable. Its nested lists
 * hold ShopComplaintDissatisfied and ShopComplaintDetailsReject rows, and both of those classes
 * are Serializable too. Most members are plain field accessors. getUserText is the only derived
 * value, labelling userContent from satisfiedStatus.
 */
package com.quamevex.shop.mao.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ShopComplaintDetails implements Serializable{



	public int getDissatisfiedCount() {
		return dissatisfiedCount;
	}

	/**
	 * 第几次不满意
	 */
	public void setDissatisfiedCount(int dissatisfiedCount) {
		this.dissatisfiedCount = dissatisfiedCount;
	}

	private int dissatisfiedCount;


	public String[] getStoreDissatisfiedImgeList() {
		return storeDissatisfiedImgeList;
	}

	public void setStoreDissatisfiedImgeList(String[] storeDissatisfiedImgeList) {
		this.storeDissatisfiedImgeList = storeDissatisfiedImgeList;
	}

	/**
	 * The dissatisfied, review and store image arrays are each stored and returned by reference
	 * and may be null.
	 */
	private String[] storeDissatisfiedImgeList;

	private String[] storeReviewImgeList;

	public String[] getStoreReviewImgeList() {
		return storeReviewImgeList;
	}

	public void setStoreReviewImgeList(String[] storeReviewImgeList) {
		this.storeReviewImgeList = storeReviewImgeList;
	}


	public String getSatisfiedStatus() {
		return satisfiedStatus;
	}

	public void setSatisfiedStatus(String satisfiedStatus) {
		this.satisfiedStatus = satisfiedStatus;
	}


	private String satisfiedStatus;


	public String getStoreReportId() {
		return storeReportId;
	}

	public void setStoreReportId(String storeReportId) {
		this.storeReportId = storeReportId;
	}

	private String storeReportId;






	



	/**
	 * 不满意列表
	 */
	private List<ShopComplaintDissatisfied> dissatisfiedList;



	public List<ShopComplaintDissatisfied> getDissatisfiedList() {
		return dissatisfiedList;
	}

	public void setDissatisfiedList(List<ShopComplaintDissatisfied> dissatisfiedList) {
		this.dissatisfiedList = dissatisfiedList;
	}

	public String[] getMemberItems() {
		return memberItems;
	}

	public void setMemberItems(String[] memberItems) {
		this.memberItems = memberItems;
	}

	private String[] memberItems;

	public String getUserReviewStatus() {
		return userReviewStatus;
	}

	public void setUserReviewStatus(String userReviewStatus) {
		this.userReviewStatus = userReviewStatus;
	}

	private String userReviewStatus;

	public String[] getStoreImageItems() {
		return storeImageItems;
	}

	public void setStoreImageItems(String[] storeImageItems) {
		this.storeImageItems = storeImageItems;
	}

	private String[] storeImageItems;

	public String getUserContent() {
		return userContent;
	}

	public void setUserContent(String userContent) {
		this.userContent = userContent;
	}

	private String userContent;

	public String getReviewId() {
		return reviewId;
	}

	public void setReviewId(String reviewId) {
		this.reviewId = reviewId;
	}

	private String reviewId;




	public List<ShopComplaintDetailsReject> getReportReviewReject() {
		return reportReviewReject;
	}

	public void setReportReviewReject(List<ShopComplaintDetailsReject> reportReviewReject) {
		this.reportReviewReject = reportReviewReject;
	}

	/**
	 * Serializing this object also writes the list instance stored here, so it must be of a
	 * serializable class such as ArrayList.
	 */
	private List<ShopComplaintDetailsReject> reportReviewReject;








	public String getReportContent() {
		return reportContent;
	}

	public void setReportContent(String reportContent) {
		this.reportContent = reportContent;
	}

	private String reportContent;



	public String getStatusChange() {
		return statusChange;
	}

	public void setStatusChange(String statusChange) {
		this.statusChange = statusChange;
	}

	private String statusChange;


	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	private String contentId;

	public String getAgentContent() {
		return agentContent;
	}

	public void setAgentContent(String agentContent) {
		this.agentContent = agentContent;
	}

	private String agentContent;


	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	private String storeId;



	public String getStoreContent() {
		return storeContent;
	}

	public void setStoreContent(String storeContent) {
		this.storeContent = storeContent;
	}

	private String storeContent;




    /**
     * Returned exactly as stored, without the 19-character cut that AgentComplaintItem applies to
     * its dates.
     */
    private String createDate;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }


	private String desc;

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}



	/**
	 * Unlike ShopComplaintDissatisfied.getUserText, this checks only for "6", and every other
	 * satisfiedStatus, "2" included, gives no label. Status "6" with userContent "ok" returns
	 * "满意：ok", while "2" with the same content returns "：ok".
	 */
	public String getUserText(){
		String constant = "";
		if(!TextUtils.isEmpty(satisfiedStatus)){
			if("6".equals(satisfiedStatus)){
				constant = "满意";
			}
		}

		// The colon is added only when there is content, so "6" with empty content returns just
		// "满意", and with neither a label nor content the result is "".
		String content = TextUtils.isEmpty(userContent)? "" : "："+userContent;
		return constant+content;
	}


}
