/*
 * Wraps the list of ShopGoodsTagItem entries and is Serializable, so each entry type must be too.
 */
package com.quamevex.shop.mao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品标签
 */
public class ShopGoodsTag implements Serializable {


    private List<ShopGoodsTagItem> merchTagsList;

    public List<ShopGoodsTagItem> getMerchTagsList() {
        return merchTagsList;
    }

    public void setMerchTagsList(List<ShopGoodsTagItem> merchTagsList) {
        this.merchTagsList = merchTagsList;
    }
}
