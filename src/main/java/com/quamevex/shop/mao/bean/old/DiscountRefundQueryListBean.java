/*
 * One discount model, with its display texts and its choices in queryRefundList. Because it is
 * Serializable, QueryRefundListBean must stay Serializable too, or writing this object throws
 * NotSerializableException.
 */
package com.quamevex.shop.mao.bean.old;

import java.io.Serializable;
import java.util.List;

/**
 * One discount model with its choices (inside UserRateInfo).
 */
public class DiscountRefundQueryListBean implements Serializable {
    private String modelId;
    private String rebateText;
    private String amountText;
    private String backText;
    private List<QueryRefundListBean> queryRefundList;

    public String getModelId() {
        return modelId;
    }

    public String getRebateText() {
        return rebateText;
    }

    public String getAmountText() {
        return amountText;
    }

    public String getBackText() {
        return backText;
    }

    public List<QueryRefundListBean> getQueryRefundList() {
        return queryRefundList;
    }
}
