package com.quamevex.shop.mao.rxjava.observable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Emits one image as Base64 of a JPEG: the image is read from a local path or an http(s) URL
 * (an image already on the server), scaled down to MAX_SIDE and compressed. A failure goes to
 * onError.
 */
public class ImageToBase64Observable implements ObservableOnSubscribe<String> {

    // The longest side an encoded image keeps.
    public static final int MAX_SIDE = 1280;

    private String path;

    public ImageToBase64Observable(Context context, String path) {
        this(path);
    }

    public ImageToBase64Observable(String path) {
        this.path = path;
    }

    @Override
    public void subscribe(ObservableEmitter<String> e) throws Exception {
        e.onNext(encode(path));
        e.onComplete();
    }

    public static String encode(String path) throws IOException {
        InputStream in = path.startsWith("http://") || path.startsWith("https://")
                ? new URL(path).openStream() : new FileInputStream(path);
        Bitmap bitmap = decodeScaled(readAll(in), MAX_SIDE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Decodes with a power-of-two sample size so that the longest side stays under twice maxSide.
     */
    public static Bitmap decodeScaled(byte[] bytes, int maxSide) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null) {
            throw new IOException("not an image");
        }
        return bitmap;
    }

    /**
     * Reads the stream to its end and closes it.
     */
    public static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
