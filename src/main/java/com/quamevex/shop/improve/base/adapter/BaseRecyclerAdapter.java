/*
 * Adapter that places a list of items between an optional header row and an optional footer row,
 * chosen by the mode given at construction. It maps adapter positions to item indexes by
 * subtracting the header count. Subclasses create and bind only the item rows. The header is
 * created and bound by the OnLoadingHeaderCallBack, while the footer is built here and redrawn
 * from the state stored by setState. Clicks and long clicks on item rows reach the listeners with
 * the item index.
 */
package com.quamevex.shop.improve.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quamevex.shop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with an optional header and an optional footer that shows the load-more state.
 * Positions given to subclasses and listeners, and taken by getItem, are item indexes: the header
 * row is not counted.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // modes
    public static final int NEITHER = 0;
    /**
     * Only ONLY_HEADER and BOTH_HEADER_FOOTER give a header row, and only ONLY_FOOTER and
     * BOTH_HEADER_FOOTER give a footer row, so NEITHER gives neither.
     */
    public static final int ONLY_HEADER = 1;
    public static final int ONLY_FOOTER = 2;
    public static final int BOTH_HEADER_FOOTER = 3;

    // footer states
    public static final int STATE_NO_MORE = 1;
    /**
     * Only STATE_HIDE collapses the footer row, and mState starts at this value, so a new footer
     * is hidden.
     */
    public static final int STATE_HIDE = 5;
    public static final int STATE_LOAD_ERROR = 7;
    public static final int STATE_LOADING = 8;

    /**
     * Header and footer types are negative, apart from the item type 0.
     */
    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_HEADER = -1;
    private static final int VIEW_TYPE_FOOTER = -2;

    protected Context mContext;
    protected View mHeaderView;
    /**
     * Holds items only, without header or footer; getItems hands out this same list.
     */
    private final List<T> mItems = new ArrayList<>();
    private final int mMode;
    private int mState = STATE_HIDE;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnLoadingHeaderCallBack mOnLoadingHeaderCallBack;

    public BaseRecyclerAdapter(Context context, int mode) {
        mContext = context;
        mMode = mode;
    }

    protected abstract RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType);

    /**
     * position here is the item index, not the adapter position.
     */
    protected abstract void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, T item, int position);

    /**
     * The header count is 0 or 1 and comes from the mode; every mapping between adapter positions
     * and item indexes adds or subtracts it.
     */
    private int getHeaderCount() {
        return mMode == ONLY_HEADER || mMode == BOTH_HEADER_FOOTER ? 1 : 0;
    }

    private boolean hasFooter() {
        return mMode == ONLY_FOOTER || mMode == BOTH_HEADER_FOOTER;
    }

    @Override
    public int getItemCount() {
        // With BOTH_HEADER_FOOTER and 3 items the count is 1 + 3 + 1 = 5: position 0 is the
        // header, 4 the footer, and 1 to 3 are items 0 to 2. The footer row is counted even while
        // it is hidden.
        return getHeaderCount() + mItems.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return VIEW_TYPE_HEADER;
        }
        // The header is tested first, so with both rows and an empty list, position 0 is the
        // header and position 1 the footer.
        if (hasFooter() && position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_NORMAL;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            // The header holder comes from the callback set with setOnLoadingHeaderCallBack, so
            // that callback is needed before a header mode is displayed.
            return mOnLoadingHeaderCallBack.onCreateHeaderHolder(parent);
        }
        if (viewType == VIEW_TYPE_FOOTER) {
            return new FooterViewHolder(parent.getContext());
        }
        // Only item rows get click listeners; header and footer rows get none.
        final RecyclerView.ViewHolder holder = onCreateDefaultViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at creation, because a
                // recycled holder may show another item. getAdapterPosition gives -1 when the
                // holder has no position, and subtracting the header makes that negative, so
                // negative results are dropped.
                int position = holder.getAdapterPosition() - getHeaderCount();
                if (mOnItemClickListener != null && position >= 0) {
                    mOnItemClickListener.onItemClick(position, holder.getItemId());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition() - getHeaderCount();
                // Returning false leaves the long press unconsumed when no listener is set or the
                // position is unknown.
                if (mOnItemLongClickListener == null || position < 0) {
                    return false;
                }
                mOnItemLongClickListener.onLongClick(position, holder.getItemId());
                return true;
            }
        });
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_HEADER:
                mOnLoadingHeaderCallBack.onBindViewHeaderHolder(holder, position);
                break;
            case VIEW_TYPE_FOOTER:
                ((FooterViewHolder) holder).show(mState);
                break;
            default:
                // For example, with a header, adapter position 3 binds item 2.
                int index = position - getHeaderCount();
                onBindViewDefaultViewHolder(holder, mItems.get(index), index);
                break;
        }
    }

    /**
     * Footer state: 1 no more data, 5 hidden, 7 load error, 8 loading.
     */
    public void setState(int state, boolean notify) {
        mState = state;
        // Without a footer only the stored state changes; with one, the last row is redrawn so
        // that show picks up the new state.
        if (notify && hasFooter()) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
    }

    /**
     * @return the item at that index, or null when there is none
     */
    public T getItem(int position) {
        // An index outside the list returns null instead of throwing, and removeItem relies on
        // this as its range check.
        return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }

    /**
     * This is the backing list itself, not a copy, so changes made through it are not notified to
     * the view.
     */
    public List<T> getItems() {
        return mItems;
    }

    public void addAll(List<T> items) {
        if (items != null) {
            mItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        if (getItem(position) != null) {
            // position is an item index, so it indexes mItems directly; an index outside the list
            // is ignored.
            mItems.remove(position);
            notifyDataSetChanged();
        }
    }

    public void updateItem(int position) {
        // The item index is shifted by the header count to get the adapter position, e.g. item 0
        // is row 1 when there is a header.
        notifyItemChanged(position + getHeaderCount());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnLoadingHeaderCallBack(OnLoadingHeaderCallBack callBack) {
        mOnLoadingHeaderCallBack = callBack;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Footer row: a spinner while loading and a line of text for the state.
     */
    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        private final ProgressBar mProgress;
        private final TextView mText;

        FooterViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout layout = (LinearLayout) itemView;
            layout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            layout.setGravity(Gravity.CENTER);
            // 12dp is converted to pixels with the screen density, e.g. 24 px at density 2.0. It
            // pads the row on all sides and separates the spinner from the text.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            mText = new TextView(context);
            mText.setPadding(padding, 0, 0, 0);
            layout.addView(mProgress);
            layout.addView(mText);
        }

        void show(int state) {
            // Hidden collapses the whole row, and the spinner shows only while loading.
            itemView.setVisibility(state == STATE_HIDE ? View.GONE : View.VISIBLE);
            mProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
            // States with no case here, hidden included, leave the previous text in place.
            if (state == STATE_LOADING) {
                mText.setText(R.string.loading);
            } else if (state == STATE_LOAD_ERROR) {
                mText.setText(R.string.footer_type_net_error);
            } else if (state == STATE_NO_MORE) {
                mText.setText(R.string.footer_type_not_more);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, long itemId);
    }

    public interface OnItemLongClickListener {
        void onLongClick(int position, long itemId);
    }

    public interface OnLoadingHeaderCallBack {
        RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent);

        void onBindViewHeaderHolder(RecyclerView.ViewHolder holder, int position);
    }
}
