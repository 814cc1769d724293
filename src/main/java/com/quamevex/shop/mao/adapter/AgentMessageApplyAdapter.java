/*
 * Adapter for agent messages about store applications. Each row shows the address, message time,
 * phone, contact name, an unread dot and a message type. The type label and icon depend on
 * isOpenStore: true shows the new-store recommendation, and false shows the open-a-store request.
 */
package com.quamevex.shop.mao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.mao.bean.old.NewStoreMsgListBean;

public class AgentMessageApplyAdapter extends BaseRecyclerAdapter<NewStoreMsgListBean> {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivMsgType;
        ImageView ivUnread;
        TextView tvMsgType;
        TextView tvMsgTime;
        TextView tvStoreName;
        TextView tvStorePhone;
        TextView tvAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            ivMsgType = (ImageView) itemView.findViewById(R.id.iv_msg_type);
            ivUnread = (ImageView) itemView.findViewById(R.id.iv_unread);
            tvMsgType = (TextView) itemView.findViewById(R.id.tv_msg_type);
            tvMsgTime = (TextView) itemView.findViewById(R.id.tv_msg_time);
            tvStoreName = (TextView) itemView.findViewById(R.id.tv_store_name);
            tvStorePhone = (TextView) itemView.findViewById(R.id.tv_store_phone);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
        }
    }

    public AgentMessageApplyAdapter(Context context) {
        super(context, 2);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_agent_message_apply, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, NewStoreMsgListBean data, int position) {
        ViewHolder h = (ViewHolder) holder;

        h.tvAddress.setText(data.getAddress());
        h.tvMsgTime.setText(data.getMsgTime());
        h.tvStorePhone.setText(data.getMobilePhone());
        // The store-name view shows the contact person returned by getContacts.
        h.tvStoreName.setText(data.getContacts());
        // INVISIBLE rather than GONE keeps the dot's space, so read and unread rows have the same
        // layout width.
        h.ivUnread.setVisibility(data.isRead() ? View.INVISIBLE : View.VISIBLE);
        // Both branches set the text and the icon, so a recycled holder never keeps the previous
        // row's message type.
        if (data.isOpenStore()) {
            h.tvMsgType.setText("新店推荐");
            h.ivMsgType.setImageResource(R.mipmap.recommend_store);
        } else {
            h.tvMsgType.setText("我要开店");
            h.ivMsgType.setImageResource(R.mipmap.open_store_msg);
        }
    }

}
