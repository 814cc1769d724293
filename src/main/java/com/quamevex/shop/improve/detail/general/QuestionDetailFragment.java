/*
 * Holds the views of a question detail screen (title, author, date, view and comment counts and a
 * tag flow layout) without code that fills them.
 */
package com.quamevex.shop.improve.detail.general;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import net.oschina.common.widget.FlowLayout;

/**
 * Target of the first-commit QuestionDetailFragment_ViewBinding; nothing opens it.
 */
public class QuestionDetailFragment extends Fragment {

    TextView mTextTitle;
    TextView mTextAuthor;
    TextView mTextPubDate;
    TextView mTextViewCount;
    TextView mTextCommentCount;
    FlowLayout mFlowLayout;

    boolean onLongClickTitle() {
        return false;
    }
}
