/*
 * Lists RegistChannelInfo.RegistChannel entries as rows of the item_registchannel layout. The
 * constructor takes the list first and the context second, and keeps the list by reference.
 * getView inflates a row view once, caches its two TextViews in a Holder tag, and then writes the
 * entry's bank name.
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
import com.quamevex.shop.improve.RegistChannelInfo;

import java.util.List;

public class RegistChannelAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater inflater = null;
	private List<RegistChannelInfo.RegistChannel> mlist;

	public RegistChannelAdapter(List<RegistChannelInfo.RegistChannel> mlist,Context mContext) {
		this.mlist = mlist;
		this.mContext=mContext;
		inflater = LayoutInflater.from(this.mContext);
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
		// The row index serves as the id, so it is not stable across list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.item_registchannel, null);
			holder.item_regist_bankname = (TextView) convertView.findViewById(R.id.item_regist_bankname);
			holder.item_regist_id = (TextView) convertView.findViewById(R.id.item_regist_id);
			convertView.setTag(holder);
		} else {
			// A recycled view brings its cached Holder from the tag.
			holder = (Holder) convertView.getTag();
		}
		RegistChannelInfo.RegistChannel info=mlist.get(position);
		// The bank name is written only when non-empty. For an empty or null name, the view keeps
		// whatever text it already had: the layout's text on a new row, or a previous entry's on a
		// recycled one.
		if(!TextUtils.isEmpty(info.getBankName())){
			holder.item_regist_bankname.setText(info.getBankName());
		}
		return convertView;
	}

	public class Holder {
		TextView item_regist_bankname, item_regist_id;
	}

}
