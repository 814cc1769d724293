package com.quamevex.shop.mao.activity.shop.store.type;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.Category;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

/**
 * Loads the category list for StoreTypeActivity.
 */
public class StoreTypePresenter extends MyBasePresenter<StoreTypeContract.IStoreTypeView, StoreTypeContract.IStoreTypeModel>
                                         implements StoreTypeContract.IStoreTypePresenter {

    public StoreTypePresenter(StoreTypeContract.IStoreTypeView mvpView) {
        super(mvpView);
    }

    @Override
    public StoreTypeContract.IStoreTypeModel getMvpModel() {
        return new StoreTypeModel();
    }

    @Override
    public void getStoreTypeData() {

        // The dialog shown in onStart is hidden in onFinish and again in onCancel. The view checks
        // isShowing first, so a second hide does nothing.
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A network failure shows only a generic toast, and the list on screen stays
                // unchanged.
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ResultBean<Category> bean = AppOperator.createGson().fromJson(responseString, new TypeToken<ResultBean<Category>>() {
                }.getType());
                // Only a successful result reaches the view, which appends the categories. A
                // failed result shows the server message instead.
                if (bean.isSuccess()) {
                    mvpView.setData(bean.getResult().getCatNmMap());
                } else {
                    ToastUtils.showLongToast(bean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mvpView.hideProgressDialog();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                mvpView.hideProgressDialog();
            }
        };

        mvpModel.getStoreTypeData(mvpView.getContext(), responseHandler);
    }
}
