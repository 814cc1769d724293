/*
 * A serializable record of an agent company's details (name, phone, address, bank details, id, web
 * address, managed area and store count). Every field is a String with a plain getter and setter
 * and no checks, so counts and numbers stay as the text that was set. AgentManageFragment builds
 * it from server JSON with Gson and passes it between pages inside a Bundle.
 */
package com.quamevex.shop.agent.bean;

import java.io.Serializable;

public class Agent implements Serializable{
	private String companyName;
	private String companyPhone;
	private String companyAddress;
	private String companyBankNumber;
	private String companyBankName;
	/**
	 * This id is what AgentManageFragment copies onto the logged-in user when a row is tapped, and
	 * AgentMemberListFragment later reads it back from the user to request members.
	 */
	private String agentId;
	private String companyURL;
	private String manageArea;
	/**
	 * A String like the other fields, so the server's text is kept as-is and nothing parses it as
	 * a number.
	 */
	private String storeCount;

	public String getStoreCount() {
		return storeCount;
	}

	public void setStoreCount(String storeCount) {
		this.storeCount = storeCount;
	}

	public String getManageArea() {
		return manageArea;
	}

	public void setManageArea(String manageArea) {
		this.manageArea = manageArea;
	}

	public String getCompanyURL() {
		return companyURL;
	}

	public void setCompanyURL(String companyURL) {
		this.companyURL = companyURL;
	}

	public String getAgentId() {
		return agentId;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}
	public String getCompanyBankName() {
		return companyBankName;
	}

	public void setCompanyBankName(String companyBankName) {
		this.companyBankName = companyBankName;
	}

	public String getCompanyBankNumber() {
		return companyBankNumber;
	}

	public void setCompanyBankNumber(String companyBankNumber) {
		this.companyBankNumber = companyBankNumber;
	}



	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getCompanyPhone() {
		return companyPhone;
	}

	public void setCompanyPhone(String companyPhone) {
		this.companyPhone = companyPhone;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
}
