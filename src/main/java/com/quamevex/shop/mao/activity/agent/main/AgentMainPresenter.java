/*
 * Runs the two home-screen requests, each reading the logged-in user from AccountHelper.
 * getUserData parses ResultBean<CatUserData> and copies only the phone number onto the current
 * user. getMsgRedPoint parses DataBean<MessageRedDot>, writes both counts into AgentMainActivity's
 * static AgentMsgCount and posts it as a sticky event, which drives the red dot. Network failures
 * in either request show a generic toast.
 */
package com.quamevex.shop.mao.activity.agent.main;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.DataBean;
import com.quamevex.shop.mao.bean.MessageRedDot;
import com.quamevex.shop.mao.bean.old.CatUserData;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

import org.greenrobot.eventbus.EventBus;

public class AgentMainPresenter extends MyBasePresenter<AgentMainContract.IAgentMainView,
        AgentMainContract.IAgentMainModel> implements AgentMainContract.IAgentMainPresenter {

    public AgentMainPresenter(AgentMainContract.IAgentMainView mvpView) {
        super(mvpView);
    }

    @Override
    public AgentMainContract.IAgentMainModel getMvpModel() {
        return new AgentMainModel();
    }
    @Override
    public void getUserData() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ResultBean<CatUserData> bean = AppOperator.createGson().fromJson(responseString,
                        new TypeToken<ResultBean<CatUserData>>() {
                        }.getType());

                if (bean.isSuccess()) {
                    CatUserData data = bean.getResult();
                    if (data != null) {
                        // Only the phone number is taken; a null result leaves the user's phone
                        // unchanged.
                        AccountHelper.getUser().setUserPhone(data.getUserPhone());
                    }
                } else {
                    // A response the server marks as failed shows the server's own message.
                    ToastUtils.showLongToast(bean.getMsg());
                }
            }
        };
        mvpModel.getUserData(mvpView.getContext(), AccountHelper.getUser().getUserId(), AccountHelper.getUser().getUserType(), handler);
    }

    @Override
    public void getMsgRedPoint() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                DataBean<MessageRedDot> bean = AppOperator.createGson().fromJson(responseString,
                        new TypeToken<DataBean<MessageRedDot>>() {
                        }.getType());

                // A failed or empty response leaves the counts and the red dot as they were, posts
                // nothing and shows no toast.
                if (bean.isSuccess() && bean.getResult() != null) {
                    AgentMainActivity.agentMsgCount.setNums(bean.getResult().getNums());
                    AgentMainActivity.agentMsgCount.setOpenStoreCount(bean.getResult().getOpenStoreCount());
                    // The same instance is reposted each time; being sticky, it also reaches a
                    // subscriber that registers after the response arrives.
                    EventBus.getDefault().postSticky(AgentMainActivity.agentMsgCount);
                }
            }
        };
        // Unlike the user-data request, this one also sends the agent id.
        mvpModel.getMsgRedPoint(mvpView.getContext(), AccountHelper.getUser().getUserId(), AccountHelper.getUser().getUserType(), AccountHelper.getUser().getAgentId(), handler);
    }
}
