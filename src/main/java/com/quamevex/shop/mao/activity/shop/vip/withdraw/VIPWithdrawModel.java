/*
 * Builds the two POST requests for the withdrawal screen through ApiHttpClient. One fetches a
 * store's withdrawal info by storeId. The other submits a withdrawal with each form value as a
 * named parameter. Responses go to the handler the caller passes, so the caller parses them.
 */
package com.quamevex.shop.mao.activity.shop.vip.withdraw;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class VIPWithdrawModel implements VIPWithdrawContract.IVIPWithdrawModel {

    @Override
    public void getWithdrawInfo(Context context, String storeId, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Only storeId is sent; the server answers with the withdrawal info for that store.
        params.put("storeId", storeId);

        ApiHttpClient.post(context, "storeapp/v2/getStoreMaobcCurrencyWithraw", params, handler);
    }

    @Override
    public void submitWithdraw(Context context, String weChat,
                               String openingBank, String bankCard, String withrawAmount,
                               String serviceFee, String openUserName, String mobile,
                               String expressCompany, String expressCode, String storeId,
                               String walletId, String bankId, String taxTicket,
                               String withrawType, String aliPay, TextHttpResponseHandler handler) {
        // Parameter names are sent exactly as spelled here, including withrawAoumt. The amount and
        // serviceFee arrive already as strings of whole hundredths.
        RequestParams params = new RequestParams();
        params.put("weChat", weChat);
        params.put("openingBank", openingBank);
        params.put("bankCard", bankCard);
        params.put("withrawAoumt", withrawAmount);
        params.put("serviceFee", serviceFee);
        params.put("openUserName", openUserName);
        params.put("mobile", mobile);
        params.put("expressCompany", expressCompany);
        params.put("expressCode", expressCode);
        params.put("storeId", storeId);
        params.put("walletId", walletId);
        params.put("bankId", bankId);
        params.put("taxTicket", taxTicket);//"1"开发票，空为不开发票
        params.put("withrawType", withrawType);// 提现账号类型(2.银行卡)(3.支付宝)(1.微信)
        params.put("aliPay", aliPay);

        ApiHttpClient.post(context, "storeapp/v2/storeMaobcCurrencyWithraw", params, handler);
    }
}
