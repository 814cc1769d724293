/*
 * Shows a ranked list of agent stores in a RecyclerView. Each row loads the store image with
 * Glide, shows the store name, and is numbered from its adapter position. Rows are created and
 * bound through the BaseRecyclerAdapter hooks, which pass in the item for each position.
 */
package com.quamevex.shop.mao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.mao.bean.old.AgentStoreSellerItem;

public class AgentSaleDetailsAdapter extends BaseRecyclerAdapter<AgentStoreSellerItem> {

    public AgentSaleDetailsAdapter(Context context) {
        super(context, 0);
    }

    /**
     * Looks up the row's three views once, when the row is inflated, so binding does not repeat
     * the lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        ImageView img;
        TextView storeName;
        TextView number;

        public ViewHolder(View itemView) {
            super(itemView);

            img = (ImageView) itemView.findViewById(R.id.img);
            storeName = (TextView) itemView.findViewById(R.id.store_name);
            number = (TextView)itemView.findViewById(R.id.number);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_agent_sale_details,parent,false));
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, AgentStoreSellerItem item, int position) {

        ViewHolder viewHolder = (ViewHolder)holder;

        // The same colour is used as the placeholder and as the error image, so the image slot
        // shows a plain tint while loading and after a failed load.
        Glide.with(mContext).load(item.getStoreImageURL()).asBitmap().placeholder(R.color.black_alpha_48).error(R.color.black_alpha_48).into(viewHolder.img);
        viewHolder.storeName.setText(item.getStoreName());
        // Ranks start at 1: position 0 shows "1". The expression evaluates as (position + 1) + "",
        // which turns the int into text; passing a bare int to setText would be read as a resource
        // id.
        viewHolder.number.setText(position+1+"");

    }
}
