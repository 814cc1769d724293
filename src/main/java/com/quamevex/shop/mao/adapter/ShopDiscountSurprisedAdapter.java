/*
 * Shows a list of ShopDiscountPrize entries, one row per entry with a refund ratio and a win-prize
 * ratio. BaseRecyclerAdapter asks onCreateDefaultViewHolder for a row built from
 * rv_item_discount_surprised, then calls onBindViewDefaultViewHolder to fill its two text views
 * from the model.
 */
package com.quamevex.shop.mao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.mao.bean.ShopDiscountPrize;

public class ShopDiscountSurprisedAdapter extends BaseRecyclerAdapter<ShopDiscountPrize> {
    public ShopDiscountSurprisedAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_discount_surprised, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, ShopDiscountPrize model, int position) {
        // The cast relies on the holder having come from onCreateDefaultViewHolder above, which
        // only returns this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        // Ratios arrive as text with "%" appended, e.g. "5" shows as "5%". A null or empty ratio
        // leaves the field blank.
        if (!TextUtils.isEmpty(model.getRefundRatio())) {
            viewHolder.refundTV.setText(model.getRefundRatio() + "%");
        } else {
            // Blanking is needed because rows are recycled: without it a row would keep the ratio
            // of the entry it showed before.
            viewHolder.refundTV.setText("");
        }
        if (!TextUtils.isEmpty(model.getWinPrizeRatio())) {
            viewHolder.prizeTV.setText(model.getWinPrizeRatio() + "%");
        } else {
            viewHolder.prizeTV.setText("");
        }
    }

    /**
     * Looks up the two text views once per inflated row so each bind only sets text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView refundTV, prizeTV;

        public ViewHolder(View itemView) {
            super(itemView);
            refundTV = itemView.findViewById(R.id.discount_surprised_item_refund_tv);
            prizeTV = itemView.findViewById(R.id.discount_surprised_item_prize_tv);
        }
    }
}
