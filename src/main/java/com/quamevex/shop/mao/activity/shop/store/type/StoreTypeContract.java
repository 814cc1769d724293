package com.quamevex.shop.mao.activity.shop.store.type;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.old.Category;
import com.quamevex.shop.mao.frame.MyBaseView;

import java.util.List;

/**
 * Store category contract: the presenter loads the list, the model sends the request, and the view
 * shows its dialog and receives the categories.
 */
public class StoreTypeContract {

    protected interface IStoreTypePresenter {

        void getStoreTypeData();

    }


    protected interface IStoreTypeModel {

        void getStoreTypeData(Context context, TextHttpResponseHandler responseHandler);

    }

    protected interface IStoreTypeView extends MyBaseView{

        void showProgressDialog();

        void hideProgressDialog();

        void setData(List<Category.CategoryInfo> list);

    }
}
