/*
 * Declares the views of a user home page as package-private fields. They are a toolbar, portraits,
 * a nickname, a summary, a score, follow and fan counts, a solar-system view, an app bar, a gender
 * icon, tabs with a pager, a divider and an identity view. The class adds no behaviour of its own.
 */
package com.quamevex.shop.improve.user.activities;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamevex.shop.improve.widget.IdentityView;
import com.quamevex.shop.improve.widget.PortraitView;
import com.quamevex.shop.improve.widget.SolarSystemView;

/**
 * Target of the first-commit OtherUserHomeActivity_ViewBinding; nothing opens it.
 */
public class OtherUserHomeActivity extends AppCompatActivity {

    Toolbar mToolbar;
    PortraitView mPortrait;
    TextView mNick;
    TextView mSummary;
    TextView mScore;
    TextView mCountFollow;
    TextView mCountFans;
    SolarSystemView mSolarSystem;
    AppBarLayout mLayoutAppBar;
    PortraitView mLogoPortrait;
    TextView mLogoNick;
    ImageView mGenderImage;
    TabLayout mTabLayout;
    ViewPager mViewPager;
    View mDivider;
    IdentityView mIdentityView;
}
