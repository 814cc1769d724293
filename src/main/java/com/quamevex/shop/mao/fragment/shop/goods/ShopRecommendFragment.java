/*
 * Shows one tab of a store's goods list, chosen by a type argument, with pull-to-refresh, paged
 * load-more, and a per-item button that changes an item's status after a confirm dialog. Gestures
 * go to ShopRecommendPresenter, which calls back through the view methods here to fill the
 * adapter, set the footer state and turn paging on or off. The page index lives in pageStart and
 * only moves on when an appended page arrives. Item and add taps start other activities for a
 * result, and a successful status change reloads from page 1.
 */
package com.quamevex.shop.mao.fragment.shop.goods;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.widget.RecyclerRefreshLayout;
import com.quamevex.shop.mao.activity.shop.goods.add.GoodsAddActivity;
import com.quamevex.shop.mao.activity.shop.goods.details.GoodsDetailsActivity;
import com.quamevex.shop.mao.adapter.ShopGoodsAdapter;
import com.quamevex.shop.mao.bean.ShopGoodsListItem;
import com.quamevex.shop.mao.bean.ShopGoodsTag;
import com.quamevex.shop.mao.frame.MyMVPLazyLoadFragment;
import com.quamevex.shop.mao.helper.DialogHelper;
import com.quamevex.shop.mao.helper.TDevice;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.IntentUtils;
import com.quamevex.shop.mao.view.ConfirmDialog;

import java.util.List;

