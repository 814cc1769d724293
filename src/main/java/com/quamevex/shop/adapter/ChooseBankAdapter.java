/*
 * Draws each search result as a single line of text using the platform's simple one-line item
 * layout. The text comes from getBankBranchName, and the footer handling is left to
 * BaseRecyclerAdapter.
 */
package com.quamevex.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quamevex.shop.improve.ChooseBankInfo;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;

/**
 * Bank branch search rows, one branch name per row, with the load-more footer.
 */
public class ChooseBankAdapter extends BaseRecyclerAdapter<ChooseBankInfo.ChooseBank> {

    public ChooseBankAdapter(Context context) {
        super(context, 2);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is made. Its item
        // view is the inflated TextView itself, which is why the bind step can cast itemView
        // directly.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, ChooseBankInfo.ChooseBank item, int position) {
        ((TextView) holder.itemView).setText(item.getBankBranchName());
    }
}
