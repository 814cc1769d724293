package com.quamevex.shop.mao.bean.old;

/**
 * A salesman of the agent; sellerStore is the number of stores signed, in text.
 */
public class AgentMember {
    private String memberCode;
    private String sellerName;
    private String sellerPhone;
    private String sellerImageURL;
    private String sellerStore;

    public String getMemberCode() {
        return memberCode;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerPhone() {
        return sellerPhone;
    }

    public String getSellerImageURL() {
        return sellerImageURL;
    }

    public String getSellerStore() {
        return sellerStore;
    }
}
