/*
 * Declares the view, model and presenter roles for an agent's paged member list. The fragment
 * implements the view, the presenter asks the model for one page, and the AgentMember items flow
 * back to the view.
 */
package com.quamevex.shop.mao.fragment.agent.main.sale;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.old.AgentMember;
import com.quamevex.shop.mao.frame.template.list.IDataListView;

/**
 *  代理商下属销售额契约类：
 *
 */

public class AgentSaleContract {

    protected interface IAgentSaleView extends IDataListView<AgentMember> {

    }

    protected interface IAgentSaleModel{

        void getSaleData(Context context, String userId, String userType,String numStart,String pageCount, TextHttpResponseHandler mHandler);
    }

    protected interface IAgentSalePresenter{

        void getSaleData(int num,boolean isRefresh);

    }

}
