package com.quamevex.shop.mao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.mao.bean.old.BaiChiMessage;
import com.quamevex.shop.util.StringUtils;

/**
 * Each message row is either plain text or a graphic entry with a title image, an arrow and an
 * unread dot.
 */
public class MainMessageAdapter extends BaseRecyclerAdapter<BaiChiMessage>{

    public MainMessageAdapter(Context context) {
        super(context,2);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView messageName;
        TextView messageTime;
        TextView orderContent;

        TextView redTV;

        ImageView rowTV;
        ImageView arrowTV;

        public ViewHolder(View itemView) {
            super(itemView);

            messageName = (TextView) itemView.findViewById(R.id.tv_message_order_title_name);
            messageTime = (TextView) itemView.findViewById(R.id.tv_message_order_time);
            orderContent = (TextView) itemView.findViewById(R.id.tv_message_order_content);
            redTV = (TextView) itemView.findViewById(R.id.message_red_dot);

            rowTV = (ImageView) itemView.findViewById(R.id.message_row);
            arrowTV = (ImageView) itemView.findViewById(R.id.message_arrow);
        }
    }


    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_main_message,parent,false));
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, BaiChiMessage item, int position) {

        ViewHolder mViewHolder = (ViewHolder)holder;
        mViewHolder.messageName.setText(StringUtils.formatSomeAgo(item.getMsgTitle()));
        mViewHolder.messageTime.setText(item.getMsgTime());
        mViewHolder.orderContent.setText(item.getMsgContent());

        // Only the exact string "0" selects plain text. Null or any other value is treated as
        // graphic. The constant comes first, so a null status does not throw.
        if ("0".equals(item.getGraphicStatus())) {

            mViewHolder.rowTV.setVisibility(View.GONE);
            mViewHolder.arrowTV.setVisibility(View.GONE);
            // 1000 lines acts as no practical limit for full text, while graphic entries are cut
            // to two lines. Both branches set every view's state because a holder can move between
            // the two kinds.
            mViewHolder.orderContent.setMaxLines(1000);
            // Plain text messages never show the unread dot, whatever isRead returns.
            mViewHolder.redTV.setVisibility(View.GONE);

        } else {

            mViewHolder.rowTV.setVisibility(View.VISIBLE);
            mViewHolder.arrowTV.setVisibility(View.VISIBLE);
            // A translucent colour shows while the image loads, and a fixed message image shows if
            // the load fails.
            Glide.with(mContext).load(item.getTitleImg()).asBitmap().placeholder(R.color.black_alpha_48)
                    .error(R.mipmap.message_url).into(mViewHolder.rowTV);
            mViewHolder.orderContent.setMaxLines(2);

            if (item.isRead()) {
                mViewHolder.redTV.setVisibility(View.GONE);
            }else{
                mViewHolder.redTV.setVisibility(View.VISIBLE);
            }

        }
    }
}
