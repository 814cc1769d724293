/*
 * Groups the three interfaces of the user profile screen: the view exposes form values and dialog
 * control, the presenter offers one update action, and the model sends the update request to a
 * response handler.
 */
package com.quamevex.shop.mao.activity.above.user;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.frame.MyBaseView;

public class UserContract {

    protected interface IUserView extends MyBaseView {

        void showProgressDialog();

        void hideProgressDialog();

        String getUserName();

        String getUserBirth();

        String getUserAddress();

        String getUserSex();

        String getUserPhone();

        void finishActivity();
    }

    protected interface IUserModel {
        void updateUserInfo(Context context, String userId, String userType, String userName, String userBirth, String userAddress, String userPhone, String userSex, TextHttpResponseHandler mHandler);
    }

    protected interface IUserPresenter {
        void updateUserInfo();
    }
}
