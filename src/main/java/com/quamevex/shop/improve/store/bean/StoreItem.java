/*
 * A mutable bean for one store's id, name, status code, rejection reason, pause flag, address and
 * photo, all held as strings. Two items are equal when their store ids match, and
 * getStoreStatusText turns the numeric status code into a Chinese display label, using the pause
 * flag only for codes "7" and "10".
 */
package com.quamevex.shop.improve.store.bean;

public class StoreItem {
    private String storeId;
    private String storeName;
    /**
     * Holds a numeric status code as text; getStoreStatusText recognises "1" through "10".
     */
    private String storeStatus;
    private String rejectReason;
    /**
     * Only the value "1" changes the label: for status "7" or "10" it adds the paused-business
     * suffix.
     */
    private String pauseStatus;
    private String storeAddress;
    private String storePhoto;

    public String getStorePhoto() {
        return storePhoto;
    }

    public void setStorePhoto(String storePhoto) {
        this.storePhoto = storePhoto;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getPauseStatus() {
        return pauseStatus;
    }

    public void setPauseStatus(String pauseStatus) {
        this.pauseStatus = pauseStatus;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is already false for null, so only StoreItem instances reach the id
        // comparison; any other object falls back to identity equality.
        if(o instanceof  StoreItem && o != null){
            return this.storeId.equals(((StoreItem) o).getStoreId());
        }
        return super.equals(o);
    }

    public String getStoreStatusText(){
        String tip = "";
        // A switch on a String throws NullPointerException when storeStatus is null, so this needs
        // a status to have been set; any unlisted code leaves tip as the empty string.
        switch(storeStatus){
            case "1":
                tip = "待初审";
                break;
            case "2":
                tip = "初审通过";
                break;
            case "3":
                tip = "初审驳回";
                break;
            case "4":
                tip = "待复审";
                break;
            case "5":
                tip = "复审驳回";
                break;
            case "6":
                tip = "待二维码购买";
                break;
            case "7":
                // Example: storeStatus "7" with pauseStatus "1" gives "上架-暂停营业"; any other
                // pauseStatus, including null, gives plain "上架".
                tip = "1".equals(pauseStatus)? "上架-暂停营业":"上架";
                break;
            case "8":
                tip = "下架";
                break;
            case "9":
                tip = "待上架";
                break;
            case "10":
                tip = "1".equals(pauseStatus)? "半下架-暂停营业":"半下架";
                break;
        }
        return tip;
    }

}
