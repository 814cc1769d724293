package com.quamevex.shop.mao.bean;

import java.util.List;

/**
 * One page of discount applications an agent reviews; total is the count over all pages.
 */
public class AgentDiscount {
    private String total;
    private List<AgentDiscountItem> data;

    public String getTotal() {
        return total;
    }

    public List<AgentDiscountItem> getData() {
        return data;
    }
}
