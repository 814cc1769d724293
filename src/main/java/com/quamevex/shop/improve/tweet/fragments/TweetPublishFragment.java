/*
 * Holds a rich text editor, a picture previewer, an indicator text and back and send views in
 * package-private fields; its click handler ignores every click.
 */
package com.quamevex.shop.improve.tweet.fragments;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.quamevex.shop.improve.tweet.widget.TweetPicturesPreviewer;

import net.oschina.common.widget.RichEditText;

/**
 * Target of the first-commit TweetPublishFragment_ViewBinding; nothing opens it.
 */
public class TweetPublishFragment extends Fragment implements View.OnClickListener {

    RichEditText mEditContent;
    TweetPicturesPreviewer mLayImages;
    TextView mIndicator;
    View mIconBack;
    View mIconSend;

    @Override
    public void onClick(View v) {
    }
}
