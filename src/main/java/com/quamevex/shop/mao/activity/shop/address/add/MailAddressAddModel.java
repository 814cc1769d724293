/*
 * Sends the save-address request as form parameters to a relative path through ApiHttpClient.post,
 * and the caller's handler receives the response.
 */
package com.quamevex.shop.mao.activity.shop.address.add;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class MailAddressAddModel implements MailAddressAddContract.IMailAddressAddModel {
    @Override
    public void insertMailAddress(Context context, String userId, String recipient, String mobile, String zipCode, String mailingAddress, TextHttpResponseHandler handler) {
        // Each argument goes out under its own key, so swapping zipCode and mailingAddress at the
        // call site would put the values into the wrong fields.
        String url = "storeapp/v2/saveMailingAddress";
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("recipient", recipient);
        params.put("mobile", mobile);
        params.put("zipCode", zipCode);
        params.put("mailingAddress", mailingAddress);
        ApiHttpClient.post(context, url, params, handler);
    }
}
