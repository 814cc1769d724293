/*
 * Lists ProFit records in item_list_pro_fit rows, which have four text views and no image.
 * Creating a holder inflates the row and binds its views. Binding an item passes the bank number
 * through StringUtils.formatSomeAgo before display and copies the arrival time, amount and
 * settlement time straight from the item's getters.
 */
package com.quamevex.shop.agent.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamevex.shop.R;
import com.quamevex.shop.agent.bean.ProFit;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.util.StringUtils;

public class ProFitListAdapter extends BaseRecyclerAdapter<ProFit> {
    public ProFitListAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_pro_fit, parent, false));
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, ProFit item, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Only the bank number is transformed: the view shows whatever formatSomeAgo returns for
        // the raw value.
        viewHolder.mUserBankNumber.setText(StringUtils.formatSomeAgo(item.getUserBankNumber()));
        viewHolder.mArrivalTime.setText(item.getArrivalTime());
        viewHolder.mAccountMoney.setText(item.getAccountMoney());
        viewHolder.mSettlementTime.setText(item.getSettlementTime());


    }

    /**
     * The fields stay package-visible because ProFitListAdapter$ViewHolder_ViewBinding writes them
     * directly when ButterKnife.bind runs in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.userBankNumber)
        TextView mUserBankNumber;

        @BindView(R.id.arrivalTime)
        TextView mArrivalTime;

        @BindView(R.id.accountMoney)
        TextView mAccountMoney;

        @BindView(R.id.settlementTime)
        TextView mSettlementTime;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
