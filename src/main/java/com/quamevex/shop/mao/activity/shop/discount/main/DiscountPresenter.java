/*
 * Loads and saves a store's discount settings for the discount screen. getDiscountInfo fetches the
 * current settings and picks a filled, empty or error state. updateDiscountInfo reads the edited
 * values from the view's bundle, posts them, and closes the screen when the server confirms. Both
 * use the store selected on the signed-in account. Both hide the progress dialog on finish or
 * cancel, though only the save shows it.
 */
package com.quamevex.shop.mao.activity.shop.discount.main;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.DataBean;
import com.quamevex.shop.mao.bean.ShopDiscount;
import com.quamevex.shop.mao.bean.old.CommonResult;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class DiscountPresenter  extends MyBasePresenter<DiscountContract.IDiscountView, DiscountContract.IDiscountModel> implements DiscountContract.IDiscountPresenter {

    public DiscountPresenter(DiscountContract.IDiscountView mvpView) {
        super(mvpView);
    }

    @Override
    public DiscountContract.IDiscountModel getMvpModel() {
        return new DiscountModel();
    }

    @Override
    public void getDiscountInfo() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // Unlike the save, the load opens no progress dialog here, although onFinish and
                // onCancel still call hideProgressDialog.
                super.onStart();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A transport failure shows the status code in the toast and then the error empty
                // view; a server-side failure below shows the server's message instead.
                ToastUtils.showLongToast("获取折扣信息失败.statusCode:" + statusCode);
                mvpView.showEmptyViewError();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                TLog.log(responseString);
                DataBean<ShopDiscount> baseBean = AppOperator.createGson().fromJson(responseString, new TypeToken<DataBean<ShopDiscount>>() {
                }.getType());
                if (baseBean.isSuccess()) {
                    // A success with no body is treated as no data rather than as an error.
                    if (baseBean.getResult() != null) {
                        mvpView.setData(baseBean.getResult());
                        mvpView.hideEmptyView();
                    } else {
                        mvpView.showEmptyViewNoData();
                    }
                } else {
                    ToastUtils.showLongToast(baseBean.getMsg());
                    mvpView.showEmptyViewError();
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
        mvpModel.getDiscountInfo(mvpView.getContext(), AccountHelper.getUser().getStoreSelected(), handler);
    }

    @Override
    public void updateDiscountInfo() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A transport failure only shows a toast; the screen stays open.
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ResultBean<CommonResult> result = AppOperator.createGson().fromJson(responseString, new TypeToken<ResultBean<CommonResult>>() {}.getType());
                if(result.isSuccess()){
                    // The inner result carries the server's own yes or no answer; only true closes
                    // the screen, and false shows a failure toast and keeps it open.
                    if(result.getResult().getResult()){
                        ToastUtils.showLongToast("操作成功！");
                        mvpView.finishActivity();
                    }else{
                        ToastUtils.showLongToast("操作失败！");
                    }
                }else{
                    ToastUtils.showLongToast(result.getMsg());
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

        // Values are read from the bundle by key at call time; any key the view did not put yields
        // null for that argument.
        Bundle bundle = mvpView.getDataBundle();
        mvpModel.updateDiscountInfo(mvpView.getContext(), AccountHelper.getUser().getStoreSelected(),
                bundle.getString("refundRation"),bundle.getString("refundModel"),bundle.getString("rate"),bundle.getString("lineupNumber"),
                bundle.getString("activityName"),bundle.getString("activityStartDate"),bundle.getString("promptly"),
                bundle.getString("auditingStatus"), handler);
    }
}
