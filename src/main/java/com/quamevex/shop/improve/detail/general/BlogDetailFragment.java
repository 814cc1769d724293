/*
 * Holds the views of a blog detail screen: flag images, author avatar and identity, name, date,
 * title, abstract, a relation button and a scroller. It has no lifecycle code and sets none of
 * these fields.
 */
package com.quamevex.shop.improve.detail.general;

import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamevex.shop.improve.widget.IdentityView;
import com.quamevex.shop.improve.widget.PortraitView;

/**
 * Target of the first-commit BlogDetailFragment_ViewBinding; nothing opens it.
 */
public class BlogDetailFragment extends Fragment {

    ImageView mImageToday;
    ImageView mImageRecommend;
    ImageView mImageOriginate;
    ImageView mImageReprint;
    PortraitView mImageAvatar;
    IdentityView mIdentityView;
    TextView mTextName;
    TextView mTextPubDate;
    TextView mTextTitle;
    TextView mTextAbstract;
    Button mBtnRelation;
    NestedScrollView mViewScroller;

    /**
     * Returns false, which leaves a long click unconsumed.
     */
    boolean onLongClickTitle() {
        return false;
    }
}
