/*
 * Lists the rejection history of a complaint, one row per ShopComplaintDetailsReject, with the
 * date, the shop's and the agent's text, and the rejection images. The list passed in is kept by
 * reference and read on every count and bind, so the caller must notify the adapter after changing
 * it.
 */
package com.quamevex.shop.mao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.widget.TweetPicturesLayout;
import com.quamevex.shop.mao.bean.ShopComplaintDetailsReject;

import java.util.List;

public class ShopRejectAdapter extends RecyclerView.Adapter<ShopRejectAdapter.ViewHolder> {

    private List<ShopComplaintDetailsReject> list;

    public ShopRejectAdapter(List<ShopComplaintDetailsReject> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_shop_reject_history, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Every field is set on each bind, so a recycled row shows only this entry's values.
        holder.dateTV.setText(list.get(position).getCreateDateReport());
        holder.shopTV.setText(list.get(position).getStoreContent());
        holder.agentTV.setText(list.get(position).getAgentContent());
        holder.tweetPicturesLayout.setImage(list.get(position).getStoreRejectImageList());
    }

    @Override
    public int getItemCount() {
        // The count is the list's current size; an empty list shows no rows.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView dateTV;
        public TextView shopTV;
        public TextView agentTV;
        public TweetPicturesLayout tweetPicturesLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder, not on every bind.
            dateTV = (TextView) itemView.findViewById(R.id.reject_date_tv);
            shopTV = (TextView) itemView.findViewById(R.id.reject_shop_result_tv);
            agentTV = (TextView) itemView.findViewById(R.id.reject_agent_result_tv);
            tweetPicturesLayout = (TweetPicturesLayout) itemView.findViewById(R.id.complaint_shop_reject_images_tpl);
        }
    }

}
