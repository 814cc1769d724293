/*
 * Shows ShopPosterItem entries as selectable tiles in rv_item_poster_style rows. The base adapter
 * asks onCreateDefaultViewHolder for a holder per row, then passes each item to
 * onBindViewDefaultViewHolder. That method casts back to the local ViewHolder and sets image,
 * caption and background from the item alone.
 */
package com.quamevex.shop.mao.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.mao.bean.ShopPosterItem;

public class ShopPosterAdapter extends
        BaseRecyclerAdapter<ShopPosterItem> {

    public ShopPosterAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_poster_style, parent, false));
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, ShopPosterItem item, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        // A style name of exactly "#" hides the caption and centres the image unscaled. Any other
        // name, null included, shows the caption and stretches the image. Both branches set
        // visibility and scale type, so a recycled row keeps nothing from its previous item.
        if ("#".equals(item.getStyleName())) {
            mHolder.textView.setVisibility(View.GONE);
            mHolder.imageView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            mHolder.textView.setVisibility(View.VISIBLE);
            mHolder.textView.setText(item.getStyleName());
            mHolder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        mHolder.imageView.setImageResource(item.getImgId());
        // The selected colour is read at bind time, so a change of isSelect only shows once the
        // row is bound again.
        mHolder.linearLayout.setBackgroundColor(ContextCompat.getColor(mContext, item.isSelect() ? R.color.poster_selected_bg_color : R.color.white));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView textView;
        LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.poster_item_iv);
            textView = (TextView) itemView.findViewById(R.id.poster_item_tv);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.poster_ll);
        }
    }

}
