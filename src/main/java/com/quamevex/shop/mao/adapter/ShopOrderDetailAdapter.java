/*
 * Feeds a ListView with cash-back records, one row each showing a type message, an amount in yuan
 * and a cash-back time. getView inflates a row only when none is passed in, and otherwise reuses
 * the recycled row's ViewHolder through the view tag. It then writes the three fields from the
 * list entry at that index.
 */
package com.quamevex.shop.mao.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.ShopStoreOrderCashBackListBean;
import com.quamevex.shop.mao.helper.TLog;

import java.util.List;

public class ShopOrderDetailAdapter extends BaseAdapter {


    private List<ShopStoreOrderCashBackListBean> list;
    private LayoutInflater inflater;
    private Context context;


    /**
     * The caller's list is kept rather than copied, so its size and contents are read at each
     * getCount and getView call.
     */
    public ShopOrderDetailAdapter(Context context, List<ShopStoreOrderCashBackListBean> list) {
        inflater = LayoutInflater.from(context);
        this.list=list;
        this.context = context;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return 0;
    }

    @Override
    public long getItemId(int i) {
        // Row ids are the positions themselves.
        return i;
    }

    private class ViewHolder {
        TextView detailsnumber;
        TextView detailsamount;
        TextView detailRefundTime;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // On first use the three text views are looked up and stored in the tag, so later reuses
        // of the row skip findViewById.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_item_order_detail, viewGroup,
                    false);
            holder = new ViewHolder();
            holder.detailsnumber = (TextView) view.findViewById(R.id.order_detail_number);
            holder.detailsamount = (TextView) view.findViewById(R.id.order_detail_BackAmount);
            holder.detailRefundTime = (TextView) view.findViewById(R.id.order_detail_RefundTime);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final ShopStoreOrderCashBackListBean bean = list.get(i);

        // Failed records append the failure message in parentheses after the type message,
        // coloured red and sized at 20 pixels; e.g. "A" and "x" give "A(x)" with the span over
        // indexes 1 to 4.
        if (bean.isError()) {
            String number = bean.getTypeMag();
            String msg = String.format("(%s)", bean.getFailureMag());
            // Span offsets come from the raw strings, so the text is used as is.
            Spannable spannableText = new SpannableString(number + msg);
            AbsoluteSizeSpan numberSpan = new AbsoluteSizeSpan(20);
            spannableText.setSpan(numberSpan, number.length(), number.length() + msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan errorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.red));
            spannableText.setSpan(errorSpan, number.length(), number.length() + msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.detailsnumber.setText(spannableText);

        } else {
            holder.detailsnumber.setText(bean.getTypeMag());
        }
        double d = bean.getBackAmount();
        String s = String.valueOf(d);
        TLog.log("feng", s.length() + "");
        // Pads a String.valueOf result with one decimal to two decimals: 5.0 gives "5.00元",
        // 5.5 gives "5.50元" and 12.5 gives "12.50元".
        if (s.length() - s.indexOf('.') == 2) {
            holder.detailsamount.setText(d + "0元");
        }else {
            holder.detailsamount.setText(d + "元");
        }

        holder.detailRefundTime.setText(bean.getCashbackTime());



        return view;
    }
}
