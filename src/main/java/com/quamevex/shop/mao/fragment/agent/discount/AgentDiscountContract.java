/*
 * Declares the three roles of the agent discount list screen: a model that posts one page request
 * with text parameters and a response handler, a view that shows discount items and reports its
 * status filter, and a presenter that the view asks for a page by number.
 */
package com.quamevex.shop.mao.fragment.agent.discount;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.AgentDiscountItem;
import com.quamevex.shop.mao.frame.template.list.IDataListView;

public class AgentDiscountContract {

    protected interface IAgentDiscountModel {

        void getDiscountData(Context context,
                             String agentId,
                             String status,
                             String numStart,
                             String pageSize,
                             TextHttpResponseHandler handler);

    }

    protected interface IAgentDiscountView extends IDataListView<AgentDiscountItem> {

        /**
         * 提供给Presenter 获取status
         * @return
         */
        int getStatus();

    }

    protected interface IAgentDiscountPresenter {
        /**
         * 获取AgentDiscountAdapter数据
         * @param pageStart
         * @param isRefresh
         */
        void getDiscountData(int pageStart,boolean isRefresh);
    }

}
