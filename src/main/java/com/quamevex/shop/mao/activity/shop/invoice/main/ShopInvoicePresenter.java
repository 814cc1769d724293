/*
 * Runs the QR code purchase check for the current user's selected store and turns the reply into
 * view actions. checkBuyQrCode builds a handler that shows the progress dialog when the request
 * starts and hides it when the request finishes or is cancelled. A successful reply with a result
 * opens the invoice application screen with its QR code amount; any other reply, or a failed
 * request, only shows a toast.
 */
package com.quamevex.shop.mao.activity.shop.invoice.main;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.QrBuy;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class ShopInvoicePresenter extends
        MyBasePresenter<ShopInvoiceContract.IShopInvoiceView, ShopInvoiceContract.IShopInvoiceModel>
        implements ShopInvoiceContract.IShopInvoicePresenter {

    public ShopInvoicePresenter(ShopInvoiceContract.IShopInvoiceView mvpView) {
        super(mvpView);
    }

    @Override
    public ShopInvoiceContract.IShopInvoiceModel getMvpModel() {
        return new ShopInvoiceModel();
    }

    @Override
    public void checkBuyQrCode() {

        TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // The dialog is not hidden here; onFinish also runs after a failure and dismisses
                // it.
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                ResultBean<QrBuy> resultBean = AppOperator.createGson().fromJson(s,
                        new TypeToken<ResultBean<QrBuy>>() {
                        }.getType());
                // Both the success flag and a non-null result are needed before navigating, since
                // the amount is read from the result; otherwise the server message is shown.
                if (resultBean.isSuccess() && resultBean.getResult() != null) {
                    // to activity invoice
                    mvpView.toInvoiceApplyActivity(resultBean.getResult().getQrcodeAmount());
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
        mvpModel.checkBuyQrCode(mvpView.getContext(),
                AccountHelper.getUser().getStoreSelected(),
                AccountHelper.getUser().getUserId(), mHandler);
    }
}
