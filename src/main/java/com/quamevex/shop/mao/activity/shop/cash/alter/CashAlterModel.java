/*
 * Builds the HTTP form requests for the withdrawal-account screen. Each method packs its arguments
 * into RequestParams and posts them through ApiHttpClient to a relative storeapp/v2 path, then
 * hands the reply to the caller's handler. No parsing or state lives here: the presenter supplies
 * the values and decodes the text response.
 */
package com.quamevex.shop.mao.activity.shop.cash.alter;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

/**
 * Holds no fields, so the presenter can create a fresh instance without setup.
 */
public class CashAlterModel implements CashAlterContract.ICashAlterModel {

    @Override
    public void getCashData(Context context,String storeId, TextHttpResponseHandler responseHandler) {
        RequestParams requestParams = new RequestParams();
        // Asks for the stored account and review state of the given store id.
        requestParams.put("storeId", storeId);
        ApiHttpClient.post(
                context,
                "storeapp/v2/getInfo",
                requestParams,
                responseHandler);
    }

    @Override
    public void getSmsCode(Context context, String userPhone, TextHttpResponseHandler responseHandler) {
        RequestParams requestParams = new RequestParams();
        // Sends a verification code to the given phone. The presenter passes the logged-in user's
        // number, not a value from the form.
        requestParams.put("userPhone", userPhone);
        ApiHttpClient.post(
                context,
                "storeapp/v2/sendShortMessageCode",
                requestParams,
                responseHandler);
    }

    @Override
    public void updateBankInfo(Context context,
                               String recordId,
                               String accountName,
                               String cardNumber,
                               String storeId,
                               String bankType,
                               String accountProp,
                               String bankName,
                               String userPhone,
                               String bankBranch,
                               String bankBranchNo,
                               String verificationCode,
                               TextHttpResponseHandler responseHandler) {

        RequestParams requestParams = new RequestParams();

        // Parameter names must match the server's fields. The presenter maps its bundle keys onto
        // them; for example, chosebankName becomes bankBranch and newrecordId becomes recordId.
        requestParams.put("recordId", recordId);
        requestParams.put("accountName", accountName);
        requestParams.put("cardNumber", cardNumber);
        requestParams.put("storeId", storeId);
        requestParams.put("bankType", bankType);
        requestParams.put("accountProp", accountProp);
        requestParams.put("bankName", bankName);
        requestParams.put("userPhone", userPhone);
        requestParams.put("bankBranch", bankBranch);
        requestParams.put("bankBranchNo", bankBranchNo);
        requestParams.put("verificationCode", verificationCode);

        // Used for first submissions and resubmissions alike. Here they differ only in the
        // recordId value passed in.
        ApiHttpClient.post(
                context,
                "storeapp/v2/changeCiticBankInfo",
                requestParams,
                responseHandler);
    }
}
