package com.quamevex.shop.improve.base.activities;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of UserSendMessageActivity, which only its first-commit view binding names.
 */
public class BaseRecyclerViewActivity extends AppCompatActivity {
}
