/*
 * Shows a paged list of one store's queued QR-code refunds. initData starts the refresh spinner
 * and requests page 1. Pull-to-refresh asks for page 1 again, and load-more asks for numStart + 1.
 * The presenter passes each page to setListData, which replaces the list on a refresh and appends
 * on a load-more. numStart moves forward only when a load-more page arrives, so a failed load-more
 * asks for the same page next time.
 */
package com.quamevex.shop.mao.activity.agent.refund;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.widget.RecyclerRefreshLayout;
import com.quamevex.shop.mao.adapter.AgentQRCodeRefundAdapter;
import com.quamevex.shop.mao.bean.old.QrOrder;
import com.quamevex.shop.mao.frame.template.list.MyDataListMVPActivity;
import com.quamevex.shop.mao.helper.TDevice;

import java.util.List;

/**
 *
 * 代理商-二维码退款-排队退款页面
 */
public class QRCodeRefundActivity extends MyDataListMVPActivity<QRCodeRefundPresenter,QrOrder> implements QRCodeRefundContract.IQRCodeRefundView, RecyclerRefreshLayout.SuperRefreshLayoutListener {
    /**
     * Page numbers start at 1. A refresh resets this to 1, and each load-more page raises it by one
     * once it arrives.
     */
    private int numStart = 1;

    @Override
    public QRCodeRefundPresenter getPresenter() {
        return new QRCodeRefundPresenter(this);
    }

    @Override
    public void setListData(List<QrOrder> codes, boolean isRefresh) {
        if(isRefresh){
            // A refresh clears the list before adding, so a reload of page 1 does not duplicate
            // rows.
            mAdapter.clear();
            mAdapter.addAll(codes);
        }else{
            // The page number advances here, not in onLoadMore. Example: numStart 2, load-more
            // asks for 3, and on arrival numStart becomes 3. If the load fails, it stays 2 and 3
            // is asked for again.
            ++numStart;
            mAdapter.addAll(codes);
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        createTitleBar();

        setTitleTV("店家二维码排队退款");
    }

    @Override
    protected void initData() {
        super.initData();

        mRefreshLayout.setRefreshing(true);
        // Sets the progress view's end target to 64 dp, converted to pixels, before the first load
        // starts.
        mRefreshLayout.setProgressViewEndTarget(false, (int) TDevice.dp2px(64));
        //门店排队退款数据请求
        presenter.getQRCodeRefundData(numStart,true);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_qr_code_refund;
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
    protected BaseRecyclerAdapter<QrOrder> getRecyclerAdapter() {
        return new AgentQRCodeRefundAdapter(this);
    }

    @Override
    protected RecyclerRefreshLayout.SuperRefreshLayoutListener getSuperRefreshLayoutListener() {
        return this;
    }


    @Override
    public void onRefreshing() {
        // Reset before the request, so the next load-more after a refresh asks for page 2.
        numStart = 1;
        presenter.getQRCodeRefundData(numStart, true);
    }

    @Override
    public void onLoadMore() {
        // numStart is not changed here, only once setListData receives the page.
        presenter.getQRCodeRefundData(numStart + 1, false);
    }

    @Override
    protected void setRecyclerAdapter(BaseRecyclerAdapter<QrOrder> mAdapter) {}
}
