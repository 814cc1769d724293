/*
 * Lists the members a promoter has bound, under a header view, one ShopVIPPromotionDetailsList
 * item per row. Each row shows nickname, a partly hidden phone, bind date and head image. The
 * constructor passes style 3 to the base adapter and registers the adapter as its own header
 * callback. The base then builds the header through onCreateHeaderHolder and each member row
 * through onBindViewDefaultViewHolder.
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
import com.quamevex.shop.mao.bean.ShopVIPPromotionDetailsList;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopVipPromotionDetailsAdapter extends BaseRecyclerAdapter<ShopVIPPromotionDetailsList> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {

    public ShopVipPromotionDetailsAdapter(Context context) {
        super(context, 3);
        setOnLoadingHeaderCallBack(this);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_promotion_details, parent, false));
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, ShopVIPPromotionDetailsList list, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.member_name.setText(list.getNickName());
        String mobilePhone = list.getMobilePhone();
        //对电话号码中间进行隐藏
        if (!TextUtils.isEmpty(mobilePhone)) {
            // Characters 3 to 6 are replaced, so "13812345678" becomes "138****5678". A number of
            // 4 to 6 characters loses everything after the third, so "12345" gives "123****". A
            // number shorter than 3 characters makes replace throw.
            StringBuffer stringBuffer = new StringBuffer(mobilePhone).replace(3, 7, "****");
            mHolder.phone_details.setText(stringBuffer);
        } else {
            // An empty or null number writes a single space, which clears the text of a recycled
            // row.
            mHolder.phone_details.setText(" ");
        }

        mHolder.lock_time.setText("绑定时间：" + list.getApplyDate());
        // No empty check guards the head URL. The placeholder shows while loading and the default
        // face shows on failure.
        Glide.with(mContext)
                .load(list.getHeadImgUrl())
                .asBitmap()
                .placeholder(R.color.black_alpha_48)
                .error(R.mipmap.widget_default_face)
                .into(mHolder.member_img);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        //成员名称
        TextView member_name;
        //成员绑定电话号码
        TextView phone_details;
        //绑定时间
        TextView lock_time;
        //成员图片
        CircleImageView member_img;

        public ViewHolder(View itemView) {
            super(itemView);
            member_name = (TextView) itemView.findViewById(R.id.member_name);
            phone_details = (TextView) itemView.findViewById(R.id.phone_details);
            lock_time = (TextView) itemView.findViewById(R.id.lock_time);
            member_img = (CircleImageView) itemView.findViewById(R.id.member_img);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // The header row reuses the base adapter's single mHeaderView, and the header bind below
        // does nothing.
        return new HeaderViewHolder(mHeaderView);
    }

    @Override
    public void onBindViewHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
