/*
 * Builds a shareable store poster from a chosen style background, the store's QR code and the
 * store photo. getIntentBundle takes both image URLs; initData downloads them with Glide and
 * signals posterHandler with message 0 or 1, and the progress dialog closes once both are in. A
 * failed download finishes the activity. Clicking a list style changes the preview and the
 * background used for composition; tapping the tick view composes the poster into bitmap, hides
 * the style panel and enables the title-bar share button. ShareDialog choices then share bitmap
 * via WeChat, return to style selection, or save it on a worker thread before closing the screen.
 */
package com.quamevex.shop.mao.activity.shop.qrcode.poster;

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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.mao.adapter.ShopPosterAdapter;
import com.quamevex.shop.mao.bean.ShopPosterItem;
import com.quamevex.shop.mao.frame.RootActivity;
import com.quamevex.shop.mao.utils.BitmapUtils;
import com.quamevex.shop.mao.utils.Constants;
import com.quamevex.shop.mao.utils.ToastUtils;
import com.quamevex.shop.mao.view.ShareDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.oschina.open.factory.OpenBuilder;

/**
 * info:分享店铺海报
 */
public class PosterActivity extends RootActivity implements BaseRecyclerAdapter.OnItemClickListener ,ShareDialog.OnShareListener {
    /**
     * Key of the Bundle extra; QRCodeInfoActivity fills it with the two URL keys below.
     */
    public static final String POSTER_BUNDLE_KEY = "PosterActivityBundleKey";
    public static final String POSTER_IMG_URL_KEY = "PosterActivityImgKey";
    public static final String POSTER_HEAD_URL_KEY = "PosterActivityHeadKey";

    private RecyclerView recyclerView;
    private ShopPosterAdapter adapter;
    /**
     * Four entries: three styles and a trailing item built with the two-argument constructor,
     * which onItemClick ignores.
     */
    private List<ShopPosterItem> list;
    private ImageView showIV;
    private RelativeLayout rightRL;
    private String imgUrl;//二维码路径
    private String storePhoto;//店铺图标路径
    private boolean isSelect;//是否选中 false为夫选中状态 反之
    private ShareDialog shareDialog;
    private ProgressDialog mDialog;
    private Bitmap bitmap;//最后合成图片
    /**
     * Downloaded originals, set by the initData callbacks; both must be non-null before
     * onPosterClick can compose.
     */
    private Bitmap codeImg,headImg;
    /**
     * selectImgId is the preview resource shown in showIV; userImgId is the full background used
     * for composing; each list item carries one of each.
     */
    private int selectImgId,userImgId;
    /**
     * Set by posterHandler; once both flags are true the dialog closes and both are reset to
     * false.
     */
    private boolean codeF = false;//标记二维码是否下载完毕
    private boolean headF = false;//标记头像是否下载完毕

