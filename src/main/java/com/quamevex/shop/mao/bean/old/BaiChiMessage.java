/*
 * Serializable message record with id, title, time, body, image, status and link, plus a read flag
 * kept as a string code. READ_YES and READ_NO fix the two codes, and isRead compares the flag with
 * READ_YES so callers can ask for a boolean instead of handling the raw code.
 */
package com.quamevex.shop.mao.bean.old;

import android.text.TextUtils;

import java.io.Serializable;

public class BaiChiMessage implements Serializable {
    public static final String READ_YES = "1";      //已读
    public static final String READ_NO = "0";        //未读

    private String msgId;   //消息id
    private String msgTitle;  //消息标题
    private String msgTime;  //消息时间
    private String msgContent;  //消息内容
    private String titleImg;    //消息图片
    private String graphicStatus;   //消息状态
    private String graphicUrl;      //消息地址
    /**
     * isRead treats anything but READ_YES as unread, including null or an unexpected code.
     */
    private String readFlag;    //是否已读-0：未读，1：已读

    //-----------------------------------------seter-geter-----------------------------------------------
    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }



    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public String getGraphicStatus() {
        return graphicStatus;
    }

    public void setGraphicStatus(String graphicStatus) {
        this.graphicStatus = graphicStatus;
    }

    public String getGraphicUrl() {
        return graphicUrl;
    }

    public void setGraphicUrl(String graphicUrl) {
        this.graphicUrl = graphicUrl;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    @Override
    public String toString() {
        // Prints only title and time; id and read flag are left out, so two messages with equal
        // title and time print the same.
        return "Tweet{" +
                "msgTitle=" + msgTitle +
                ", msgTime='" + msgTime + '\'' +
                '}';
    }

    public String getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }

    public boolean isRead(){
        // TextUtils.equals accepts null on either side, so a null flag gives false instead of
        // throwing; "1" gives true, "0" gives false.
        return TextUtils.equals(readFlag,READ_YES);
    }
}
