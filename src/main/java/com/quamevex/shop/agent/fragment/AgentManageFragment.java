/*
 * Shows the current user's sub-agents in a list under an auto-playing image banner. initData binds
 * the list adapter and sends two requests. The sub-agent list reply goes to
 * requestStoreListHandler, which replaces the rows. The banner reply goes to
 * getHomeBannerListHandler, which swaps in the URL array that TestNormalAdapter reads. Tapping a
 * row records that agent's id on the shared user object, fetches the agent's details and opens the
 * SUB_AGENT_INFO page with them. initData runs from both onCreateView and onResume, so both
 * requests are sent again each time the fragment comes back to the foreground.
 */
package com.quamevex.shop.agent.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.agent.adapter.AgentManageListAdapter;
import com.quamevex.shop.agent.bean.Agent;
import com.quamevex.shop.api.remote.BaichiCatApi;
import com.quamevex.shop.api.remote.QuamevexApi;
import com.quamevex.shop.bean.SimpleBackPage;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.base.fragments.BaseTitleFragment;
import com.quamevex.shop.improve.widget.TitleBar;
import com.quamevex.shop.mao.bean.old.CycleImageURL;
import com.quamevex.shop.mao.bean.old.PageBean;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;
import com.quamevex.shop.util.UIHelper;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

