/*
 * Shows AgentStoreSellerItem records as rows of the item_list_seller_store layout, each with a
 * store image loaded by Glide and the store name. The holder binds its two views when it is
 * created. Each bind replaces both views, so a reused row keeps neither an earlier store's picture
 * nor its name.
 */
package com.quamevex.shop.agent.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.mao.bean.old.AgentStoreSellerItem;

public class AgentStoreSellerListAdapter extends BaseRecyclerAdapter<AgentStoreSellerItem> {
    public AgentStoreSellerListAdapter(Context context) {
        // This adapter passes 2 to BaseRecyclerAdapter, where the other adapters in this package
        // pass 0. The base class decides what that value selects.
        super(context, 2);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_seller_store, parent, false));
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, AgentStoreSellerItem item, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Using the colour as both placeholder and error image means a null or failing URL still
        // overwrites the picture left from the row's previous item.
        Glide.with(mContext)
                .load(item.getStoreImageURL())
                .asBitmap()
                .placeholder(R.color.black_alpha_48)
                .error(R.color.black_alpha_48)
                .into(viewHolder.img);
        viewHolder.storeName.setText(item.getStoreName());

    }

    /**
     * ButterKnife.bind assigns img and storeName through
     * AgentStoreSellerListAdapter$ViewHolder_ViewBinding, so both are set once the constructor
     * returns.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;

        @BindView(R.id.store_name)
        TextView storeName;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
