package com.quamevex.shop.mao.activity.agent.main;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.utils.MaoApi;

/**
 * Forwards both requests to MaoApi with the caller's handler. The red-dot request goes to
 * getMessageRedDotFlg, and no parsing happens at this layer.
 */
public class AgentMainModel implements AgentMainContract.IAgentMainModel {

    @Override
    public void getUserData(Context context, String userId, String userType, TextHttpResponseHandler handler) {
        MaoApi.getUserData(context, userId, userType, handler);
    }

    @Override
    public void getMsgRedPoint(Context context, String userId, String userType, String agentId, TextHttpResponseHandler handler) {
        MaoApi.getMessageRedDotFlg(context, userId, userType, agentId, handler);
    }
}
