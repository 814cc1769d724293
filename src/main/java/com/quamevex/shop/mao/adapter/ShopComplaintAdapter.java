/*
 * Lists shop complaints below a header view. Each row shows the description, the update time, a
 * review status with its own text and colour, and a red dot that flags a status change. The
 * adapter registers itself as its own header callback. BaseRecyclerAdapter therefore asks this
 * class for the header holder, which wraps the header view the base class already holds.
 */
package com.quamevex.shop.mao.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.mao.bean.ShopComplaintItem;

public class ShopComplaintAdapter extends BaseRecyclerAdapter<ShopComplaintItem>

        implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {


    public ShopComplaintAdapter(Context context) {

        super(context,3);

        // Registering in the constructor puts the callback in place before any header row is
        // created.
        this.setOnLoadingHeaderCallBack(this);
    }




    static class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvReason;
        TextView tvComplaintTime;
        TextView tvStatue;
        View redDot;
        LinearLayout llItemComplaint;

        ViewHolder(View itemView) {
            super(itemView);

            tvReason = (TextView) itemView.findViewById(R.id.tv_reason);
            tvComplaintTime = (TextView) itemView.findViewById(R.id.tv_complaint_time);
            llItemComplaint = (LinearLayout) itemView.findViewById(R.id.ll_item_complaint);
            tvStatue = (TextView) itemView.findViewById(R.id.tv_statue);
            redDot = itemView.findViewById(R.id.store_item_red_dot);

        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_shop_complaint, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, final ShopComplaintItem item, int position) {

        ViewHolder mHolder = (ViewHolder)holder;

        // The update date is shown as the bean supplies it, with no formatting here.
        mHolder.tvComplaintTime.setText( item.getReviewUpdateDate());
        // "1" shows the red dot and "2" hides it. Any other value, null included, also hides
        // the dot.
        if ("1".equals(item.getStatusChange())) {
            mHolder.redDot.setVisibility(View.VISIBLE);
        } else {
            mHolder.redDot.setVisibility(View.GONE);
        }
        mHolder.tvStatue.setText(item.getAgentReviewStatusStr());
        // The bean supplies a colour resource id, which ContextCompat resolves against the
        // adapter's context. An id with no matching colour resource makes this call throw.
        mHolder.tvStatue.setTextColor(ContextCompat.getColor(mContext, item.getAgentReviewStatusColor()));
        mHolder.tvReason.setText( item.getDesc());

    }

    /**
     * Wraps the mHeaderView field inherited from BaseRecyclerAdapter. Each call creates a new
     * holder around the same view instance.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        return new HeaderViewHolder(mHeaderView);
    }

    /**
     * Left empty because the header needs no per-position binding.
     */
    @Override
    public void onBindViewHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
