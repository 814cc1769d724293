/*
 * Model for the message list that forwards each call to MaoApi with its arguments unchanged.
 */
package com.quamevex.shop.mao.fragment.shop.main.message;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.utils.MaoApi;

public class ShopMessageModel implements ShopMessageContract.IShopMessageModel {

	public ShopMessageModel() {

	}

	@Override
	public void getMessageData(Context context, String userId, String storeId, Integer msgType, Integer start, Integer pageSize, Integer storeTypeState, TextHttpResponseHandler handler) {
		MaoApi.getMessageData(context, userId, storeId, msgType, start, pageSize, storeTypeState, handler);
	}

	@Override
	public void readAgo(Context context, String storeId, String msgId, String msgType, String userType, TextHttpResponseHandler handler) {
		// The interface method readAgo maps to MaoApi.messageReadAgo.
		MaoApi.messageReadAgo(context, storeId, msgId, msgType, userType, handler);
	}
}
