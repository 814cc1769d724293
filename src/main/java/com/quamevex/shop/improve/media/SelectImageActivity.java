package com.quamevex.shop.improve.media;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.quamevex.shop.improve.media.config.SelectOptions;
import com.quamevex.shop.mao.rxjava.observable.ImageToBase64Observable;
import com.quamevex.shop.mao.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks local images through the system gallery, copies each into the app's cache as a JPEG (cut
 * to the crop ratio if one is set) and hands their paths to the options' callback. Nothing is
 * handed over when the pick is cancelled.
 */
public class SelectImageActivity extends Activity {

    private static final int REQUEST_PICK = 1;
    // The callback cannot travel in an Intent, so the options wait here for the activity.
    private static SelectOptions sOptions;

    public static void show(Context context, SelectOptions options) {
        sOptions = options;
        Intent intent = new Intent(context, SelectImageActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (sOptions == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, sOptions.getSelectCount() > 1);
            startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SelectOptions options = sOptions;
        sOptions = null;
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null || options == null) {
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int count = Math.min(uris.size(), Math.max(options.getSelectCount(), 1));
        String[] paths = new String[count];
        try {
            for (int i = 0; i < count; i++) {
                paths[i] = copyImage(uris.get(i), options, i);
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showLongToast("图片读取失败");
            finish();
            return;
        }
        if (count > 0 && options.getCallback() != null) {
            options.getCallback().doSelected(paths);
        }
        finish();
    }

    /**
     * Writes the image, scaled down and cut at the centre to the crop ratio, to the cache as a
     * JPEG. Returns the file's path.
     */
    private String copyImage(Uri uri, SelectOptions options, int index) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        Bitmap bitmap = ImageToBase64Observable.decodeScaled(ImageToBase64Observable.readAll(in),
                ImageToBase64Observable.MAX_SIDE);
        if (options.isCrop()) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // The largest rectangle of the crop ratio that fits.
            if ((long) w * options.getCropHeight() > (long) h * options.getCropWidth()) {
                w = h * options.getCropWidth() / options.getCropHeight();
            } else {
                h = w * options.getCropHeight() / options.getCropWidth();
            }
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        }
        File file = new File(getCacheDir(), "select_" + System.currentTimeMillis() + "_" + index + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }
}
