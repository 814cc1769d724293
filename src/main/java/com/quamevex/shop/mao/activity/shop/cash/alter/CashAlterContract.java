package com.quamevex.shop.mao.activity.shop.cash.alter;

import android.content.Context;
import android.os.Bundle;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.ShopCashAlter;
import com.quamevex.shop.mao.frame.MyBaseView;

/**
 * Class Note: 提现账户修改契约类
 */
public class CashAlterContract {

    /**
     * Implemented by CashAlterActivity. The presenter calls it from HTTP callbacks on loading,
     * saving and sending the code.
     */
    protected interface ICashAlterView extends MyBaseView {

        void showProgressDialog();

        void hideProgressDialog();

        /**
         * 数据回传
         * @param data
         */
        void setData(ShopCashAlter data);

        /**
         * 更新信息的Bundle参数
         * @return
         */
        Bundle getUpdateInfo();

        void finishActivity();

        /**
         * 获取验证码提示
         * @param isShow
         */
        void showSMSTip(boolean isShow);

    }

    /**
     * Each call posts one request and reports through the given handler. Parsing the reply is left
     * to the presenter.
     */
    protected interface ICashAlterModel {
        /**
         * Note 获取储户信息
         * @param context
         * @param storeId
         * @param responseHandler
         */
        void getCashData(Context context, String storeId, TextHttpResponseHandler responseHandler);

        /**
         * Note 修改储户信息
         * @param context
         * @param recordId
         * @param accountName
         * @param cardNumber
         * @param storeId
         * @param bankType
         * @param accountProp
         * @param bankName
         * @param userPhone
         * @param bankBranch
         * @param bankBranchNo
         * @param verificationCode
         * @param responseHandler
         */
        void updateBankInfo(Context context,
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
                            TextHttpResponseHandler responseHandler);

        /**
         * 获取验证码
         * @param context
         * @param userPhone
         * @param responseHandler
         */
        void getSmsCode(Context context,
                        String userPhone,
                        TextHttpResponseHandler responseHandler);
    }

    /**
     * Actions the screen triggers. The store id and phone come from AccountHelper, not from
     * arguments.
     */
    protected interface ICashAlterPresenter {
        void getCashData();

        /**
         * Takes its field values from ICashAlterView.getUpdateInfo rather than from parameters.
         */
        void updateBankInfo();

        void getSmsCode();
    }
}
