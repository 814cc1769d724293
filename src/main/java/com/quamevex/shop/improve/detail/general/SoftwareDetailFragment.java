/*
 * Holds the views of a software detail screen: images, name, author, protocol, language, system,
 * record time and favourite and comment counts, with no code that fills them.
 */
package com.quamevex.shop.improve.detail.general;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Target of the first-commit SoftwareDetailFragment_ViewBinding; nothing opens it.
 */
public class SoftwareDetailFragment extends Fragment implements View.OnClickListener {

    ImageView mImageRecommend;
    ImageView mImageSoftware;
    ImageView mImageFav;
    TextView mTextName;
    TextView mTextAuthor;
    TextView mTextProtocol;
    TextView mTextLanguage;
    TextView mTextSystem;
    TextView mTextRecordTime;
    TextView mTextFavCount;
    TextView mTextCommentCount;

    /**
     * Empty, so any view given this fragment as its listener ignores clicks.
     */
    @Override
    public void onClick(View v) {
    }
}
