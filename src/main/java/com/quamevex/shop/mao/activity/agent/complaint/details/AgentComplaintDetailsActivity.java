/*
 * Shows one complaint entry passed in from the list screen and lets the agent pass or reject it.
 * getIntentBundle reads the list item and a status code. initData puts the empty layout into its
 * loading state and asks the presenter for details, which arrive through setData or the
 * empty/error view methods. The getters expose the review and report ids, statuses and reject text
 * for the requests. Passing submits "3" at once; rejecting first asks for a reason in an
 * EditDialog, then submits "4". finishActivity then broadcasts list refreshes and closes the
 * screen.
 */
package com.quamevex.shop.mao.activity.agent.complaint.details;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.widget.TweetPicturesLayout;
import com.quamevex.shop.mao.bean.AgentComplaintDetails;
import com.quamevex.shop.mao.bean.AgentComplaintItem;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.quamevex.shop.mao.helper.DialogHelper;
import com.quamevex.shop.mao.utils.IntentUtils;
import com.quamevex.shop.mao.utils.StringUtils;
import com.quamevex.shop.mao.view.EditDialog;
import com.quamevex.shop.ui.empty.EmptyLayout;

/**
 * 投诉明细详情
 */

public class AgentComplaintDetailsActivity extends MyMVPActivity<AgentComplaintDetailsPresenter>
        implements AgentComplaintDetailsContract.IAgentComplaintDetailsView, View.OnClickListener {
    private EmptyLayout emptyLayout;
    private TextView nameTV;
    private TextView contentTV;
    private TextView describeTV;
    private TextView numberTV;
    private TextView emailTV;
    private TweetPicturesLayout imageTPL;
    private LinearLayout resultLL;
    private TextView resultTV;
    private TweetPicturesLayout resultImageTPL;
    private LinearLayout feedbackLL;
    private TextView feedbackTV;
    private LinearLayout buttonLL;
    private TextView passTV;
    private TextView rejectTV;
    /**
     * List item from the bundle; the title, review id, store review status and store report id all
     * come from it.
     */
    private AgentComplaintItem agentComplaintItem;
    /**
     * Status code from the bundle: 2 reveals the result section and the pass/reject buttons, 3
     * reveals the result and feedback sections.
     */
    private int status;
    private ProgressDialog mProgressDialog;
    private EditDialog editDialog;
    /**
     * Reject reason typed in the edit dialog; getAgentContent returns it.
     */
    private String agentContent;

    @Override
    protected int getContentView() {
        return R.layout.activity_agent_complaint_detail;
    }

    @Override
    public AgentComplaintDetailsPresenter getPresenter() {
        return new AgentComplaintDetailsPresenter(this);
    }

    @Override
    protected boolean getIntentBundle() {
        Bundle bundle = IntentUtils.getActivityGiveBundle(this, "agentComplaint");
        if (bundle != null) {
            // getInt returns 0 when "mStatue" is absent, and in that case setData reveals neither
            // optional section. The key strings must match the ones the sending screen used.
            status = bundle.getInt("mStatue");
            agentComplaintItem = (AgentComplaintItem) bundle.getSerializable("AgentComplaintItem");
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        emptyLayout = ((EmptyLayout) findViewById(R.id.complaint_agent_el));
        nameTV = ((TextView) findViewById(R.id.complaint_agent_name_tv));
        contentTV = ((TextView) findViewById(R.id.complaint_agent_content_tv));
        describeTV = ((TextView) findViewById(R.id.complaint_agent_describe_tv));
        numberTV = ((TextView) findViewById(R.id.complaint_agent_user_number_tv));
        emailTV = ((TextView) findViewById(R.id.complaint_agent_user_email_tv));
        imageTPL = ((TweetPicturesLayout) findViewById(R.id.complaint_agent_images_tpl));
        resultLL = ((LinearLayout) findViewById(R.id.complaint_agent_result_show_ll));
        resultTV = ((TextView) findViewById(R.id.complaint_agent_handle_result_tv));
        resultImageTPL = ((TweetPicturesLayout) findViewById(R.id.complaint_agent_images_tpl2));
        feedbackLL = ((LinearLayout) findViewById(R.id.complaint_agent_feedback_ll));
        feedbackTV = ((TextView) findViewById(R.id.complaint_agent_feedback_result_tv));
        buttonLL = ((LinearLayout) findViewById(R.id.complaint_agent_button_ll));
        passTV = ((TextView) findViewById(R.id.complaint_agent_pass_tv));
        rejectTV = ((TextView) findViewById(R.id.complaint_agent_reject_tv));

        // Builds the title as "投诉明细(" + the item's type text + ")", so agentComplaintItem must
        // already be read from the bundle.
        setTitleTV(StringUtils.getBufferString("投诉明细(", agentComplaintItem.getTypeText(), ")"));
        passTV.setOnClickListener(this);
        rejectTV.setOnClickListener(this);

        editDialog = new EditDialog(this, new EditDialog.OnEditDialogListener() {
            @Override
            public void onTrue(String content) {
                // The reason is stored before submitting, so getAgentContent already returns it
                // when upSubmit runs.
                agentContent = content;
                presenter.upSubmit("4");
            }

            @Override
            public void onFalse() {
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // loading state
        emptyLayout.setErrorType(2);
        presenter.getAgentComplaintDetailsData();
    }

    @Override
    public void showEmptyViewNoData() {
        emptyLayout.setErrorType(3);
    }

    @Override
    public void hideEmptyView() {
        emptyLayout.dismiss();
    }

    @Override
    public void showEmptyViewError() {
        emptyLayout.setErrorType(1);
    }

    @Override
    public void setData(AgentComplaintDetails agentComplaintDetails) {
        nameTV.setText(StringUtils.getBufferString(agentComplaintDetails.getStoreName(), "(", agentComplaintDetails.getStoreAddress(), ")"));
        contentTV.setText(agentComplaintDetails.getDesc());
        describeTV.setText(agentComplaintDetails.getReportContent());
        numberTV.setText(agentComplaintDetails.getTelNo());
        emailTV.setText(agentComplaintDetails.getEmail());

        // Each picture layout is filled only when its array is non-null and non-empty.
        if (agentComplaintDetails.getMemberItems() != null && agentComplaintDetails.getMemberItems().length > 0) {
            imageTPL.setImage(agentComplaintDetails.getMemberItems());
        }

        if (agentComplaintDetails.getStoreImageItems() != null && agentComplaintDetails.getStoreImageItems().length > 0) {
            resultImageTPL.setImage(agentComplaintDetails.getStoreImageItems());
        }

        resultTV.setText(agentComplaintDetails.getStoreContent());
        feedbackTV.setText(agentComplaintDetails.getUserText());

        // Any status other than 2 or 3 leaves these sections as the layout defines them.
        switch (status) {
            case 2:
                resultLL.setVisibility(View.VISIBLE);
                buttonLL.setVisibility(View.VISIBLE);
                break;
            case 3:
                resultLL.setVisibility(View.VISIBLE);
                feedbackLL.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public String getReviewId() {
        return agentComplaintItem.getReviewId();
    }

    @Override
    public String getStoreReviewStatus() {
        return agentComplaintItem.getStoreReviewStatus();
    }

    @Override
    public void showProgressDialog(String message) {
        // The dialog is built once, with the first call's message; later calls reuse it and show
        // it again, keeping that first message.
        if (mProgressDialog == null) {
            mProgressDialog = DialogHelper.getProgressDialog(this, message, false);
        }
        mProgressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void finishActivity(String agentReviewStatus) {
        // After a submit, broadcasts refresh the affected complaint lists. "3" (passed) targets the
        // done and handling lists, "4" (rejected) the waiting and handling lists, and other statuses
        // just close the screen. These action strings must match the receivers' registered actions.
        if ("3".equals(agentReviewStatus)) {
            requestUpdateComplaintList("com.quamevex.shop.improve.user.activities.AgentComplaintActivity.UpdateComplaintStatueReceiverhandleDone",
                    "com.quamevex.shop.improve.user.activities.AgentComplaintActivity.UpdateComplaintStatueReceiverhandle");
        } else if ("4".equals(agentReviewStatus)) {
            requestUpdateComplaintList("com.quamevex.shop.improve.user.activities.AgentComplaintActivity.UpdateComplaintStatueReceiverwaitToHandle",
                    "com.quamevex.shop.improve.user.activities.AgentComplaintActivity.UpdateComplaintStatueReceiverhandle");
        }
        finish();
    }

    @Override
    public String getStoreReportId() {
        return agentComplaintItem.getStoreReportId();
    }

    @Override
    public String getAgentContent() {
        return agentContent;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Pass submits "3" at once, with no confirmation step.
            case R.id.complaint_agent_pass_tv:
                presenter.upSubmit("3");
                break;
            case R.id.complaint_agent_reject_tv:
                // Reject waits for a reason; the submit happens in the dialog's onTrue.
                editDialog.show();
                break;
        }
    }

    /**
     * Sends one broadcast per action string, in the order given; an empty argument list sends
     * nothing.
     */
    private void requestUpdateComplaintList(String... strings) {
        for (String action :
                strings) {
            sendBroadcast(new Intent(action));
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing dialog from outliving the activity's
        // window.
        hideProgressDialog();
        super.onDestroy();
    }
}
