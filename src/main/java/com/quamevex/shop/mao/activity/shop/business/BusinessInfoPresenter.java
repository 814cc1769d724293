/*
 * Fetches store business data and turns each returned "name@value" string into a Jingying row for
 * the view. getBusinessInfo builds a response handler and passes it to the model with the current
 * user id and selected store. The handler's start callback shows the dialog, and its finish and
 * cancel callbacks hide it. Success parses the JSON body and either sends rows to setData or
 * toasts the server message. Failure only toasts, and the dialog is closed by onFinish.
 */
package com.quamevex.shop.mao.activity.shop.business;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.ShopOperate;
import com.quamevex.shop.mao.bean.old.Jingying;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.StringUtils;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BusinessInfoPresenter extends MyBasePresenter<BusinessInfoContract.IBusinessInfoView,
        BusinessInfoContract.IBusinessInfoModel> implements BusinessInfoContract.IBusinessInfoPresenter {

    public BusinessInfoPresenter(BusinessInfoContract.IBusinessInfoView view) {
        super(view);
    }

    @Override
    public BusinessInfoContract.IBusinessInfoModel getMvpModel() {
        // Gives the presenter a fresh model that only sends the HTTP request.
        return new BusinessInfoModel();
    }

    @Override
    public void getBusinessInfo() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String
                    responseString, Throwable throwable) {
                // No dialog handling here; onFinish runs after failure and hides it.
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                ResultBean<ShopOperate> bean = AppOperator.createGson().fromJson(s, new
                        TypeToken<ResultBean<ShopOperate>>() {
                        }.getType());
                // A response that fails on the server side shows its message and does not touch
                // the current rows.
                if (bean.isSuccess()) {
                    String[] businessData =
                            bean.getResult().getBusinessData();
                    List<Jingying> list = new ArrayList<>();
                    for (int k = 0; k < businessData.length; k++) {
                        // each entry has the form "name@value"
                        String str = businessData[k];
                        Jingying jingying = new Jingying();
                        // A bare "@" must be special-cased: "@".split("@") gives an empty array,
                        // so indexing [0] outside the try would throw.
                        if (str.equals("@")) {
                            jingying.setName("@");
                            jingying.setAccount("");
                        } else {
                            // "@5" splits to ["", "5"], giving an empty name.
                            jingying.setName(str.split("@")[0]);
                            try {
                                // With no "@", as in "名称", the index [1] throws and the catch sets
                                // an empty account; "名称@abc" fails parsing and keeps "abc".
                                double value = Double.parseDouble(str.split("@")[1]);
                                String decimal = StringUtils.decimalNum(value);
                                // names containing "数" are counts and shown as whole numbers
                                if (jingying.getName().contains("数")) {
                                    jingying.setAccount("" + (int) value);
                                } else {
                                    jingying.setAccount(decimal);
                                }
                            } catch (Exception e) {
                                jingying.setAccount(str.split("@").length > 1 ? str.split("@")[1] : "");
                            }
                        }
                        list.add(jingying);
                    }
                    mvpView.setData(list);
                } else {
                    ToastUtils.showLongToast(bean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both onFinish and onCancel hide the dialog; the isShowing check in the view
                // makes the second call harmless.
                mvpView.hideProgressDialog();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                mvpView.hideProgressDialog();
            }
        };
        // Reads the user and their selected store each time, so switching store before the call
        // fetches that store's data.
        mvpModel.getBusinessInfo(mvpView.getContext(), AccountHelper.getUserId(),
                AccountHelper.getUser().getStoreSelected(), handler);
    }
}
