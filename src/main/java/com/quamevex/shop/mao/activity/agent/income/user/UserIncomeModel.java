package com.quamevex.shop.mao.activity.agent.income.user;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

/**
 * Puts page number, agent type, page size and user id into form parameters and posts them to the
 * getTakePercertage endpoint through ApiHttpClient.
 */
public class UserIncomeModel implements UserIncomeContract.IUserIncomeModel {

    @Override
    public void getUserIncomeData(Context context, String userId, int agentType, int numStart, int pageCount, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("numStart", numStart);
        params.put("agentType", agentType);
        params.put("pageCount", pageCount);
        params.put("userId",userId);
        // The response goes straight to the caller's handler, so all parsing and view updates
        // happen in the presenter.
        ApiHttpClient.post(context, "storeapp/v2/getTakePercertage", params, handler);
    }

}
