/*
 * Lists promoters under a header view, one ShopVIPPromotionList item per row. Each row shows
 * nickname, phone, bind date, head image, promoted-member count and an unbound marker. The
 * constructor passes style 3 to the base adapter and registers the adapter itself as the header
 * callback. The header holder methods at the end of the class serve that callback, while
 * onBindViewDefaultViewHolder fills every item row.
 */
package com.quamevex.shop.mao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.mao.bean.ShopVIPPromotionList;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopVipPromotionAdapter extends BaseRecyclerAdapter<ShopVIPPromotionList> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {

    public ShopVipPromotionAdapter(Context context) {
        super(context, 3);
        setOnLoadingHeaderCallBack(this);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_promotion_main, parent, false));
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, ShopVIPPromotionList list, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.clerk_name.setText(list.getNickName());
        String mobilePhone = list.getMobilePhone();
        // The number is shown exactly as received.
        mHolder.member_phone.setText(mobilePhone);
        mHolder.member_lock_time.setText("绑定时间：" + list.getApplyDate());
        // The head URL is loaded without an empty check. The translucent placeholder shows while
        // loading and the default face shows on failure.
        Glide.with(mContext)
                .load(list.getHeadImgUrl())
                .asBitmap()
                .placeholder(R.color.black_alpha_48)
                .error(R.mipmap.widget_default_face)
                .into(mHolder.member_img);
        String memberCountStr = Integer.toString(list.getMemberCount());
        // A positive count gets the 人 suffix, so 5 becomes "5人". Zero or less writes a single
        // space, so a recycled row drops its old count.
        if (list.getMemberCount() > 0) {
            mHolder.promotion_count.setText(memberCountStr + "人");
        } else {
            mHolder.promotion_count.setText(" ");
        }
        //已解绑状态下显示已解绑（6：解绑）
        if (list.getBindingStatus().equals("6")) {
            mHolder.promotion_status.setVisibility(View.VISIBLE);
            mHolder.promotion_status.setText("已解绑");
        } else {
            mHolder.promotion_status.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        //推广人名称
        TextView clerk_name;
        //推广人电话
        TextView member_phone;
        //绑定时间
        TextView member_lock_time;
        //会员图片
        CircleImageView member_img;
        //推广会员个数
        TextView promotion_count;
        //解绑状态
        TextView promotion_status;

        public ViewHolder(View itemView) {
            super(itemView);
            clerk_name = (TextView) itemView.findViewById(R.id.clerk_name);
            member_phone = (TextView) itemView.findViewById(R.id.member_phone);
            member_lock_time = (TextView) itemView.findViewById(R.id.member_lock_time);
            member_img = (CircleImageView) itemView.findViewById(R.id.member_img);
            promotion_count = (TextView) itemView.findViewById(R.id.promotion_count);
            promotion_status = (TextView) itemView.findViewById(R.id.promotion_status);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // The header holder wraps the base adapter's mHeaderView instead of inflating a layout.
        return new HeaderViewHolder(mHeaderView);
    }

    @Override
    public void onBindViewHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
