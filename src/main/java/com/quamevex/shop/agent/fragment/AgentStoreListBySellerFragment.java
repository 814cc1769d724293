/*
 * Shows the stores tied to one seller in a vertical list. The adapter is created once in onCreate.
 * onCreateView binds the views, hides the banner pager and both title views, then calls initData,
 * which attaches the adapter and requests the list for the "memberCode" argument. onResume calls
 * initData again, so each resume refetches and the handler replaces the list contents. The
 * response handler parses a paged result, then either fills the adapter or sets the adapter's
 * state when the list is empty or the server reports failure.
 */
package com.quamevex.shop.agent.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.jude.rollviewpager.RollPagerView;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.agent.adapter.AgentStoreSellerListAdapter;
import com.quamevex.shop.api.remote.QuamevexApi;
import com.quamevex.shop.improve.base.fragments.BaseTitleFragment;
import com.quamevex.shop.improve.widget.TitleBar;
import com.quamevex.shop.mao.bean.old.AgentStoreSellerItem;
import com.quamevex.shop.mao.bean.old.PageBean;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

public class AgentStoreListBySellerFragment extends BaseTitleFragment{


    @BindView(R.id.roll_view_pager1)
    RollPagerView mRollViewPager;
     @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.agentstorelisttitle)
    TitleBar magentstorelisttitle;
    @BindView(R.id.agentstorelisttitle1)
    TextView magentstorelisttitle1;

    /**
     * Created in onCreate rather than with the views, so a recreated view reuses the same adapter
     * instance.
     */
    private AgentStoreSellerListAdapter mAgentStoreListAdapter;

    /**
     * One handler serves every list request. Parse errors in onSuccess are passed to onFailure, so
     * both paths end in the same failure toast.
     */
    private TextHttpResponseHandler requestStoreListHandler = new TextHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            ToastUtils.showLongToast(R.string.toast_request_failure);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            try {
                Type type = new TypeToken<ResultBean<PageBean<AgentStoreSellerItem>>>() {}.getType();
                ResultBean<PageBean<AgentStoreSellerItem>> rb = AppOperator.createGson().fromJson(responseString, type);
                // The adapter is cleared before adding, so a refetch on resume replaces the rows
                // instead of appending. A null result page makes getItems() throw, and the catch
                // turns that into the failure toast.
                if (rb != null && rb.isSuccess() && rb.getResult().getItems() != null) {
                    mAgentStoreListAdapter.clear();
                    List<AgentStoreSellerItem> itemList = rb.getResult().getItems();
                    // An empty item list adds nothing and calls setState(1, true) instead.
                    if (itemList != null && itemList.size() > 0 ) {
                        mAgentStoreListAdapter.addAll(itemList);
                    } else {
                       mAgentStoreListAdapter.setState(1, true);
                    }
                }else if(rb != null){
                    ToastUtils.showLongToast(rb.getMsg());
                    mAgentStoreListAdapter.setState(1, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(statusCode, headers, responseString, e);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAgentStoreListAdapter = new AgentStoreSellerListAdapter(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInflater) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_agent_store_list, container, false);
        initView(root);
        initData();
        return root;
    }

    public void initView(View view) {
        ButterKnife.bind(this, view);
        // The banner and title views come from the shared layout, and this screen hides all three.
        mRollViewPager.setVisibility(View.GONE);
        magentstorelisttitle.setVisibility(View.GONE);
        magentstorelisttitle1.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        fillUI();

        // The seller's member code is read from the arguments as a Serializable and cast to
        // String. The response lands in requestStoreListHandler.
        QuamevexApi.getSellerStoreList((String) getArguments().getSerializable("memberCode"), requestStoreListHandler);
    }

    public void fillUI() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAgentStoreListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the store list on every resume, in addition to the fetch made from
        // onCreateView.
        initData();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_agent_list;
    }

    @Override
    protected int getIconRes() {
        return 0;
    }

    @Override
    protected int getTitleRes() {
        return R.string.main_tab_name_home;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false so the key event is left for other handlers.
        return false;
    }
}
