/*
 * Defines the three roles of the apply-details screen: a model that sends the request, a presenter
 * that starts the load, and a view that supplies the record id and receives the result through
 * IDetailsView.
 */
package com.quamevex.shop.mao.activity.agent.main.message;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.old.OpenStoreMsgBean;
import com.quamevex.shop.mao.frame.template.details.IDetailsView;

public class MessageApplyDetailsContract {
    /**
     * model 中的方法
     */
    protected interface IMessageApplyDetailsModel {
        void getMessageApplyData(Context context, String openStoreId, TextHttpResponseHandler handler);
    }

    /**
     * 获取presenter中的方法
     */
    protected interface IMessageApplyDetailsPresenter {
        void getMessageApplyData();
    }

    /**
     * 视图层要实现的方法
     */
    protected interface IMessageApplyDetailsView extends IDetailsView<OpenStoreMsgBean> {
        /**
         * The id the presenter sends to the model as openStoreId.
         */
        String getMsgId();
    }
}
