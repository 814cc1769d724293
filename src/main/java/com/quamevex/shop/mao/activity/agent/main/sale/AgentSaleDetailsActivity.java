/*
 * Shows the stores signed under one agent. The member code is read from the launching intent's
 * bundle, a vertical list with a divider is set up, and initData asks the presenter to load. The
 * presenter reads the code back through getMemberCode and passes the returned page to setData,
 * which replaces the list. Tapping the empty layout sends the same request again, so a failed or
 * empty load can be retried.
 */
package com.quamevex.shop.mao.activity.agent.main.sale;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.adapter.AgentSaleDetailsAdapter;
import com.quamevex.shop.mao.bean.old.AgentStoreSellerItem;
import com.quamevex.shop.mao.bean.old.PageBean;
import com.quamevex.shop.mao.frame.template.details.MyDetailsMVPActivity;

/**
 *
 * 代理商-已签订店铺-代理商旗下的店铺列表
 */
public class AgentSaleDetailsActivity extends MyDetailsMVPActivity<AgentSaleDetailsPresenter>
        implements AgentSaleDetailsContract.IAgentSaleDetailsView,View.OnClickListener{

    /**
     * The launching intent must put a Bundle under this key, with the member code stored inside it
     * under SALE_DETAILS_CODE_KEY.
     */
    public static final String SALE_DETAILS_BUNDLE_KEY= "AgentSaleDetailsActivity_bundle_key";
    public static final String SALE_DETAILS_CODE_KEY = "AgentSaleDetailsActivity_code_key";

    private RecyclerView mRecyclerView;
    private AgentSaleDetailsAdapter adapter;
    /**
     * Set only by getIntentBundle. It stays null if the bundle is absent or has no entry under the
     * code key.
     */
    private String memberCode;

    @Override
    public AgentSaleDetailsPresenter getPresenter() {
        return new AgentSaleDetailsPresenter(this);
    }

    @Override
    public void setData(PageBean<AgentStoreSellerItem> data) {
        // The old items are cleared first, so a retry replaces the list instead of adding a second
        // copy of the same stores.
        if(adapter.getItems().size()>0){
            adapter.getItems().clear();
        }
        adapter.addAll(data.getItems());
    }

    @Override
    protected boolean getIntentBundle() {

        Bundle bundle = getIntent().getBundleExtra(SALE_DETAILS_BUNDLE_KEY);
        if(bundle!=null){
            memberCode = bundle.getString(SALE_DETAILS_CODE_KEY);
            // Returns true whenever the bundle exists, even if it holds no code, so memberCode can
            // still be null here.
            return true;
        }

        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_agent_sale_details;
    }


    @Override
    protected void initWidget() {
        super.initWidget();

        createTitleBar();

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        setTitleTV("已签订店铺");

        // The adapter is created here, and setData relies on it already existing when the
        // presenter's reply arrives.
        adapter = new AgentSaleDetailsAdapter(this);

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_recycler_decoration_reject));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
    }

    @Override
    protected void initData() {
        super.initData();

        // The reply comes back later through the presenter's callbacks, which call setData and
        // switch the empty-layout states.
        presenter.getSaleDetailsData();
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.id.emptyLayout;
    }

    @Override
    protected View.OnClickListener getOnEmptyClickListener() {
        return this;
    }


    @Override
    public void onClick(View v) {
        // Registered as the empty layout's listener, so the id check only reacts to taps on that
        // layout.
        int vId = v.getId();
        if(vId == R.id.emptyLayout){
            //空布局点击事件
            presenter.getSaleDetailsData();
        }
    }

    @Override
    public String getMemberCode() {
        // The presenter reads this each time it sends a request, so a retry sends the same code.
        return this.memberCode;
    }
}
