/*
 * Lists the stores of the logged-in user's agent, with a rotating image banner above them.
 * onCreateView binds the views and sets up the banner, then initData attaches the list adapter,
 * requests the store list and the banner URLs, and installs an item click handler. onResume runs
 * initData again, so each resume repeats all of these requests. Tapping a store records it as the
 * user's selected store, fetches its shop details and, on success, opens the store info page with
 * the Store in a bundle. The banner adapter reads the imageURL array that the banner handler
 * fills.
 */
package com.quamevex.shop.agent.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.agent.adapter.AgentStoreListAdapter;
import com.quamevex.shop.agent.bean.Agent;
import com.quamevex.shop.api.remote.QuamevexApi;
import com.quamevex.shop.bean.SimpleBackPage;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.base.fragments.BaseTitleFragment;
import com.quamevex.shop.improve.widget.TitleBar;
import com.quamevex.shop.mao.bean.old.AgentStoreItem;
import com.quamevex.shop.mao.bean.old.CycleImageURL;
import com.quamevex.shop.mao.bean.old.PageBean;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.bean.old.Store;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;
import com.quamevex.shop.util.UIHelper;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

public class AgentStoreListFragment extends BaseTitleFragment

{


    @BindView(R.id.roll_view_pager1)
    RollPagerView mRollViewPager;

    /**
     * Banner image URLs. The field stays null until the banner response arrives, and
     * TestNormalAdapter reads it for both the page count and each page's image.
     */
    private String[] imageURL;
    /**
     * The store most recently tapped, set by the item click handler.
     */
    private AgentStoreItem agentStoreItem;
    /**
     * Initialised with the fragment, so it exists before initView hands it to the pager and
     * whenever the banner handler notifies it.
     */
    private TestNormalAdapter testNormalAdapter = new TestNormalAdapter();
    private Agent agent;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.agentstorelisttitle)
    TitleBar magentstorelisttitle;
    @BindView(R.id.agentstorelisttitle1)
    TextView magentstorelisttitle1;

    private TitleBar mTitleBar;
    private AgentStoreListAdapter mAgentStoreListAdapter;

    /**
     * On success, the store list handler replaces the adapter's contents. Unlike the seller list,
     * it sets no empty state, and a server-reported failure leaves the list as it was with no
     * message.
     */
    private TextHttpResponseHandler requestStoreListHandler = new TextHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            ToastUtils.showLongToast(R.string.toast_request_failure);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            try {
                Type type = new TypeToken<ResultBean<PageBean<AgentStoreItem>>>() {
                }.getType();
                ResultBean<PageBean<AgentStoreItem>> rb = AppOperator.createGson().fromJson(responseString, type);
                // A null result page makes getItems() throw. The catch then reports the failure
                // toast.
                if (rb != null && rb.isSuccess() && rb.getResult().getItems() != null) {
                    mAgentStoreListAdapter.clear();
                    List<AgentStoreItem> itemList = rb.getResult().getItems();
                    mAgentStoreListAdapter.addAll(itemList);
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
        Bundle args = getArguments();
        mAgentStoreListAdapter = new AgentStoreListAdapter(getContext());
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
        // When the current user's type equals "2", the banner and both title views are hidden. The
        // banner is still configured below and its URLs are still requested.
        if (TextUtils.equals(AccountHelper.getUser().getUserType(), "2")) {
            mRollViewPager.setVisibility(View.GONE);
            magentstorelisttitle.setVisibility(View.GONE);
            magentstorelisttitle1.setVisibility(View.GONE);
        }

        // Looks up the same pager id that ButterKnife has just bound, before configuring it.
        mRollViewPager = (RollPagerView) view.findViewById(R.id.roll_view_pager1);
        // 3000 is passed as the play delay and 500 as the animation duration.
        mRollViewPager.setPlayDelay(3000);
        mRollViewPager.setAnimationDurtion(500);
        mRollViewPager.setAdapter(testNormalAdapter);
        // Yellow and white are passed as the two colours of the page indicator dots.
        mRollViewPager.setHintView(new ColorPointHintView(getContext(), Color.YELLOW, Color.WHITE));
    }

    @Override
    public void initData() {
        fillUI();


        // Stores are requested by the current user's agent id, and the response is handled by
        // requestStoreListHandler.
        QuamevexApi.getAgentStoreList(AccountHelper.getUser().getAgentId(), requestStoreListHandler);


        // The click handler is installed on each initData run, which every resume repeats.
        mAgentStoreListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                agentStoreItem = mAgentStoreListAdapter.getItem(position);

                String memberCode = AccountHelper.getUser().getUserId();
                final String storeId = agentStoreItem.getStoreId();
                // The selected store is recorded on the user object before the shop info request,
                // so it stays set even if that request fails.
                AccountHelper.getUser().setStoreSelected(agentStoreItem.getStoreId());
                if (agentStoreItem == null) {
                    return;
                }
                // Shop details are requested by user id and store id. Only a successful result
                // with a non-null Store opens the AGENT_STORE_INFO page, carrying the store under
                // the "store" key.
                QuamevexApi.getShopInfo(AccountHelper.getUser().getUserId(), agentStoreItem.getStoreId(), new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        ToastUtils.showLongToast(R.string.toast_request_failure);

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        try {
                            Type type = new TypeToken<ResultBean<Store>>() {
                            }.getType();
                            ResultBean<Store> rb = AppOperator.createGson().fromJson(responseString, type);
                            // A null rb makes isSuccess() throw, which the catch turns into the
                            // failure toast. A non-success result is ignored silently.
                            if (rb.isSuccess()) {
                                Store store = rb.getResult();
                                if (store != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("store", store);
                                    UIHelper.showSimpleBack(getActivity(), SimpleBackPage.AGENT_STORE_INFO, bundle);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFailure(statusCode, headers, responseString, e);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });


            }
        });

        // Banner URLs are requested with the current user id and delivered to
        // getHomeBannerListHandler.
        QuamevexApi.getCycleIamgeURL(AccountHelper.getUserId(), getHomeBannerListHandler);


    }

    /**
     * The banner handler stores the result's item array in imageURL and tells the pager adapter to
     * redraw. A null result or a parse error goes to onFailure, leaving the previous banner as it
     * was.
     */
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
                ResultBean<CycleImageURL> rb = AppOperator.createGson().fromJson(responseString, type);
                CycleImageURL cycleImageURL = rb.getResult();
                imageURL = cycleImageURL.getItems();
                testNormalAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(statusCode, headers, responseString, e);
            }
        }
    };


    public void fillUI() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAgentStoreListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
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

    /**
     * The banner's pager adapter builds one center-cropped ImageView per URL in imageURL, sized to
     * fill the pager. For example, three URLs give three pages, with page 1 loading imageURL[1].
     */
    private class TestNormalAdapter extends StaticPagerAdapter {

        @Override
        public View getView(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            // Glide.with(Activity) ties the image load to the hosting activity's lifecycle.
            Glide.with(AgentStoreListFragment.this.getActivity()).load(Uri.parse(imageURL[position])).into(imageView);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public int getCount() {
            // Reports zero pages while the banner response has not yet arrived, so the pager is
            // empty at first.
            if (imageURL == null) return 0;
            return imageURL.length;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false so the key event is not consumed here.
        return false;
    }
}
