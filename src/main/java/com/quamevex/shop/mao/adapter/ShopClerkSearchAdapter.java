/*
 * Shows clerk search results as rows with an avatar, nickname and mobile number. Rows are inflated
 * from rv_item_clerk_search. Each row is filled from the ShopVIPClerkSearchItem that
 * BaseRecyclerAdapter passes in for its position.
 */
package com.quamevex.shop.mao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.mao.bean.ShopVIPClerkSearchItem;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopClerkSearchAdapter extends BaseRecyclerAdapter<ShopVIPClerkSearchItem> {

    private OnClerkSearchListener onClerkSearchListener;

    public void setOnClerkSearchListener(OnClerkSearchListener onClerkSearchListener) {
        this.onClerkSearchListener = onClerkSearchListener;
    }

    public ShopClerkSearchAdapter(Context context) {
        super(context, 0);
    }

    /**
     * Looks up the avatar, name, phone and status views once per inflated row, using the search
     * layout's own ids.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView circleImageView;
        TextView nameTV, phoneTV, statusTV;

        public ViewHolder(View itemView) {
            super(itemView);

            circleImageView = (CircleImageView) itemView.findViewById(R.id.vip_clerk_search_head_civ);
            nameTV = (TextView) itemView.findViewById(R.id.vip_clerk_search_name_tv);
            phoneTV = (TextView) itemView.findViewById(R.id.vip_clerk_search_phone_tv);
            statusTV = (TextView) itemView.findViewById(R.id.vip_clerk_search_status_tv);
        }
    }

    /**
     * Callback contract that takes a row position, the same shape as the binding list's listener.
     */
    public interface OnClerkSearchListener{

        void onStatusClick(int position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_clerk_search, parent, false));
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, ShopVIPClerkSearchItem item, int position) {

        ViewHolder mViewHolder = (ViewHolder) holder;

        // A null or empty URL skips Glide. Otherwise the avatar loads with a tinted placeholder
        // and falls back to the default face on error.
        if (!TextUtils.isEmpty(item.getHeadImgUrl())) {
            Glide.with(mContext).load(item.getHeadImgUrl()).asBitmap().placeholder(R.color.black_alpha_48)
                    .error(R.mipmap.widget_default_face).into(mViewHolder.circleImageView);
        } else {
            // Clearing cancels any load this recycled view may still have running for an earlier
            // item, so that load cannot replace the default face later.
            Glide.clear(mViewHolder.circleImageView);
            mViewHolder.circleImageView.setImageResource(R.mipmap.widget_default_face);
        }

        mViewHolder.nameTV.setText(item.getNickName());
        // The phone number comes from getMobile here, while the binding list reads getMobilePhone.
        mViewHolder.phoneTV.setText(item.getMobile());

    }
}
