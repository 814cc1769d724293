/*
 * Turns the screen's two actions into HTTP requests and steers the view from their callbacks. Each
 * call builds a fresh TextHttpResponseHandler. onStart shows a progress indicator, and onSuccess
 * decodes the JSON with Gson and then either passes data to the view or toasts the server message.
 * onFailure toasts a generic error, and onFinish or onCancel hides the indicator. User id, user
 * type and selected store id are read from AccountHelper at call time, not cached.
 */
package com.quamevex.shop.mao.fragment.shop.main.user;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.DataBean;
import com.quamevex.shop.mao.bean.ShopVIPUserStatus;
import com.quamevex.shop.mao.bean.old.QrBuy;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class ShopUserPresenter extends MyBasePresenter<ShopUserContract.IShopUserView, ShopUserContract.IShopUserModel>
        implements ShopUserContract.IShopUserPresenter {

    public ShopUserPresenter(ShopUserContract.IShopUserView mvpView) {
        super(mvpView);
    }

    @Override
    public ShopUserContract.IShopUserModel getMvpModel() {
        return new ShopUserModel();
    }

    @Override
    public void getVIPStatus() {
        TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mvpView.showRefreshProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Only shows a toast; the progress indicator is still hidden by onFinish.
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                TLog.log(responseString);

                // The anonymous TypeToken keeps the generic argument ShopVIPUserStatus that
                // erasure would drop, so Gson builds the nested result as that type and not as a
                // generic map.
                DataBean<ShopVIPUserStatus> dataBean=AppOperator.createGson().fromJson(responseString,  new TypeToken<DataBean <ShopVIPUserStatus>>() {}.getType());
                if(dataBean.isSuccess()){
                    mvpView.setVIPData(dataBean.getResult());
                } else {
                    ToastUtils.showLongToast(dataBean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mvpView.hideRefreshProgress();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                mvpView.hideRefreshProgress();
            }
        };
        // Uses the currently selected store, so after a store switch this request targets the new
        // store.
        mvpModel.getVIPStatus(mvpView.getContext(), AccountHelper.getUser().getUserId(), AccountHelper.getUser().getStoreSelected(), mHandler);
    }

    @Override
    public void getQRCodeBuyInfo() {
        TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Uses the blocking dialog, unlike getVIPStatus, so the screen is held until this
                // request ends.
                mvpView.showProgressDialog("请稍后...");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ResultBean<QrBuy> dataBean = AppOperator.createGson().fromJson(responseString, new TypeToken<ResultBean<QrBuy>>() {}.getType());
                if(dataBean.isSuccess()){
                    QrBuy qrBuy = dataBean.getResult();
                    // Putting the constant first keeps a null isBuy from throwing. "1" opens the
                    // buy screen, while "0", null or any other value opens the info screen.
                    if("1".equals(qrBuy.getIsBuy())){
                        mvpView.toQRCodeBuyActivity(qrBuy);
                    } else {
                        mvpView.toQRCodeInfoActivity(qrBuy);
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
        // The type argument is fixed at "1", and the user type comes from the logged-in account.
        mvpModel.getQRCodeBuyInfo(mvpView.getContext(), "1", AccountHelper.getUser().getUserId(), AccountHelper.getUser().getUserType(), AccountHelper.getUser().getStoreSelected(), mHandler);
    }
}
