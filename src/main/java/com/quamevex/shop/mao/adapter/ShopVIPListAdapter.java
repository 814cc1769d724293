/*
 * Lists ShopVipClerkBandingItem entries in rv_item_business_recommend rows, each with a round head
 * image, nickname, phone and bind date. The base adapter builds holders through
 * onCreateDefaultViewHolder and hands each item to onBindViewDefaultViewHolder, which fills the
 * four views from the item.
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
import com.quamevex.shop.mao.bean.ShopVipClerkBandingItem;
import com.quamevex.shop.mao.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopVIPListAdapter extends BaseRecyclerAdapter<ShopVipClerkBandingItem> {

    public ShopVIPListAdapter(Context context, int showHeaderAndFooterStyle) {
        super(context, showHeaderAndFooterStyle);
    }

    public ShopVIPListAdapter(Context context) {
        // The one-argument form passes style 2 to the base adapter; the two-argument form lets a
        // caller choose the value.
        this(context, 2);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_business_recommend, parent, false));
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, ShopVipClerkBandingItem item, int position) {
        ViewHolder mHolder = (ViewHolder) holder;

        // With an empty head image URL no load is started, so the image view is reset to the default face.
        if (!TextUtils.isEmpty(item.getHeadImgUrl())) {
            // While the image loads, the view shows the translucent black placeholder. A failed
            // load falls back to the same default face used for an empty URL.
            Glide.with(mContext)
                    .load(item.getHeadImgUrl())
                    .asBitmap()
                    .placeholder(R.color.black_alpha_48)
                    .error(R.mipmap.widget_default_face)
                    .into(mHolder.circleImageView);
        } else {
            // Clearing first cancels any load still pending on this recycled view, so it cannot
            // later overwrite the default face.
            Glide.clear(mHolder.circleImageView);
            mHolder.circleImageView.setImageResource(R.mipmap.widget_default_face);
        }

        mHolder.nameTV.setText(item.getNickName());
        // The phone number is not shown raw but passes through StringUtils.getPhoneHide first.
        mHolder.phoneTV.setText(StringUtils.getPhoneHide(item.getMobilePhone()));
        // A null apply date is printed as the text "null" by String.format.
        mHolder.timeTV.setText(String.format("绑定时间：%s", item.getApplyDate()));

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        //头像,名字,电话,时间
        CircleImageView circleImageView;
        TextView nameTV;
        TextView phoneTV;
        TextView timeTV;

        public ViewHolder(View itemView) {
            super(itemView);

            circleImageView = (CircleImageView) itemView.findViewById(R.id.vip_list_head_civ);
            nameTV = (TextView) itemView.findViewById(R.id.vip_list_name_tv);
            phoneTV = (TextView) itemView.findViewById(R.id.vip_list_phone_tv);
            timeTV = (TextView) itemView.findViewById(R.id.vip_list_time_tv);
        }
    }
}
