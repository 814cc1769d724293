/*
 * Holds a refund-ratio query result: current rebate, selected option id and option list, level
 * count, audit status, two int ratios, a revoke flag and three cached mode values. The two Text
 * methods turn stored numbers into display strings through StringUtils.decimalNumDiscount; rebate
 * is parsed from text first, while the cashback cache is already an int.
 */
package com.quamevex.shop.mao.bean.old;

import android.text.TextUtils;

import com.quamevex.shop.mao.bean.ShopDiscountEnlarge;
import com.quamevex.shop.mao.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 *
 * Explain:  查询返现类型列表
 *
 */

public class QueryRefundListBean implements Serializable {
    // 1：个人，2：小微,3表示升级中
    private String rebate;                      //当前折扣比例，值为6.5时表示6.5折
    /**
     * Nothing here checks that this id appears in refundsRatioList.
     */
    private String refundsRatioId;              //选中ID
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<ShopDiscountEnlarge> refundsRatioList; //选择列表
    /**
     * Held as text; parse it before any numeric comparison.
     */
    private String count;       //拥有者多少等级
    private String auditingStatus;         //认证状态：1：个人，2：小微,0或null：待认证

    private int disCountRation;////当前折扣百分比，拥有获得折x位
    private int refundRatio;  //   refundRatio   50

    /**
     * Defaults to "0", so getRevokeStatus returns "0" until something sets it.
     */
    private String revokeStatus ="0";       //是否显示撤返 【0:不显示，1:显示】

    /**
     * Plain ints, so unset caches read 0, which the Text method below then formats.
     */
    private int refundsRatioCache;   //消除微信红包, 剩余红包额度
    private int cashbackRatioCache;  //像袋鼠熊提供抵用券,已使用额度
    private String refundModelTypeCache; //当前模式


    public int getDisCountRation() {
        return disCountRation;
    }

    public void setDisCountRation(int disCountRation) {
        this.disCountRation = disCountRation;
    }

    public int getRefundRatio() {
        return refundRatio;
    }

    public void setRefundRatio(int refundRatio) {
        this.refundRatio = refundRatio;
    }

    //-----------------------------------------------------------------------相关
    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public String getRefundsRatioId() {
        return refundsRatioId;
    }

    public void setRefundsRatioId(String refundsRatioId) {
        this.refundsRatioId = refundsRatioId;
    }

    public List<ShopDiscountEnlarge> getRefundsRatioList() {
        return refundsRatioList;
    }

    public void setRefundsRatioList(List<ShopDiscountEnlarge> refundsRatioList) {
        this.refundsRatioList = refundsRatioList;
    }



    public String getRebateText(){
        // TextUtils.isEmpty covers both null and "", and both return "" without parsing.
        if (!TextUtils.isEmpty(rebate)){
            // Text such as "6.5" parses to 6.5 before formatting; non-numeric text such as "abc"
            // makes parseDouble throw NumberFormatException, which is not caught here.
            return StringUtils.decimalNumDiscount(Double.parseDouble(rebate));
        }
        return "";
    }

    public int getRefundsRatioCache() {
        return refundsRatioCache;
    }

    public void setRefundsRatioCache(int refundsRatioCache) {
        this.refundsRatioCache = refundsRatioCache;
    }

    public int getCashbackRatioCache() {
        return cashbackRatioCache;
    }

    public void setCashbackRatioCache(int cashbackRatioCache) {
        this.cashbackRatioCache = cashbackRatioCache;
    }

    public String getRefundModelTypeCache() {
        return refundModelTypeCache;
    }

    public void setRefundModelTypeCache(String refundModelTypeCache) {
        this.refundModelTypeCache = refundModelTypeCache;
    }

    public String getCashBackRatioCacheText(){
        // No empty check, since an int always holds a value; an unset cache passes 0.
        return StringUtils.decimalNumDiscount(cashbackRatioCache);
    }

    public String getRevokeStatus() {
        return revokeStatus;
    }

    public void setRevokeStatus(String revokeStatus) {
        this.revokeStatus = revokeStatus;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getAuditingStatus() {
        return auditingStatus;
    }

    public void setAuditingStatus(String auditingStatus) {
        this.auditingStatus = auditingStatus;
    }
}
