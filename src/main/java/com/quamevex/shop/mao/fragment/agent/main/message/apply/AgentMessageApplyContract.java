/*
 * Groups the roles of the agent's open-store message list. The model sends a page request and
 * reports to a handler, the presenter asks for a page, and the view is a data list of
 * NewStoreMsgListBean. The nested interfaces are protected, so only this package and subclasses
 * can see them.
 */
package com.quamevex.shop.mao.fragment.agent.main.message.apply;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.old.NewStoreMsgListBean;
import com.quamevex.shop.mao.frame.template.list.IDataListView;

/**
 * 代理商端-开店申请消息列表
 */
public class AgentMessageApplyContract {

    protected interface IAgentMessageApplyModel {
        /**
         * numStart is a 1-based page number, pageCount the page size.
         */
        void getApplyMessageData(Context context, String agentId, int numStart, int pageCount,
                                 TextHttpResponseHandler handler);
    }

    protected interface IAgentMessageApplyPresenter {
        /**
         * isRefresh true replaces the list; false appends the page and moves the view's page
         * counter on.
         */
        void getApplyMessageData(int numStart, boolean isRefresh);
    }

    protected interface IAgentMessageApplyView extends IDataListView<NewStoreMsgListBean> {

    }

}
