/*
 * Adapter for the agent home list of stores. Each row shows the store image, name, trade amount,
 * refunded and pending refund amounts, monthly order count and an optional salesman code. The
 * constructor registers the adapter as its own header callback, so BaseRecyclerAdapter asks it to
 * build the header holder from mHeaderView. The header needs no work at bind time.
 */
package com.quamevex.shop.mao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.mao.bean.old.AgentStoreItem;

public class AgentHomeAdapter extends BaseRecyclerAdapter<AgentStoreItem> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {


    public AgentHomeAdapter(Context context) {
        // Registering this as OnLoadingHeaderCallBack right after super routes header creation and
        // binding to the two methods at the end of the class.
        super(context, 3);
        setOnLoadingHeaderCallBack(this);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        TextView mStoreName;
        TextView mTradeMoney;
        TextView mHasBackMoney;
        TextView mWaitBackMoney;
        TextView mMonthMarketNumber;
        TextView mMemberCode;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg = (ImageView) itemView.findViewById(R.id.img);
            mStoreName = (TextView) itemView.findViewById(R.id.store_name);
            mTradeMoney = (TextView) itemView.findViewById(R.id.trade_money);
            mHasBackMoney = (TextView) itemView.findViewById(R.id.has_back_money);
            mWaitBackMoney = (TextView) itemView.findViewById(R.id.wait_back_money);
            mMonthMarketNumber = (TextView) itemView.findViewById(R.id.month_market_number);
            mMemberCode = (TextView) itemView.findViewById(R.id.memberCode);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_agent_home, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, AgentStoreItem data, int position) {
        ViewHolder h = (ViewHolder) holder;
        // Glide shows a translucent black colour while loading and when the URL fails, and
        // asBitmap decodes the image as a static bitmap.
        Glide.with(mContext).load(data.getStoreImageURL()).asBitmap().placeholder(R.color.black_alpha_48).error(R.color.black_alpha_48).into(h.mImg);
        h.mStoreName.setText(data.getStoreName());
        // Amounts are inserted exactly as the bean returns them, after a yuan sign, and no number
        // formatting is applied here.
        h.mTradeMoney.setText(String.format("交易额：￥%s", data.getStoreMoney()));
        h.mHasBackMoney.setText(String.format("已退款：￥%s", data.getStoreCashbackMoney()));
        h.mWaitBackMoney.setText(String.format("待退款：￥%s", data.getStoreWaitBackMoney()));
        h.mMonthMarketNumber.setText(String.format("月售%s单", data.getStoreSellNumber()));
        // The else branch clears the text, so a recycled row from a store with a salesman does not
        // keep that code. For example, a null or empty member code gives an empty line.
        if (!TextUtils.isEmpty(data.getMemberCode())) {
            h.mMemberCode.setText(String.format("业务员：%s", data.getMemberCode()));
        } else {
            h.mMemberCode.setText("");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // Wraps mHeaderView from the base adapter as it is, so the header shows whatever content
        // the caller put in that view.
        return new BaseRecyclerAdapter.HeaderViewHolder(mHeaderView);
    }

    @Override
    public void onBindViewHeaderHolder(RecyclerView.ViewHolder headerHolder, int headerPosition) {

    }
}
