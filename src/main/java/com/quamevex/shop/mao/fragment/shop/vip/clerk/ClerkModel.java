/*
 * Sends the four clerk binding requests as HTTP POSTs through ApiHttpClient. Each method builds
 * RequestParams from the strings it is given and leaves all response handling to the caller's
 * TextHttpResponseHandler. The presenter supplies every value, including the selected store id
 * and, for the list, the page number and the page size.
 */
package com.quamevex.shop.mao.fragment.shop.vip.clerk;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class ClerkModel implements ClerkContract.IClerkModel {


    @Override
    public void getClerkBandingData(Context context, String storeId,String bindingStatus, String numStart, String pageCount,TextHttpResponseHandler responseHandler) {
        RequestParams params = new RequestParams();
        params.put("storeId", storeId);
        params.put("bindingStatus", bindingStatus);
        // numStart gets the page number exactly as the presenter passes it, for example "2" for
        // the second page. pageCount gets "20".
        params.put("numStart", numStart);
        params.put("pageCount", pageCount);
        ApiHttpClient.post(context, "storeapp/v2/getMemberBindingList", params, responseHandler);
    }

    @Override
    public void untieClerk(Context context, String bindingId, TextHttpResponseHandler responseHandler) {
        RequestParams params = new RequestParams();
        params.put("bindingId", bindingId);
        ApiHttpClient.post(context, "storeapp/v2/deleteMember", params, responseHandler);
    }

    @Override
    public void bandingClerk(Context context, String storeId, String memberId, TextHttpResponseHandler responseHandler) {
        RequestParams params = new RequestParams();
        params.put("storeId", storeId);
        params.put("memberId", memberId);
        ApiHttpClient.post(context, "storeapp/v2/saveMemberBinding", params, responseHandler);
    }

    @Override
    public void againBandingClerk(Context context, String storeId, String bindingId, String memberId, TextHttpResponseHandler responseHandler) {
        RequestParams params = new RequestParams();
        params.put("storeId", storeId);
        params.put("bindingId",bindingId);
        params.put("memberId", memberId);
        ApiHttpClient.post(context, "storeapp/v2/sendBindingMember", params, responseHandler);
    }
}