public class ShopRecommendFragment extends MyMVPLazyLoadFragment<ShopRecommendPresenter> implements View.OnClickListener,
        RecyclerRefreshLayout.SuperRefreshLayoutListener, BaseRecyclerAdapter.OnItemClickListener, ShopGoodsAdapter.OnGoodsDownUpListener,
        ShopRecommendContract.IShopRecommendView {

    /**
     * Argument key under which newInstance stores the tab type for onArgumentsBundle to read back.
     */
    private static final String GOODS_TYPE_KEY = "goods_type";

    public static final int GOODS_TYPE_DOWN = 0;//下架
    public static final int GOODS_TYPE_UP = 1;//上架

    private RecyclerRefreshLayout recyclerRefreshLayout;
    private RecyclerView recyclerView;
    private ShopGoodsAdapter shopGoodsAdapter;
    private ConfirmDialog confirmDialog;

    /**
     * 1-based page index. A refresh resets it to 1 and a load-more page increments it once it
     * arrives.
     */
    private int pageStart = 1;

    /**
     * Tab type read from the arguments, defaulting to GOODS_TYPE_DOWN. It picks the list's status
     * filter, the confirm prompt and the status sent, and whether the add button may show.
     */
    private int type;
    /**
     * Built on the first showProgressDialog call and reused afterwards, so only the first call's
     * string reaches DialogHelper.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Id of the item whose status button was tapped last; the confirm listener reads it when the
     * user agrees.
     */
    private String itemClick;

    private TextView goodsAddTV;

    /**
     * Puts the type in the arguments bundle so it is still there if the system recreates the
     * fragment.
     */
    public static ShopRecommendFragment newInstance(int type) {
        ShopRecommendFragment shopRecommendFragment = new ShopRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(GOODS_TYPE_KEY, type);
        shopRecommendFragment.setArguments(bundle);
        return shopRecommendFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_recommend;
    }

    @Override
    public ShopRecommendPresenter getPresenter() {
        // Each call builds a fresh presenter bound to this fragment as its view.
        return new ShopRecommendPresenter(this);
    }

    @Override
    public void loadData() {
        recyclerRefreshLayout.setRefreshing(true);
        // Sets where the refresh indicator stops, 64 dp converted to pixels for this screen.
        recyclerRefreshLayout.setProgressViewEndTarget(false,(int)TDevice.dp2px(64));
        presenter.getShopGoodsData(pageStart, true);
    }

    @Override
    protected void onArgumentsBundle(Bundle arguments) {
        super.onArgumentsBundle(arguments);
        if (arguments != null) {
            type = arguments.getInt(GOODS_TYPE_KEY, GOODS_TYPE_DOWN);
        }
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        recyclerRefreshLayout = (RecyclerRefreshLayout) root.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        goodsAddTV = (TextView) root.findViewById(R.id.shop_recommend_add_tv);
        goodsAddTV.setOnClickListener(this);

        // The refresh layout reports pull and load-more gestures to onRefreshing and onLoadMore
        // here.
        recyclerRefreshLayout.setSuperRefreshLayoutListener(this);
        recyclerRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);

        shopGoodsAdapter = new ShopGoodsAdapter(getActivity());
        // The adapter reports row taps to onItemClick and status-button taps to onDownUpClick.
        shopGoodsAdapter.setOnItemClickListener(this);
        shopGoodsAdapter.setOnGoodsDownUpListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(shopGoodsAdapter);
        DividerItemDecoration dividerline = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        dividerline.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable
                .shape_recycler_decoration_goods));
        recyclerView.addItemDecoration(dividerline);

        // A single dialog serves every status change; its hint and listener are replaced on each
        // tap.
        confirmDialog = new ConfirmDialog(getActivity());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.shop_recommend_add_tv:
                // Opens the add screen directly with request code 1001, the same code
                // toAddGoodsActivity uses when it passes tag data.
                IntentUtils.toActivityForResult(getActivity(), GoodsAddActivity.class, 1001);
                break;
        }
    }

    @Override
    public void onRefreshing() {
        pageStart = 1;
        presenter.getShopGoodsData(pageStart, true);
    }

    @Override
    public void onLoadMore() {
        // For example, after pages 1 and 2 have loaded this requests page 3 and appends it. The
        // index only moves on once the page arrives, so a failed load-more is retried.
        presenter.getShopGoodsData(pageStart + 1, false);
    }

    @Override
    public void onItemClick(int position, long rowId) {
        String merchId = shopGoodsAdapter.getItem(position).getMerchId();
        String title = shopGoodsAdapter.getItem(position).getMerchName();
        int merchStatus = Integer.parseInt(shopGoodsAdapter.getItem(position).getMerchStatus());
        Bundle bundle = new Bundle();
        bundle.putString("merchId", merchId);
        bundle.putString("title", title);
        bundle.putInt("merchType", merchStatus);
        bundle.putInt("type", type);
        IntentUtils.toActivityForResult(getActivity(), GoodsDetailsActivity.class, 1000, "shopRecommend", bundle);
    }

    @Override
    public void onDownUpClick(int position) {
        // Stored in the field rather than captured, so the listener built below uses whichever
        // item was tapped last.
        itemClick = shopGoodsAdapter.getItem(position).getMerchId();
        switch (type){
            case GOODS_TYPE_DOWN:
                confirmDialog.setHint("确定上架？");
                confirmDialog.setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onTrue() {
                        presenter.setDownUp(itemClick, "1");
                    }

                    @Override
                    public void onFalse() {

                    }
                });
                confirmDialog.show();
                break;
            case GOODS_TYPE_UP:
                confirmDialog.setHint("产品下架后，上传的产品图片将被删除，是否继续下架操作？");
                confirmDialog.setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onTrue() {
                        presenter.setDownUp(itemClick, "2");
                    }

                    @Override
                    public void onFalse() {

                    }
                });
                confirmDialog.show();
                break;
        }
    }

    @Override
    public void loadShow() {
        shopGoodsAdapter.setState(8, true);
    }

    @Override
    public void loadError() {
        shopGoodsAdapter.setState(7, true);
    }

    @Override
    public void loadNoMore() {
        shopGoodsAdapter.setState(1, true);
    }

    @Override
    public void loadMoreHide() {
        shopGoodsAdapter.setState(5, true);
    }

    @Override
    public void refreshAndLoadMoreHide() {
        recyclerRefreshLayout.onComplete();
    }

    @Override
    public void setCanLoadMore(boolean status) {
        recyclerRefreshLayout.setCanLoadMore(status);
    }

    @Override
    public void setListData(List<ShopGoodsListItem> items, boolean isRefresh) {
        TLog.log("ShopRecommend","isRefresh:"+isRefresh);
        if(isRefresh){
            shopGoodsAdapter.clear();
            shopGoodsAdapter.addAll(items);
        }else {
            // The index only advances once the page has arrived. For example, after pages 1 and 2
            // have been added, a third page moves pageStart from 2 to 3.
            pageStart = pageStart + 1;
            shopGoodsAdapter.addAll(items);
        }
    }

    @Override
    public String getMerchStatus() {
        return type == 0 ? "1" : "3";
    }

    @Override
    public void showProgressDialog(String str) {
        if (mProgressDialog==null){
            mProgressDialog = DialogHelper.getProgressDialog(getActivity(), str, false);
        }
        mProgressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (mProgressDialog!=null&&mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void refreshData() {
        pageStart = 1;
        loadData();
    }

    @Override
    public void toAddGoodsActivity(ShopGoodsTag bean) {
        Bundle bundle = new Bundle();
        // The tag bean travels as a Serializable extra under "shopGoodsTag", with the same request
        // code 1001 as the add button.
        bundle.putSerializable("shopGoodsTag", bean);
        IntentUtils.toActivityForResult(getActivity(), GoodsAddActivity.class, 1001, "shopRecommend", bundle);
    }

    @Override
    public void setAddTVStatus(boolean visible) {
        // Only the GOODS_TYPE_DOWN tab can show the add button; any other tab hides it whatever
        // visible says.
        if (type == GOODS_TYPE_DOWN){
            goodsAddTV.setVisibility(visible ? View.VISIBLE : View.GONE);
        }else {
            goodsAddTV.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshUpFragment() {
        // After a status change other than "1" succeeds, this sends a local "downSuccess"
        // broadcast so that receivers registered for that action can react.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("downSuccess"));
    }
}
