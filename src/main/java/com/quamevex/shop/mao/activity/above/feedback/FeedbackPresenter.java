/*
 * Checks the feedback text from the view, then asks the model to post it with the logged-in user's
 * id and type. The HTTP callbacks drive the view: the dialog shows on start and hides on finish or
 * cancel. The screen closes only when the server reports success.
 */
package com.quamevex.shop.mao.activity.above.feedback;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.Message;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class FeedbackPresenter extends MyBasePresenter<FeedbackContract.IFeedbackView, FeedbackContract.IFeedbackModel> implements FeedbackContract.IFeedbackPresenter {

    public FeedbackPresenter(FeedbackContract.IFeedbackView view) {
        super(view);
    }

    @Override
    public FeedbackContract.IFeedbackModel getMvpModel() {
        return new FeedbackModel();
    }

    @Override
    public void feedback() {
        final String feedbackContent = mvpView.getFeedbackContent();
        // Empty also covers whitespace-only input, since the view trims the text; no request is
        // made in that case.
        if (TextUtils.isEmpty(feedbackContent)) {
            ToastUtils.showLongToast("请输入反馈内容！");
            return;
        }

        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A network or HTTP error shows a generic toast, and the typed text stays in the
                // field.
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Gson gson = AppOperator.createGson();
                // The body is parsed into ResultBean<Message>. isSuccess chooses between two
                // outcomes: the thank-you toast and closing the screen, or a toast of the server's
                // message that keeps the screen open for another try.
                ResultBean<Message> resultBean = gson.fromJson(responseString, new TypeToken<ResultBean<Message>>() {
                }.getType());
                if (resultBean.isSuccess()) {
                    ToastUtils.showLongToast("您的意见已提交，我们会尽快处理，非常感谢！");
                    mvpView.finishActivity();
                } else {
                    ToastUtils.showLongToast(resultBean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mvpView.hideProgressDialog();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                mvpView.hideProgressDialog();
            }
        };

        // No attachment is sent: the file argument is null, so the model skips the file part.
        mvpModel.feedback(mvpView.getContext(),
                AccountHelper.getUser().getUserId(),
                AccountHelper.getUser().getUserType(),
                feedbackContent, null, responseHandler);
    }
}
