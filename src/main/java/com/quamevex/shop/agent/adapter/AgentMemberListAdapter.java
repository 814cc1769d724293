/*
 * Displays AgentMember records using the item_list_seller_info row layout. Creating a holder
 * inflates the row and binds its views. Binding an item loads the seller image with Glide and
 * writes the seller's name, phone, store value and a one-based row number. Every bind sets all
 * five views, which matters because a recycled holder still shows the previous item.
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
import com.quamevex.shop.mao.bean.old.AgentMember;

public class AgentMemberListAdapter extends BaseRecyclerAdapter<AgentMember> {
    public AgentMemberListAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the row gets the parent's layout
        // params and RecyclerView adds it.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_seller_info, parent, false));
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, AgentMember item, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The placeholder colour also serves as the error image. A missing or failing URL
        // therefore still leaves a plain colour rather than an earlier seller's picture.
        Glide.with(mContext)
                .load(item.getSellerImageURL())
                .asBitmap()
                .placeholder(R.color.black_alpha_48)
                .error(R.color.black_alpha_48)
                .into(viewHolder.mAgentImage);
        viewHolder.mSellerName.setText(item.getSellerName());
        viewHolder.mAgentPhone.setText(item.getSellerPhone());
        // The view bound to deal_num shows whatever getSellerStore returns.
        viewHolder.mDealNum.setText(item.getSellerStore());
        // The number follows the adapter position. For example, position 4 shows as "5".
        viewHolder.mSellernum.setText(String.valueOf(position + 1));

    }

    /**
     * ButterKnife.bind fills these fields through AgentMemberListAdapter$ViewHolder_ViewBinding,
     * which writes them directly, so they must stay non-private.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.agent_image)
        ImageView mAgentImage;

        @BindView(R.id.sellerName)
        TextView mSellerName;

        @BindView(R.id.agentPhone)
        TextView mAgentPhone;

        @BindView(R.id.deal_num)
        TextView mDealNum;

        @BindView(R.id.sellernum)
        TextView mSellernum;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
