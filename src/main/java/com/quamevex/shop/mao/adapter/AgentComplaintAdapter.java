/*
 * RecyclerView adapter that renders agent complaint rows with the store name, address and
 * complaint time. Depending on the review status, a row also shows a second time line or a
 * relative-time status label. ViewHolder caches the row's TextViews once per inflated layout, and
 * onBindViewDefaultViewHolder fills them from each AgentComplaintItem.
 */
package com.quamevex.shop.mao.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.mao.bean.AgentComplaintItem;
import com.quamevex.shop.mao.utils.DateUtils;

public class AgentComplaintAdapter extends BaseRecyclerAdapter<AgentComplaintItem> {


    public AgentComplaintAdapter(Context context) {
        super(context, 2);
    }

    /**
     * Looks up the five TextViews once when the row is inflated, so rebinding a recycled row does
     * not repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvStoreName;
        TextView tvLocation;
        TextView tvCreateTime;
        TextView tvUpdateTime;
        TextView tvStatue;

        ViewHolder(View itemView) {
            super(itemView);
            tvStoreName = (TextView) itemView.findViewById(R.id.tv_store_name);
            tvLocation = (TextView) itemView.findViewById(R.id.tv_location);
            tvCreateTime = (TextView) itemView.findViewById(R.id.tv_create_time);
            tvUpdateTime = (TextView) itemView.findViewById(R.id.tv_update_time);
            tvStatue = (TextView) itemView.findViewById(R.id.tv_statue);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_agent_complaint, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, AgentComplaintItem data, int position) {
        // The cast holds because onCreateDefaultViewHolder in this class creates only this
        // ViewHolder type for default rows.
        ViewHolder h = (ViewHolder) holder;
        h.tvStoreName.setText(data.getStoreName());
        h.tvLocation.setText(data.getStoreAddress());

        // The review status must be a numeric string, or parseInt throws NumberFormatException.
        // Statuses 0, 1 and 4 hide the update line. Status 2 shows the merchant handling date and
        // 3 shows the review date. Any other value sets no time line, so a recycled holder keeps its
        // previous time lines.
        h.tvStatue.setVisibility(View.GONE);
        switch (Integer.parseInt(data.getStoreReviewStatus())) {
            case 0:
                h.tvCreateTime.setText(String.format("投诉时间：%s", data.getCreateDate()));
                h.tvUpdateTime.setVisibility(View.GONE);
                break;
            case 1:
                h.tvCreateTime.setText(String.format("投诉时间：%s", data.getCreateDate()));
                h.tvUpdateTime.setVisibility(View.GONE);
                break;
            case 2:
                h.tvCreateTime.setText(String.format("投诉时间：%s", data.getCreateDate()));
                h.tvUpdateTime.setVisibility(View.VISIBLE);
                h.tvUpdateTime.setText(String.format("商家处理时间：%s", data.getHearDate()));
                break;
            case 3:
                h.tvCreateTime.setText(String.format("投诉时间：%s", data.getCreateDate()));
                h.tvUpdateTime.setVisibility(View.VISIBLE);
                h.tvUpdateTime.setText(String.format("审理时间：%s", data.getAgentUpdateDate()));
                break;
            // Only status 4 turns the status label back on after it was hidden above. It fills the
            // label with DateUtils.timeAgo of the creation value and a swipe-refresh colour, and
            // every other status leaves the label hidden.
            case 4:
                h.tvCreateTime.setText(String.format("投诉时间：%s", data.getCreateDate()));
                h.tvUpdateTime.setVisibility(View.GONE);
                h.tvStatue.setVisibility(View.VISIBLE);
                h.tvStatue.setText(DateUtils.timeAgo(data.getCreateDateAgo()));
                // ContextCompat.getColor resolves the colour resource against mContext in a way
                // that works across API levels.
                h.tvStatue.setTextColor(ContextCompat.getColor(mContext, R.color.swiperefresh_color3));
                break;
            default:
                break;
        }
    }
}
