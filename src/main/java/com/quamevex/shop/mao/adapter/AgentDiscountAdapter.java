/*
 * Adapter that lists agent discount applications with the store alias, address and application
 * time. It adds a completion time when the adapter was built with type 1. The type is fixed for
 * each adapter instance, so every row in one list follows the same rule.
 */
package com.quamevex.shop.mao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.mao.bean.AgentDiscountItem;

public class AgentDiscountAdapter extends BaseRecyclerAdapter<AgentDiscountItem> {

    /**
     * This field is set only in the constructor. A value of 1 enables the completion-time line on
     * each bound row, and any other value leaves that view as the layout defines it.
     */
    private int type;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameTV;
        TextView addressTV;
        TextView startTimeTV;
        TextView endTimeTV;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTV = (TextView) itemView.findViewById(R.id.agent_discount_item_name_tv);
            addressTV = (TextView) itemView.findViewById(R.id.agent_discount_item_address_tv);
            startTimeTV = (TextView) itemView.findViewById(R.id.agent_discount_item_start_time_tv);
            endTimeTV = (TextView) itemView.findViewById(R.id.agent_discount_item_end_time_tv);
        }
    }

    public AgentDiscountAdapter(Context context, int type) {
        super(context, 2);
        this.type = type;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_agent_discount, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, AgentDiscountItem data, int position) {
        ViewHolder h = (ViewHolder) holder;
        h.nameTV.setText(data.getAliasName());
        h.addressTV.setText(data.getStoreAddress());
        h.startTimeTV.setText(String.format("申请时间：%s", data.getCreateDate()));
        // No else branch hides endTimeTV. Because type does not change after construction, a
        // recycled holder cannot carry a visible end time into a list that should not show one.
        if (type == 1) {
            h.endTimeTV.setVisibility(View.VISIBLE);
            h.endTimeTV.setText(String.format("完成时间：%s", data.getUpdateDate()));
        }
    }
}
