/*
 * Shows the history of a shop's discount settings, one row per CashBack entry. Each row shows the
 * discount text, effective time, set time and mode name. Values are shown as the bean supplies
 * them, and the only branch handles an empty discount text.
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
import com.quamevex.shop.mao.bean.old.CashBack;

public class ShopDiscountHistoryAdapter extends BaseRecyclerAdapter<CashBack> {

    public ShopDiscountHistoryAdapter(Context context) {
        super(context,2);
    }

    /**
     * Looks up the four row views once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        TextView   mRate;
        TextView   mEffecTime;
        TextView   mSetTime;
        TextView   modeTV;

        public ViewHolder(View itemView) {
            super(itemView);

            //将控件与其id一一对应
            mRate = (TextView) itemView.findViewById(R.id.rate);
            mEffecTime = (TextView) itemView.findViewById(R.id.time_affect);
            mSetTime = (TextView) itemView.findViewById(R.id.time_set);
            modeTV = (TextView) itemView.findViewById(R.id.mode);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_discount_history,parent,false));
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, CashBack item, int position) {

        ViewHolder mholder = (ViewHolder) holder;

        item.getRate();

        // Stored in a local so the getter is called once for both the emptiness check and the
        // displayed text.
        String discountText = item.getDiscountSettingText();

        // The rate view shows the item's discount text, and is cleared when that text is null or empty.
        if (!TextUtils.isEmpty(discountText)) {
            mholder.mRate.setText(discountText);
        } else {
            mholder.mRate.setText("");
        }
        // The effective time comes from getEffectTime and the set time from getRateTime; both are
        // shown unformatted.
        mholder.mEffecTime.setText(item.getEffectTime());
        mholder.mSetTime.setText(item.getRateTime());

        // The mode name is shown as given; TextView shows a null as empty text.
        mholder.modeTV.setText(item.getModelName());


    }
}
