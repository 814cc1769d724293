/*
 * Drives the list screen's two requests, each with its own text handler. Both show the progress
 * dialog with a message on start and hide it on finish or cancel. Both show a toast on transport
 * failure and on a result whose success flag is false. A successful load replaces the view's list
 * with the returned items, and a successful delete tells the view to drop the row at the stored
 * index.
 */
package com.quamevex.shop.mao.activity.shop.address.main;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.EmailAddressBean;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.bean.old.User;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class MailAddressPresenter extends MyBasePresenter<MailAddressContract.IMailAddressView, MailAddressContract.IMailAddressModel>
        implements  MailAddressContract.IMailAddressPresenter {


    public MailAddressPresenter(MailAddressContract.IMailAddressView mvpView) {
        super(mvpView);
    }

    /**
     * Supplies the model that both actions call through mvpModel.
     */
    @Override
    public MailAddressContract.IMailAddressModel getMvpModel() {
        return new MailAddressModel();
    }

    @Override
    public void getMailAddressData() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog("加载中...");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ResultBean bean = AppOperator.createGson().fromJson(responseString, new TypeToken<ResultBean<EmailAddressBean>>() {
                }.getType());
                if (bean.isSuccess()) {
                    // The raw ResultBean needs the cast to EmailAddressBean to reach getItems, and
                    // the TypeToken above makes Gson build that type as the result.
                    mvpView.setData(((EmailAddressBean) bean.getResult()).getItems());
                } else {
                    ToastUtils.showLongToast(bean.getMsg());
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
        // numStart "1" and pageCount "500" are fixed, so the list comes from this single request
        // and no further pages are requested.
        mvpModel.getMailAddressData(mvpView.getContext(), AccountHelper.getUser().getUserId(), "1", "500", handler);
    }

    @Override
    public void delete() {

        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog("删除中...");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Only the success flag and message are read from this result, so the User type
                // argument does not change what the delete does.
                ResultBean bean = AppOperator.createGson().fromJson(responseString, new TypeToken<ResultBean<User>>() {
                }.getType());
                if (bean.isSuccess()) {
                    // The row is removed only after the server reports success, so a failed delete
                    // leaves the list as it was.
                    mvpView.deleteItem();
                    ToastUtils.showLongToast("删除成功！");
                } else {
                    ToastUtils.showLongToast(bean.getMsg());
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
        // getDeleteId is read when the request is made, so deleteId must already hold the
        // confirmed index; the confirm dialog sets it just before calling delete.
        mvpModel.delete(mvpView.getContext(),mvpView.getDeleteId(),handler);
    }
}
