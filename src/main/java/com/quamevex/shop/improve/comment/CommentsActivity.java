/*
 * Holds references to a refresh layout, comment list, coordinator, back and title labels and a
 * share view, with no lifecycle code; the class assigns none of these fields, so they stay null
 * unless set from outside.
 */
package com.quamevex.shop.improve.comment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quamevex.shop.improve.widget.CommentShareView;
import com.quamevex.shop.improve.widget.RecyclerRefreshLayout;

/**
 * Target of the first-commit CommentsActivity_ViewBinding; nothing opens it.
 */
public class CommentsActivity extends AppCompatActivity {

    RecyclerRefreshLayout mRefreshLayout;
    RecyclerView mLayComments;
    CoordinatorLayout mCoordinatorLayout;
    TextView mBack_label;
    TextView mTitle;
    CommentShareView mShareView;
}
