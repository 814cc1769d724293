package com.quamevex.shop.improve.base.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list adapter that remembers the items already added since the last refresh and skips
 * them when a later page repeats them.
 */
public abstract class BaseGeneralRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {

    protected Callback mCallBack;
    private final List<T> mPreItems = new ArrayList<>();

    public BaseGeneralRecyclerAdapter(Callback callback, int mode) {
        super(callback.getContext(), mode);
        mCallBack = callback;
    }

    public void addItems(List<T> items) {
        if (items == null) {
            return;
        }
        List<T> newItems = new ArrayList<>();
        for (T item : items) {
            if (!mPreItems.contains(item)) {
                newItems.add(item);
            }
        }
        mPreItems.addAll(newItems);
        addAll(newItems);
    }

    public void clearPreItems() {
        mPreItems.clear();
    }

    /**
     * Implemented by the fragment that owns the adapter.
     */
    public interface Callback {
        Context getContext();
    }
}
