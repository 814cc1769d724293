/*
 * Declares the list screen's contract. The presenter loads and deletes, and the model issues the
 * list and delete requests. The view supplies the context, dialog control and the id to delete,
 * plus the hooks that replace the list or drop the chosen row.
 */
package com.quamevex.shop.mao.activity.shop.address.main;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.old.EmailAddressBean;
import com.quamevex.shop.mao.frame.MyBaseView;

import java.util.List;

/**
 * 邮寄地址
 */
public class MailAddressContract {


    protected interface IMailAddressPresenter {

        void getMailAddressData();

        void delete();
    }

    protected interface IMailAddressModel {
        void getMailAddressData(Context context, String userId, String numStart, String pageCount, TextHttpResponseHandler handler);

        void delete(Context context, String mailingAddressId, TextHttpResponseHandler handler);
    }

    protected interface IMailAddressView extends MyBaseView {

        void showProgressDialog(String s);

        void hideProgressDialog();

        void setData(List<EmailAddressBean.EmailAddressInfo> items);

        String getDeleteId();

        void deleteItem();
    }
}
