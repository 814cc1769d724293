/*
 * Sends the withdrawal-list request as a POST to storeapp/v2/getWithDrawListV2 carrying the store
 * id, withdrawal type, page number and page size, and the response goes to the caller's handler.
 */
package com.quamevex.shop.mao.fragment.shop.cash;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

public class CashCentreModel implements CashCentreContract.ICashCentreModel {
    
    @Override
    public void getCashCentreData(Context context, String token,
            Integer iswithdraw, Integer numStart,
            Integer pageCount, TextHttpResponseHandler handler) {
        
        RequestParams params = new RequestParams();
        // The token argument is sent as storeId.
        params.put("storeId", token);
        params.put("iswithdrow", iswithdraw);
        params.put("numStart", numStart);
        params.put("pageCount", pageCount);
        
        ApiHttpClient.post(context, "storeapp/v2/getWithDrawListV2", params,
                handler);
        
    }
    
}
