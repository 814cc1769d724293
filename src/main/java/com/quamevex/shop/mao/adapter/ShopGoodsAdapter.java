/*
 * Shows a merchant's goods, one row per ShopGoodsListItem with an image, a shortened name, prices,
 * a description and a status label. Binding picks the price layout from whether the item has a
 * rebate, and picks the label from a numeric status string. Taps on the up/down label go to the
 * OnGoodsDownUpListener passed to setOnGoodsDownUpListener. The listener can be set or replaced at
 * any time, since the click handler reads the field only when the tap happens; with no listener
 * the tap does nothing.
 */
package com.quamevex.shop.mao.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.mao.bean.ShopGoodsListItem;
import com.quamevex.shop.mao.utils.StringUtils;

public class ShopGoodsAdapter extends BaseRecyclerAdapter<ShopGoodsListItem> {

    private OnGoodsDownUpListener onGoodsDownUpListener;

    public void setOnGoodsDownUpListener(OnGoodsDownUpListener onGoodsDownUpListener) {
        this.onGoodsDownUpListener = onGoodsDownUpListener;
    }

    public ShopGoodsAdapter(Context context) {
        super(context, 2);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_shop_recommend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, final ShopGoodsListItem model, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Glide shows a translucent black placeholder while loading and a fallback image if
        // loading fails.
        Glide.with(mContext)
                .load(model.getMerchImage())
                .asBitmap()
                .placeholder(R.color.black_alpha_48)
                .error(R.mipmap.ic_split_graph)
                .into(viewHolder.goodsIV);

        viewHolder.nameTV.setText(StringUtils.getWrapALineLess(model.getMerchName(), 6));
        //这里判断商品是否有返点
        if (!(model.getMerchRebate() == null || model.getMerchRebate().doubleValue() == 0)) {
            if (model.getMerchRebate() != null) {
                viewHolder.redPriceTV.setText(StringUtils.headSmallText("￥" +
                        StringUtils.decimalNum(model.getMerchRebate().doubleValue())));
            }
            if (model.getMerchPrice() != null) {
                // Made visible again because a recycled row may have hidden it in the no-rebate
                // branch.
                viewHolder.gayPriceTV.setVisibility(View.VISIBLE);
                viewHolder.gayPriceTV.setText(StringUtils.deleteLineText("￥" +
                        StringUtils.decimalNum(model.getMerchPrice().doubleValue())));
            }

        } else {
            viewHolder.gayPriceTV.setVisibility(View.GONE);
            viewHolder.redPriceTV.setText(StringUtils.headSmallText("￥" +
                    StringUtils.decimalNum(model.getMerchPrice().doubleValue())));
        }
        viewHolder.explainTV.setText(model.getMerchDescribe());
        // getMerchStatus must hold an integer string, or parseInt throws NumberFormatException.
        // Statuses 1 and 3 show the tappable up/down label; 2 and 4 show the plain status label,
        // with 4 in red. Any other number changes neither label, so the row keeps what the
        // recycled view showed.
        switch (Integer.parseInt(model.getMerchStatus())) {
            case 1:
                viewHolder.statusUpDownTV.setVisibility(View.VISIBLE);
                viewHolder.statusTV.setVisibility(View.GONE);
                viewHolder.statusUpDownTV.setText("上架");
                viewHolder.statusUpDownTV.setTextColor(ContextCompat.getColor(mContext, R.color.goods_add_up));
                break;
            case 2:
                viewHolder.statusUpDownTV.setVisibility(View.GONE);
                viewHolder.statusTV.setVisibility(View.VISIBLE);
                viewHolder.statusTV.setText("待审核");
                viewHolder.statusTV.setTextColor(ContextCompat.getColor(mContext, R.color.shop_goods_item_handle));
                break;
            case 3:
                viewHolder.statusUpDownTV.setVisibility(View.VISIBLE);
                viewHolder.statusTV.setVisibility(View.GONE);
                viewHolder.statusUpDownTV.setText("下架");
                viewHolder.statusUpDownTV.setTextColor(ContextCompat.getColor(mContext, R.color.goods_add_down));
                break;
            case 4:
                viewHolder.statusUpDownTV.setVisibility(View.GONE);
                viewHolder.statusTV.setVisibility(View.VISIBLE);
                viewHolder.statusTV.setText("驳回");
                viewHolder.statusTV.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                break;
        }
        // The position passed on is the one captured at bind time, so it stays right only while
        // rows are rebound after list changes.
        viewHolder.statusUpDownTV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onGoodsDownUpListener != null) {
                    onGoodsDownUpListener.onDownUpClick(position);
                }
            }
        });

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsIV, statusIV;
        TextView nameTV, redPriceTV, gayPriceTV, explainTV, statusTV, statusUpDownTV;

        public ViewHolder(View itemView) {
            super(itemView);
            goodsIV = itemView.findViewById(R.id.shop_recommend_rv_item_iv);
            statusIV = itemView.findViewById(R.id.shop_recommend_rv_item_status_iv);
            nameTV = itemView.findViewById(R.id.shop_recommend_rv_item_name_tv);
            redPriceTV = itemView.findViewById(R.id.shop_recommend_rv_item_red_price_tv);
            gayPriceTV = itemView.findViewById(R.id.shop_recommend_rv_item_gay_price_tv);
            explainTV = itemView.findViewById(R.id.shop_recommend_rv_item_explain_tv);
            statusTV = itemView.findViewById(R.id.shop_recommend_rv_item_status_tv);
            statusUpDownTV = itemView.findViewById(R.id.shop_recommend_rv_item_status_up_down_tv);
        }
    }

    /**
     * Receives the adapter position of a row whose up/down label was tapped.
     */
    public interface OnGoodsDownUpListener {
        void onDownUpClick(int position);
    }
}
