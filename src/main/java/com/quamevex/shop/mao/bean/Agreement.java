package com.quamevex.shop.mao.bean;

/**
 * Holds one article URL, read through getArticleUrl.
 */
public class Agreement {
    private String articleUrl;

    public String getArticleUrl() {
        return articleUrl;
    }
}
