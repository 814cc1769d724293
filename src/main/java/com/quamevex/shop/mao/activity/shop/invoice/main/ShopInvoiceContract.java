/*
 * Declares the model, view and presenter interfaces of the invoice management screen: the
 * presenter runs the QR code purchase check, the model posts it, and the view shows progress and
 * opens the apply screen.
 */
package com.quamevex.shop.mao.activity.shop.invoice.main;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.frame.MyBaseView;

public class ShopInvoiceContract {

    protected interface IShopInvoiceModel {
        void checkBuyQrCode(Context context, String storeId, String userId, TextHttpResponseHandler handler);
    }

    protected interface IShopInvoiceView extends MyBaseView {
        void showProgressDialog();
        void hideProgressDialog();
        void toInvoiceApplyActivity(String qrcodeAmount);
    }

    protected interface IShopInvoicePresenter {
        void checkBuyQrCode();
    }

}
