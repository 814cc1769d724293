/*
 * Shows a status line while connecting the chat SDK with the logged-in user's phone and id, and
 * skips the connection when the application-wide flag says it is already up. On success it sets
 * the flag and updates the status; on failure it clears the flag, shows a toast and closes the
 * screen.
 */
package com.quamevex.shop.improve.customerservice;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.moor.imkf.IMChatManager;
import com.moor.imkf.InitListener;
import com.quamevex.shop.R;
import com.quamevex.shop.application.BaiChiCatApplication;
import com.quamevex.shop.mao.bean.old.User;
import com.quamevex.shop.mao.frame.RootActivity;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.utils.ToastUtils;

/**
 * 在线客服: opens the customer-service session for the logged-in user. The session stays open
 * (BaiChiCatApplication.isKFSDK) until a logout quits it.
 */
public class MainActivity extends RootActivity {

    // Placeholder of the customer-service account, like the WeChat app id elsewhere.
    private static final String KF_ACCESS_ID = "YOUR_KF_ACCESS_ID";

    private TextView statusTV;

    public static void show(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        setTitleTV("在线客服");
        statusTV = (TextView) findViewById(R.id.kf_status_tv);
    }

    @Override
    protected void initData() {
        super.initData();
        // The static flag outlives this activity, so reopening the screen after a successful
        // connection does not call init again.
        if (BaiChiCatApplication.isKFSDK) {
            statusTV.setText("已接入在线客服");
            return;
        }
        statusTV.setText("正在连接客服...");
        User user = AccountHelper.getUser();
        // The listener is set before init is called, so it is in place for this init's result.
        IMChatManager.getInstance().setOnInitListener(new InitListener() {
            @Override
            public void oninitSuccess() {
                // Both callbacks post their work to the UI thread because they touch the status
                // view, the static flag and finish.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaiChiCatApplication.isKFSDK = true;
                        statusTV.setText("已接入在线客服");
                    }
                });
            }

            @Override
            public void onInitFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaiChiCatApplication.isKFSDK = false;
                        ToastUtils.showLongToast("客服连接失败，请稍后再试");
                        finish();
                    }
                });
            }
        });
        // Needs AccountHelper.getUser to return a user; its phone and id identify the session.
        IMChatManager.getInstance().init(getApplicationContext(), KF_ACCESS_ID, user.getUserPhone(), user.getUserId());
    }
}
