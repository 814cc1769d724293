package com.quamevex.shop.mao.bean;

/**
 * A member referred by a clerk.
 */
public class ShopVIPPromotionDetailsList extends ShopVipClerkBandingItem {
}
