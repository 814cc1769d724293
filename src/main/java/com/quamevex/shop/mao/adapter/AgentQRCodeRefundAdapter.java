/*
 * Adapter for QR-code refund orders. Each row lists the store name, purchase time, amount waiting
 * to be returned, a 1-based row number and the store image. Rows belonging to the logged-in user's
 * selected store get a grey background when the user type is "1", and all other rows get a white
 * one.
 */
package com.quamevex.shop.mao.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.mao.bean.old.QrOrder;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.util.StringUtils;

public class AgentQRCodeRefundAdapter extends BaseRecyclerAdapter<QrOrder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mStoreName;
        TextView mBuy_Time;
        TextView mBackMoney;
        TextView mNumber;
        RelativeLayout mListItem;
        ImageView mImg;

        public ViewHolder(View itemView) {
            super(itemView);
            mStoreName = (TextView) itemView.findViewById(R.id.store_name);
            mBuy_Time = (TextView) itemView.findViewById(R.id.buy_time);
            mBackMoney = (TextView) itemView.findViewById(R.id.back_money);
            mNumber = (TextView) itemView.findViewById(R.id.number);
            mListItem = (RelativeLayout) itemView.findViewById(R.id.list_item);
            mImg = (ImageView) itemView.findViewById(R.id.img);
        }
    }

    public AgentQRCodeRefundAdapter(Context context) {
        super(context, 2);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_qr_code_refund, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, QrOrder data, int position) {
        ViewHolder h = (ViewHolder) holder;
        // Calling equals on the literal "1" avoids an exception when the user type is null. Both
        // the type check and the store-id match must hold. Otherwise the row is reset to white, so
        // a recycled holder loses an earlier highlight.
        if ("1".equals(AccountHelper.getUser().getUserType()) && AccountHelper.getUser().getStoreSelected().equals(data.getStoreId())) {
            h.mListItem.setBackgroundColor(Color.parseColor("#DDDDDD"));
        } else {
            h.mListItem.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        h.mStoreName.setText(StringUtils.formatSomeAgo(data.getStoreName()));
        h.mBuy_Time.setText(String.format("购买时间：%s", data.getAuditTime()));
        // The image is first set from the URI. The Glide request further down targets the same
        // ImageView, so Glide's placeholder and loaded bitmap replace it.
        h.mImg.setImageURI(Uri.parse(data.getStoreImage()));
        h.mBackMoney.setText(String.format("待返金额：￥%s", StringUtils.formatSomeAgo(data.getCashBackMoney())));
        // Numbering is position + 1, so the first bound row shows "1" and the tenth shows "10".
        h.mNumber.setText(String.valueOf((position + 1)));
        Glide.with(mContext).load(data.getStoreImage()).asBitmap().placeholder(R.color.black_alpha_48).error(R.color.black_alpha_48).into(h.mImg);
    }
}
