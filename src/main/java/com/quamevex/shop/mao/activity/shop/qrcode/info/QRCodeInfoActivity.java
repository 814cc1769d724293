/*
 * Displays a store's QR code and offers share, poster and save actions for it. getIntentBundle
 * unpacks a QrBuy and a store photo URL. initData shows the store name and loads the QR image with
 * Glide. The title bar's "•••" button opens a ShareDialog, whose choice arrives in onShareClick.
 * Choices 0, 1 and 4 reload the image as a Bitmap for WeChat sharing through OpenBuilder. Choice 2
 * forwards both URLs to PosterActivity. Choice 3 saves the image on a worker thread and reports
 * back through handler, which closes the screen.
 */
package com.quamevex.shop.mao.activity.shop.qrcode.info;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.activity.shop.qrcode.poster.PosterActivity;
import com.quamevex.shop.mao.bean.old.QrBuy;
import com.quamevex.shop.mao.frame.RootActivity;
import com.quamevex.shop.mao.utils.Constants;
import com.quamevex.shop.mao.utils.IntentUtils;
import com.quamevex.shop.mao.utils.ToastUtils;
import com.quamevex.shop.mao.view.ShareDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import net.oschina.open.factory.OpenBuilder;

/**
 * info:店铺二维码界面
 */
public class QRCodeInfoActivity extends RootActivity implements ShareDialog.OnShareListener{
    /**
     * Key of the Bundle extra that callers must supply; inside it, "qrBuy" holds a Serializable
     * QrBuy and "storePhoto" a string.
     */
    public static final String QR_CODE_INFO_BUNDLE_KEY = "QRCodeInfo";
    private QrBuy qrBuy;
    /**
     * Never displayed here; only forwarded to PosterActivity as the poster's head image URL.
     */
    private String storePhoto;
    private TextView mStoreName;
    private ImageView mImageView;
    private ProgressDialog mDialog;
    private RequestManager requestManager;
    private ShareDialog shareDialog;

    @Override
    protected boolean getIntentBundle() {
        // A missing extra returns false and leaves qrBuy null, and initData and every share branch
        // dereference it.
        Bundle bundle = getIntent().getBundleExtra(QR_CODE_INFO_BUNDLE_KEY);
        if (bundle != null){
            qrBuy = (QrBuy) bundle.getSerializable("qrBuy");
            storePhoto = bundle.getString("storePhoto");
            return true;
        }
        return false;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        mStoreName = (TextView) findViewById(R.id.storeName);
        mImageView = (ImageView) findViewById(R.id.imageView);
        setTitleTV("店铺二维码信息");
        setRightTVShow(true);
        setRightTV("•••");
        mDialog = new ProgressDialog(this);
        // The progress dialog cannot be dismissed by the user; only the save paths in onShareClick
        // and saveQRCode close it.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("保存中...");

        shareDialog = new ShareDialog(this);
        shareDialog.setOnShareListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mStoreName.setText(qrBuy.getStoreName());
        // Kept so each onShareClick branch reuses the same activity-bound Glide manager for its
        // bitmap reload.
        requestManager = Glide.with(this);
        // The QrBuy store code value is the Glide load source for the displayed QR image.
        requestManager.load(qrBuy.getStoreCode()).into(mImageView);
    }

    @Override
    public void rightBtnClick() {
        // The chosen option returns through onShareClick, registered as listener in initWidget.
        shareDialog.show();
    }

