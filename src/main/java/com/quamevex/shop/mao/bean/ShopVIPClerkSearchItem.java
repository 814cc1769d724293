package com.quamevex.shop.mao.bean;

import java.io.Serializable;

/**
 * A member found by phone number; handed on in a Bundle, hence Serializable.
 */
public class ShopVIPClerkSearchItem implements Serializable {
    private String memberId;
    private String nickName;
    private String mobile;
    private String headImgUrl;

    public String getMemberId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }
}
