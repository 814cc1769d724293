/*
 * Drives the withdrawal-account screen's three network calls: loading the current account, sending
 * an SMS code and submitting the change. Each call builds a TextHttpResponseHandler that decodes
 * the JSON reply with Gson into a ResultBean and reports to the view through the contract; the
 * model only sends the request. Load and update show the view's progress dialog from start until
 * finish or cancel, while the SMS request shows none. Store id and phone come from the logged-in
 * user at call time, and every other update value comes from the view's getUpdateInfo bundle.
 */
package com.quamevex.shop.mao.activity.shop.cash.alter;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.ShopCashAlter;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.bean.old.User;
import com.quamevex.shop.mao.bean.old.WithdrawalStatus;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import java.lang.reflect.Type;

import cz.msebera.android.httpclient.Header;

public class CashAlterPresenter
        extends MyBasePresenter<CashAlterContract.ICashAlterView, CashAlterContract.ICashAlterModel>
        implements CashAlterContract.ICashAlterPresenter {
    public CashAlterPresenter(CashAlterContract.ICashAlterView mvpView) {
        super(mvpView);
    }

    @Override
    public CashAlterContract.ICashAlterModel getMvpModel() {
        // Returns a new model; it keeps no state, so a fresh instance behaves the same.
        return new CashAlterModel();
    }

    /**
     * Note 获取储户信息
     */
    public void getCashData() {
        // onStart shows the progress dialog, and onFinish or onCancel hides it, so each way the
        // request can end removes it.
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Errors only toast. The form stays empty and the stored review state is left
                // unchanged.
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Gson gson = AppOperator.createGson();
                Type type = new TypeToken<ResultBean<ShopCashAlter>>() {
                }.getType();
                ResultBean<ShopCashAlter> resultBean = gson.fromJson(
                        responseString,
                        type);
                // On success the result object goes to setData, which fills the form and stores
                // the review state; otherwise the server's message is toasted.
                if (resultBean.isSuccess()) {
                    ShopCashAlter changeBankBookEntity = resultBean.getResult();
                    mvpView.setData(changeBankBookEntity);
                } else {
                    ToastUtils.showLongToast(resultBean.getMsg());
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

        // The store id is the logged-in user's selected store, so the load follows whichever store
        // is active.
        mvpModel.getCashData(mvpView.getContext(), AccountHelper.getUser().getStoreSelected(), responseHandler);
    }

    /**
     * Note 获取短信验证码
     */
    @Override
    public void getSmsCode() {
        // This call shows no progress dialog; the view's countdown label is the only feedback
        // while it runs.
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Gson gson = AppOperator.createGson();
                Type type = new TypeToken<ResultBean<User>>() {
                }.getType();
                ResultBean<User> resultBean = gson.fromJson(
                        responseString,
                        type);
                if (resultBean.isSuccess()) {

                    // Only a successful send shows the tip. The reply's User payload is parsed but
                    // not read.
                    mvpView.showSMSTip(true);

                } else {
                    ToastUtils.showLongToast(resultBean.getMsg());
                }

            }
        };
        mvpModel.getSmsCode(mvpView.getContext(), AccountHelper.getUser().getUserPhone(), responseHandler);
    }

    /**
     * Note 变更提现账户
     */
    @Override
    public void updateBankInfo() {
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Gson gson = AppOperator.createGson();
                Type type = new TypeToken<ResultBean<WithdrawalStatus>>() {
                }.getType();
                ResultBean<WithdrawalStatus> resultBean = gson.fromJson(
                        responseString,
                        type);
                // Success here means a result code of 0. The screen then closes, so the toast is
                // the only confirmation the user sees.
                if (0 == resultBean.getCode()) {
                    ToastUtils.showLongToast("保存成功！");
                    mvpView.finishActivity();

                } else {
                    ToastUtils.showLongToast(resultBean.getMsg());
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
        // The bundle is read when the request is built, so it holds the values captured by the
        // last save click. Its newrecordId, chosebankName and chosebankBranchNo keys become
        // recordId, bankBranch and bankBranchNo.
        Bundle updateInfo = mvpView.getUpdateInfo();
        mvpModel.updateBankInfo(mvpView.getContext(),
                updateInfo.getString("newrecordId"),
                updateInfo.getString("accountName"),
                updateInfo.getString("cardNumber"),
                AccountHelper.getUser().getStoreSelected(),
                updateInfo.getString("bankType"),
                updateInfo.getString("accountProp"),
                updateInfo.getString("bankName"),
                AccountHelper.getUser().getUserPhone(),
                updateInfo.getString("chosebankName"),
                updateInfo.getString("chosebankBranchNo"),
                updateInfo.getString("verificationCode"),
                responseHandler);
    }

}
