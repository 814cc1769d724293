/*
 * Forwards each model call to MaoApi and passes the handler through unchanged, so each reply
 * reaches the presenter's callbacks.
 */
package com.quamevex.shop.mao.activity.shop.main;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.utils.MaoApi;

public class ShopMainModel implements ShopMainContract.IShopMainModel {

	@Override
	public void getUserData(Context context, String userId, String userType, TextHttpResponseHandler httpResponseHandlerImp) {
		MaoApi.getUserData(context, userId, userType, httpResponseHandlerImp);
	}

	@Override
	public void getMsgRedPoint(Context context, String userId, String userType, String shopCode, TextHttpResponseHandler handler) {
		MaoApi.getMessageRedDotFlg(context, userId, userType, shopCode, handler);
	}

	@Override
	public void getVIPInfo(Context context, String storeId, TextHttpResponseHandler httpResponseHandlerImp) {
		// VIP info is requested through MaoApi.checkUpdate with the store id.
		MaoApi.checkUpdate(context, storeId, httpResponseHandlerImp);
	}
}
