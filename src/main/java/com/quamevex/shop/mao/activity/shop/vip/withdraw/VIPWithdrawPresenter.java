/*
 * Presenter for the VIP withdrawal screen: it loads the withdrawal info for the account's selected
 * store and submits a withdrawal built from the form bundle that the view supplies. Each action
 * creates its own TextHttpResponseHandler. That handler shows a progress dialog on start, hides it
 * on finish or cancel, shows a toast on HTTP failure and parses the body with Gson into a DataBean
 * wrapper. The view provides the context, the form values and the display callbacks, while the
 * model returned by getMvpModel sends the requests.
 */
package com.quamevex.shop.mao.activity.shop.vip.withdraw;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.DataBean;
import com.quamevex.shop.mao.bean.ShopVIPWithdrawInfo;
import com.quamevex.shop.mao.bean.SubmitStatus;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class VIPWithdrawPresenter extends MyBasePresenter<VIPWithdrawContract.IVIPWithdrawView, VIPWithdrawContract.IVIPWithdrawModel> implements VIPWithdrawContract.IVIPWithdrawPresenter {

    public VIPWithdrawPresenter(VIPWithdrawContract.IVIPWithdrawView mvpView) {
        super(mvpView);
    }

    /**
     * Each call returns a new VIPWithdrawModel instance for the base presenter to keep as
     * mvpModel.
     */
    @Override
    public VIPWithdrawContract.IVIPWithdrawModel getMvpModel() {
        return new VIPWithdrawModel();
    }

    @Override
    public void getWithdrawInfo() {
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog("请稍后...");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The anonymous TypeToken subclass carries the full generic type past erasure, so
                // Gson builds a typed ShopVIPWithdrawInfo result rather than a generic map.
                DataBean<ShopVIPWithdrawInfo> dataBean = AppOperator.createGson().fromJson(responseString, new TypeToken<DataBean<ShopVIPWithdrawInfo>>() {
                }.getType());
                // A false envelope flag is reported with the server's own message, while a success
                // with a null result leaves the view unchanged.
                if (dataBean.isSuccess()) {
                    if (dataBean.getResult() != null) {
                        mvpView.setData(dataBean.getResult());
                    }
                } else {
                    ToastUtils.showLongToast(dataBean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both onFinish and onCancel hide the dialog, so the one opened in onStart is
                // closed whether the request completes or is cancelled.
                mvpView.hideProgressDialog();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                mvpView.hideProgressDialog();
            }
        };

        // The request is scoped to the store currently selected on the logged-in user.
        mvpModel.getWithdrawInfo(mvpView.getContext(),
                AccountHelper.getUser().getStoreSelected(),
                responseHandler);
    }

    @Override
    public void submitWithdraw() {
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog("提交中...");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                DataBean<SubmitStatus> dataBean = AppOperator.createGson().fromJson(responseString, new TypeToken<DataBean<SubmitStatus>>() {
                }.getType());
                // There are two levels of success: the envelope flag first, then the SubmitStatus
                // flag inside its result. The screen is closed only when both pass.
                if (dataBean.isSuccess()) {
                    SubmitStatus submitStatus = dataBean.getResult();
                    if (submitStatus.isSuccess()) {
                        ToastUtils.showLongToast("提交成功");
                        mvpView.finishActivity();
                    } else {
                        ToastUtils.showLongToast("提交失败");
                    }
                } else {
                    ToastUtils.showLongToast(dataBean.getMsg());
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

        // Form values arrive as strings in a Bundle, so the key names, such as weichat,
        // withrawAoumt and withrawType, must match exactly what the view puts in, or getString
        // returns null. Every argument is a String, so a swapped argument still compiles, and the
        // order must follow the model's submitWithdraw parameters.
        Bundle bundle = mvpView.getWithdrawBundle();
        mvpModel.submitWithdraw(mvpView.getContext(),
                bundle.getString("weichat"),
                bundle.getString("openingBank"),
                bundle.getString("bankCard"),
                bundle.getString("withrawAoumt"),
                bundle.getString("serviceFee"),
                bundle.getString("openUserName"),
                bundle.getString("mobile"),
                bundle.getString("expressCompany"),
                bundle.getString("expressCode"),
                AccountHelper.getUser().getStoreSelected(),
                bundle.getString("walletId"),
                bundle.getString("bankId"),
                bundle.getString("taxTicket"),
                bundle.getString("withrawType"),
                bundle.getString("aliPay"),
                responseHandler);

    }
}
