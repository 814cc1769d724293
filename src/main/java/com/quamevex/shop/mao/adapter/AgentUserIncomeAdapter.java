/*
 * Binds agent income records to rows showing the order number, shop name, time, order amount and
 * the agent's income. The adapter only formats values: BaseRecyclerAdapter holds the list and
 * passes each item into onBindViewDefaultViewHolder.
 */
package com.quamevex.shop.mao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.mao.bean.old.UserMoneyItem;

public class AgentUserIncomeAdapter extends BaseRecyclerAdapter<UserMoneyItem> {

    public AgentUserIncomeAdapter(Context context) {
        super(context,2);
    }

    /**
     * Holds the five text views of one rv_item_user_income row, looked up once when the row is
     * created.
     */
    public static  class ViewHolder extends RecyclerView.ViewHolder{

        TextView orderNumber,shopName,dateTime,orderAmount,income;

        public ViewHolder(View itemView) {
            super(itemView);

            orderNumber = (TextView) itemView.findViewById(R.id.orderNumber);
            shopName = (TextView) itemView.findViewById(R.id.shopName);
            dateTime = (TextView)itemView.findViewById(R.id.dateTime);
            orderAmount = (TextView)itemView.findViewById(R.id.orderAmount);
            income = (TextView)itemView.findViewById(R.id.income);

        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_user_income,parent,false));
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, UserMoneyItem item, int position) {

        ViewHolder viewHolder = (ViewHolder)holder;

        viewHolder.orderNumber.setText(item.getOrderNumber());
        viewHolder.shopName.setText(item.getShopName());
        viewHolder.dateTime.setText(item.getDateTime());
        // %.2f rounds to two decimals, so an amount of 12.5 shows as ￥12.50. getOrderAmount must
        // return a number, because a non-numeric argument makes String.format throw.
        viewHolder.orderAmount.setText(String.format("￥%.2f", item.getOrderAmount()));
        // Uses the same two-decimal format, with a fixed label before the figure; an income of
        // 3.456 shows as ￥3.46.
        viewHolder.income.setText(String.format("代理商收益：￥%.2f", item.getIncome()));
    }
}
