/*
 * Lists AgentStoreItem records in item_list_agent_store rows, with eight views per row that
 * ButterKnife binds when the holder is created. On each bind, the adapter numbers the row from its
 * position, logs the image URL and loads the store image with Glide. It then copies the store's
 * name, trade money, cashback figures, monthly sales number and member code into text views. Apart
 * from the row number, the values go to the views as the item's getters return them.
 */
package com.quamevex.shop.agent.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.mao.bean.old.AgentStoreItem;
import com.quamevex.shop.util.StringUtils;

public class AgentStoreListAdapter extends BaseRecyclerAdapter<AgentStoreItem> {
    public AgentStoreListAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the row take the parent's layout
        // params while RecyclerView adds it later.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_agent_store, parent, false));
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, AgentStoreItem item, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Row numbers are one-based, so the item at position 0 shows "1".
        viewHolder.mNumber.setText(String.valueOf(position + 1));
        // Logs at error level under the tag "===" on every bind. String.valueOf turns a null URL
        // into the text "null", so the call does not fail on a null URL.
        Log.e("===", String.valueOf(item.getStoreImageURL()));
        // Placeholder and error both use the translucent black colour. A reused row shows that
        // colour, not the previous store's image, until the new image arrives or the load fails.
        Glide.with(mContext)
                .load(item.getStoreImageURL())
                .asBitmap()
                .placeholder(R.color.black_alpha_48)
                .error(R.color.black_alpha_48)
                .into(viewHolder.mImg);
        viewHolder.mStoreName.setText(item.getStoreName());
        viewHolder.mTradeMoney.setText(item.getStoreMoney());
        viewHolder.mHasBackMoney.setText(item.getStoreCashbackMoney());
        viewHolder.mHasBackMoney.setText(item.getStoreCashbackMoney());
        viewHolder.mWaitBackMoney.setText(item.getStoreWaitBackMoney());
        viewHolder.mMonthMarketNumber.setText(item.getStoreSellNumber());

        // The member code is written only when it is not empty. An empty code clears the view's
        // current text.
        if (!StringUtils.isEmpty(item.getMemberCode())) {
            viewHolder.mMemberCode.setText(item.getMemberCode());
        } else {
            viewHolder.mMemberCode.setText("");
        }
    }

    /**
     * Holds the eight row views. The constructor binds them with ButterKnife, so all eight are set
     * before onBindViewDefaultViewHolder runs.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView mImg;

        @BindView(R.id.store_name)
        TextView mStoreName;

        @BindView(R.id.trade_money)
        TextView mTradeMoney;

        @BindView(R.id.has_back_money)
        TextView mHasBackMoney;

        @BindView(R.id.wait_back_money)
        TextView mWaitBackMoney;

        @BindView(R.id.month_market_number)
        TextView mMonthMarketNumber;

        @BindView(R.id.number)
        TextView mNumber;

        @BindView(R.id.memberCode)
        TextView mMemberCode;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
