/*
 * Shows the shop's messages as a paged list in a pull-to-refresh recycler. Refresh, load-more and
 * tab reselect all call the presenter's getMessageData, and the presenter answers through
 * setListData. Tapping a message whose graphic status is "1" opens its web page. An unread one is
 * first marked read and reported through readAgo, and the presenter calls toWebActivity only when
 * the server confirms. The position field links a tap to that later callback.
 */
package com.quamevex.shop.mao.fragment.shop.main.message;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.widget.RecyclerRefreshLayout;
import com.quamevex.shop.interf.OnTabReselectListener;
import com.quamevex.shop.mao.activity.above.web.WebActivity;
import com.quamevex.shop.mao.adapter.MainMessageAdapter;
import com.quamevex.shop.mao.bean.old.BaiChiMessage;
import com.quamevex.shop.mao.frame.template.list.MyDataListMVPFragment;
import com.quamevex.shop.mao.helper.TDevice;
import com.quamevex.shop.mao.utils.IntentUtils;

import java.util.List;

public class ShopMessageFragment extends MyDataListMVPFragment<ShopMessagePresenter, BaiChiMessage> implements ShopMessageContract.IShopMessageView, RecyclerRefreshLayout.SuperRefreshLayoutListener,
        OnTabReselectListener, BaseRecyclerAdapter.OnItemClickListener {

	/**
	 * Page counter starting at 1. A refresh resets it to 1, and each load-more page that arrives
	 * increments it.
	 */
	private int numStart = 1;
	private ProgressDialog mDialog;
	/**
	 * Index of the last tapped item; toWebActivity reads it, so onItemClick must set it before
	 * readAgo's reply arrives.
	 */
	private int position;

	@Override
	public ShopMessagePresenter getPresenter() {
		return new ShopMessagePresenter(this);
	}

	@Override
	public void setListData(List<BaiChiMessage> datas, boolean isRefresh) {
		// Example: after a refresh numStart is 1; load-more requests page 2, and only when those
		// items arrive here does numStart become 2.
		if (isRefresh) {
			mAdapter.clear();
			mAdapter.addAll(datas);
		} else {
			numStart++;
			mAdapter.addAll(datas);
		}
	}

	@Override
	protected void initWidget(View view) {
		super.initWidget(view);

		mDialog = new ProgressDialog(getActivity());
		// The dialog cannot be dismissed by the user; only hideProgressDialog closes it.
		mDialog.setCancelable(false);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.setMessage("加载中...");
	}

	@Override
	protected void initData() {
		super.initData();

		// The spinner is started by hand because the first load is not triggered by a pull
		// gesture.
		mRefreshLayout.setRefreshing(true);
		mRefreshLayout.setProgressViewEndTarget(false, (int) TDevice.dp2px(64));

		presenter.getMessageData(numStart, true);
	}

	@Override
	protected BaseRecyclerAdapter<BaiChiMessage> getRecyclerAdapter() {
		BaseRecyclerAdapter<BaiChiMessage> adapter = new MainMessageAdapter(getActivity());
		return adapter;
	}

	@Override
	protected void setRecyclerAdapter(BaseRecyclerAdapter<BaiChiMessage> adapter) {
		adapter.setOnItemClickListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_shop_message;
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
	public void onTabReselect() {
		mRecyclerView.scrollToPosition(0);
		mRefreshLayout.setRefreshing(true);
		mRefreshLayout.setProgressViewEndTarget(false, (int) TDevice.dp2px(64));
		// Reselecting the tab jumps to the top and runs the same path as a pull-to-refresh,
		// resetting to page 1.
		onRefreshing();
	}

	@Override
	public void onRefreshing() {
		numStart = 1;
		presenter.getMessageData(numStart, true);
	}

	@Override
	public void onLoadMore() {

		// Incremented in setListData once the page arrives. Only onRefreshing resets it.
		presenter.getMessageData(numStart + 1, false);
	}

	@Override
	public void onItemClick(int position, long itemId) {

		this.position = position;

		BaiChiMessage message = mAdapter.getItem(position);
		// Items whose graphic status is not "1" do nothing when tapped.
		if ("1".equals(message.getGraphicStatus())) {
			if (message.isRead()) {
				toWebActivity();
			} else {
				// The item is marked read and redrawn at once, before the server answers; the web
				// page opens only if the presenter gets "OK".
				message.setReadFlag("1");
				mAdapter.notifyDataSetChanged();
				presenter.readAgo(message.getMsgId());
			}
		}
	}

	@Override
	public void showProgressDialog() {
		// The isShowing checks make repeated show or hide calls harmless.
		if (!mDialog.isShowing()) {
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
	public void toWebActivity() {
		Bundle bundle = new Bundle();
		// Reads whatever item sits at the stored position when the callback runs.
		bundle.putString("web_url", mAdapter.getItem(position).getGraphicUrl());
		IntentUtils.toActivityGiveBundle(getActivity(), WebActivity.class, "web_view", bundle);
	}
}
