/*
 * Turns the apply arguments into form parameters and posts them to the
 * storeapp/v2/applicationUserCode endpoint through ApiHttpClient, with the caller's handler
 * receiving the response. Each argument becomes one parameter of the same name, except
 * mailingAddressAd, which is sent as mailingAddressId. No validation happens here, so the
 * presenter must check the fields before calling.
 */
package com.quamevex.shop.mao.activity.shop.invoice.apply;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class InvoiceApplyModel implements InvoiceApplyContract.IInvoiceApplyModel {

    @Override
    public void apply(Context context, String userId, String storeId, String invoiceType, String appMoney, String invoiceCatType,String bankName,String cardNumber, String storeAddress,String storePhone,String companyAddress,String taxRegCode, String mailingAddressAd, String billingMonth, String invoiceCategory,TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("storeId", storeId);
        params.put("invoiceType", invoiceType);
        params.put("appMoney", appMoney);
        params.put("invoiceCatType", invoiceCatType);
        params.put("bankName", bankName);
        params.put("cardNumber", cardNumber);
        params.put("storeAddress", storeAddress);
        params.put("storePhone", storePhone);
        params.put("companyAddress", companyAddress);
        params.put("taxRegCode", taxRegCode);
        params.put("mailingAddressId", mailingAddressAd);
        params.put("billingMonth", billingMonth);
        params.put("invoiceCategory", invoiceCategory);
        // The outcome reaches the caller only through the handler's callbacks, not through a
        // return value.
        ApiHttpClient.post(context, "storeapp/v2/applicationUserCode", params, handler);
    }
}
