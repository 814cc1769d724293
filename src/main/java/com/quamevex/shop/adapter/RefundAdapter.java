/*
 * Binds a list of WithCash records to rows of the item_norefund layout. The list is kept by
 * reference and read by getCount, getItem and getView, so it must not be null. getView inflates
 * each row view once, stores its four TextViews in a Holder tag, and reuses them when the widget
 * recycles the view. Each bind writes pay time, bank fee, withdraw time and cashback ratio.
 */
package com.quamevex.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.WithCash;

import java.util.List;

public class RefundAdapter extends BaseAdapter {
	private Context mcontext;
	private LayoutInflater inflater = null;
	private List<WithCash> mlist;

	public RefundAdapter(Context mcontext, List<WithCash> mlist) {
		this.mcontext = mcontext;
		this.mlist=mlist;
		inflater = LayoutInflater.from(this.mcontext);
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id, so ids shift whenever the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			// This adapter shares the item_norefund layout and its four view ids. Inflating with a
			// null root leaves the parent out of layout-param creation.
			convertView = inflater.inflate(R.layout.item_norefund, null);
			holder.item_business_time = (TextView) convertView.findViewById(R.id.item_business_time);
			holder.item_technology_cost = (TextView) convertView.findViewById(R.id.item_technology_cost);
			holder.item_withdrawals_time = (TextView) convertView.findViewById(R.id.item_withdrawals_time);
			holder.item_withdrawals_money = (TextView) convertView.findViewById(R.id.item_withdrawals_money);
			convertView.setTag(holder);
		} else {
			// Recycled views carry the Holder tag set on creation, so no lookup is repeated.
			holder = (Holder) convertView.getTag();
		}
		WithCash model=mlist.get(position);
		// Empty values clear the field, so a reused row keeps no text from an earlier item.
		if (!TextUtils.isEmpty(model.getPayTime())) {
			holder.item_business_time.setText(model.getPayTime());
		} else {
			holder.item_business_time.setText("");
		}
		if (!TextUtils.isEmpty(model.getMerchatsBankFee())) {
			holder.item_technology_cost.setText(model.getMerchatsBankFee());
		} else {
			holder.item_technology_cost.setText("");
		}
		if (!TextUtils.isEmpty(model.getWithdrawTime())) {
			holder.item_withdrawals_time.setText(model.getWithdrawTime());
		} else {
			holder.item_withdrawals_time.setText("");
		}
		// The view named for the withdrawal amount shows the cashback ratio in this adapter.
		if(!TextUtils.isEmpty(model.getCashbackRatio())){
			holder.item_withdrawals_money.setText(model.getCashbackRatio());
		} else {
			holder.item_withdrawals_money.setText("");
		}
		return convertView;
	}

	/**
	 * Holds one row's views; being an inner class, it also references the enclosing adapter.
	 */
	public class Holder {
		TextView item_business_time, item_technology_cost, item_withdrawals_time, item_withdrawals_money;
	}

}
