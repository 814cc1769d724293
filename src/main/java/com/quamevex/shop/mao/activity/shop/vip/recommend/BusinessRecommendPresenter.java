/*
 * Fetches the business VIP recommendation summary for the currently selected store and maps each
 * outcome onto the view's empty-layout states. The view shows a loading state when the request
 * starts. It then shows the data, a no-data state or an error state.
 */
package com.quamevex.shop.mao.activity.shop.vip.recommend;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.DataBean;
import com.quamevex.shop.mao.bean.ShopBusinessRecommend;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

/**
 * description: 商家VIP推广
 */
public class BusinessRecommendPresenter extends MyBasePresenter<BusinessRecommendContract.IBusinessRecommendView, BusinessRecommendContract.IBusinessRecommendModel> implements BusinessRecommendContract.IBusinessRecommendPresenter{


    public BusinessRecommendPresenter(BusinessRecommendContract.IBusinessRecommendView iBusinessRecommendView) {
        super(iBusinessRecommendView);
    }

    @Override
    public BusinessRecommendContract.IBusinessRecommendModel getMvpModel() {
        return new BusinessRecommendModel();
    }

    @Override
    public void getBusinessRecommendData() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mvpView.showEmptyViewLoading();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
                mvpView.showEmptyViewError();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                TLog.log(responseString);
                DataBean<ShopBusinessRecommend> dataBean = AppOperator.createGson().fromJson(responseString, new TypeToken<DataBean<ShopBusinessRecommend>>() {
                }.getType());

                // A success with a result fills the view before hiding the empty layout, and a
                // success with no result shows the no-data state. A failure flag shows the
                // server's message and the error state, which the screen lets the user tap to
                // retry.
                if (dataBean.isSuccess()) {
                    if (dataBean.getResult() != null) {
                        mvpView.setData(dataBean.getResult());
                        mvpView.hideEmptyView();
                    } else {
                        mvpView.showEmptyViewNoData();
                    }
                } else {
                    ToastUtils.showLongToast(dataBean.getMsg());
                    mvpView.showEmptyViewError();

                }
            }


            // A cancelled request hides the empty layout and leaves whatever the screen showed
            // before. A failure instead leaves the error state up, since no onFinish hides it.
            @Override

            public void onCancel() {
                super.onCancel();
                mvpView.hideEmptyView();
            }

        };
        // The store id comes from the logged-in user's selected store at the time of the call, so
        // each reload follows a store switch.
        mvpModel.getBusinessRecommendData(mvpView.getContext(), AccountHelper.getUser().getStoreSelected(), handler);
    }
}
