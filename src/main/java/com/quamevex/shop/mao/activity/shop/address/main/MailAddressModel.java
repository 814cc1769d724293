/*
 * Issues the list and delete requests as form posts through ApiHttpClient, sending each argument
 * under its own key and leaving all response handling to the caller's handler.
 */
package com.quamevex.shop.mao.activity.shop.address.main;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class MailAddressModel implements MailAddressContract.IMailAddressModel {


    @Override
    public void getMailAddressData(Context context, String userId, String numStart, String pageCount, TextHttpResponseHandler handler) {

        String url = "storeapp/v2/getMailingAddressList";
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        // numStart and pageCount are sent as strings, exactly as the presenter passes them.
        params.put("numStart", numStart);
        params.put("pageCount", pageCount);
        ApiHttpClient.post(context, url, params, handler);
    }

    @Override
    public void delete(Context context, String mailingAddressId, TextHttpResponseHandler handler) {
        String url = "storeapp/v2/deleteMailingAddress";
        RequestParams params = new RequestParams();
        // Only the address id is sent; the user id is not part of the delete request.
        params.put("mailingAddressId", mailingAddressId);
        ApiHttpClient.post(context, url, params, handler);
    }
}