public class AgentManageFragment extends BaseTitleFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private AgentManageListAdapter mAgentManageListAdapter;
    /**
     * Filled only by the banner reply; it stays null until then, which TestNormalAdapter treats as
     * zero pages.
     */
    private String[] imageURL;

    private TitleBar mTitleBar;
    @BindView(R.id.roll_view_pager1)
    RollPagerView mRollViewPager;
    /**
     * Created with the fragment and read at draw time, so it can be attached before any URLs exist
     * and only needs a refresh once they arrive.
     */
    private TestNormalAdapter testNormalAdapter = new TestNormalAdapter();
    private Agent agent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // Built in onCreate, before any view exists, so the same adapter and its rows outlive each
        // view rebuild.
        mAgentManageListAdapter = new AgentManageListAdapter(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        ViewGroup root =(ViewGroup) inflater.inflate(R.layout.fragment_agent_list, container, false);
        // Binding must come before initData, because initData touches mRecyclerView through
        // fillUI.
        initView(root);
        initData();
        return root;
    }

    public void initView(View view) {
        ButterKnife.bind(this, view);

        mRollViewPager = (RollPagerView) view.findViewById(R.id.roll_view_pager1);
        //设置播放间隔 ms为单位
        mRollViewPager.setPlayDelay(3000);
        // The 500 ms slide animation fits well inside the 3000 ms gap between automatic page
        // changes.
        mRollViewPager.setAnimationDurtion(500);
        //设置适配器
        mRollViewPager.setAdapter(testNormalAdapter);
        //设置圆点指示器颜色
        mRollViewPager.setHintView(new ColorPointHintView(getContext(), Color.YELLOW, Color.WHITE));



    }

    @Override
    public void initData() {
        fillUI();
        // The same user id is used for the sub-agent list request here and for the banner request
        // at the end.
        String userId = AccountHelper.getUser().getUserId();
        // Sends the user type and the fixed values "1" and "10"; the reply replaces the adapter
        // contents in requestStoreListHandler.
        BaichiCatApi.getSubAgentList(userId,
                                     AccountHelper.getUser().getUserType(),
                                     "1", "10",
                                     requestStoreListHandler);


        mAgentManageListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                agent = (Agent) mAgentManageListAdapter.getItem(position);
                // Stores the tapped agent's id on the shared user object; AgentMemberListFragment
                // reads it from there to choose whose members to load.
                AccountHelper.getUser().setAgentId(agent.getAgentId());

                if (agent == null) return;
                // Requests the tapped agent's details with the fixed value "0"; the detail page
                // opens only from this reply, not from the list row itself.
                BaichiCatApi.getSubAgentInfo(AccountHelper.getUser().getUserId(), agent.getAgentId(), "0", new TextHttpResponseHandler() {
                    @Override
                    public void onStart()
                    {
                        super.onStart();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        ToastUtils.showLongToast(R.string.toast_request_failure);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        try {
                            // The anonymous TypeToken subclass keeps the generic type, so Gson
                            // builds a ResultBean holding an Agent rather than untyped maps.
                            Type type = new TypeToken<ResultBean<Agent>>() {}.getType();
                            ResultBean<Agent> result = AppOperator.createGson().fromJson(responseString, type);
                            // An unsuccessful or empty reply ends here with no toast and no
                            // navigation.
                            if (! result.isSuccess()) return;
                            Agent item = result.getResult();
                            if (item == null) return;
                            Bundle args = new Bundle();
                            // Agent is Serializable, so the whole object can travel in the Bundle
                            // under the key "agent".
                            args.putSerializable("agent", item);
                            UIHelper.showSimpleBack(getActivity(), SimpleBackPage.SUB_AGENT_INFO, args);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any parse or navigation exception goes to onFailure, so the user
                            // sees the same toast as for a network failure.
                            onFailure(statusCode, headers, responseString, e);
                        }
                    }

                    @Override
                    public void onFinish()
                    {
                        super.onFinish();
                    }
                });
            }


        });
        // The banner and list replies update separate adapters, so the order in which they arrive
        // does not matter.
        QuamevexApi.getCycleIamgeURL(userId, getHomeBannerListHandler);
    }


    public void fillUI() {
        // Runs on every initData call and sets the layout manager and adapter again each time.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAgentManageListAdapter);
    }

    /**
     * Shared by every list request this fragment sends, including the repeats from onResume.
     */
    private TextHttpResponseHandler requestStoreListHandler = new TextHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            ToastUtils.showLongToast(R.string.toast_request_failure);
        }
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {

            try {
                Type type = new TypeToken<ResultBean<PageBean<Agent>>>() {
                }.getType();
                ResultBean<PageBean<Agent>> result = AppOperator.createGson().fromJson(responseString, type);
                // Returns without touching the current rows when the reply is null, unsuccessful
                // or has no item list. A missing result object throws instead, and the catch turns
                // that into the failure toast.
                if (result == null || !result.isSuccess() || result.getResult().getItems() == null) return;
                // Clearing before adding makes a reload replace the rows. Without it, each resume
                // would append a duplicate copy of the list.
                mAgentManageListAdapter.clear();
                List<Agent> items = result.getResult().getItems();
                mAgentManageListAdapter.addAll(items);
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(statusCode, headers, responseString, e);
            }

        }
    };



    @Override
    public void onResume() {
        super.onResume();
        // Reloads both the list and the banner on every resume. On first display this runs right
        // after the call in onCreateView, so the requests go out twice.
        initData();
    }

    @Override
    protected int getContentLayoutId(){
               // The same layout that onCreateView inflates directly.
               return R.layout.fragment_agent_list;
           }

    @Override
    protected int getIconRes(){
               return 0;
           }

    @Override
    protected int getTitleRes() {
        // Reuses the home tab's title string.
        return R.string.main_tab_name_home;
    }

    /**
     * Builds a new ImageView for each banner page and fills it with Glide from the matching URL.
     */
    private class TestNormalAdapter extends StaticPagerAdapter {




        @Override
        public View getView(ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());



            // The position is bounded by getCount, so it always indexes inside the current
            // imageURL array.
            Glide.with(getActivity()).load(Uri.parse(imageURL[position])).into(view);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public int getCount() {
            // No banner pages exist before the URL reply has arrived.
            if (imageURL == null) return 0;
            return imageURL.length;
        }
    }

    private TextHttpResponseHandler getHomeBannerListHandler = new TextHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            ToastUtils.showLongToast(R.string.toast_request_failure);
        }
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {

            try {
                Type type = new TypeToken<ResultBean<CycleImageURL>>() {
                }.getType();
                ResultBean<CycleImageURL> result = AppOperator.createGson().fromJson(responseString, type);
                CycleImageURL cycleimageURL = result.getResult() ;
                // Replaces the whole URL array; the refresh on the next line makes the banner
                // redraw with the new count. If the result is null, the call above throws, and the
                // catch shows the failure toast while the old URLs stay.
                imageURL =  cycleimageURL.getItems();
                testNormalAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(statusCode, headers, responseString, e);
            }

        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves every key event unconsumed, so normal handling such as back
        // navigation goes on.
        return false;
    }
}
