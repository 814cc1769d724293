/*
 * Defines how the view, presenter and model of the agent store list talk to each other. The view
 * supplies the member code and receives a page of store items. The presenter starts the load, and
 * the model does the network call, reporting back only through the handler.
 */
package com.quamevex.shop.mao.activity.agent.main.sale;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.old.AgentStoreSellerItem;
import com.quamevex.shop.mao.bean.old.PageBean;
import com.quamevex.shop.mao.frame.template.details.IDetailsView;

public class AgentSaleDetailsContract {

    protected interface IAgentSaleDetailsView extends IDetailsView<PageBean<AgentStoreSellerItem>>{
        //根据代理商获取店铺详情
        //需要传递代理商code

        String getMemberCode();
    }

    protected interface IAgentSaleDetailsPresenter{
        void getSaleDetailsData();
    }

    protected interface IAgentSaleDetailsModel{
        /**
         * There is no return value, so the caller learns the outcome only through the handler's
         * callbacks.
         */
        void getSaleDetailsData(Context context,String memberCode,TextHttpResponseHandler handler);
    }
}
