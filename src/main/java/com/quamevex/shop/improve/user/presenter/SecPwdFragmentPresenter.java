/*
 * Asks the server whether the current user already has a store password and passes the yes/no
 * answer to getV().onGetPwdInfoDone. The request is keyed by the logged-in user's id. showLoading
 * runs in onStart and hideLoading in onFinish, which the async-http library calls after success
 * and failure alike, so the indicator is cleared however the call ends. A reply whose success flag
 * is false only shows a toast with the server message, and any exception while parsing or reading
 * the reply is rerouted to onFailure, which shows the generic failure toast.
 */
package com.quamevex.shop.improve.user.presenter;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.api.remote.QuamevexApi;
import com.quamevex.shop.improve.base.mvp.MaoBasePresenter;
import com.quamevex.shop.improve.user.fragments.SecondaryPwdFragment;
import com.quamevex.shop.mao.bean.old.CommonResult;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

public class SecPwdFragmentPresenter extends MaoBasePresenter<SecondaryPwdFragment> {

    public void getSecondaryPwdInfo() {
        QuamevexApi.getExistStorePassword(AccountHelper.getUser().getUserId(),
                new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        getV().getvDelegate().showLoading();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        TLog.log(response);
                        Type type = new TypeToken<ResultBean<CommonResult>>() {
                        }.getType();
                        try {
                            ResultBean<CommonResult> result = AppOperator.createGson().fromJson(response, type);
                            if (result.isSuccess()) {
                                // The outer getResult() is the CommonResult payload and the inner
                                // one its boolean; a missing payload throws here and ends in the
                                // catch below.
                                if (result.getResult().getResult()) {
                                    getV().onGetPwdInfoDone(true);
                                } else {
                                    getV().onGetPwdInfoDone(false);
                                }
                            } else {
                                ToastUtils.showLongToast("出错：" + result.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Calling onFailure by hand only adds the failure toast; hiding the
                            // indicator is still left to onFinish.
                            onFailure(statusCode, headers, response, e);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                        ToastUtils.showLongToast(R.string.toast_request_failure);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getV().getvDelegate().hideLoading();
                    }
                });
    }

}
