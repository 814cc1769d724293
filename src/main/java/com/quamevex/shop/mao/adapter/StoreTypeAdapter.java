package com.quamevex.shop.mao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.Category;

import java.util.List;

/**
 * Category picker. The check state is written back into the caller's list, which is kept by
 * reference and not copied, so the caller reads selections from that same list.
 */
public class StoreTypeAdapter extends RecyclerView.Adapter<StoreTypeAdapter.ViewHolder> {

    private Context context;
    private List<Category.CategoryInfo> mlist;

    public StoreTypeAdapter(Context context, List<Category.CategoryInfo> mlist) {
        this.mlist = mlist;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_store_type, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // An empty category name clears the text.
        if (!TextUtils.isEmpty(mlist.get(position).getCatName()))
            holder.item_category.setText(mlist.get(position).getCatName());
        else
            holder.item_category.setText("");
        // No load starts for an empty URL; the picture is reset to the translucent colour. A failed
        // load shows the same translucent colour as the placeholder.
        if (!TextUtils.isEmpty(mlist.get(position).getImageUrl())) {
            Glide.with(context)
                    .load(mlist.get(position).getImageUrl())
                    .asBitmap()
                    .placeholder(R.color.black_alpha_48)
                    .error(R.color.black_alpha_48)
                    .into(holder.item_pic);
        } else {
            Glide.clear(holder.item_pic);
            holder.item_pic.setImageResource(R.color.black_alpha_48);
        }
        // The listener is replaced on every bind, so toggling updates only the item bound at this
        // position. The position is captured when the row is bound. The box then shows the item's
        // own state, not that of the row the view showed before.
        holder.item_cb_click.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mlist.get(position).setScoreSelsect(isChecked);
            }
        });
        holder.item_cb_click.setChecked(mlist.get(position).isScoreSelsect());
    }

    @Override
    public int getItemCount() {
        // A null list throws here.
        return mlist.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView item_category;
        ImageView item_pic;
        CheckBox item_cb_click;

        public ViewHolder(View itemView) {
            super(itemView);
            item_category = (TextView) itemView.findViewById(R.id.item_category);
            item_pic = (ImageView) itemView.findViewById(R.id.item_pic);
            item_cb_click = (CheckBox) itemView.findViewById(R.id.item_cb_click);
        }
    }
}
