/*
 * Posts userId, userType and storeId as request parameters to storeapp/v2/getUserBankInfo through
 * ApiHttpClient. The caller's handler gets the raw text reply, so parsing is left to the
 * presenter.
 */
package com.quamevex.shop.mao.activity.agent.bank;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class BankCardInfoModel implements BankCardInfoContract.IBankCardInfoModel {
    @Override
    public void getBankCardInfo(Context context, String userId, String userType, String storeId, TextHttpResponseHandler textHttpResponseHandler) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("userType", userType);
        params.put("storeId", storeId);
        ApiHttpClient.post(context, "storeapp/v2/getUserBankInfo", params, textHttpResponseHandler);
    }
}
