/*
 * Sends one feedback submission as a form POST through ApiHttpClient, and the result goes to the
 * caller's response handler.
 */
package com.quamevex.shop.mao.activity.above.feedback;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

import java.io.File;

public class FeedbackModel implements FeedbackContract.IFeedbackModel {


    @Override
    public void feedback(Context context, String userId, String userType, String feedbackContent, File file, TextHttpResponseHandler responseHandler) {
        RequestParams params = new RequestParams();
        params.put("feedbackContent", feedbackContent);
        params.put("userId", userId);
        params.put("userType", userType);

        // The file part is added only for a file that exists. If adding it throws, the error is
        // printed and the request still goes out without it.
        if (file != null && file.exists()) {
            try {
                params.put("file", file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ApiHttpClient.post(context, "storeapp/v2/sendFeedback", params, responseHandler);
    }
}
