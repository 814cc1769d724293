package com.quamevex.shop.api.imageloader;

import android.widget.ImageView;

import com.quamevex.shop.R;

public interface ILoader {

    /**
     * Loads the image at {@code url} into {@code target}; options may be null.
     */
    void loadNet(ImageView target, String url, Options options);

    class Options {
        public static final int RES_NONE = -1;

        public int loadingResId = RES_NONE;
        public int loadErrorResId = RES_NONE;

        public Options(int loadingResId, int loadErrorResId) {
            this.loadingResId = loadingResId;
            this.loadErrorResId = loadErrorResId;
        }

        /** A grey placeholder while loading and the broken-image picture on failure. */
        public static Options defaultOptions() {
            return new Options(R.color.black_alpha_48, R.mipmap.ic_split_graph);
        }
    }
}