    /**
     * 获取传递过来的Bundle
     * @return
     */
    @Override
    protected boolean getIntentBundle() {
        // Without the extra this returns false and both URLs stay null.
        Bundle bundle = getIntent().getBundleExtra(POSTER_BUNDLE_KEY);
        if (bundle != null){
            imgUrl = bundle.getString(POSTER_IMG_URL_KEY);
            storePhoto = bundle.getString(POSTER_HEAD_URL_KEY);
            return true;
        }
        return false;
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        recyclerView = (RecyclerView)findViewById(R.id.poster_rv);
        showIV = (ImageView) findViewById(R.id.poster_show_iv);
        rightRL = (RelativeLayout) findViewById(R.id.poster_right_rl);
        setTitleTV("海报样式");
        setRightTV("•••");
        list = new ArrayList<>();
        // The first style starts selected, matching the initial selectImgId and userImgId set
        // below.
        list.add(new ShopPosterItem(R.mipmap.poster_style_show1,"样式一",R.mipmap.share_style1,true));
        list.add(new ShopPosterItem(R.mipmap.poster_style_show2,"样式二",R.mipmap.share_style2,false));
        list.add(new ShopPosterItem(R.mipmap.poster_style_show3,"样式三",R.mipmap.share_style3,false));
        list.add(new ShopPosterItem(R.mipmap.share_expect,"#"));
        adapter = new ShopPosterAdapter(this);
        adapter.setOnItemClickListener(this);
        adapter.addAll(list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        shareDialog = new ShareDialog(this);
        shareDialog.setOnShareListener(this);

        mDialog = new ProgressDialog(this);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("保存中...");

        selectImgId = R.mipmap.poster_style_show1;
        userImgId = R.mipmap.share_style1;
        showIV.setImageResource(selectImgId);
    }

    /**
     * 加载数据
     */
    @Override
    protected void initData() {
        super.initData();
        // The dialog built in initWidget with the saving message is reused here with a loading
        // message for the two downloads.
        mDialog.setMessage("加载中...");
        mDialog.show();
        Glide.with(this).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                // Failing to get either image ends the screen, since no poster can be composed
                // without both.
                finish();
            }

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (resource != null){
                    codeImg = resource;
                    // Message 0 marks the QR image as ready in posterHandler.
                    posterHandler.sendEmptyMessage(0);
                }else {
                    finish();
                }
            }
        });

        Glide.with(this).load(storePhoto).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                finish();
            }

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (resource != null){
                    headImg = resource;
                    // Message 1 marks the store photo as ready.
                    posterHandler.sendEmptyMessage(1);
                }else {
                    finish();
                }
            }
        });
    }

    /**
     * 分享点击
     */
    @Override
    public void rightBtnClick() {
        // Sharing is offered only after onPosterClick has composed a poster and set isSelect.
        if (isSelect) {
            shareDialog.show();
        }
    }

    /**
     * 选择
     * @param view
     */
    public void onPosterClick(View view){
        if (view.getId() == R.id.poster_tick_iv){
            // Taps before both downloads finish are silently ignored.
            if (codeImg != null && headImg != null){

                Bitmap btp = BitmapUtils.toBitmap(this, userImgId);
                // The chosen background is scaled to a fixed 750×1496 frame, so the fixed offsets
                // below apply whatever its source size.
                btp = Bitmap.createScaledBitmap(btp, 750, 1496, true);
                // The QR code is scaled to 244×244 and combined onto the background with 32 and
                // 1138 as its position arguments.
                Bitmap qrBtp = Bitmap.createScaledBitmap(codeImg, 244, 244, true);
                btp = BitmapUtils.combineBitmap(btp,qrBtp,32,1138);
                // Scaled back to 750×1496 so the second combine works in the same frame whatever
                // size combineBitmap returned.
                btp = Bitmap.createScaledBitmap(btp, 750, 1496, true);
                // The store photo is scaled to 186×186, made oval, and combined with 267 and 499
                // as its position arguments.
                Bitmap headBtp = BitmapUtils.getOvalBitmap(Bitmap.createScaledBitmap(headImg, 186, 186, true));
                btp = BitmapUtils.combineBitmap(btp,headBtp,267,499);
                bitmap = btp;

                if (bitmap != null) {
                    // Slides the style panel away and shows the composed poster stretched to fill
                    // the preview; isSelect then unlocks rightBtnClick.
                    rightRL.startAnimation(AnimationUtils.loadAnimation(this, R.anim.overview_right_close));
                    rightRL.setVisibility(View.GONE);
                    showIV.setImageBitmap(bitmap);
                    showIV.setScaleType(ImageView.ScaleType.FIT_XY);
                    isSelect = true;
                    setRightTVShow(true);
                } else {
                    ToastUtils.showLongToast("合成失败！");
                }
            }
        }
    }

    /**
     * 条目点击
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(int position, long id) {
        // Clicking the last list entry changes nothing.
        if (position != list.size() - 1) {
            selectImgId = adapter.getItem(position).getImgId();
            userImgId = adapter.getItem(position).getUseImgId();
            showIV.setImageResource(selectImgId);
            // Only one style stays selected: all flags are cleared before the clicked one is set
            // and the list redrawn.
            for (ShopPosterItem item : adapter.getItems()) {
                item.setSelect(false);
            }
            adapter.getItems().get(position).setSelect(true);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 分享
     * @param who
     */
    @Override
    public void onShareClick(int who) {
        // Same option indices as in QRCodeInfoActivity: 0 timeline, 1 chat, 2 back to styles, 3
        // save, 4 favorites.
        switch (who){
            case 0:{
                if (bitmap != null){
                    OpenBuilder.with(this).useWechat("YOUR_WECHAT_APP_ID").shareTimeLineImg(bitmap);
                }
                break;
             }
            case 1:{
                if (bitmap != null){
                    OpenBuilder.with(this).useWechat("YOUR_WECHAT_APP_ID").shareSessionImg(bitmap);
                }
                break;
            }
            case 2:{
                // Reverses onPosterClick's view changes; bitmap keeps the last composed poster
                // until the tick is tapped again.
                rightRL.startAnimation(AnimationUtils.loadAnimation(this, R.anim.overview_right_open));
                rightRL.setVisibility(View.VISIBLE);
                showIV.setImageResource(selectImgId);
                showIV.setScaleType(ImageView.ScaleType.FIT_CENTER);
                isSelect = false;
                setRightTVShow(false);
                break;
            }
            case 3:{
                if (bitmap != null){
                    mDialog.show();
                    // saveQRCode closes the dialog and, on success, finishes this activity.
                    saveQRCode(bitmap,this);
                }
                break;
            }
            case 4:{
                if (bitmap != null){
                    // onFailed shows a toast asking the user to install WeChat; success does
                    // nothing.
                    OpenBuilder.with(this).useWechat("YOUR_WECHAT_APP_ID").shareFavoriteImg(bitmap, new OpenBuilder.Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFailed() {
                            ToastUtils.showLongToast("请安装微信！");
                        }
                    });
                }
                break;
            }
        }
    }

    private void saveQRCode(final Bitmap mBitmap,final Context context){
        // Writes off the main thread, then posts message 0 to handler, which shows the success
        // toast and finishes.
        new Thread(){
            @Override
            public void run() {
                // 首先保存图片
                File appDir = new File(Constants.DEFAULT_SAVE_IMAGE_PATH);
                if (!appDir.exists()) {
                    appDir.mkdirs();
                }
                // Epoch milliseconds plus ".jpg", for example 1234567890123.jpg.
                String fileName = System.currentTimeMillis() + ".jpg";
                File file = new File(appDir, fileName);
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } catch (Exception e) {
                    mDialog.dismiss();
                    e.printStackTrace();
                    // A write failure skips the gallery insert and success message.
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
                    // If this throws, the dialog closes but the scan broadcast and success message
                    // below still run.
                    MediaStore.Images.Media.insertImage(context.getContentResolver(),
                            file.getAbsolutePath(), fileName, null);
                } catch (FileNotFoundException e) {
                    mDialog.dismiss();
                    e.printStackTrace();
                }
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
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
            if (msg.what == 0){
                mDialog.dismiss();
                ToastUtils.showLongToast("保存成功！");
                finish();
            }
        }
    };

    /**
     * 下载图像完毕后回调
     */
    @SuppressLint("HandlerLeak")
    private Handler posterHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:{
                    codeF = true;
                    break;
                }
                case 1:{
                    headF = true;
                    break;
                }
            }
            //已获取到二维码图像和店铺头像
            if(codeF && headF){
                mDialog.dismiss();
                codeF = false;
                headF = false;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Clears pending messages of both handlers so none runs against a destroyed activity.
        handler.removeMessages(0);
        posterHandler.removeMessages(0);
        posterHandler.removeMessages(1);
        // The dialog may still be showing if the activity ends during a download or save.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_poster;
    }
}
