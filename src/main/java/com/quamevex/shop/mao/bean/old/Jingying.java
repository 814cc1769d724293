package com.quamevex.shop.mao.bean.old;

/**
 * One business figure (name and value) of the home and business-info screens.
 */
public class Jingying {
    private String name;
    private String account;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
