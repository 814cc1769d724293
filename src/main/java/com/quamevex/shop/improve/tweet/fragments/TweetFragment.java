/*
 * Holds a notification bar layout, ignore and retry buttons and a base line view as
 * package-private fields; clicks reaching it are ignored.
 */
package com.quamevex.shop.improve.tweet.fragments;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Target of the first-commit TweetFragment_ViewBinding; nothing opens it.
 */
public class TweetFragment extends Fragment implements View.OnClickListener {

    LinearLayout mLayNotification;
    Button mBtIgnore;
    Button mBtRetry;
    View mBaseLine;

    @Override
    public void onClick(View v) {
    }
}
