/*
 * Fetches the logged-in account's data for the settings screen and hands it to the view.
 * getUserData takes the user id and type from AccountHelper, builds a response handler and passes
 * both to the model. The handler shows the view's progress dialog on start and hides it on finish
 * or cancel. It parses a successful body with Gson into ResultBean<CatUserData> and then opens the
 * user screen.
 */
package com.quamevex.shop.mao.activity.shop.set;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.CatUserData;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class ShopSetPresenter extends MyBasePresenter<ShopSetContract.IShopSetView, ShopSetContract.IShopSetModel>
        implements ShopSetContract.IShopSetPresenter {

    public ShopSetPresenter(ShopSetContract.IShopSetView iShopSetView) {
        super(iShopSetView);
    }

    @Override
    public ShopSetContract.IShopSetModel getMvpModel() {
        return new ShopSetModel();
    }

    @Override
    public void getUserData() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A transport failure only shows a toast and does not open the user screen, unlike
                // a failure reported by the server below.
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Gson gson = AppOperator.createGson();
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
                // CatUserData for the result instead of a plain map.
                ResultBean<CatUserData> resultBean =
                        gson.fromJson(response, new TypeToken<ResultBean<CatUserData>>() {
                        }.getType());

                // Each branch opens the user screen. A successful response passes its result,
                // which may be null; an unsuccessful one passes null and also toasts the server's
                // message.
                if (resultBean.isSuccess()) {
                    CatUserData data = resultBean.getResult();
                    if (data != null) {
                        mvpView.toUserActivity(data);
                    } else {
                        mvpView.toUserActivity(null);
                    }

                } else {
                    mvpView.toUserActivity(null);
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
        mvpModel.getUserData(mvpView.getContext(), AccountHelper.getUser().getUserId(),
                AccountHelper.getUser().getUserType(), handler);
    }


}
