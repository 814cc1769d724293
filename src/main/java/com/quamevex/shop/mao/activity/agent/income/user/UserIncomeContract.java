/*
 * Defines the three roles of the income list. The view receives list data, the model sends the raw
 * request to a response handler, and the presenter takes only a page number and refresh flag and
 * connects the two.
 */
package com.quamevex.shop.mao.activity.agent.income.user;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.old.UserMoneyItem;
import com.quamevex.shop.mao.frame.template.list.IDataListView;

public class UserIncomeContract {

    /**
     * 消费收益view层
     */
    protected interface IUserIncomeView extends IDataListView<UserMoneyItem> {

    }

    /**
     * 消费收益Modele层
     */
    protected interface IUserIncomeModel {
        void getUserIncomeData(Context context, String userId, int agentType, int numStart, int pageCount, TextHttpResponseHandler handler);
    }

    /**
     * 消费收益P层
     */
    protected interface IUserIncomePresenter {
        void getUserIncomeData(int numStart, boolean isRefresh);
    }

}