    /**
     * 保存图像
     * @param mBitmap
     * @param context
     */
    private void saveQRCode(final Bitmap mBitmap,final Context context){
        // File I/O and JPEG compression run off the main thread; completion is reported by posting
        // message 0 to handler.
        new Thread(){
            @Override
            public void run() {
                // 首先保存图片
                File appDir = new File(Constants.DEFAULT_SAVE_IMAGE_PATH);
                if (!appDir.exists()) {
                    appDir.mkdirs();
                }
                // The name is the current epoch milliseconds plus ".jpg", for example
                // 1234567890123.jpg.
                String fileName = System.currentTimeMillis() + ".jpg";
                File file = new File(appDir, fileName);
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    // Quality 100 is the highest JPEG setting.
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } catch (Exception e) {
                    mDialog.dismiss();
                    e.printStackTrace();
                    // A write failure returns here, so neither the gallery insert nor the success
                    // message happens.
                    return;
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // 最后通知图库更新
                try {
                    // Inserts a copy of the saved file into the system image store; if this
                    // throws, the dialog closes but the broadcast and success message below still
                    // run.
                    MediaStore.Images.Media.insertImage(context.getContentResolver(),
                            file.getAbsolutePath(), fileName, null);
                } catch (FileNotFoundException e) {
                    mDialog.dismiss();
                    e.printStackTrace();
                }
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
                // Hands the result back to the main thread, where handler runs.
                handler.sendEmptyMessage(0);
            }
        }.start();
    }

    /**
     * 刷新UI
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only message 0, sent by saveQRCode, is handled; it ends the screen after a
            // successful save.
            if (msg.what == 0){
                mDialog.dismiss();
                ToastUtils.showLongToast("保存成功！");
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops a pending success message so it cannot dismiss the dialog or finish an activity
        // already being destroyed.
        handler.removeMessages(0);
        super.onDestroy();
    }

    @Override
    public void onShareClick(int who) {
        // Index of the option chosen in ShareDialog: 0 timeline, 1 chat, 2 poster, 3 save, 4
        // favorites.
        switch (who){
            case 0:{
                // The image is loaded again as a Bitmap because sharing needs pixel data rather
                // than the ImageView's content.
                requestManager.load(qrBuy.getStoreCode()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (resource != null){
                            OpenBuilder.with(QRCodeInfoActivity.this).useWechat("YOUR_WECHAT_APP_ID").shareTimeLineImg(resource);
                        }
                    }
                });
                break;
            }
            case 1:{
                requestManager.load(qrBuy.getStoreCode()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (resource != null){
                            OpenBuilder.with(QRCodeInfoActivity.this).useWechat("YOUR_WECHAT_APP_ID").shareSessionImg(resource);
                        }
                    }
                });
                break;
            }
            case 2:{
                // The keys are PosterActivity's, so PosterActivity.getIntentBundle finds both
                // URLs.
                Bundle bundle = new Bundle();
                bundle.putString(PosterActivity.POSTER_IMG_URL_KEY, qrBuy.getStoreCode());
                bundle.putString(PosterActivity.POSTER_HEAD_URL_KEY, storePhoto);
                IntentUtils.toActivityGiveBundle(this,PosterActivity.class, PosterActivity.POSTER_BUNDLE_KEY,bundle);
                break;
            }
            case 3:{
                // Shown before the asynchronous load; a null bitmap or load failure closes it,
                // otherwise saveQRCode closes it.
                mDialog.show();
                requestManager.load(qrBuy.getStoreCode()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (resource != null){
                            saveQRCode(resource,QRCodeInfoActivity.this);
                        }else {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        mDialog.dismiss();
                    }
                });
                break;
            }
            case 4:{
                requestManager.load(qrBuy.getStoreCode()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (resource != null){
                            // The callback's onFailed shows a toast asking the user to install
                            // WeChat; success does nothing.
                            OpenBuilder.with(QRCodeInfoActivity.this).useWechat("YOUR_WECHAT_APP_ID").shareFavoriteImg(resource, new OpenBuilder.Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onFailed() {
                                    ToastUtils.showLongToast("请安装微信！");
                                }
                            });
                        }
                    }
                });
                break;
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_qr_code_info;
    }

    /**
     * Empty: view clicks routed to this method have no effect.
     */
    public void onQRCodeInfoClick(View view){
    }
}
