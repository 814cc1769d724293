/*
 * Binds withdrawal records to rows with up to three time lines and an amount. Each time line
 * appears only when its value is present. A row can therefore show any mix of the three lines,
 * from none to all.
 */
package com.quamevex.shop.mao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.mao.bean.old.WithCash;

public class ShopCashCentreAdapter extends BaseRecyclerAdapter<WithCash> {

    public ShopCashCentreAdapter(Context context) {
        super(context,2);
    }

    /**
     * Holds the three time lines and the amount view. The bind method ties each time view to one
     * WithCash field.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        TextView   tvOpenTime;
        TextView   tvOpenTime1;
        TextView   tvOpenTime2;
        TextView   itemWithdrawalAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            //将控件与其id一一对应
            tvOpenTime = (TextView) itemView.findViewById(R.id.tv_open_time);
            tvOpenTime1 = (TextView) itemView.findViewById(R.id.tv_open_time1);
            tvOpenTime2 = (TextView) itemView.findViewById(R.id.tv_open_time2);
            itemWithdrawalAmount = (TextView) itemView.findViewById(R.id.item_withdrawal_amount);

        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_cash_centre,parent,false));
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, WithCash item, int position) {
        ViewHolder mholder = (ViewHolder) holder;

        //商家收益
        if (!TextUtils.isEmpty(item.getPayTime())) {
            mholder.tvOpenTime.setVisibility(View.VISIBLE);
            // This line puts the time first and the fixed label after it.
            mholder.tvOpenTime.setText(String.format("%s 商家收益", item.getPayTime()));
        } else {
            mholder.tvOpenTime.setVisibility(View.GONE);
        }

        //提现申请时间
        if (!TextUtils.isEmpty(item.getWithdrawApplyTime())) {
            mholder.tvOpenTime1.setVisibility(View.VISIBLE);
            // Unlike the first line, this one puts the label before the time.
            mholder.tvOpenTime1.setText("商家提现时间：" + item.getWithdrawApplyTime());
        } else {
            mholder.tvOpenTime1.setVisibility(View.GONE);
        }

        //提现成功
        if (!TextUtils.isEmpty(item.getWithdrawTime())) {
            mholder.tvOpenTime2.setVisibility(View.VISIBLE);
            mholder.tvOpenTime2.setText("提现成功时间：" + item.getWithdrawTime());
        } else {
            mholder.tvOpenTime2.setVisibility(View.GONE);
        }

        // The amount is shown as given; no currency sign or rounding is added here.
        mholder.itemWithdrawalAmount.setText(item.getOrderAmount());
    }
}
