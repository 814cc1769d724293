/*
 * One page of list data: the items, tokens for the neighbouring pages, and summary totals as text.
 * The caller supplies T through a Gson TypeToken, as AgentMessageApplyPresenter does with
 * ResultBean<PageBean<NewStoreMsgListBean>>.
 */
package com.quamevex.shop.mao.bean.old;

import java.util.List;

/**
 * One page of a list answer, carried in the envelope's result.
 */
public class PageBean<T> {
    /**
     * Can be null when the answer carries no list, and AgentMessageApplyPresenter checks for that
     * before reading it.
     */
    private List<T> items;
    private String nextPageToken;
    private String prevPageToken;
    /**
     * The totals have getters only, so they are never changed after parsing, unlike the list and
     * the tokens.
     */
    private String totalAmount;
    private String totalRate;
    private String cardNumber;
    private String orderCount;

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public String getPrevPageToken() {
        return prevPageToken;
    }

    public void setPrevPageToken(String prevPageToken) {
        this.prevPageToken = prevPageToken;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalRate() {
        return totalRate;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getOrderCount() {
        return orderCount;
    }
}
