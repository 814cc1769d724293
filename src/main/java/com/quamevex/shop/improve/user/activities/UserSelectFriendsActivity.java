/*
 * Declares the views of a friend picker as package-private fields. They are a search view and
 * icon, an edit frame, a horizontal scroll view with a select container, a label, the friends list
 * with an index bar and its indicator text, and an empty layout; the class adds no behaviour.
 */
package com.quamevex.shop.improve.user.activities;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamevex.shop.ui.empty.EmptyLayout;
import com.quamevex.shop.widget.IndexView;

/**
 * Target of the first-commit UserSelectFriendsActivity_ViewBinding; nothing opens it.
 */
public class UserSelectFriendsActivity extends AppCompatActivity {

    SearchView mSearchView;
    ImageView mSearchIcon;
    LinearLayout mLayoutEditFrame;
    HorizontalScrollView mHorizontalScrollView;
    LinearLayout mSelectContainer;
    TextView mTvLabel;
    RecyclerView mRecyclerFriends;
    TextView mTvIndexShow;
    IndexView mIndex;
    EmptyLayout mEmptyLayout;
}
