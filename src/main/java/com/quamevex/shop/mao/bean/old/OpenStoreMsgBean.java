/*
 * One open-store request: contact data, business facts and image paths in catImgeList. Every field
 * except businessPermits stays text as it arrives.
 */
package com.quamevex.shop.mao.bean.old;

import java.util.List;

/**
 * An open-store request an agent reads; businessPermits 1 means a licence exists.
 */
public class OpenStoreMsgBean {
    private String contacts;
    private String mobilePhone;
    private String contactsEmail;
    private String address;
    private String businessScope;
    private String monthlyTurnover;
    /**
     * As an int it reads 0 when the value is absent, and callers cannot tell that apart from a 0
     * that was sent.
     */
    private int businessPermits;
    private String channel;
    private String contact;
    private List<CatImgeListBean> catImgeList;

    public String getContacts() {
        return contacts;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getContactsEmail() {
        return contactsEmail;
    }

    public String getAddress() {
        return address;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public String getMonthlyTurnover() {
        return monthlyTurnover;
    }

    public int getBusinessPermits() {
        return businessPermits;
    }

    public String getChannel() {
        return channel;
    }

    public String getContact() {
        return contact;
    }

    public List<CatImgeListBean> getCatImgeList() {
        return catImgeList;
    }

    /**
     * One attached image, given only by its file path. getCatImgeList returns null when no list
     * was filled in, so check it before looping.
     */
    public static class CatImgeListBean {
        private String filePath;

        public String getFilePath() {
            return filePath;
        }
    }
}
