package com.quamevex.shop.mao.activity.shop.invoice.apply;

import android.content.Context;
import android.os.Bundle;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.frame.MyBaseView;

public class InvoiceApplyContract {

    protected interface IInvoiceApplyModel {
        /**
         * @param bankName 如果是专票这里是开户行名称
         * @param cardNumber    如果是专票的话这里是银行账号
         * @param storeAddress       如果是专票的话这里是公司地址
         * @param storePhone    如果是专票的话这里是公司电话
         * @param companyAddress    如果是专票的话这里是发票抬头
         * @param taxRegCode        如果是专票的话这里是纳税人识别号
         * @param billingMonth      开票的年月
         * @param invoiceCategory   1：二维码开票 2：技术服务费开票
         */
        void apply(Context context, String userId, String storeId, String invoiceType, String appMoney, String invoiceCatType,String bankName,String cardNumber,String storeAddress,String storePhone, String companyAddress, String taxRegCode, String mailingAddressAd,String billingMonth,String invoiceCategory, TextHttpResponseHandler textHttpResponseHandler);
    }

    protected interface IInvoiceApplyPresenter {
        /**
         * Takes no arguments; everything it needs is pulled from the view.
         */
        void apply();
    }

    protected interface IInvoiceApplyView extends MyBaseView {

        /**
         * The presenter maps "2" to the variant that requires bank, account, address and phone,
         * and any other value to the variant that does not.
         */
        String getInvoiceType();

        String getEtInvoiceTaiTou();

        String getEtTaxpayerNumber();

        String getEtBank();

        String getEtBankNumber();

        String getEtAddress();

        String getEtPhone();

        void showProgressDialog();

        void hideProgressDialog();

        String getMailingAddressId();

        /**
         * Expected to hold appMoney, billingMonth and invoiceCategory; a null return makes the
         * presenter skip the request.
         */
        Bundle getMoneyBundle();

        void toDoActivity();
    }
}
