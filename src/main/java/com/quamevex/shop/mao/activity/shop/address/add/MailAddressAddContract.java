/*
 * Groups the interfaces for the add-address screen. The view exposes the trimmed field values and
 * dialog control, the presenter has a single save action, and the model issues the save request
 * with the user id and field values, reporting through a text response handler.
 */
package com.quamevex.shop.mao.activity.shop.address.add;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.frame.MyBaseView;

public class MailAddressAddContract {

    protected interface IMailAddressAddView  extends MyBaseView{

        void showProgressDialog();
        void hideProgressDialog();

        String getEtRecipient();
        String getEtInsertPhone();
        String getEtInsertAdress();
        String getEtInsertCode();

        void finishActivity();
    }
    protected interface IMailAddressAddPresenter{
        void insertMailAddress();

    }
    protected interface IMailAddressAddModel{
        void insertMailAddress(Context context, String userId, String recipient, String mobile, String zipCode, String mailingAddress, TextHttpResponseHandler handler);

    }



}
