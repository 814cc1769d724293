/*
 * Order row for an order list: member nickname, phone and image, activity name and message text,
 * two int ratios, refund type, creation time and two float amounts. Several accessor names differ
 * from the fields they use, so search by field when tracing a value.
 */
package com.quamevex.shop.mao.bean.old;

public class OrderCenterItem {
    private String memeberNickname;
    private String modelName;
    private int cashbackRatio;      //对应的是  - 返现比例   5.0   3.0      5.2
    private String memberPhone;     //会员电话
    private String orderMessageText;
    private String messageImage;    //会员头像


    /**
     * Both amounts are float, so values like 0.1 are held inexactly; round or format before
     * display or comparison.
     */
    private float totalMoney;
    private float orderAmount;      //总金额
    /**
     * Set apart from cashbackRatio; nothing here relates the two ratios.
     */
    private int refundsRatio;

    private String refundModelType; //返现类型

    private String orderCreate;     //订单时间
//----------------------geter--seter-------------------------------------------
    //返现活动名称
    public String getOrderMessageText() {
        return orderMessageText;
    }

    public void setOrderMessageText(String orderMessageText) {
        this.orderMessageText = orderMessageText;
    }

    /**
     * Plain int, so an unset ratio reads 0.
     */
    public int getCashbackRatio() {
        return cashbackRatio;
    }

    public void setCashbackRatio(int cashbackRatio) {
        this.cashbackRatio = cashbackRatio;
    }

    /**
     * Reads and writes memberPhone.
     */
    public String getEmberPhone() {
        return memberPhone;
    }

    public void setEmberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    /**
     * Reads and writes memeberNickname.
     */
    public String getEmeberNickname() {
        return memeberNickname;
    }

    public void setEmeberNickname(String memeberNickname) {
        this.memeberNickname = memeberNickname;
    }

    /**
     * Reads and writes messageImage.
     */
    public String getEssageImage() {
        return messageImage;
    }

    public void setEssageImage(String messageImage) {
        this.messageImage = messageImage;
    }

    /**
     * Reads and writes modelName.
     */
    public String getOdelName() {
        return modelName;
    }

    public void setOdelName(String modelName) {
        this.modelName = modelName;
    }

    public String getOrderCreate() {
        return orderCreate;
    }

    public void setOrderCreate(String orderCreate) {
        this.orderCreate = orderCreate;
    }

    /**
     * Reads 0.0 when never set; no link to totalMoney is kept here.
     */
    public float getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(float orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getRefundModelType() {
        return refundModelType;
    }

    public void setRefundModelType(String refundModelType) {
        this.refundModelType = refundModelType;
    }

    public int getRefundsRatio() {
        return refundsRatio;
    }

    public void setRefundsRatio(int refundsRatio) {
        this.refundsRatio = refundsRatio;
    }

    public float getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(float totalMoney) {
        this.totalMoney = totalMoney;
    }
}
