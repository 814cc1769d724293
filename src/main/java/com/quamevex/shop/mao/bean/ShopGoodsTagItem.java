/*
 * Holds one goods tag as name and type strings. It is Serializable so that ShopGoodsTag stays
 * serializable.
 */
package com.quamevex.shop.mao.bean;

import java.io.Serializable;

public class ShopGoodsTagItem implements Serializable {

   private String merchTagsName; //选中的内容
   /**
    * Not interpreted anywhere in this class.
    */
   private String merchType;


    public String getMerchType() {
        return merchType;
    }

    public void setMerchType(String merchType) {
        this.merchType = merchType;
    }

    public String getMerchTagsName() {
        return merchTagsName;
    }

    public void setMerchTagsName(String merchTagsName) {
        this.merchTagsName = merchTagsName;
    }
}
