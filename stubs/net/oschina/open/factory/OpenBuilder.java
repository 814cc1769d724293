// Stand-in for the oschina open-platform library (WeChat sign-in and sharing): answers as a device without WeChat.
package net.oschina.open.factory;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * Sign-in and sharing with a callback end in onFailed; shares without a callback do nothing.
 */
public class OpenBuilder {

    public interface Callback {
        void onFailed();

        void onSuccess();
    }

    public static OpenBuilder with(Activity activity) {
        return new OpenBuilder();
    }

    public Wechat useWechat(String appId) {
        return new Wechat();
    }

    public static class Wechat {

        public void login(Callback callback) {
            callback.onFailed();
        }

        public void shareTimeLineImg(Bitmap bitmap) {
        }

        public void shareSessionImg(Bitmap bitmap) {
        }

        public void shareFavoriteImg(Bitmap bitmap, Callback callback) {
            callback.onFailed();
        }
    }
}
