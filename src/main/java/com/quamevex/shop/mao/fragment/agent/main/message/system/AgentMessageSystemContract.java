/*
 * Defines the three roles of the system-message screen. The model sends the message-list and
 * mark-read HTTP requests. The presenter turns page numbers and message ids into those calls. The
 * view shows message lists and gives the presenter its message type, its progress dialog and the
 * way to open a message's web page.
 */
package com.quamevex.shop.mao.fragment.agent.main.message.system;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.old.BaiChiMessage;
import com.quamevex.shop.mao.frame.template.list.IDataListView;

public class AgentMessageSystemContract {

    protected interface IAgentMessageSystemModel {

        void getMessageData(Context context, String userId, String agentId,
                            Integer type, Integer startNum, Integer count, Integer userType,
                            TextHttpResponseHandler handler);

        void readAgo(Context context, String agentId, String msgId,
                     String readFlag, String userType, TextHttpResponseHandler handler);
    }

    protected interface IAgentMessageSystemPresenter {

        void getMessageData(int startNum, boolean isRefresh);

        void readAgo(String msgId);

    }

    protected interface IAgentMessageSystemView extends IDataListView<BaiChiMessage> {

        int getType();

        void showProgressDialog();

        void hideProgressDialog();

        /**
         * Called by the presenter once the mark-read request returns a result of "OK".
         */
        void toWebActivity();
    }

}
