/*
 * Shows an invoice history, one row per InvoicehistoryInfo with a month, an amount, a request date
 * and a status. Each value goes into its own text view with a fixed Chinese prefix or suffix. The
 * base adapter creates rows from rv_item_invoice_history through onCreateDefaultViewHolder and
 * fills them through onBindViewDefaultViewHolder.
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
import com.quamevex.shop.mao.bean.old.InvoicehistoryBean;

public class ShopInvoiceHistoryAdapter extends BaseRecyclerAdapter<InvoicehistoryBean.InvoicehistoryInfo> {

    public ShopInvoiceHistoryAdapter(Context context) {
        super(context, 2);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_invoice_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, final InvoicehistoryBean.InvoicehistoryInfo model, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each field is written only when non-empty; otherwise the view is cleared.
        if (!TextUtils.isEmpty(model.getBillingMonth())) {
            viewHolder.item_invoice_month.setText(String.format("寄出日期：%s", model.getBillingMonth()));
        } else {
            viewHolder.item_invoice_month.setText("");
        }
        if (!TextUtils.isEmpty(model.getInvoiceAmount())) {
            // The amount string is shown as is with 元 appended, e.g. "120.5" becomes "120.5元"; no
            // rounding or number parsing is done.
            viewHolder.item_invoice_money.setText(String.format("%s元", model.getInvoiceAmount()));
        } else {
            viewHolder.item_invoice_money.setText("");
        }
        if (!TextUtils.isEmpty(model.getCreateDate())) {
            viewHolder.item_invoice_data.setText(String.format("申请日期：%s", model.getCreateDate()));
        } else {
            viewHolder.item_invoice_data.setText("");
        }
        // Status codes are compared as strings: "1" and "2" get their own labels, and any other
        // non-empty value, such as "3" or "0", falls to the last label. An empty or null status
        // clears the label, as with the other fields.
        if (!TextUtils.isEmpty(model.getInvoiceStatus())) {
            String state;
            if (model.getInvoiceStatus().equals("1")) {
                state = "申请中";
            } else if (model.getInvoiceStatus().equals("2")) {
                state = "已开具";
            } else {
                state = "已邮寄";
            }
            viewHolder.item_invoice_state.setText(state);
        } else {
            viewHolder.item_invoice_state.setText("");
        }
    }


    /**
     * Holds the four text views, found once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_invoice_month, item_invoice_money, item_invoice_data, item_invoice_state;

        public ViewHolder(View itemView) {
            super(itemView);
            item_invoice_month = itemView.findViewById(R.id.item_invoice_month);
            item_invoice_money = itemView.findViewById(R.id.item_invoice_money);
            item_invoice_data = itemView.findViewById(R.id.item_invoice_data);
            item_invoice_state = itemView.findViewById(R.id.item_invoice_state);

        }
    }
}
