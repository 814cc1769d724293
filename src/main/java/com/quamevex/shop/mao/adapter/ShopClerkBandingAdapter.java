/*
 * Lists clerks who are bound to a shop or invited to it. Each row shows an avatar, name, phone, a
 * date and a status action. The binding status code picks the action text, its colour and the date
 * label. A tap on the action sends the row position to the listener set through
 * setOnClerkBandingListener, and the caller decides what the action does. The avatar falls back to
 * a default face when the URL is empty or the load fails.
 */
package com.quamevex.shop.mao.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopClerkBandingAdapter extends BaseRecyclerAdapter<ShopVipClerkBandingItem> {

    /**
     * Receives status taps. It is read when a tap happens, not when the row is bound, so it must
     * be set before the user can tap a row.
     */
    private OnClerkBandingListener onClerkBandingListener;

    public void setOnClerkBandingListener(OnClerkBandingListener onClerkBandingListener) {
        this.onClerkBandingListener = onClerkBandingListener;
    }

    public ShopClerkBandingAdapter(Context context) {
        super(context, 2);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView circleImageView;
        TextView nameTV, phoneTV, timeTV, statusTV;

        public ViewHolder(View itemView) {
            super(itemView);

            circleImageView = (CircleImageView) itemView.findViewById(R.id.vip_clerk_head_civ);
            nameTV = (TextView) itemView.findViewById(R.id.vip_clerk_name_tv);
            phoneTV = (TextView) itemView.findViewById(R.id.vip_clerk_phone_tv);
            timeTV = (TextView) itemView.findViewById(R.id.vip_clerk_time_tv);
            statusTV = (TextView) itemView.findViewById(R.id.vip_clerk_status_tv);
        }
    }

    /**
     * Callback for the status text. It receives the position that was captured when the row was
     * bound.
     */
    public interface OnClerkBandingListener {

        void onStatusClick(int position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_vip_clerk, parent, false));
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, ShopVipClerkBandingItem item, final int position) {

        ViewHolder mViewHolder = (ViewHolder) holder;

        // When a URL is present, Glide loads the avatar, showing a tint while loading and the
        // default face if the load fails.
        if (!TextUtils.isEmpty(item.getHeadImgUrl())) {
            Glide.with(mContext).load(item.getHeadImgUrl()).asBitmap().placeholder(R.color.black_alpha_48)
                    .error(R.mipmap.widget_default_face).into(mViewHolder.circleImageView);
        } else {
            // When there is no URL, any load still running for this recycled view is cleared
            // first. That stops it from overwriting the default face when it finishes.
            Glide.clear(mViewHolder.circleImageView);
            mViewHolder.circleImageView.setImageResource(R.mipmap.widget_default_face);
        }

        mViewHolder.nameTV.setText(item.getNickName());
        mViewHolder.phoneTV.setText(item.getMobilePhone());

        String bindingStatus = item.getBindingStatus();

        // Status "2" shows the unbind label in its own colour and labels the date as the binding
        // time. Calling equals on the literal means a null status raises no exception and falls to
        // the last branch.
        if ("2".equals(bindingStatus)) {

            mViewHolder.statusTV.setText("解绑");
            mViewHolder.statusTV.setTextColor(ContextCompat.getColor(mContext, R.color.vip_clerk_my_status));
            mViewHolder.timeTV.setText(String.format("绑定时间：%s", item.getApplyDate()));

        } else if ("3".equals(bindingStatus)) {

            // Status "3" shows the re-invite label in a second colour and labels the date as the
            // invite time.
            mViewHolder.statusTV.setText("再次邀请");
            mViewHolder.statusTV.setTextColor(ContextCompat.getColor(mContext, R.color.vip_clerk_pass_status));
            mViewHolder.timeTV.setText(String.format("邀请时间：%s", item.getApplyDate()));

        } else {
            // Any other status, null included, shows no action text, and this branch does not set
            // a colour. The date is still labelled as the invite time.
            mViewHolder.statusTV.setText("");
            mViewHolder.timeTV.setText(String.format("邀请时间：%s", item.getApplyDate()));
        }

        // A new click listener is attached on every bind and replaces the previous one. It
        // captures the position passed to this bind, which is why that parameter is final.
        mViewHolder.statusTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClerkBandingListener.onStatusClick(position);
            }
        });

    }
}
