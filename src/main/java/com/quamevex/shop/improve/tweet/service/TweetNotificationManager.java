package com.quamevex.shop.improve.tweet.service;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the listeners of tweet publishing. This app publishes no tweets, so no callback is ever
 * sent; the list fragments only bind and unbind.
 */
public class TweetNotificationManager {

    private static final List<TweetPubNotify> sNotifies = new ArrayList<>();

    public static void bindNotify(Context context, TweetPubNotify notify) {
        if (!sNotifies.contains(notify)) {
            sNotifies.add(notify);
        }
    }

    public static void unBoundNotify(TweetPubNotify notify) {
        sNotifies.remove(notify);
    }

    public interface TweetPubNotify {
        void onTweetPubProgress(String progress);

        void onTweetPubSuccess();

        void onTweetPubContinue();

        void onTweetPubFailed();

        void onTweetPubDelete();

        void pnTweetReceiverSearchFailed(String[] cacheKeysOfPubFailed);
    }
}
