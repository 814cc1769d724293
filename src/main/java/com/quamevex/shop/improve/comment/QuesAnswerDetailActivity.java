/*
 * Holds the views of a question-answer detail screen: author portrait, identity, nickname, time,
 * vote buttons and count, a web view, a comment count and containers. The class has no lifecycle
 * code and assigns none of its fields.
 */
package com.quamevex.shop.improve.comment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamevex.shop.improve.widget.IdentityView;
import com.quamevex.shop.improve.widget.OWebView;
import com.quamevex.shop.improve.widget.PortraitView;

/**
 * Target of the first-commit QuesAnswerDetailActivity_ViewBinding; nothing opens it.
 */
public class QuesAnswerDetailActivity extends AppCompatActivity {

    PortraitView ivPortrait;
    IdentityView identityView;
    TextView tvNick;
    TextView tvTime;
    ImageView ivVoteUp;
    ImageView ivVoteDown;
    TextView tvVoteCount;
    OWebView mWebView;
    TextView tvCmnCount;
    LinearLayout mLayoutContainer;
    CoordinatorLayout mCoordinatorLayout;
    NestedScrollView mScrollView;

    /**
     * Empty, so a vote click does nothing.
     */
    void onClickVote() {
    }
}
