/*
 * Carries three strings and derives a single display flag from popupType.
 */
package com.quamevex.shop.mao.bean;

public class ShopVIPShow {

    private String popupType;
    private String storeVipAllay;
    private String vipAgreement;

    public String getVipAgreement() {
        return vipAgreement;
    }

    public void setVipAgreement(String vipAgreement) {
        this.vipAgreement = vipAgreement;
    }

    public String getPopupType() {
        return  popupType;
    }

    public void setPopupType(String popupType) {
        this.popupType = popupType;
    }

    public String getStoreVipAllay() {
        return storeVipAllay;
    }

    public void setStoreVipAllay(String storeVipAllay) {
        this.storeVipAllay = storeVipAllay;
    }

    /**
     * True only for the exact text "1"; null, "0" or " 1" all give false, and calling equals on
     * the literal means a null popupType does not throw.
     */
    public boolean isShow(){
        return "1".equals(popupType);
    }
}
