/*
 * Exposes openImage to page scripts; it opens the image gallery with just the tapped image source,
 * starting at index 0.
 */
package com.quamevex.shop.mao.activity.above.web.js;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.quamevex.shop.improve.media.ImageGalleryActivity;

public class MyWebJSInterface {
    private Context context;

    public MyWebJSInterface(Context context){
        this.context = context;
    }

    @JavascriptInterface
    public void openImage(String img){
        ImageGalleryActivity.show(context,new String[]{img},0);
    }
}
