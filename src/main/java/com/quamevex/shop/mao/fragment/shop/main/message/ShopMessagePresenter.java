/*
 * Presenter for the shop message list. getMessageData asks the model for a page of 20 messages
 * with type 1 for the current user and store. It parses the reply into a ResultBean of a PageBean
 * and drives the view's list, load-more footer and error state. readAgo reports one message as
 * read, keeps a progress dialog up meanwhile, and calls the view's toWebActivity when the server
 * replies "OK".
 */
package com.quamevex.shop.mao.fragment.shop.main.message;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.DataBean;
import com.quamevex.shop.mao.bean.old.BaiChiMessage;
import com.quamevex.shop.mao.bean.old.PageBean;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class ShopMessagePresenter extends MyBasePresenter<ShopMessageContract.IShopMessageView, ShopMessageContract.IShopMessageModel> implements ShopMessageContract.IShopMessagePresenter {


	public ShopMessagePresenter(ShopMessageContract.IShopMessageView mvpView) {
		super(mvpView);
	}

	@Override
	public ShopMessageContract.IShopMessageModel getMvpModel() {
		return new ShopMessageModel();
	}

	@Override
	public void getMessageData(final int start, final boolean isRefresh) {

		TextHttpResponseHandler handler = new TextHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();

				// Only load-more shows the footer loader; a refresh relies on the refresh layout's
				// own spinner.
				if (!isRefresh) {
					mvpView.loadShow();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				ToastUtils.showLongToast(R.string.toast_request_failure);
				mvpView.refreshAndLoadMoreHide();
				mvpView.loadError();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				TLog.log(responseString);
				ResultBean<PageBean<BaiChiMessage>> tResultBean = AppOperator.createGson().fromJson(responseString,
						new TypeToken<ResultBean<PageBean<BaiChiMessage>>>() {
						}.getType());
				if (tResultBean.isSuccess()) {
					if (tResultBean.getResult() != null) {
						if (tResultBean.getResult().getItems() != null) {
							mvpView.setListData(tResultBean.getResult().getItems(), isRefresh);
							// A page shorter than the requested 20 marks the end: 20 items keep
							// load-more on, while 7 items show "no more" and disable it. This 20
							// must stay equal to the pageSize sent below.
							if (tResultBean.getResult().getItems().size() < 20) {
								mvpView.loadNoMore();
								mvpView.setCanLoadMore(false);
							} else {
								mvpView.loadMoreHide();
								mvpView.setCanLoadMore(true);
							}
						} else {
							// A null result or null items shows "no more" but leaves the list and
							// the can-load-more flag unchanged.
							mvpView.loadNoMore();
						}
					} else {
						mvpView.loadNoMore();
					}
				} else {
					ToastUtils.showLongToast(tResultBean.getMsg());
					mvpView.loadError();
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
				mvpView.refreshAndLoadMoreHide();
			}

			@Override
			public void onCancel() {
				super.onCancel();
				mvpView.refreshAndLoadMoreHide();
			}
		};
		mvpModel.getMessageData(mvpView.getContext(), AccountHelper.getUser().getUserId(), AccountHelper.getUser().getStoreSelected(),
				1, start, 20, Integer.parseInt(AccountHelper.getUser().getUserType()), handler);
	}

	@Override
	public void readAgo(final String msg_id) {
		TextHttpResponseHandler handler = new TextHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
				mvpView.showProgressDialog();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				ToastUtils.showLongToast(R.string.toast_request_failure);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				TLog.log(responseString);
				DataBean<String> tDataBean = AppOperator.createGson().fromJson(responseString,
						new TypeToken<DataBean<String>>() {
						}.getType());
				if (tDataBean.isSuccess()) {
					// Only an exact "OK" result opens the web page; any other successful result
					// just closes the dialog.
					if ("OK".equals(tDataBean.getResult())) {
						mvpView.toWebActivity();
					}
				} else {
					ToastUtils.showLongToast(tDataBean.getMsg());
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
				mvpView.hideProgressDialog();
			}

			@Override
			public void onCancel() {
				super.onCancel();
				mvpView.hideProgressDialog();
			}
		};
		// The message type goes as the string "1", the same value the list request sends as an
		// Integer.
		mvpModel.readAgo(mvpView.getContext(), AccountHelper.getUser().getStoreSelected(), msg_id, "1",
				AccountHelper.getUser().getUserType(), handler);
	}
}
