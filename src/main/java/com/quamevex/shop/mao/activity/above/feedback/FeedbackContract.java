/*
 * Groups the view, presenter and model interfaces of the feedback screen, so the activity,
 * presenter and model reach each other only through these methods.
 */
package com.quamevex.shop.mao.activity.above.feedback;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.frame.MyBaseView;

import java.io.File;

public class FeedbackContract {
    protected interface IFeedbackView extends MyBaseView {

        void showProgressDialog();

        void hideProgressDialog();

        /**
         * 获取反馈内容
         */
        String getFeedbackContent();

        void finishActivity();
    }

    protected interface IFeedbackPresenter {
        void feedback();
    }

    protected interface IFeedbackModel {
        /**
         * file may be null; the model then sends the text fields only.
         */
        void feedback(Context context, String userId, String userType, String feedbackContent, File file, TextHttpResponseHandler responseHandler);
    }
}
