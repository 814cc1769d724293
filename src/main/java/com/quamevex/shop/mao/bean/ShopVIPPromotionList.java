package com.quamevex.shop.mao.bean;

/**
 * A clerk with the number of members the clerk referred.
 */
public class ShopVIPPromotionList extends ShopVipClerkBandingItem {
    private int memberCount;

    public int getMemberCount() {
        return memberCount;
    }
}
