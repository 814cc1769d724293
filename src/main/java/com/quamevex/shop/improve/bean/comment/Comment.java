package com.quamevex.shop.improve.bean.comment;

import java.io.Serializable;

/**
 * A comment with the comments it quotes; only CommentReferView (unused) reads it.
 */
public class Comment implements Serializable {

    private Refer[] refer;

    public Refer[] getRefer() {
        return refer;
    }
}
