/*
 * Screen where the user types feedback text and submits it. It builds the view and a blocking
 * progress dialog, and forwards the submit click to FeedbackPresenter. The presenter reads the
 * trimmed text, controls the dialog and closes the screen through IFeedbackView.
 */
package com.quamevex.shop.mao.activity.above.feedback;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.quamevex.shop.mao.utils.StringUtils;

public class FeedbackActivity extends MyMVPActivity<FeedbackPresenter> implements FeedbackContract.IFeedbackView {

    private EditText et_feed_back;

    private ProgressDialog mDialog;

    /**
     * Starts this screen from any context; no extras are passed.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    public FeedbackPresenter getPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        et_feed_back = (EditText) findViewById(R.id.et_feed_back);
        setTitleTV("意见反馈");
        StringUtils.setEditTextInputSpeChat(et_feed_back);

        mDialog = new ProgressDialog(this);
        // The dialog cannot be dismissed by back or by an outside touch, so it stays up until
        // hideProgressDialog runs from the request callbacks.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("反馈中...");
    }

    public void onFeedbackClick(View view) {
        // Only the commit button triggers a submission; any other view id is ignored.
        switch (view.getId()) {
            case R.id.btn_commit:
                presenter.feedback();
            default:
                break;
        }
    }

    @Override
    public void showProgressDialog() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public String getFeedbackContent() {
        // The text is trimmed, so input made only of whitespace comes back empty and the presenter
        // rejects it.
        return et_feed_back.getText().toString().trim();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing when the screen is destroyed during a request.
        hideProgressDialog();
        super.onDestroy();
    }
}
