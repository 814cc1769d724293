/*
 * Hands out one shared ILoader, created on first use and backed by Glide. loadNet builds a Glide
 * request for the URL. It adds the placeholder and the error image only when options are given and
 * each id differs from RES_NONE, and then loads into the view.
 */
package com.quamevex.shop.api.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

public class ILFactory {

    private static ILoader sLoader;

    public static ILoader getLoader() {
        if (sLoader == null) {
            sLoader = new GlideLoader();
        }
        return sLoader;
    }

    private static class GlideLoader implements ILoader {
        @Override
        public void loadNet(ImageView target, String url, Options options) {
            DrawableRequestBuilder<String> request = Glide.with(target.getContext()).load(url);
            // With null options the image loads with neither a placeholder nor an error image.
            if (options != null) {
                if (options.loadingResId != Options.RES_NONE) request = request.placeholder(options.loadingResId);
                if (options.loadErrorResId != Options.RES_NONE) request = request.error(options.loadErrorResId);
            }
            request.into(target);
        }
    }
}
