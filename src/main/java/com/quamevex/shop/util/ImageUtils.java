/*
 * Returns the bitmap stretched to exactly width by height, with filtering on.
 */
package com.quamevex.shop.util;

import android.graphics.Bitmap;

public class ImageUtils {

    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
