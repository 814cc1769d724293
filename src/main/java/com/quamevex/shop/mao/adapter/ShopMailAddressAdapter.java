/*
 * Shows mailing addresses as rows with a radio button driven by each item's selection flag, plus a
 * delete action. The adapter keeps the caller's list itself rather than a copy. Selection flags
 * written by row taps therefore land in the caller's objects, and deletions made by the caller
 * show up once it notifies the adapter. A row tap rewrites every item's selection flag and rebinds
 * all rows, and binding is where selectPosition gets updated.
 */
package com.quamevex.shop.mao.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.EmailAddressBean;

import java.util.List;

public class ShopMailAddressAdapter extends RecyclerView.Adapter<ShopMailAddressAdapter.ViewHolder> {

    private List<EmailAddressBean.EmailAddressInfo> list;
    private OnMailAddressDeleteListener onMailAddressDeleteListener;
    /**
     * Stays -1 until a row is bound with its radio checked.
     */
    private int selectPosition = -1;

    /**
     * The listener is called on delete taps without a null check, so it must not be null.
     */
    public ShopMailAddressAdapter(List<EmailAddressBean.EmailAddressInfo> list, OnMailAddressDeleteListener onMailAddressDeleteListener) {
        this.list = list;
        this.onMailAddressDeleteListener = onMailAddressDeleteListener;
    }

    /**
     * Holds the last bound row whose item was selected, so it is current only once the rows have
     * been rebound after a selection; -1 once that item has been deleted.
     */
    public int getSelectPosition() {
        return selectPosition >= 0 && selectPosition < list.size() && list.get(selectPosition).isSelsect() ? selectPosition : -1;
    }


    @Override
    public ShopMailAddressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_mail_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopMailAddressAdapter.ViewHolder holder, final int position) {
        EmailAddressBean.EmailAddressInfo model = list.get(position);
        if (!TextUtils.isEmpty(model.getRecipient())) {
            holder.item_adress_name.setText(model.getRecipient());
        } else {
            holder.item_adress_name.setText("");
        }
        if (!TextUtils.isEmpty(model.getMobile())) {
            holder.item_adress_phone.setText(model.getMobile());
        } else {
            holder.item_adress_phone.setText("");
        }
        if (!TextUtils.isEmpty(model.getMailingAddress())) {
            holder.item_adress.setText(model.getMailingAddress());
        } else {
            holder.item_adress.setText("");
        }
        holder.rb_id.setChecked(model.isSelsect());

        holder.item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the position; removing the item and notifying the adapter are left
                // to the listener.
                onMailAddressDeleteListener.onDelete(position);
            }

        });
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes true for the tapped index and false for all others, e.g. tapping row 1 of
                // three leaves the flags false, true, false.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelsect(i == position);
                }
                // A full rebind is what moves the radio checks, since no row's radio is changed
                // directly here.
                notifyDataSetChanged();
            }
        });
        // Reads the radio state just set from the model, so selectPosition follows the last bound
        // row whose item is selected; unchecked rows never reset it.
        if (holder.rb_id.isChecked()) {
            selectPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton rb_id;
        TextView item_adress_name, item_adress_phone, item_adress, item_delete;
        RelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            rb_id = itemView.findViewById(R.id.rb_id);
            item_adress_name = itemView.findViewById(R.id.item_adress_name);
            item_adress_phone = itemView.findViewById(R.id.item_adress_phone);
            item_adress = itemView.findViewById(R.id.item_adress);
            item_delete = itemView.findViewById(R.id.item_delete);
            relativeLayout = itemView.findViewById(R.id.mail_address_rl);

        }
    }

    /**
     * Gets the position captured when the row was bound.
     */
    public interface OnMailAddressDeleteListener {
        void onDelete(int position);
    }
}
