/*
 * Shows a list of Agent records as rows. onCreateDefaultViewHolder inflates the item_list_agent
 * layout and wraps it in a ViewHolder, whose constructor binds its views.
 * onBindViewDefaultViewHolder then fills those views from the item at a position. RecyclerView
 * hands back recycled holders that still show an earlier item, so every bind writes all five
 * views.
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
import com.quamevex.shop.agent.bean.Agent;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.util.StringUtils;

public class AgentManageListAdapter extends BaseRecyclerAdapter<Agent> {
    private int index = 0;

    public AgentManageListAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params, and
        // leaves RecyclerView to attach the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_agent, parent, false));
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, Agent item, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Glide shows the translucent black colour while the image loads and again if the load
        // fails. A recycled row therefore shows that colour rather than the previous company's
        // image.
        Glide.with(mContext)
                .load(item.getCompanyURL())
                .asBitmap()
                .placeholder(R.color.black_alpha_48)
                .error(R.color.black_alpha_48)
                .into(viewHolder.mCompanyURL);

        viewHolder.mManageArea.setText(item.getManageArea());
        viewHolder.mCompanyName.setText(item.getCompanyName());
        // The row number is one-based and comes from the adapter position, not from the Agent. For
        // example, position 0 displays "1".
        viewHolder.mIndex.setText(String.valueOf(position + 1));

        // The count is written only when it is not empty. Otherwise the view is cleared.
        if (!StringUtils.isEmpty(item.getStoreCount())) {
            viewHolder.mStoreCount.setText(String.valueOf(item.getStoreCount()));
        } else {
            viewHolder.mStoreCount.setText("");
        }
    }

    /**
     * Holds the row's five views. ButterKnife.bind in the constructor fills the annotated fields
     * through AgentManageListAdapter$ViewHolder_ViewBinding, which assigns them directly, so the
     * fields must not be private.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.manageArea)
        TextView mManageArea;

        @BindView(R.id.companyURL)
        ImageView mCompanyURL;

        @BindView(R.id.companyName)
        TextView mCompanyName;

        @BindView(R.id.index)
        TextView mIndex;

        @BindView(R.id.storeCount)
        TextView mStoreCount;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
