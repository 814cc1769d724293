/*
 * Recycler adapter that shows BaiChiMessage items as rows with a title, a time, content text and
 * an optional image. The hooks it overrides from BaseGeneralRecyclerAdapter inflate
 * item_list_message_order into a ViewHolder, whose fields ButterKnife fills. The bind step then
 * writes each item's text and picks a text-only or image layout from its graphic status. The
 * adapter also holds a login-gated click listener and an HTTP response handler; on success, the
 * handler refreshes the row at the position it was created with.
 */
package com.quamevex.shop.improve.message.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseGeneralRecyclerAdapter;
import com.quamevex.shop.mao.bean.old.BaiChiMessage;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TDevice;
import com.quamevex.shop.mao.utils.SimplexToast;
import com.quamevex.shop.util.ImageUtils;
import com.quamevex.shop.util.StringUtils;
import com.quamevex.shop.util.UIHelper;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

/**
 * 消息 适配器
 */
public class MessageAdapter extends BaseGeneralRecyclerAdapter<BaiChiMessage> implements View.OnClickListener {

    /**
     * Null until initRecordImg decodes and scales the audio3 icon into it.
     */
    private Bitmap mRecordBitmap;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_message_order_title_name)
        TextView messageName;
        @BindView(R.id.tv_message_order_time)
        TextView messageTime;
        @BindView(R.id.tv_message_order_content)
        TextView orderContent;
        @BindView(R.id.message_row)
        ImageView rowTV;

        public ViewHolder(View view) {
            super(view);
            // Fills the four fields and throws if the inflated layout lacks any of their ids.
            ButterKnife.bind(this, view);
        }
    }

    private boolean isShowIdentityView = true;

    public void setShowIdentityView(boolean showIdentityView) {
        isShowIdentityView = showIdentityView;
    }

    private View.OnClickListener mOnLikeClickListener;

    public MessageAdapter(Callback callback) {
        super(callback, 2);
        // Runs once here, so mOnLikeClickListener is set before any row is bound.
        initListener();
    }

    private void initListener() {
        mOnLikeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When nobody is logged in, the login screen opens and the click stops before the
                // tag is read.
                if (!AccountHelper.isLogin()) {
                    UIHelper.showLoginActivity(mContext);
                    return;
                }
                // The tag must hold the row position as text; a tag of "3" gives position 3. A
                // null tag throws NullPointerException, and non-numeric text throws
                // NumberFormatException.
                int position = Integer.valueOf(v.getTag().toString());
                BaiChiMessage baiChiMessage = getItem(position);
                if (baiChiMessage == null) return;
            }
        };
    }

    private void initRecordImg(Context context) {
        // Decodes the audio3 mipmap, then rescales it to 20 dp on each side, converted to pixels
        // by TDevice.dipToPx.
        mRecordBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.audio3);
        mRecordBitmap = ImageUtils.zoomBitmap(
                mRecordBitmap,
                (int) TDevice.dipToPx(context.getResources(), 20),
                (int) TDevice.dipToPx(context.getResources(), 20));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Passing false attaches nothing, so parent only supplies layout params and RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_list_message_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder,
                                               BaiChiMessage item, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // Only the title passes through StringUtils.formatSomeAgo; the time and content are shown
        // as given.
        vh.messageName.setText(StringUtils.formatSomeAgo(item.getMsgTitle()));
        vh.messageTime.setText(item.getMsgTime());
        vh.orderContent.setText(item.getMsgContent());
        // Both branches set visibility and max lines, because a recycled holder would otherwise
        // keep the previous row's state. Status "0" hides the image and lets the content run to
        // 1000 lines; any other value shows the image and clips the content to 2 lines.
        if ("0".equals(item.getGraphicStatus())) {
            vh.rowTV.setVisibility(View.GONE);
            vh.orderContent.setMaxLines(1000);
        }else {
            vh.rowTV.setVisibility(View.VISIBLE);
            // The translucent black placeholder shows while the image loads, and the message_url
            // mipmap shows if loading fails.
            Glide.with(mContext).load(item.getTitleImg()).asBitmap()
                    .placeholder(R.color.black_alpha_48)
                    .error(R.mipmap.message_url)
                    .into(vh.rowTV);
            vh.orderContent.setMaxLines(2);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The position is fixed when the handler is created, so after the list changes it points at
     * whatever item then holds that index.
     */
    private class TweetLikedHandler extends TextHttpResponseHandler {

        private int position;

        TweetLikedHandler(int position) {
            this.position = position;
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            SimplexToast.show(mContext, "点赞操作失败");
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            try {
                // The anonymous TypeToken subclass keeps the generic type
                // ResultBean<BaiChiMessage> for Gson, which erasure would otherwise drop.
                Type type = new TypeToken<ResultBean<BaiChiMessage>>() {
                }.getType();
                ResultBean resultBean = AppOperator.createGson().fromJson(responseString, type);
                BaiChiMessage item = getItem(position);
                // If no item remains at that position, the handler returns without refreshing
                // anything.
                if (item == null) return;
                updateItem(position);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception from parsing or refreshing goes to onFailure, so the user sees the
                // same failure toast as for a failed request.
                this.onFailure(statusCode, headers, responseString, e);
            }
        }
    }
}
