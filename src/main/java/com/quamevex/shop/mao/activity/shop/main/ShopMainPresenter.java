/*
 * Each presenter call builds its own TextHttpResponseHandler, reads the current user's values from
 * AccountHelper, and passes both to the model. Replies are parsed with Gson into a result wrapper.
 * User data only updates the phone number. The red-dot result is copied into the shared
 * ShopMsgCount and posted on EventBus for the activity, and a VIP result asking to show calls back
 * into the view. A network failure shows a generic toast.
 */
package com.quamevex.shop.mao.activity.shop.main;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.DataBean;
import com.quamevex.shop.mao.bean.MessageRedDot;
import com.quamevex.shop.mao.bean.ShopVIPShow;
import com.quamevex.shop.mao.bean.old.CatUserData;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

import org.greenrobot.eventbus.EventBus;

public class ShopMainPresenter extends MyBasePresenter<ShopMainContract.IShopMainView, ShopMainContract.IShopMainModel> implements
		ShopMainContract.IShopMainPresenter {
	public ShopMainPresenter(ShopMainContract.IShopMainView mvpView) {
		super(mvpView);
	}

	@Override
	public ShopMainContract.IShopMainModel getMvpModel() {
		// A new model instance is returned on each call.
		return new ShopMainModel();
	}

	@Override
	public void getUserData() {
		TextHttpResponseHandler handler = new TextHttpResponseHandler() {
			@Override
			public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
				ToastUtils.showLongToast(R.string.toast_request_failure);
			}

			@Override
			public void onSuccess(int i, Header[] headers, String s) {
				ResultBean<CatUserData> rsp = AppOperator.createGson().fromJson(s, new TypeToken<ResultBean<CatUserData>>() {
				}.getType());
				// When the reply is not a success, the server's message is shown.
				if (rsp.isSuccess()) {
					CatUserData catUserData = rsp.getResult();
					if (catUserData != null) {
						// Of the reply, only the phone number is copied onto the cached user.
						AccountHelper.getUser().setUserPhone(catUserData.getUserPhone());
					}
				} else {
					ToastUtils.showLongToast(rsp.getMsg());
				}
			}
		};
		mvpModel.getUserData(mvpView.getContext(), AccountHelper.getUser().getUserId(), AccountHelper
				.getUser().getUserType(), handler);
	}

	@Override
	public void getMsgRedPoint() {
		TextHttpResponseHandler handler = new TextHttpResponseHandler() {
			@Override
			public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
				ToastUtils.showLongToast(R.string.toast_request_failure);
			}

			@Override
			public void onSuccess(int i, Header[] headers, String s) {
				DataBean<MessageRedDot> dataBean = AppOperator.createGson().fromJson(s, new TypeToken<DataBean<MessageRedDot>>() {
				}.getType());
				// A reply that is not a success, or that has no result, changes nothing here and
				// shows no toast.
				if (dataBean.isSuccess() && dataBean.getResult() != null) {
					// The static instance is reused, so the activity reads this count through
					// getMsgCount.
					ShopMainActivity.shopMsgCount.setNums(dataBean.getResult().getNums());
					EventBus.getDefault().post(ShopMainActivity.shopMsgCount);
				}
			}
		};
		mvpModel.getMsgRedPoint(mvpView.getContext(), AccountHelper.getUser().getUserId()
				, AccountHelper.getUser().getUserType(), AccountHelper.getUser().getStoreSelected(), handler);
	}

	@Override
	public void getVIPInfo() {
		TextHttpResponseHandler handler = new TextHttpResponseHandler() {
			@Override
			public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
				ToastUtils.showLongToast(R.string.toast_request_failure);
			}

			@Override
			public void onSuccess(int i, Header[] headers, String s) {
                TLog.log(s);
				DataBean<ShopVIPShow> dataBean = AppOperator.createGson().fromJson(s, new TypeToken<DataBean<ShopVIPShow>>() {
				}.getType());
				if (dataBean.isSuccess()) {

					// The dialog opens only when a result is present and it asks to be shown.
					if (dataBean.getResult() != null && dataBean.getResult().isShow()) {
						mvpView.showVIPPopupWindow(dataBean.getResult().getStoreVipAllay(),dataBean.getResult().getVipAgreement());
					}
				} else {
					// A reply that is not a success shows the server's message.
					ToastUtils.showLongToast(dataBean.getMsg());
				}

			}
		};
		mvpModel.getVIPInfo(mvpView.getContext(),AccountHelper.getUser().getStoreSelected(), handler);
	}
}
