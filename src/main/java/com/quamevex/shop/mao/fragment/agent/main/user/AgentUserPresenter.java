/*
 * Loads the logged-in user's profile for the agent personal page and steers the view by the
 * result. getUserData creates a handler that shows the progress dialog on start and hides it on
 * finish or cancel, then asks the model for data with the stored user id and type. A profile is
 * shown on the page, while an empty or failed answer sends the user to the personal user screen.
 */
package com.quamevex.shop.mao.fragment.agent.main.user;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.CatUserData;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

/**
 *  AgentUser Presenter
 *
 */

public class AgentUserPresenter extends MyBasePresenter<AgentUserContract.IAgentUserView,AgentUserContract.IAgentUserModel> implements AgentUserContract.IAgentUserPresenter {

    public AgentUserPresenter(AgentUserContract.IAgentUserView mvpView) {
        super(mvpView);
    }

    @Override
    public AgentUserContract.IAgentUserModel getMvpModel() {
        return new AgentUserModel();
    }

    @Override
    public void getUserData() {
        TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A network failure only shows a toast; the header stays as it was and no screen
                // is opened.
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ResultBean<CatUserData> mResultBean = AppOperator.createGson().fromJson(responseString,new TypeToken<ResultBean<CatUserData>>() {
                }.getType());
                // The envelope's success flag picks the branch. A success with a profile fills the
                // header, and a success with no result opens the user screen.
                if (mResultBean.isSuccess()){
                    CatUserData result = mResultBean.getResult();
                    if ( result != null){
                        mvpView.setUserInfo(result);
                    }else {
                        //跳转用户个人页面
                        mvpView.toUserActivity();
                    }
                }else {
                    //跳转用户个人页面
                    mvpView.toUserActivity();
                    // On a server-reported failure, the user screen is opened first and the
                    // server's message is toasted after.
                    ToastUtils.showLongToast(mResultBean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hiding in both onFinish and onCancel keeps the non-cancelable dialog from
                // staying on screen.
                mvpView.hideProgressDialog();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                mvpView.hideProgressDialog();
            }
        };
        // Both ids come from the stored account, so AccountHelper.getUser() must return a user
        // when this runs.
        mvpModel.getUserData(mvpView.getContext(), AccountHelper.getUser().getUserId(),AccountHelper.getUser().getUserType(), mHandler);
    }
}
