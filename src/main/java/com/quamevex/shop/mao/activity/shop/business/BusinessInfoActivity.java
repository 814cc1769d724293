/*
 * Shows a list of store business figures in a RecyclerView, with a blocking progress dialog while
 * they load. The presenter from getPresenter is asked for the data in initData, and it calls back
 * showProgressDialog, setData and hideProgressDialog. initWidget must run first, since it creates
 * the list, adapter and dialog that those callbacks use. The list instance is created once, is
 * shared with the adapter, and is only ever refilled in place.
 */
package com.quamevex.shop.mao.activity.shop.business;

import android.app.ProgressDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.adapter.BusinessInfoAdapter;
import com.quamevex.shop.mao.bean.old.Jingying;
import com.quamevex.shop.mao.frame.MyMVPActivity;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BusinessInfoActivity extends MyMVPActivity<BusinessInfoPresenter>
        implements BusinessInfoContract.IBusinessInfoView {
    /**
     * Built over the list field itself, so changes made to that list show up after
     * notifyDataSetChanged.
     */
    private BusinessInfoAdapter adapter;
    private List<Jingying> list;
    private ProgressDialog mDialog;
    private RecyclerView mRecyclerView;

    @Override
    public BusinessInfoPresenter getPresenter() {
        // Binds the new presenter to this activity so its callbacks reach this view.
        return new BusinessInfoPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView1);
        
        setTitleTV("经营信息");

        list = new ArrayList<>();
        adapter = new BusinessInfoAdapter(list);

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The dialog cannot be cancelled by the back key or an outside touch, so only
        // hideProgressDialog closes it.
        mDialog = new ProgressDialog(this);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("加载中...");
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getBusinessInfo();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_business_info;
    }

    @Override
    public void showProgressDialog() {
        // The isShowing check keeps repeated start callbacks from stacking shows.
        if (!mDialog.isShowing()) mDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (mDialog.isShowing()) mDialog.dismiss();
    }


    @Override
    public void setData(List<Jingying> list) {
        // Keeps the same list instance the adapter holds; assigning a new list would leave the
        // adapter showing stale rows.
        if (this.list.size() > 0) {
            this.list.clear();
        }
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before the activity is destroyed avoids leaking a window that is still
        // showing.
        hideProgressDialog();
        super.onDestroy();
    }
}
