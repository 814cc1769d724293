/*
 * Checks the four trimmed fields in order, stops at the first empty one with a toast, and
 * otherwise posts the address with the logged-in user's id. A text handler ties the request
 * lifecycle to the view: the dialog shows on start and hides on finish or cancel. A true success
 * flag in the parsed result closes the screen, and any other outcome shows a toast.
 */
package com.quamevex.shop.mao.activity.shop.address.add;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.bean.old.SaveAdressBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class MailAddressAddPresenter extends MyBasePresenter<MailAddressAddContract.IMailAddressAddView, MailAddressAddContract.IMailAddressAddModel>
        implements MailAddressAddContract.IMailAddressAddPresenter {


    public MailAddressAddPresenter(MailAddressAddContract.IMailAddressAddView mvpView) {
        super(mvpView);
    }

    /**
     * Supplies the model that insertMailAddress calls through the mvpModel field.
     */
    @Override
    public MailAddressAddContract.IMailAddressAddModel getMvpModel() {
        return new MailAddressAddModel();
    }

    @Override
    public void insertMailAddress() {
        // The checks run in the order recipient, phone, address, code. For example, a recipient of
        // three spaces trims to empty, shows the recipient toast and returns before any later
        // field is read or any request is made.
        String etRecipient = mvpView.getEtRecipient();
        if (TextUtils.isEmpty(etRecipient)) {
            ToastUtils.showLongToast("收件人不能为空");
            return;
        }
        String etInsertPhone = mvpView.getEtInsertPhone();
        if (TextUtils.isEmpty(etInsertPhone)) {
            ToastUtils.showLongToast("手机号不能为空");
            return;
        }

        String etInsertAdress = mvpView.getEtInsertAdress();
        if (TextUtils.isEmpty(etInsertAdress)) {
            ToastUtils.showLongToast("地址不能为空");
            return;
        }

        String etInsertCode = mvpView.getEtInsertCode();
        if (TextUtils.isEmpty(etInsertCode)) {
            ToastUtils.showLongToast("编码不能为空");
            return;
        }
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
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
                // Only the success flag and message of the parsed ResultBean are read here, so the
                // SaveAdressBean payload goes unused.
                ResultBean bean = AppOperator.createGson().fromJson(responseString, new TypeToken<ResultBean<SaveAdressBean>>() {
                }.getType());
                if (bean.isSuccess()) {
                    ToastUtils.showLongToast("保存地址成功!");
                    mvpView.finishActivity();
                } else {
                    ToastUtils.showLongToast(bean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // In this handler library onFinish follows both success and failure, so the dialog
                // is hidden on either path; onCancel covers a cancelled request.
                mvpView.hideProgressDialog();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                mvpView.hideProgressDialog();
            }
        };
        // The arguments follow the model's order (recipient, mobile, zipCode, mailingAddress),
        // which is why the code value comes before the address value.
        mvpModel.insertMailAddress(mvpView.getContext(), AccountHelper.getUser().getUserId(), etRecipient, etInsertPhone, etInsertCode, etInsertAdress, handler);
    }
}
