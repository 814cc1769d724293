/*
 * Reuses NoRefundFragment's request, parsing and list unchanged, and changes only the withdraw
 * state it sends and the adapter that draws each row.
 */
package com.quamevex.shop;

import android.widget.BaseAdapter;

import com.quamevex.shop.adapter.RefundAdapter;
import com.quamevex.shop.mao.bean.old.WithCash;

import java.util.List;

/**
 * Withdraw records already paid out (iswithdrow 4).
 */
public class RefundFragment extends NoRefundFragment {

    @Override
    protected int getIswithdrow() {
        return 4;
    }

    @Override
    protected BaseAdapter getAdapter(List<WithCash> list) {
        return new RefundAdapter(getContext(), list);
    }
}
