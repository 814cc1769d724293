package com.quamevex.shop.improve.bean.comment;

import java.io.Serializable;

/**
 * A quoted comment, shown by CommentReferView (which nothing uses).
 */
public class Refer implements Serializable {

    private String author;
    private String content;

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }
}
