/*
 * Groups the three roles of the agent discount detail screen. The view supplies the store id, aId,
 * remarks and a bundle, and it shows the loaded details. The presenter turns user actions into
 * requests, and the model sends them as HTTP posts whose outcome comes back through a
 * TextHttpResponseHandler.
 */
package com.quamevex.shop.mao.activity.agent.discount.details;

import android.content.Context;
import android.os.Bundle;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.AgentDiscountDetailsData;
import com.quamevex.shop.mao.frame.template.details.IDetailsView;

public class AgentDiscountDetailsContract {

    protected interface IAgentDiscountDetailsView extends IDetailsView<AgentDiscountDetailsData> {
        String getStoreId();
        String getAId();
        String getRemarks();
        Bundle getBundleData();
    }

    protected interface IAgentDiscountDetailsPresenter {
        void getAgentDiscountDetailsData(); //获取数据
        void upPending(String status); //去审核
    }

    protected interface IAgentDiscountDetailsModel {
        void getAgentDiscountDetailsData(Context context, String storeId, String aId, String remarks, TextHttpResponseHandler handler);
        /**
         * Every review field is a separate string. The presenter reads aId, uiType, rebateModel
         * and rejectReason from the view's bundle, and storeId and remarks from the view's
         * getters.
         */
        void upPending(Context context,
                       String aId, String status, String uiType, String rebateModel, String storeId, String rejectReason, String remarks,
                       TextHttpResponseHandler handler);
    }
}
