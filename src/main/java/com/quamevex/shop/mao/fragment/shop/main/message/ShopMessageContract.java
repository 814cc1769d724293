/*
 * Groups the view, presenter and model interfaces of the shop message list, so the fragment,
 * presenter and model depend only on these contracts.
 */
package com.quamevex.shop.mao.fragment.shop.main.message;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.old.BaiChiMessage;
import com.quamevex.shop.mao.frame.template.list.IDataListView;

public class ShopMessageContract {

	protected interface IShopMessageView extends IDataListView<BaiChiMessage> {

		void showProgressDialog();

		void hideProgressDialog();

		void toWebActivity();

	}

	protected interface IShopMessagePresenter {

		/**
		 * numStart is the page number sent as the request's start; isRefresh decides whether the
		 * view replaces or appends the list.
		 */
		void getMessageData(int numStart, boolean isRefresh);

		void readAgo(String msg_id);

	}

	protected interface IShopMessageModel {

		void getMessageData(Context context, String userId, String storeId, Integer msgType, Integer start, Integer pageSize,
		                    Integer storeTypeState, TextHttpResponseHandler handler);

		void readAgo(Context context, String storeId, String msgId, String msgType, String userType, TextHttpResponseHandler handler);

	}
}
