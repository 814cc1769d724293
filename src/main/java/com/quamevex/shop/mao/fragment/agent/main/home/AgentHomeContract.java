/*
 * Groups the three interfaces that split the agent home screen into view, model and presenter. The
 * view shows store pages and banner images, shows and hides a progress dialog, and opens store
 * details. The model sends HTTP requests whose replies reach a text response handler. The
 * presenter turns page numbers and store ids into model calls and view updates.
 */
package com.quamevex.shop.mao.fragment.agent.main.home;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.old.AgentStoreItem;
import com.quamevex.shop.mao.bean.old.Store;
import com.quamevex.shop.mao.frame.template.list.IDataListView;

public class AgentHomeContract {
    protected interface IAgentHomeView extends IDataListView<AgentStoreItem> {
        void showProgressDialog();
        void hideProgressDialog();
        void setRollViewImg(String[] data);
        void toStoreInfoActivity(Store store);
    }

    protected interface IAgentHomeModel {
        /**
         * Numbers travel as strings: numStart is a page number and pageCount is the page size. The
         * method returns nothing, so the reply arrives only through responseHandler.
         */
        void getAgentStoreData(Context context, String agnetId, String numStart, String pageCount,
                               TextHttpResponseHandler responseHandler);
        void getCycleImageURL(Context context, String type, TextHttpResponseHandler responseHandler);
        void getStoreInfo(Context context, String userId, String storeId, TextHttpResponseHandler responseHandler);
    }

    protected interface IAgentHomePresenter {
        void getAgentStoreData(int pageStart, boolean isRefresh);
        void getCycleImageURL();
        void getStoreInfo(String storeId);
    }

}
