/*
 * Starts screens plainly, for a result, or with a Bundle nested under a caller-chosen key, and
 * finishes screens with RESULT_OK. Sender and receiver must use the same key: toActivityGiveBundle
 * pairs with getActivityGiveBundle, and the bundle forms of returnResultActivityFinish pair with
 * getBundleExtra on the result Intent.
 */
package com.quamevex.shop.mao.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starting screens with a Bundle under a key, and returning RESULT_OK to the caller.
 */
public class IntentUtils {

    public static void toActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public static void toActivityGiveBundle(Activity activity, Class<?> cls, String key, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        // The Bundle is stored as one extra under the key, not merged into the Intent's own
        // extras.
        intent.putExtra(key, bundle);
        activity.startActivity(intent);
    }

    public static void toActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        // The requestCode is handed back to the caller's onActivityResult, where it tells results
        // apart.
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    public static void toActivityForResult(Activity activity, Class<?> cls, int requestCode, String key, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(key, bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    public static Bundle getActivityGiveBundle(Activity activity, String key) {
        // Returns null when the screen was started without a Bundle under this key.
        return activity.getIntent().getBundleExtra(key);
    }

    public static void returnResultActivityFinish(Activity activity) {
        // The result is set before finish, so it is delivered when the screen closes.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    public static void returnResultActivityFinish(Activity activity, Bundle bundle, String key) {
        Intent intent = new Intent();
        // The caller reads this with getBundleExtra(key) on the Intent passed to onActivityResult.
        intent.putExtra(key, bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * {@code target} only names the screen the result goes back to.
     */
    public static void returnResultActivityFinish(Activity activity, Class<?> target, Bundle bundle, String key) {
        // Delegates, so the result goes to whichever activity started this one for a result.
        returnResultActivityFinish(activity, bundle, key);
    }
}
