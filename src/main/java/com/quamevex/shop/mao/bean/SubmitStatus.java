/*
 * Holds the result fields of a submit call and reduces status to a single success flag; the other
 * three fields are only stored and returned.
 */
package com.quamevex.shop.mao.bean;

public class SubmitStatus {

    private String merchId;
    private String status;
    private String storeReportId;
    private String storeVipAllay;

    public String getStoreVipAllay() {
        return storeVipAllay;
    }

    public void setStoreVipAllay(String storeVipAllay) {
        this.storeVipAllay = storeVipAllay;
    }

    public String getMerchId() {
        return merchId;
    }

    public void setMerchId(String merchId) {
        this.merchId = merchId;
    }

    public String getStoreReportId() {
        return storeReportId;
    }

    public void setStoreReportId(String storeReportId) {
        this.storeReportId = storeReportId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Case-sensitive match on "ok": "OK", "ok " or a null status all count as failure.
     */
    public boolean isSuccess() {
        return "ok".equals(status);
    }
}
