/*
 * Shows a paged, pull-to-refresh list of clerk binding records for one binding status and lets the
 * user unbind a clerk, invite a clerk again, or pick a new clerk to invite on a search screen. The
 * status given to newInstance reaches getStatus through the arguments bundle, and the presenter
 * sends it with every list request. Row taps arrive in onStatusClick, which stores the binding id
 * and member id in fields before asking for confirmation. The presenter reads those fields back
 * through the getters only after the user confirms, so they must be set first. Paging state lives
 * in pageStart, which refresh, load-more and setListData update together.
 */
package com.quamevex.shop.mao.fragment.shop.vip.clerk;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.widget.RecyclerRefreshLayout;
import com.quamevex.shop.mao.activity.shop.vip.clerk.search.ClerkSearchActivity;
import com.quamevex.shop.mao.adapter.ShopClerkBandingAdapter;
import com.quamevex.shop.mao.bean.ShopVIPClerkSearchItem;
import com.quamevex.shop.mao.bean.ShopVipClerkBandingItem;
import com.quamevex.shop.mao.frame.template.list.MyDataListMVPLazyLoadFragment;
import com.quamevex.shop.mao.helper.TDevice;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.view.ConfirmDialog;

import java.util.List;

/**
 * 店员绑定
 */

public class ClerkFragment extends MyDataListMVPLazyLoadFragment<ClerkPresenter,ShopVipClerkBandingItem>
        implements ClerkContract.IClerkView ,View.OnClickListener ,RecyclerRefreshLayout.SuperRefreshLayoutListener,ShopClerkBandingAdapter.OnClerkBandingListener{

    /**
     * Status values for newInstance. getStatus turns the chosen value into the string sent as
     * bindingStatus, so 2 is sent as "2".
     */
    public static final int CLERK_PASS_TYPE = 1;
    public static final int CLERK_MY_TYPE = 2;
    private static final String CLERK_BANDING_STATUS_KEY = "ClerkFragment_status";
    /**
     * Request code for the search screen. onActivityResult handles only a RESULT_OK result that
     * carries this code.
     */
    private static final int REQUEST_FOR_SEARCH = 0x01;

    /**
     * Page numbers start at 1. Refresh resets this to 1, and a load-more page increments it once
     * it arrives.
     */
    private int pageStart = 1;

    private int mStatue;    //1=通过的 2=我的
    private TextView addTV;

    private ShopVIPClerkSearchItem shopVIPClerkSearchItem;
    private ConfirmDialog confirmDialog;
    private ProgressDialog mDialog;
    private String bandingId;                           //解绑，再次绑定(bandingid)
    private String memberId;                            //memberId

    /**
     * Puts the status into the arguments bundle so onArgumentsBundle can read it back into
     * mStatue. A fragment created without arguments keeps mStatue at its default of 0.
     */
    public static ClerkFragment newInstance(int status){
        ClerkFragment instance = new ClerkFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CLERK_BANDING_STATUS_KEY,status);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void onArgumentsBundle(Bundle bundle) {
        super.onArgumentsBundle(bundle);
        if(null != bundle){
            mStatue = getArguments().getInt(CLERK_BANDING_STATUS_KEY);
        }
    }


    @Override
    public ClerkPresenter getPresenter() {
        return new ClerkPresenter(this);
    }

    @Override
    protected void initWidget(View rootView) {
        super.initWidget(rootView);
        addTV = (TextView) rootView.findViewById(R.id.shop_vip_clerk_add_tv);
        addTV.setVisibility(View.VISIBLE);
        addTV.setOnClickListener(this);


        // One confirm dialog serves every row action. onStatusClick replaces its hint and its
        // listener on each tap.
        confirmDialog = new ConfirmDialog(getActivity());

        mDialog = new ProgressDialog(getActivity());
        // The user cannot close the progress dialog with back or an outside touch, so only
        // hideProgressDialog closes it when a request ends.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip_clerk;
    }


    @Override
    public void setListData(List<ShopVipClerkBandingItem> aHeadData, boolean isRefresh) {
        // A refresh replaces the adapter contents. A load-more page is appended and advances
        // pageStart. For example, after page 1 has loaded, onLoadMore requests page 2, and
        // pageStart becomes 2 only when that page arrives.
        if(isRefresh){
            mAdapter.clear();
            mAdapter.addAll(aHeadData);
        }else{
            pageStart++;
            mAdapter.addAll(aHeadData);
        }
    }

    @Override
    protected int getRecyclerRefreshLayoutId() {
        return R.id.refreshLayout;
    }

    @Override
    protected int getRecyclerViewId() {
        return R.id.recyclerView;
    }

    @Override
    protected RecyclerRefreshLayout.SuperRefreshLayoutListener getSuperRefreshLayoutListener() {
        return this;
    }

    @Override
    protected BaseRecyclerAdapter<ShopVipClerkBandingItem> getRecyclerAdapter() {
        return new ShopClerkBandingAdapter(getActivity());
    }

    /**
     * Registers this fragment as the row listener so that status taps reach onStatusClick.
     */
    @Override
    protected void setRecyclerAdapter(BaseRecyclerAdapter<ShopVipClerkBandingItem> adapter) {
        ((ShopClerkBandingAdapter)adapter).setOnClerkBandingListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_vip_clerk_add_tv:
                startActivityForResult(new Intent(getActivity(), ClerkSearchActivity.class), REQUEST_FOR_SEARCH);
                break;
        }
    }

    @Override
    public void onRefreshing() {
        pageStart = 1;
        presenter.getClerkBandingData(pageStart,true);
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page without changing pageStart. setListData increments pageStart only
        // when data arrives, so a failed load-more asks for the same page again.
        presenter.getClerkBandingData(pageStart + 1,false);
    }

    @Override
    public String getStatus() {
        return mStatue+"";
    }


    @Override
    public void onStatusClick(int position) {
        // The binding id is kept in a field because the presenter reads it through getBandingId
        // only after the user confirms.
        bandingId = mAdapter.getItem(position).getBindingId();
        String bindingType = mAdapter.getItem(position).getBindingStatus();
        // Status "2" offers unbinding and "3" offers a second invitation. A tap on a row with any
        // other status does nothing.
        if("2".equals(bindingType)){         //解绑
            confirmDialog.setHint("确定解绑？");
            confirmDialog.setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onTrue() {
                    presenter.untieClerk();
                }

                @Override
                public void onFalse() {
                }
            });
            confirmDialog.show();
        }else if("3".equals(bindingType)){    //再次邀请
            // Only the re-invite path records the member id, which getPassMemberId hands to
            // againBandingClerk.
            memberId = mAdapter.getItem(position).getMemberId();
            confirmDialog.setHint("您确定邀请要再次邀请店员？");
            confirmDialog.setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onTrue() {
                    presenter.againBandingClerk();
                }

                @Override
                public void onFalse() {
                }
            });
            confirmDialog.show();
        }
    }


    @Override
    public void showProgressDialog(String title) {
        // If the dialog is already showing, the call keeps the earlier message.
        if (!mDialog.isShowing()) {
            mDialog.setMessage(title);
            mDialog.show();
        }
    }


    @Override
    public void hideProgressDialog() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public String getBandingId() {
        return bandingId;
    }

    @Override
    public String getMemberId() {
        // Reads the clerk chosen on the search screen. onActivityResult sets
        // shopVIPClerkSearchItem just before it calls bandingClerk, and the field is null until a
        // search result arrives.
        return shopVIPClerkSearchItem.getMemberId();
    }

    @Override
    public String getPassMemberId() {
        return memberId;
    }

    @Override
    public void refreshList() {
        // Resets to page 1 because loadData requests pageStart as a refresh page.
        pageStart = 1;
        loadData();
    }

    @Override
    public void refreshPassList() {
        LocalBroadcastManager bm = LocalBroadcastManager.getInstance(getActivity());
        // A local broadcast with the action "UNITE_SUCCESS". Any receiver in this process
        // registered with LocalBroadcastManager for that action gets it.
        Intent intent = new Intent("UNITE_SUCCESS");
        bm.sendBroadcast(intent);
    }

    @Override
    public void loadData() {
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setProgressViewEndTarget(false, (int) TDevice.dp2px(64));
        presenter.getClerkBandingData(pageStart, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A bundle extra that is missing is ignored, so no invitation is sent.
        if(resultCode==getActivity().RESULT_OK&&requestCode==REQUEST_FOR_SEARCH){
            Bundle bundle = data.getBundleExtra("ClerkSearchActivity_return");
            if(bundle!=null){
                shopVIPClerkSearchItem = (ShopVIPClerkSearchItem) bundle.getSerializable("ClerkSearchActivity_ShopVIPClerkSearchItem");
                // Starts the invitation right after the selection is stored, because getMemberId
                // reads it from shopVIPClerkSearchItem.
                presenter.bandingClerk();
                TLog.log("搜索返回的：" + shopVIPClerkSearchItem.getNickName());
            }
        }
    }
}
