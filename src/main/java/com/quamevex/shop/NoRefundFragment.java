/*
 * Builds a bare ListView and asks the server once for the withdraw records of the user's selected
 * store in one state. The reply is parsed and copied into a list that the adapter shares, and then
 * the adapter is told to redraw. Subclasses change only two things: the state number from
 * getIswithdrow and the row adapter from getAdapter. The request, the parsing and the refresh stay
 * in this class.
 */
package com.quamevex.shop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.adapter.NoRefundAdapter;
import com.quamevex.shop.api.remote.QuamevexApi;
import com.quamevex.shop.mao.bean.old.PageBean;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.bean.old.WithCash;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * First page of the selected store's withdraw records that still wait (iswithdrow 1), as a plain
 * list. RefundFragment and WithdrawalsfairFragment show other states the same way.
 */
public class NoRefundFragment extends Fragment {

    /**
     * The adapter gets this same list object, so the callback fills it in place and
     * notifyDataSetChanged redraws it. If the field were pointed at a new list, the adapter would
     * go on showing the old one.
     */
    private List<WithCash> mList = new ArrayList<>();
    private BaseAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        // The adapter is created and set before the request goes out, so the callback, which runs
        // later, finds mAdapter already assigned.
        mAdapter = getAdapter(mList);
        listView.setAdapter(mAdapter);
        // This is the only request made for each created view. The two numbers after the state fix
        // which slice comes back, and no later call asks for more records.
        QuamevexApi.getCashList(AccountHelper.getUser().getStoreSelected(), getIswithdrow(), 1, 20,
                new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // On a network failure the list is left as it was, which is empty on a
                        // first load; only a toast is shown.
                        ToastUtils.showLongToast("网络错误，请重试");
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        // A TypeToken is needed because the nested generic type cannot be written
                        // as a plain class literal; without it Gson would not know the item type
                        // is WithCash.
                        ResultBean<PageBean<WithCash>> resultBean = AppOperator.createGson().fromJson(responseString,
                                new TypeToken<ResultBean<PageBean<WithCash>>>() {}.getType());
                        // A reply that reports failure shows the server's message and keeps the
                        // rows already on screen.
                        if (!resultBean.isSuccess()) {
                            ToastUtils.showLongToast(resultBean.getMsg());
                            return;
                        }
                        // The list is cleared before adding, so a second reply replaces the rows
                        // instead of appending duplicates.
                        mList.clear();
                        // A missing result or a missing item list leaves the list empty, and the
                        // adapter is still notified so the screen shows no rows.
                        if (resultBean.getResult() != null && resultBean.getResult().getItems() != null) {
                            mList.addAll(resultBean.getResult().getItems());
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
        return listView;
    }

    /**
     * The withdraw state sent to getWithDrawListV2.
     */
    protected int getIswithdrow() {
        return 1;
    }

    /**
     * Called once in each onCreateView with mList. An override must return an adapter that reads
     * this very list, or the response will not show.
     */
    protected BaseAdapter getAdapter(List<WithCash> list) {
        return new NoRefundAdapter(getContext(), list);
    }
}
