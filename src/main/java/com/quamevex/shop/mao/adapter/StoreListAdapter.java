/*
 * Lists stores in rv_item_store_list rows, each with a photo, a title made of name and status
 * text, and the address. The base adapter creates holders through onCreateDefaultViewHolder and
 * passes each StoreItem to onBindViewDefaultViewHolder, which fills the three views.
 */
package com.quamevex.shop.mao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.store.bean.StoreItem;

public class StoreListAdapter extends
        BaseRecyclerAdapter<StoreItem> {

    public StoreListAdapter(Context context) {
        // Style 0 is passed on to the base adapter.
        super(context, 0);
    }


    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_store_list, parent, false));
    }


    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, StoreItem item, int position) {
        ViewHolder mHolder = (ViewHolder) holder;

        // The photo URL is loaded without an empty check. The translucent colour shows while
        // loading and ic_split_graph shows when the load fails.
        Glide.with(mContext)
                .load(item.getStorePhoto())
                .asBitmap()
                .placeholder(R.color.black_alpha_48)
                .error(R.mipmap.ic_split_graph)
                .into(mHolder.img);

        // Name and status text are joined as name(status), so "East" with status "Open" gives
        // "East(Open)". A null part prints as "null".
        mHolder.mTextTitle_store_name.setText(String.format("%s(%s)", item.getStoreName(), item.getStoreStatusText()));

        // An empty address clears the text view, so no text from a recycled row remains.
        if (!TextUtils.isEmpty(item.getStoreAddress()))
            mHolder.storeAddress.setText(String.format("地址：%s", item.getStoreAddress()));
        else
            mHolder.storeAddress.setText("");

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView mTextTitle_store_name;
        TextView storeAddress;

        /**
         * Each view is found once when the holder is made and reused for every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            img = (ImageView) itemView.findViewById(R.id.store_img);
            mTextTitle_store_name = (TextView) itemView.findViewById(R.id.store_name);
            storeAddress = (TextView) itemView.findViewById(R.id.store_address_tv);
        }
    }
}
