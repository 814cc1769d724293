/*
 * Shows the logged-in user's profit entries in a RecyclerView. onCreate builds the adapter, and
 * onCreateView inflates the layout, binds the views and calls initData. initData attaches the
 * adapter and requests the first page of profits. The response handler parses the JSON into
 * ResultBean<PageBean<ProFit>> and replaces the adapter contents. Request failures and parsing
 * errors both show the same long toast.
 */
package com.quamevex.shop.agent.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.agent.adapter.ProFitListAdapter;
import com.quamevex.shop.agent.bean.ProFit;
import com.quamevex.shop.api.remote.BaichiCatApi;
import com.quamevex.shop.base.BaseFragment;
import com.quamevex.shop.mao.bean.old.PageBean;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

public class ProFitListFragment  extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private ProFitListAdapter mProFitListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The returned Bundle is discarded, so no arguments affect this fragment.
        getArguments();
        mProFitListAdapter =
                new ProFitListAdapter(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_pro_fit, container, false);
        // initView must run before initData, because fillUI uses mRecyclerView, which is only set
        // by ButterKnife.bind.
        initView(root);
        initData();
        return root;
    }

    @Override
    public void initView(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void initData() {
        fillUI();

        // Requests page 1 with page size 10 and loads nothing beyond it. AccountHelper.getUser()
        // must return a user, or getUserId fails here.
        BaichiCatApi.getProfitList(AccountHelper.getUser().getUserId(),1,10,requestStoreListHandler);
    }

    public void fillUI() {
        mRecyclerView.setAdapter(mProFitListAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * The handler is a field initializer, so it exists before onCreateView starts the request.
     */
    private TextHttpResponseHandler requestStoreListHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            ToastUtils.showLongToast(R.string.toast_request_failure);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            try {
                // The anonymous TypeToken subclass keeps the full generic type, so Gson can build
                // the nested ProFit items rather than untyped maps.
                Type type = new TypeToken<ResultBean<PageBean<ProFit>>>() {}.getType();
                ResultBean<PageBean<ProFit>> response = AppOperator.createGson().fromJson(responseString, type);
                // When the response is null, not successful or has null items, the adapter
                // silently keeps its previous contents.
                if (response != null && response.isSuccess()) {
                    if(response.getResult().getItems() != null) {
                        mProFitListAdapter.clear();
                        List<ProFit> items = response.getResult().getItems();
                        mProFitListAdapter.addAll(items);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // Any exception in parsing or in updating the adapter, such as a null getResult(),
                // is passed to onFailure, so the user sees the same toast as for a network
                // failure.
                onFailure(statusCode, headers, responseString, ex);
            }
        }
    };

}
