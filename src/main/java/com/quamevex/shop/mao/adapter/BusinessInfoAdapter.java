/*
 * Lists business entries as name and account rows, and renders special entries as blank spacer
 * rows. The list given to the constructor is kept by reference and read on every bind and count.
 * Changes to that list appear only after the caller notifies the adapter.
 */
package com.quamevex.shop.mao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.Jingying;

import java.util.List;

public class BusinessInfoAdapter extends RecyclerView.Adapter<BusinessInfoAdapter.ViewHolder>{

    /**
     * Backing data. getItemCount reads its size directly, so the list must not be null.
     */
    List<Jingying> list;


    public BusinessInfoAdapter(List<Jingying> list){
        this.list = list;

    }

    /**
     * Holds both variants of a row, the spacer and the content layout, because each bind shows one
     * and hides the other.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView account;
        TextView name;

         View spaceview;
         RelativeLayout rlview;

        public ViewHolder(View itemView) {
            super(itemView);

            account = (TextView)itemView.findViewById(R.id.account);
            name = (TextView)itemView.findViewById(R.id.name);

            spaceview = itemView.findViewById(R.id.spaceview);
            rlview = (RelativeLayout)itemView.findViewById(R.id.rlview);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_item_business_info,parent,false));

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Jingying bean = list.get(position);

        // an entry named "@" is shown as a spacer row
        if(bean.getName().equals("@")){
            // Both branches set both visibilities, because a recycled holder may have shown the
            // other variant for its previous item.
            holder.spaceview.setVisibility(View.VISIBLE);
            holder.rlview.setVisibility(View.GONE);
        }else{
            holder.spaceview.setVisibility(View.GONE);
            holder.rlview.setVisibility(View.VISIBLE);
            // Text is set only for content rows. A spacer row keeps the recycled holder's old
            // text, but it sits inside the hidden layout.
            holder.name.setText(bean.getName());
            holder.account.setText(bean.getAccount());
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
