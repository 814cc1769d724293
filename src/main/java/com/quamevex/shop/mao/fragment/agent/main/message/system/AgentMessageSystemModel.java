/*
 * Forwards the message-list and mark-read requests unchanged to the matching MaoApi calls, and the
 * responses arrive in the presenter's handler. The class holds no state.
 */
package com.quamevex.shop.mao.fragment.agent.main.message.system;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.utils.MaoApi;

public class AgentMessageSystemModel implements AgentMessageSystemContract.IAgentMessageSystemModel {
    @Override
    public void getMessageData(Context context, String userId, String agentId, Integer type,
                               Integer startNum, Integer count, Integer userType, TextHttpResponseHandler handler) {
        // The presenter passes a page index starting at 1 as startNum and 20 as count.
        MaoApi.getMessageData(context, userId, agentId, type, startNum, count, userType, handler);
    }

    @Override
    public void readAgo(Context context, String agentId, String msgId, String readFlag,
                        String userType, TextHttpResponseHandler handler) {
        MaoApi.messageReadAgo(context, agentId, msgId, readFlag, userType, handler);
    }

}
