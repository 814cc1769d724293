package com.quamevex.shop.mao.fragment.agent.main.user;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.old.CatUserData;
import com.quamevex.shop.mao.frame.MyBaseView;

/**
 *  代理商个人契约类：
 *
 */

public class AgentUserContract {

    /**
     * View side of the agent profile page. The presenter opens and closes the progress dialog and
     * can send the user to the personal page.
     */
    protected interface IAgentUserView extends MyBaseView {

        /**
         * 显示用户信息
         * @param data data
         */
        void setUserInfo(CatUserData data);

        /**
         * 显示 ProgressDialog
         */
        void showProgressDialog();

        /**
         * 隐藏 ProgressDialog
         */
        void hideProgressDialog();

        /**
         * 跳转用户个人Activity
         */
        void toUserActivity();
    }

    /**
     * On success with data, getUserData fills the view. A missing result or a server rejection
     * opens the personal page instead.
     */
    protected interface IAgentUserPresenter{

        /**
         * Get UserInfo
         */
        void getUserData();

    }

    /**
     * The model only sends the request. Parsing and every view update happen in the handler passed
     * in.
     */
    protected interface IAgentUserModel{

        /**
         * Get UserData
         * @param context context
         * @param userId userId
         * @param userType userType
         * @param mHandler mHandler
         */
        void getUserData(Context context,String userId, String userType, TextHttpResponseHandler mHandler);

    }

}
