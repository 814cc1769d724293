/*
 * Shows a list of WithCash records as rows of the item_norefund layout. The constructor keeps the
 * caller's list reference rather than a copy, and builds an inflater from the context. getCount,
 * getItem and getView all index into that one list, so the list must be non-null, and edits to it
 * show once the widget asks again. getView inflates a row view once, caches its four TextViews in
 * a Holder kept as the view's tag, and refills recycled views from that cache.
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

public class NoRefundAdapter extends BaseAdapter {
	private Context mcontext;
	private LayoutInflater inflater = null;
	private List<WithCash> mlist;

	public NoRefundAdapter(Context mcontext, List<WithCash> mlist) {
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
		// The id is the row index itself, so it does not follow an item when items are inserted or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			// With a null root, the parent is not used to build the row's layout params. Tagging
			// the view with its Holder means the findViewById lookups run once per row view, not
			// on every bind.
			convertView = inflater.inflate(R.layout.item_norefund, null);
			holder.item_business_time = (TextView) convertView.findViewById(R.id.item_business_time);
			holder.item_technology_cost = (TextView) convertView.findViewById(R.id.item_technology_cost);
			holder.item_withdrawals_time = (TextView) convertView.findViewById(R.id.item_withdrawals_time);
			holder.item_withdrawals_money = (TextView) convertView.findViewById(R.id.item_withdrawals_money);
			convertView.setTag(holder);
		} else {
			// A recycled view is expected to carry the Holder tag set above; a view from elsewhere
			// would fail this cast.
			holder = (Holder) convertView.getTag();
		}
		WithCash model=mlist.get(position);
		// Each field is written only when non-empty and cleared otherwise, so a recycled row keeps
		// no earlier text.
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
		model.getOrderAmount();
		// The money column in this adapter shows the order amount.
		if(!TextUtils.isEmpty(model.getOrderAmount())){
			holder.item_withdrawals_money.setText(model.getOrderAmount());
		} else {
			holder.item_withdrawals_money.setText("");
		}
		return convertView;
	}

	/**
	 * Caches one row's four views. As a non-static inner class, each instance also holds a
	 * reference to its adapter.
	 */
	public class Holder {
		TextView item_business_time, item_technology_cost, item_withdrawals_time, item_withdrawals_money;
	}

}
