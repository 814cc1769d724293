/*
 * Contract for the agent home screen. The presenter exposes two calls with no arguments, and the
 * model takes user id, user type (plus agent id for the red dot) and a response handler, leaving
 * parsing to the presenter.
 */
package com.quamevex.shop.mao.activity.agent.main;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.frame.MyBaseView;

public class AgentMainContract {

    /**
     * view层
     */
    protected interface IAgentMainView extends MyBaseView {

    }

    /**
     * Modele层
     */
    protected interface IAgentMainModel {
        void getUserData(Context context, String userId, String userType, TextHttpResponseHandler handler);
        void getMsgRedPoint(Context context, String userId, String userType, String agentId, TextHttpResponseHandler handler);
    }

    /**
     * P层
     */
    protected interface IAgentMainPresenter {
        void getUserData();
        void getMsgRedPoint();
    }

}
