/*
 * Declares the view, presenter and model roles of the web screen: the presenter's applyVIP calls
 * the model's request and reports back through the view callbacks.
 */
package com.quamevex.shop.mao.activity.above.web;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.frame.MyBaseView;

public class WebContract {

    protected interface IWebView extends MyBaseView{
        void showProgressDialog(String msg);
        void hideProgressDialog();
        void finishActivity();
        void webLoad(String url);
    }

    protected interface IWebPresenter{
        void applyVIP();
    }

    protected interface IWebModel{
        void applyVIP(Context context, String storeId, TextHttpResponseHandler handler);
    }
}
