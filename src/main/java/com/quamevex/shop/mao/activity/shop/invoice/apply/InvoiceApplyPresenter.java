package com.quamevex.shop.mao.activity.shop.invoice.apply;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.bean.old.UserCodeBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import java.lang.reflect.Type;

import cz.msebera.android.httpclient.Header;

public class InvoiceApplyPresenter extends MyBasePresenter<InvoiceApplyContract.IInvoiceApplyView, InvoiceApplyContract.IInvoiceApplyModel> implements InvoiceApplyContract.IInvoiceApplyPresenter {

    public InvoiceApplyPresenter(InvoiceApplyContract.IInvoiceApplyView mvpView) {
        super(mvpView);
    }

    @Override
    public InvoiceApplyContract.IInvoiceApplyModel getMvpModel() {
        return new InvoiceApplyModel();
    }

    @Override
    public void apply() {
        String invoiceTaiTou = mvpView.getEtInvoiceTaiTou();
        if (TextUtils.isEmpty(invoiceTaiTou)) {
            ToastUtils.showLongToast("请输入开票公司名称");
            return;
        }

        String taxpayerNumber = mvpView.getEtTaxpayerNumber();
        if (TextUtils.isEmpty(taxpayerNumber)) {
            ToastUtils.showLongToast("请输入纳税人识别号");
            return;
        }

        String bank = mvpView.getEtBank();
        String bankNumber = mvpView.getEtBankNumber();
        String adress = mvpView.getEtAddress();
        String phone = mvpView.getEtPhone();
        String invoiceType = mvpView.getInvoiceType();
        // The default of "2" means a missing or unknown stored type is treated the same as the
        // first spinner option.
        String invoiceCatType = "2";
        // The values cross over: stored "1" sends "2" and stored "2" sends "1".
        if ("1".equals(invoiceType)) {
            invoiceCatType = "2";
        } else if ("2".equals(invoiceType)) {
            invoiceCatType = "1";
            if (TextUtils.isEmpty(bank)) {
                ToastUtils.showLongToast("请输入开户行");
                return;
            }

            if (TextUtils.isEmpty(bankNumber)) {
                ToastUtils.showLongToast("请输入银行账号");
                return;
            }

            if (TextUtils.isEmpty(adress)) {
                ToastUtils.showLongToast("请输入公司地址");
                return;
            }

            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showLongToast("请输入公司电话");
                return;
            }

        }
        String mailingAddressId = mvpView.getMailingAddressId();
        // Checked after the type-specific fields, so the address prompt only appears once those
        // fields pass.
        if (TextUtils.isEmpty(mailingAddressId) || mailingAddressId == null) {
            ToastUtils.showLongToast("请选择地址");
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
                // Only a toast is shown here; the dialog is hidden by onFinish, which the handler
                // runs after both success and failure.
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Gson gson = AppOperator.createGson();
                Type type = new TypeToken<ResultBean<UserCodeBean>>() {
                }.getType();
                // The response is decoded as a ResultBean wrapping UserCodeBean, and only its
                // success flag and message are used.
                ResultBean<UserCodeBean> bean = (ResultBean<UserCodeBean>) gson.fromJson(responseString, type);
                if (bean.isSuccess()) {
                    mvpView.toDoActivity();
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
        // The bundle is read after the handler is built. If it is null, no request is sent, so
        // onStart never runs and no dialog appears.
        Bundle bundle = mvpView.getMoneyBundle();
        if (bundle != null) {
            // invoiceType is always sent as "2", and the spinner choice travels as invoiceCatType
            // instead. The arguments follow the model's parameter order, so the title fills the
            // companyAddress slot and the taxpayer number fills taxRegCode.
            mvpModel.apply(mvpView.getContext(), AccountHelper.getUser().getUserId(), AccountHelper.getUser().getStoreSelected(), "2", bundle.getString("appMoney"), invoiceCatType, bank, bankNumber, adress, phone, invoiceTaiTou, taxpayerNumber, mailingAddressId, bundle.getString("billingMonth"), bundle.getString("invoiceCategory"), handler);
        }

    }
}
