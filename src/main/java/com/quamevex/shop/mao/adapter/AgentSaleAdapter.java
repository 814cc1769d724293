/*
 * Adapter listing an agent's salespeople with an avatar, name, phone, number of signed stores and
 * a 1-based rank number. Each row is filled directly from an AgentMember. The avatar loads through
 * Glide with a translucent black placeholder and error image.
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
import com.quamevex.shop.mao.bean.old.AgentMember;

public class AgentSaleAdapter extends BaseRecyclerAdapter<AgentMember> {


    /**
     * Holds the five row views found once at inflation, so rebinding reuses them instead of
     * searching the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mAgentImage;
        TextView mSellerName;
        TextView mAgentPhone;
        TextView mDealNum;
        TextView mSellernum;

        public ViewHolder(View itemView) {
            super(itemView);
            mAgentImage = (ImageView) itemView.findViewById(R.id.agent_image);
            mSellerName = (TextView) itemView.findViewById(R.id.sellerName);
            mAgentPhone = (TextView) itemView.findViewById(R.id.agentPhone);
            mDealNum = (TextView) itemView.findViewById(R.id.deal_num);
            mSellernum = (TextView) itemView.findViewById(R.id.sellernum);
        }
    }

    public AgentSaleAdapter(Context context) {
        super(context, 2);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_agent_sale, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, AgentMember data, int position) {
        ViewHolder h = (ViewHolder) holder;
        Glide.with(mContext).load(data.getSellerImageURL()).asBitmap().placeholder(R.color.black_alpha_48).error(R.color.black_alpha_48).into(h.mAgentImage);
        h.mSellerName.setText(data.getSellerName());
        h.mAgentPhone.setText(String.format("电话：%s", data.getSellerPhone()));
        h.mDealNum.setText(String.format("已签订店铺数：%s", data.getSellerStore()));
        // The number follows list order, not any field of the member: position 0 shows "1" and
        // position 4 shows "5".
        h.mSellernum.setText(String.valueOf((position + 1)));
    }
}
