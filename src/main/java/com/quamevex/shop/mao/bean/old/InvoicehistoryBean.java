/*
 * Holds a list of invoice history entries, each a static nested record of one invoice: id,
 * category, amount, tax code, type, billing month, creation time and status. All entry fields are
 * string codes or text passed through unchanged, and some codes only make sense together with
 * invoiceCategory.
 */
package com.quamevex.shop.mao.bean.old;

import java.util.List;

/**
 * @function 开票历史
 */
public class InvoicehistoryBean {

    /**
     * Null until setItems; getItems returns the stored list itself, so changes made through it
     * change this bean.
     */
    private List<InvoicehistoryInfo> items;

    public List<InvoicehistoryInfo> getItems() {
        return items;
    }

    public void setItems(List<InvoicehistoryInfo> items) {
        this.items = items;
    }

    /**
     * Static, so each entry can be created on its own without an enclosing bean instance.
     */
    public static class InvoicehistoryInfo {

        //开票账单的ID
        private String id;
        //开票类别，0：手续费类，1：广告类
        private String invoiceCategory;
        //开票金额
        private String invoiceAmount;
        // 0：手续费类
        // 0:高新技术服务费
        // 1:技术服务费
        // 1：广告类
        // 0:品牌管理费
        // 1:其它服务费
        private String invoiceTaxCode;
        //专普票,0:普票，1：专票
        private String invoiceType;
        //账单月份，例：2018-01,savedate
        private String billingMonth;
        // 创建时间
        private String createDate;

        /**
         * Kept alongside invoiceCategory with no link between the two enforced in this class.
         */
        private String invoiceCatType;
        //开票状态，0：代领取，1：开票中，2：发票领取中
        private String invoiceStatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInvoiceCategory() {
            return invoiceCategory;
        }

        public void setInvoiceCategory(String invoiceCategory) {
            this.invoiceCategory = invoiceCategory;
        }

        public String getInvoiceAmount() {
            return invoiceAmount;
        }

        /**
         * Stays a string; summing several entries means parsing each amount first.
         */
        public void setInvoiceAmount(String invoiceAmount) {
            this.invoiceAmount = invoiceAmount;
        }

        public String getInvoiceTaxCode() {
            return invoiceTaxCode;
        }

        /**
         * The same code such as "0" means different things per invoiceCategory, so read it only
         * together with that field.
         */
        public void setInvoiceTaxCode(String invoiceTaxCode) {
            this.invoiceTaxCode = invoiceTaxCode;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public String getBillingMonth() {
            return billingMonth;
        }

        public void setBillingMonth(String billingMonth) {
            this.billingMonth = billingMonth;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getInvoiceCatType() {
            return invoiceCatType;
        }

        public void setInvoiceCatType(String invoiceCatType) {
            this.invoiceCatType = invoiceCatType;
        }

        public String getInvoiceStatus() {
            return invoiceStatus;
        }

        public void setInvoiceStatus(String invoiceStatus) {
            this.invoiceStatus = invoiceStatus;
        }
    }
}
