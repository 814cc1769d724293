/*
 * Passes the user id, user type and response handler straight to MaoApi.getUserData, which
 * performs the request; no parameters or parsing are added here.
 */
package com.quamevex.shop.mao.fragment.agent.main.user;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.utils.MaoApi;

/**
 *  AgentUser Model：请求数据 交给Prsenter 处理
 *
 */

public class AgentUserModel implements AgentUserContract.IAgentUserModel{

    @Override
    public void getUserData(Context context, String userId, String userType, TextHttpResponseHandler mHandler) {
        MaoApi.getUserData(context,userId,userType,mHandler);
    }
}
