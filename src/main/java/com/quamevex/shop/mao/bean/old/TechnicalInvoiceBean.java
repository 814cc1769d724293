/*
 * Holds a list of entries, each with a business date, a fee string and a selection flag; the bean
 * does no parsing or totalling of fees.
 */
package com.quamevex.shop.mao.bean.old;

import java.util.List;

/**
 *
 * Explain:工商技术服务费 的规则
 */

public class TechnicalInvoiceBean {
	/**
	 * Null until setItems; the getter returns the same list object.
	 */
	private List<TechnicalInvoiceInfo> items;

	public List<TechnicalInvoiceInfo> getItems() {
		return items;
	}

	public void setItems(List<TechnicalInvoiceInfo> items) {
		this.items = items;
	}


	public static class TechnicalInvoiceInfo{
		private String businessDate;
		private String realServiceFee;
		/**
		 * Starts false, so a new entry is unselected until setSelsect(true).
		 */
		private boolean isSelsect = false;

		public String getBusinessDate() {
			return businessDate;
		}

		public void setBusinessDate(String businessDate) {
			this.businessDate = businessDate;
		}

		public String getRealServiceFee() {
			return realServiceFee;
		}

		public void setRealServiceFee(String realServiceFee) {
			this.realServiceFee = realServiceFee;
		}

		public boolean isSelsect() {
			return isSelsect;
		}

		public void setSelsect(boolean selsect) {
			isSelsect = selsect;
		}
	}
}
