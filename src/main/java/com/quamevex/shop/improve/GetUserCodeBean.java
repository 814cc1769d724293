/*
 * Carries one invoice request record: invoice type, category, status, amount, billing month and
 * company tax details, plus a list of mailing records with address, recipient and courier details.
 * Every value is held as a string behind plain getters and setters. Three text getters turn the
 * status, type and category codes into Chinese display labels, and return an empty string when the
 * code is null or empty. The nested mailing type applies the same null-or-empty-to-"" step, but
 * only to its courier number and express company.
 */
package com.quamevex.shop.improve;

import android.text.TextUtils;

import java.util.List;

public class GetUserCodeBean {

    private String id;
    private String companyAddress;
    /**
     * Held as text; nothing here parses or checks it as a number, so formatting or arithmetic
     * belongs to the caller.
     */
    private String invoiceAmount;
    private String userId;
    private String invoiceType;
    private String billingMonth;
    /**
     * Dates here, like billingMonth and mailingTime, are plain strings with no format enforced by
     * this class.
     */
    private String createDate;
    private String taxRegCode;
    private String invoiceCatType;
    private String storeId;
    private String invoiceStatus;
    /**
     * Null until setItems is called; getItems returns this same reference, so changes made through
     * it affect this bean.
     */
    private List<mailingAddressInfo> items;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getTaxRegCode() {
        return taxRegCode;
    }

    public void setTaxRegCode(String taxRegCode) {
        this.taxRegCode = taxRegCode;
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public List<mailingAddressInfo> getItems() {
        return items;
    }

    public void setItems(List<mailingAddressInfo> items) {
        this.items = items;
    }

    /**
     * 1--申请中 2--已开具 3--已邮寄
     * @return .
     */
    public String getInvoiceStatusText(){
        // Null or empty status gives ""; "1" gives 申请中, "2" gives 已开具, and any other non-empty
        // value, for example "3" or "9", falls through to 已邮寄.
        return !TextUtils.isEmpty(invoiceStatus) ? (invoiceStatus.equals("1") ? "申请中" :
                (invoiceStatus.equals("2") ? "已开具" : "已邮寄")) : "";
    }

    /**
     * 1-电子 2-纸质
     * @return .
     */
    public String getInvoiceTypeText(){
        // Only "1" maps to 电子发票; every other non-empty code, such as "2" or "0", shows 纸质发票, and
        // null or empty shows "".
        return !TextUtils.isEmpty(invoiceType) ? (invoiceType.equals("1") ? "电子发票" : "纸质发票") : "";
    }

    /**
     * 1-增值税专用发票 2-增值税普通发票
     * @return .
     */
    public String getInvoiceCatTypeText(){
        // Same shape as the type label: "1" gives 增值税专用发票, any other non-empty code gives 增值税普通发票,
        // and null or empty gives "".
        return !TextUtils.isEmpty(invoiceCatType) ? (invoiceCatType.equals("1") ? "增值税专用发票" : "增值税普通发票") : "";
    }

    /**
     * Static nested, so it can be created without an enclosing GetUserCodeBean; one instance per
     * entry of items.
     */
    public static class mailingAddressInfo{
        private String id;
        /**
         * 地址
         */
        private String mailingAddress;
        /**
         * 联系人
         */
        private String recipient;
        /**
         * 联系电话
         */
        private String mobile;
        /**
         * 邮政编码
         */
        private String zipCode;
        /**
         * 快递单号
         */
        private String courierNumber;
        /**
         * 快递公司
         */
        private String expressCompany;
        /**
         * 申请人
         */
        private String userId;
        /**
         * 邮寄时间
         */
        private String mailingTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMailingTime() {
            return mailingTime;
        }

        public void setMailingTime(String mailingTime) {
            this.mailingTime = mailingTime;
        }

        public String getCourierNumber() {
            // Turns null or empty into "" so the courier number can be shown directly; most other
            // getters here return raw, possibly null, values.
            return TextUtils.isEmpty(courierNumber) ? "" : courierNumber;
        }

        public void setCourierNumber(String courierNumber) {
            this.courierNumber = courierNumber;
        }

        public String getZipCode() {
            return zipCode;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getExpressCompany() {
            // Same null-or-empty-to-"" rule as the courier number, so the company name never comes
            // back null.
            return TextUtils.isEmpty(expressCompany) ? "" : expressCompany;
        }

        public void setExpressCompany(String expressCompany) {
            this.expressCompany = expressCompany;
        }

        public String getMailingAddress() {
            return mailingAddress;
        }

        public void setMailingAddress(String mailingAddress) {
            this.mailingAddress = mailingAddress;
        }

        public String getRecipient() {
            return recipient;
        }

        public void setRecipient(String recipient) {
            this.recipient = recipient;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

}
