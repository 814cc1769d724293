/*
 * Holds one dissatisfied round of a complaint: the user's review status and content and the
 * store's reply. getUserText builds the user's display line from these fields.
 */
package com.quamevex.shop.mao.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class ShopComplaintDissatisfied implements Serializable{

	public String getUserReviewStatus() {
		return userReviewStatus;
	}

	public void setUserReviewStatus(String userReviewStatus) {
		this.userReviewStatus = userReviewStatus;
	}

	private String userReviewStatus;

	public String getUserContent() {
		return userContent;
	}

	public void setUserContent(String userContent) {
		this.userContent = userContent;
	}

	private String userContent;

	public String getStoreContent() {
		return storeContent;
	}

	public void setStoreContent(String storeContent) {
		this.storeContent = storeContent;
	}

	private String storeContent;


	/**
	 * Status "6" gives "满意", "2" gives "不满意", and other values give no label. "2" with content
	 * "late" returns "不满意：late", while "2" with no content returns "不满意".
	 */
	public String getUserText(){
		String constant = "";
		if(!TextUtils.isEmpty(userReviewStatus)){
			if("6".equals(userReviewStatus)){
				constant = "满意";
			}
			if("2".equals(userReviewStatus)){
				constant = "不满意";
			}
		}

		String content = TextUtils.isEmpty(userContent)? "" : "："+userContent;
		return constant+content;
	}




}
