package com.quamevex.shop.improve.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamevex.shop.improve.bean.comment.Refer;

/**
 * Builds the quote block of CommentReferView (which nothing uses).
 */
public class CommentsUtil {

    /**
     * One "author: content" line per quoted comment, from index on.
     */
    public static View getReferLayout(LayoutInflater inflater, Refer[] refers, int index) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = index; i < refers.length; i++) {
            TextView text = new TextView(inflater.getContext());
            text.setText(refers[i].getAuthor() + "：" + refers[i].getContent());
            layout.addView(text);
        }
        return layout;
    }
}
