/*
 * Read-only holder of a related article's id, type, title and comment count; no code here sets the
 * fields, so they keep their defaults unless deserialized.
 */
package com.quamevex.shop.improve.bean.simple;

import java.io.Serializable;

/**
 * A related article row of DetailAboutView (which nothing uses).
 */
public class About implements Serializable {

    private long id;
    private int type;
    private String title;
    private int commentCount;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getCommentCount() {
        return commentCount;
    }
}
