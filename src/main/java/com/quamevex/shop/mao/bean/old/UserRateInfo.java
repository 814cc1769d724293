/*
 * Serializable rate info for a user: two int allowances, a refund mode type, a remaining-time
 * text, audit status and reject reason, a refund flag and a list of discount entries. Two string
 * constants give fixed mode ids, but no method here compares anything against them.
 */
package com.quamevex.shop.mao.bean.old;

import java.io.Serializable;
import java.util.List;

public class UserRateInfo implements Serializable {
    /** 袋鼠熊提供抵用券 */
    public static final String TYPE_CAT_MODEL = "adb513cc-574b-11e8-bbca-ecf4bbdc";
    /** 消除微信红包 */
    public static final String TYPE_ENLARGE_MODEL = "adb7b576-574b-11e8-bbca-ecf4bbdc";
    /**
     * Plain ints, so unset allowances read 0 rather than null.
     */
    private int cashbackRatio;  //代表袋鼠熊提供抵用券的额度
    private int refundsRatio;   //代表消除红包的额度
    /**
     * Only a string; nothing here checks it against the two constants, and a match test must
     * compare text, since == compares references.
     */
    private String refundModelType; //返现类型
    /**
     * Text, not a number; nothing in this class counts it down.
     */
    private String ageCount;    //验证剩余时间

    /**
     * A string code; nothing here maps it to a state.
     */
    private String auditingStatus; //0-待提交，1-待审核，2-待签署，3-待签署(无图片修改操作)，4-审核通过，5-已拒绝
    private String rejectReason;//拒绝原因
    private String refundFlag; //是否需要认证 Y N
    /**
     * The getter returns the stored list itself, null until set.
     */
    private List<DiscountRefundQueryListBean> discountRefundQueryList;

    public String getAuditingStatus() {
        return auditingStatus;
    }

    public void setAuditingStatus(String auditingStatus) {
        this.auditingStatus = auditingStatus;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getAgeCount() {
        return ageCount;
    }

    public void setAgeCount(String ageCount) {
        this.ageCount = ageCount;
    }

    public String getRefundModelType() {
        return refundModelType;
    }

    public void setRefundModelType(String refundModelType) {
        this.refundModelType = refundModelType;
    }

    public int getCashbackRatio() {
        return cashbackRatio;
    }

    public void setCashbackRatio(int cashbackRatio) {
        this.cashbackRatio = cashbackRatio;
    }

    public int getRefundsRatio() {
        return refundsRatio;
    }

    public void setRefundsRatio(int refundsRatio) {
        this.refundsRatio = refundsRatio;
    }

    public List<DiscountRefundQueryListBean> getDiscountRefundQueryList() {
        return discountRefundQueryList;
    }

    public void setDiscountRefundQueryList(List<DiscountRefundQueryListBean> discountRefundQueryList) {
        this.discountRefundQueryList = discountRefundQueryList;
    }

    public String getRefundFlag() {
        return refundFlag;
    }

    public void setRefundFlag(String refundFlag) {
        this.refundFlag = refundFlag;
    }
}
