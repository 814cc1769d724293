/*
 * One new-store notice: contact name, phone, address, time, a store id and two int codes, msgType
 * for read state and openType for recommend or opening. isRead and isOpenStore turn those codes
 * into booleans against the class constants.
 */
package com.quamevex.shop.mao.bean.old;

/**
 *
 * Explain:公共类
 */

public class NewStoreMsgListBean {
    //新消息 1-未读，2-已读
    public static final int TYPE_UN_READ = 1;
    /**
     * These share values 1 and 2 with the open-type constants below, so the compiler cannot catch
     * a constant used on the wrong field.
     */
    public static final int TYPE_IS_READ = 2;
    //推荐开店1 开业2
    public static final int TYPE_RECOMMEND = 1;
    public static final int TYPE_OPEN = 2;

    private int msgType;    //新消息状态
    private String msgTime;
    private String contacts;        //姓名
    private String mobilePhone;     //电话
    private String address;         //地址
    private String openStoreId;     //门店方编号     切换按钮使用
    private int openType;          //1,推荐，2开业

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }


    public String getOpenStoreId() {
        return openStoreId;
    }

    public void setOpenStoreId(String openStoreId) {
        this.openStoreId = openStoreId;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public boolean isRead() {//是否已读
        // Only exactly 2 counts as read; an unset msgType stays 0 and reads as unread, as does any
        // other value.
        return msgType == TYPE_IS_READ;
    }

    public boolean isOpenStore() {
        // Likewise only 2 means an opening notice; 0 from an unset field gives false.
        return openType == TYPE_OPEN;
    }
}
