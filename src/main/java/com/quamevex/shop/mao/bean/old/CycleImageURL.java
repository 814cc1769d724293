/*
 * Banner image URLs in one array, null until something fills it.
 */
package com.quamevex.shop.mao.bean.old;

/**
 * Banner image URLs.
 */
public class CycleImageURL {
    private String[] items;

    public String[] getItems() {
        return items;
    }
}
