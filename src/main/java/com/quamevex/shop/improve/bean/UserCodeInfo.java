/*
 * Serializable holder of two string values, hasApplied and codeMoney, each exposed through a
 * getter and setter that do no checks.
 */
package com.quamevex.shop.improve.bean;

import java.io.Serializable;

public class UserCodeInfo implements Serializable {
    private String hasApplied;

    private String codeMoney;

    public String getHasApplied() {
        return hasApplied;
    }

    public void setHasApplied(String hasApplied) {
        this.hasApplied = hasApplied;
    }

    public String getCodeMoney() {
        return codeMoney;
    }

    public void setCodeMoney(String codeMoney) {
        this.codeMoney = codeMoney;
    }
}
