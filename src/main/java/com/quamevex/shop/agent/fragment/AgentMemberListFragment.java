/*
 * Lists the members of the agent whose id is stored on the logged-in user, which
 * AgentManageFragment sets when one of its rows is tapped. initData hides the title row for one
 * user type, binds the adapter and requests the member list. The reply replaces the rows and hides
 * the empty-state view when there is at least one member. Tapping a member opens the
 * AGENT_SELLER_INFO page with that member's code.
 */
package com.quamevex.shop.agent.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.agent.adapter.AgentMemberListAdapter;
import com.quamevex.shop.api.remote.QuamevexApi;
import com.quamevex.shop.base.BaseFragment;
import com.quamevex.shop.bean.SimpleBackPage;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.mao.bean.old.AgentMember;
import com.quamevex.shop.mao.bean.old.PageBean;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;
import com.quamevex.shop.util.UIHelper;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

public class AgentMemberListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private AgentMemberListAdapter mAgentMemberListAdapter;
    @BindView(R.id.title)
    LinearLayout mTitle;
    @BindView(R.id.none_data)
    LinearLayout mNoneData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        mAgentMemberListAdapter = new AgentMemberListAdapter(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout inflated here must contain the recyclerView, title and none_data ids, or the
        // binding in initView fails.
        ViewGroup root =(ViewGroup) inflater.inflate(R.layout.item_list_seller_manage, container, false);
        // initView binds the views first, because initData immediately uses mTitle and
        // mRecyclerView.
        initView(root);
        initData();
        return root;

         }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void initData() {
        String userType = AccountHelper.getUser().getUserType();
        // TextUtils.equals treats a null user type as a mismatch, so only the exact value "2"
        // hides the title row.
        if(TextUtils.equals(userType,"2")){
            mTitle.setVisibility(View.GONE);
        }

        fillUI();
        // Set on the user by AgentManageFragment when an agent row is tapped, so this list follows
        // the last agent picked there.
        String agentId = AccountHelper.getUser().getAgentId();

        // Sends the fixed values "0", "1" and "10" with the agent id; requestStoreListHandler
        // handles the reply.
        QuamevexApi.getAgentMemberList(agentId, "0","1","10", requestStoreListHandler);

    }

    public void fillUI() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAgentMemberListAdapter);

        // The listener is attached before any data arrives, so rows can be tapped as soon as they
        // appear.
        mAgentMemberListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                Bundle args = new Bundle();
                // Only the member code string goes to the next page, not the whole AgentMember.
                args.putSerializable("memberCode", ((AgentMember)mAgentMemberListAdapter.getItem(position)).getMemberCode());
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.AGENT_SELLER_INFO, args);
            }
        });

    }

    private TextHttpResponseHandler requestStoreListHandler = new TextHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            ToastUtils.showLongToast(R.string.toast_request_failure);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {

            try {
                Type type = new TypeToken<ResultBean<PageBean<AgentMember>>>() {
                }.getType();
                ResultBean<PageBean<AgentMember>> result = AppOperator.createGson().fromJson(responseString, type);
                // A null, unsuccessful or item-less reply leaves the current rows and the
                // empty-state view as they were; a missing result object throws and ends in the
                // failure toast.
                if (result == null || !result.isSuccess() || result.getResult().getItems() == null) return;
                // Clearing first makes each reply replace the list instead of adding to it.
                mAgentMemberListAdapter.clear();
                List<AgentMember> items = result.getResult().getItems();

                // This only ever hides the empty-state view; an empty reply leaves its visibility
                // unchanged.
                if( items.size() > 0 ) {
                    mNoneData.setVisibility(View.GONE);
                }
                mAgentMemberListAdapter.addAll(items);
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(statusCode, headers, responseString, e);
            }

        }
    };

}
