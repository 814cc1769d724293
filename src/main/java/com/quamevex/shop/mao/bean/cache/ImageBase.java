package com.quamevex.shop.mao.bean.cache;

/**
 * An image of the shop-info screen; only declared there.
 */
public class ImageBase {
}
