/*
 * Creates new bitmaps from existing ones: overlaying two bitmaps, rendering a drawable resource,
 * cutting to an oval, and decoding a file at reduced size. Each result is a fresh ARGB_8888
 * bitmap, except when a resource is already a BitmapDrawable or when getImage decodes a file.
 */
package com.quamevex.shop.mao.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class BitmapUtils {

    private static final int MAX_SIDE = 1280;

    /** A copy of {@code background} with {@code foreground} drawn at (left, top). */
    public static Bitmap combineBitmap(Bitmap background, Bitmap foreground, int left, int top) {
        // The result has the background's size, so any part of the foreground beyond its edges is
        // clipped.
        Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(background, 0, 0, null);
        canvas.drawBitmap(foreground, left, top, null);
        return result;
    }

    public static Bitmap toBitmap(Context context, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // A BitmapDrawable already holds a bitmap, which is returned directly without drawing.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Shape and color drawables report -1 as their intrinsic size, and createBitmap needs
        // positive sizes, so these become 1×1.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** The bitmap cut to the oval that fills it. */
    public static Bitmap getOvalBitmap(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The oval is drawn first as a mask; with SRC_IN, the bitmap's pixels are kept only where
        // the oval is opaque, leaving the corners transparent.
        canvas.drawOval(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    /** Decodes the file, sampled down so that its longer side is at most 1280 px. */
    public static Bitmap getImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until the longer side fits; for example, 4000×3000 gives 4000 > 1280,
        // then 2000 > 1280, then 1000, so the sample is 4 and the result is about 1000×750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        // The first pass read only the size; this second pass decodes the pixels at the chosen
        // sample.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
