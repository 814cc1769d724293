/*
 * Fetches one open-store record by id and hands it to the detail screen. The request runs through
 * an async text handler. Its onStart shows the loading state. onSuccess parses the JSON into a
 * ResultBean, then either passes the record on or toasts the server message. onFinish hides the
 * loading state, and parse errors fall through to the generic toast in onFailure.
 */
package com.quamevex.shop.improve.message;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.api.remote.QuamevexApi;
import com.quamevex.shop.improve.base.mvp.MaoBasePresenter;
import com.quamevex.shop.mao.bean.old.OpenStoreMsgBean;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

/**
 * Loads one open-store application / recommendation for AgentStoreMsgDetailActivity.
 */
public class AgentStoreMsgPresenter extends MaoBasePresenter<AgentStoreMsgDetailActivity> {

    /**
     * openStoreId goes to the API call unchanged; the view must still be attached when the
     * callbacks arrive, since each one calls getV().
     */
    public void getOpenStoreDetails(String openStoreId) {
        QuamevexApi.getOpenStoreDetails(openStoreId, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                getV().getvDelegate().showLoading();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                TLog.log(response);
                // The anonymous TypeToken subclass keeps the generic ResultBean<OpenStoreMsgBean>
                // type, which Gson needs to build the nested record.
                Type type = new TypeToken<ResultBean<OpenStoreMsgBean>>() {
                }.getType();
                try {
                    ResultBean<OpenStoreMsgBean> result = AppOperator.createGson().fromJson(response, type);
                    if (result.isSuccess()) {
                        // A successful answer without a record leaves the fields empty.
                        if (result.getResult() != null) {
                            getV().getDetailSuccess(result.getResult());
                        }
                    } else {
                        ToastUtils.showLongToast(result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception here, such as an empty body that Gson turns into a null
                    // result, ends in the same failure toast as a network error.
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
                // Runs after both success and failure, so the loading state is hidden either way.
                getV().getvDelegate().hideLoading();
            }
        });
    }
}
