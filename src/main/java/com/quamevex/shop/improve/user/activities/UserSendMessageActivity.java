package com.quamevex.shop.improve.user.activities;

import android.support.design.widget.CoordinatorLayout;

import com.quamevex.shop.improve.base.activities.BaseRecyclerViewActivity;

/**
 * Target of the first-commit UserSendMessageActivity_ViewBinding; nothing opens it.
 */
public class UserSendMessageActivity extends BaseRecyclerViewActivity {

    CoordinatorLayout mCoordinatorLayout;
}
