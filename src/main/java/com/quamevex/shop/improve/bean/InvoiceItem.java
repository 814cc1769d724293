/*
 * Plain holder of three string values, setTime, setMoney and setType, each with a getter and
 * setter that do no checks. It does not implement Serializable.
 */
package com.quamevex.shop.improve.bean;

public class InvoiceItem {

    private String setTime;

    private String setMoney;

    private String setType;

    public String getSetTime() {
        return setTime;
    }

    public void setSetTime(String setTime) {
        this.setTime = setTime;
    }

    public String getSetMoney() {
        return setMoney;
    }

    public void setSetMoney(String setMoney) {
        this.setMoney = setMoney;
    }

    public String getSetType() {
        return setType;
    }

    public void setSetType(String setType) {
        this.setType = setType;
    }
}
