/*
 * Shows order messages, one numbered row per OrderCenterItem with the buyer's avatar, nickname,
 * paid amount, order time, an optional phone number and the message text. Rows come from
 * rv_item_shop_order_message via onCreateDefaultViewHolder and are filled by
 * onBindViewDefaultViewHolder. Binding loads the avatar with Glide and falls back to a default
 * face if loading fails.
 */
package com.quamevex.shop.mao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.mao.bean.old.OrderCenterItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

public class ShopOrderMessageAdapter extends BaseRecyclerAdapter<OrderCenterItem> {

    public ShopOrderMessageAdapter(Context context) {
        super(context, 2);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_shop_order_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, final OrderCenterItem model, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Glide.with(mContext)
                .load(model.getEssageImage())
                .asBitmap()
                .placeholder(R.color.black_alpha_48)
                .error(R.mipmap.widget_default_face)
                .into(viewHolder.ivUserPortrait);
        viewHolder.tvUserName.setText(model.getEmeberNickname());
        // Rounds the amount to two decimals in the device locale, e.g. 12.5 gives "12.50", though
        // locales with a comma decimal separator give "12,50".
        String amountTemp = String.format(Locale.getDefault(), "%.2f", Float.valueOf(model.getOrderAmount()));
        String amount = String.format("成功支付￥%s", amountTemp);
        Spannable myAmount = Spannable.Factory.getInstance().newSpannable(amount);
        // Indexes 0 to 4 cover the four leading characters before ￥, shrinking that prefix to 80
        // percent so the currency sign and amount stay at full size.
        myAmount.setSpan(new RelativeSizeSpan(0.8f), 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        viewHolder.tvAmount.setText(myAmount);
        viewHolder.tvOrderTime.setText("订单时间：" + model.getOrderCreate());

        // Visibility is set on both branches because a recycled row may have hidden or shown the
        // phone line for an earlier item.
        if (!TextUtils.isEmpty(model.getEmberPhone())) {
            viewHolder.tvUserPhone.setVisibility(View.VISIBLE);
            viewHolder.tvUserPhone.setText("手机号：" +model.getEmberPhone());
        } else {
            viewHolder.tvUserPhone.setVisibility(View.GONE);
        }

        viewHolder.tvDetail.setText(model.getOrderMessageText());
        // Numbers rows from 1 by adapter position, e.g. position 0 shows "1".
        viewHolder.mNumber.setText(String.valueOf(position + 1));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ivUserPortrait;
        TextView tvUserName, tvAmount, tvUserPhone, tvOrderTime, tvDetail, mNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            ivUserPortrait = itemView.findViewById(R.id.iv_user_portrait);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvUserPhone = itemView.findViewById(R.id.tv_user_phone);
            tvOrderTime = itemView.findViewById(R.id.tv_order_time);
            tvDetail = itemView.findViewById(R.id.tv_detail);
            mNumber = itemView.findViewById(R.id.number);
        }
    }
}
