package com.quamevex.shop.mao.fragment.agent.complaint;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.AgentComplaintItem;
import com.quamevex.shop.mao.frame.template.list.IDataListView;

public class AgentComplaintContract {

    protected interface IAgentComplaintView extends IDataListView<AgentComplaintItem> {
        /**
         * Passed unchanged as the request's status parameter.
         */
        int getComplaintStatus();
    }

    protected interface IAgentComplaintPresenter{
        /**
         * 获取投诉列表
         * @param pageStart  从0开始
         * @param isRefresh 是否刷新还是加载更多
         */
        void getAgentComplaintData(int pageStart,boolean isRefresh);
    }

    protected interface IAgentComplaintModel{
        /**
         * 获取投诉列表
         * @param context
         * @param status  投诉状态
         * @param numStart  从0开始
         * @param pageCount  每页大小
         * @param regionAgentLoginName  代理人登录名
         */
        void getAgentComplaintData(Context context,int status,int numStart,int pageCount
                ,String regionAgentLoginName,TextHttpResponseHandler responseHandler);
    }
}
