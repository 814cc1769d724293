/*
 * Declares the view, presenter and model roles for the business info screen: the presenter
 * triggers a fetch, the model posts it with a response handler, and the view toggles progress and
 * receives parsed rows.
 */
package com.quamevex.shop.mao.activity.shop.business;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.old.Jingying;
import com.quamevex.shop.mao.frame.MyBaseView;

import java.util.List;

@Deprecated
public class BusinessInfoContract {
    public interface IBusinessInfoPresenter {
        void getBusinessInfo();
    }

    public interface IBusinessInfoView extends MyBaseView {
        void showProgressDialog();

        void hideProgressDialog();

        void setData(List<Jingying> list);
    }

    public interface IBusinessInfoModel {
        void getBusinessInfo(Context context, String userId, String storeId, TextHttpResponseHandler handler);
    }
}
