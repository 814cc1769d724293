/*
 * Reuses NoRefundFragment's request and list handling, and swaps in a different withdraw state
 * number and its own row adapter for drawing failed records.
 */
package com.quamevex.shop;

import android.widget.BaseAdapter;

import com.quamevex.shop.adapter.WithdrawalsfairAdapter;
import com.quamevex.shop.mao.bean.old.WithCash;

import java.util.List;

/**
 * Withdraw records whose withdrawal failed (iswithdrow 5).
 */
public class WithdrawalsfairFragment extends NoRefundFragment {

    @Override
    protected int getIswithdrow() {
        return 5;
    }

    @Override
    protected BaseAdapter getAdapter(List<WithCash> list) {
        return new WithdrawalsfairAdapter(getContext(), list);
    }
}
