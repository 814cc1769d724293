/*
 * Asks the server whether the current user has a store password and checks one the user entered,
 * then reports the outcome to the BottomSheetNumberCodeViewActivity view. Each request shows the
 * view's loading indicator in onStart and hides it in onFinish. The JSON body is parsed with Gson
 * into ResultBean<CommonResult> before a view callback is chosen. Both requests take the user ID
 * from AccountHelper.getUser().
 */
package com.quamevex.shop.improve.widget.password;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.api.remote.QuamevexApi;
import com.quamevex.shop.improve.base.mvp.MaoBasePresenter;
import com.quamevex.shop.mao.bean.old.CommonResult;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

public class VerifySecPwdPresenter extends MaoBasePresenter<BottomSheetNumberCodeViewActivity> {


    /**
     * Reports true or false to onGetPwdInfoDone from the nested result flag; when the envelope is
     * not successful, only a toast with the server message appears and the view gets no callback.
     */
    public void hasSecPwd() {
        QuamevexApi.getExistStorePassword(AccountHelper.getUser().getUserId(), new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();

                getV().getvDelegate().showLoading();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Type type = new TypeToken<ResultBean<CommonResult>>() {
                }.getType();
                try {
                    ResultBean<CommonResult> resultBean = AppOperator.createGson().fromJson(responseString, type);
                    if (resultBean.isSuccess()) {
                        // isSuccess only says the request was handled, while the nested
                        // CommonResult.getResult() carries the yes/no answer about an existing
                        // password.
                        if (resultBean.getResult().getResult()) {
                            getV().onGetPwdInfoDone(true);
                        } else {
                            getV().onGetPwdInfoDone(false);
                        }
                    } else {
                        ToastUtils.showLongToast("出错：" + resultBean.getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions thrown while parsing or reading the result, for example on a body
                    // that is not JSON, are sent to onFailure, so the user sees the generic
                    // request-failure toast instead of the app crashing.
                    onFailure(statusCode, headers, responseString, e);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The handler calls onFinish after either onSuccess or onFailure, so the loading
                // indicator is hidden in both cases.
                getV().getvDelegate().hideLoading();
            }
        });
    }

    /**
     * Unlike hasSecPwd, the envelope's isSuccess alone decides the outcome here: true goes
     * straight to onCheckDone(true), and false shows the server message and then calls
     * onCheckDone(false).
     */
    public void checkSecPwd(String pwd) {
        QuamevexApi.checkStorePassword(pwd, AccountHelper.getUser().getUserId(), new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                getV().getvDelegate().showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getV().getvDelegate().hideLoading();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                TLog.log(responseString);

                Type type = new TypeToken<ResultBean<CommonResult>>() {
                }.getType();
                try {
                    ResultBean<CommonResult> resultBean = AppOperator.createGson().fromJson(responseString, type);
                    if (resultBean.isSuccess()) {
                        getV().onCheckDone(true);
                    } else {
                        ToastUtils.showLongToast(resultBean.getMsg());
                        getV().onCheckDone(false);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // After a parse exception the view gets no onCheckDone call, only the failure
                    // toast.
                    onFailure(statusCode, headers, responseString, e);
                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                TLog.log(responseString);
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }
        });
    }
}
