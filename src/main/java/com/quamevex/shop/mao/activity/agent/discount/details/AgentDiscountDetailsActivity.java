/*
 * Shows one discount-change request for an agent to review. It compares the store's old discount
 * settings with the requested new ones and lets the agent pass or reject the request. Launch
 * values come from a bundle, and initData asks the presenter to load the details. setData then
 * uses uiType to choose which old and new panels are visible and fills them. Passing sends status
 * "2" straight to the presenter. Rejecting first collects a reason in an EditDialog and then sends
 * "3". The view getters give the presenter the launch ids, remarks and a bundle describing the new
 * settings.
 */
package com.quamevex.shop.mao.activity.agent.discount.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.AgentDiscountDetailsData;
import com.quamevex.shop.mao.bean.AgentDiscountItem;
import com.quamevex.shop.mao.frame.template.details.MyDetailsMVPActivity;
import com.quamevex.shop.mao.utils.IntentUtils;
import com.quamevex.shop.mao.utils.StringUtils;
import com.quamevex.shop.mao.view.EditDialog;

public class AgentDiscountDetailsActivity extends MyDetailsMVPActivity<AgentDiscountDetailsPresenter> implements AgentDiscountDetailsContract.IAgentDiscountDetailsView, View.OnClickListener {

    public static final String AGENT_DISCOUNT_DETAILS_BUNDLE_KEY = "AgentDiscountDetailsActivityBundleKey";
    public static final String AGENT_DISCOUNT_DETAILS_TYPE_KEY = "AgentDiscountDetailsActivityTypeKey";
    public static final String AGENT_DISCOUNT_DETAILS_ID_KEY = "AgentDiscountDetailsActivityIdKey";
    public static final String AGENT_DISCOUNT_DETAILS_STORE_ID_KEY = "AgentDiscountDetailsActivityStoreIdKey";
    public static final String AGENT_DISCOUNT_DETAILS_REMARKS_KEY = "AgentDiscountDetailsActivityRemarksKey";

    /**
     * Stays null when type is neither 0 nor 1, because the switch in getIntentBundle has no
     * default.
     */
    private String title;

    private int type;// 0：待处理；1：已处理

    private String storeId;
    private String aId;
    private String uiType;//1：惊喜到折扣，2：厂家让利，3：第一次惊喜折扣然后是厂家让利，4:第一次厂家让利然后是惊喜折扣
    /**
     * Set only when the reject dialog is confirmed, and kept after that until another confirm
     * replaces it.
     */
    private String rejectReason;
    private String remarks;
    /**
     * Holds the requested (now) settings from the last setData call. getBundleData reads its aid
     * and rebate model, so it is null until the details have loaded.
     */
    private AgentDiscountItem newMode;

    private TextView storeNameTV;
    private TextView modeTV;
    private TextView phoneTV;
    private TextView timeTV;
    private RelativeLayout resultRL;
    private TextView resultTV;

    private RelativeLayout salesOldRL;
    private TextView salesOldActivityNameTV;
    private TextView salesOldActivityTimeTV;
    private TextView salesOldDiscountTV;
    private TextView salesOldRefundTV;
    private TextView salesOldLineUpTV;
    private TextView salesOldSurplusTV;

    private RelativeLayout salesNewRL;
    private TextView salesNewActivityNameTV;
    private TextView salesNewActivityTimeTV;
    private TextView salesNewDiscountTV;
    private TextView salesNewRefundTV;
    private TextView salesNewLineUpTV;
    private TextView salesNewSurplusTV;

    private RelativeLayout surprisedOldRL;
    private TextView surprisedOldDiscountTV;
    private TextView surprisedOldLineUpTV;
    private TextView surprisedOldSurplusTV;

    private RelativeLayout surprisedNewRL;
    private TextView surprisedNewDiscountTV;
    private TextView surprisedNewLineUpTV;
    private TextView surprisedNewSurplusTV;

    private LinearLayout upLL;

    private EditDialog editDialog;

    @Override
    protected boolean getIntentBundle() {
        // Without the bundle, false is returned and none of the fields are set. A missing type key
        // falls back to 0, the pending state, which gets the pending title.
        Bundle mBundle = getIntent().getBundleExtra(AGENT_DISCOUNT_DETAILS_BUNDLE_KEY);
        if (mBundle != null) {
            type = mBundle.getInt(AGENT_DISCOUNT_DETAILS_TYPE_KEY, 0);
            storeId = mBundle.getString(AGENT_DISCOUNT_DETAILS_STORE_ID_KEY);
            aId = mBundle.getString(AGENT_DISCOUNT_DETAILS_ID_KEY);
            remarks = mBundle.getString(AGENT_DISCOUNT_DETAILS_REMARKS_KEY);
            switch (type) {
                case 0:
                    title = "商家折扣(待处理)";
                    break;
                case 1:
                    title = "商家折扣(已完成)";
                    break;
            }
            return true;
        }
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_agent_discount_details;
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.id.emptyLayout;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        storeNameTV = (TextView) findViewById(R.id.discount_details_store_name_tv);
        modeTV = (TextView) findViewById(R.id.discount_details_mode_tv);
        phoneTV = (TextView) findViewById(R.id.discount_details_phone_tv);
        timeTV = (TextView) findViewById(R.id.discount_details_time_tv);
        resultRL = (RelativeLayout) findViewById(R.id.discount_details_result_rl);
        resultTV = (TextView) findViewById(R.id.discount_details_result_tv);

        salesOldRL = (RelativeLayout) findViewById(R.id.discount_details_sales_old_rl);
        salesOldActivityNameTV = (TextView) findViewById(R.id.discount_details_old_activity_name_tv);
        salesOldActivityTimeTV = (TextView) findViewById(R.id.discount_details_old_activity_time_tv);
        salesOldDiscountTV = (TextView) findViewById(R.id.discount_details_sales_old_discount_tv);
        salesOldRefundTV = (TextView) findViewById(R.id.discount_details_sales_old_refund_tv);
        salesOldLineUpTV = (TextView) findViewById(R.id.discount_details_sales_old_line_up_tv);
        salesOldSurplusTV = (TextView) findViewById(R.id.discount_details_sales_old_surplus_tv);

        salesNewRL = (RelativeLayout) findViewById(R.id.discount_details_sales_new_rl);
        salesNewActivityNameTV = (TextView) findViewById(R.id.discount_details_new_activity_name_tv);
        salesNewActivityTimeTV = (TextView) findViewById(R.id.discount_details_new_activity_time_tv);
        salesNewDiscountTV = (TextView) findViewById(R.id.discount_details_sales_new_discount_tv);
        salesNewRefundTV = (TextView) findViewById(R.id.discount_details_sales_new_refund_tv);
        salesNewLineUpTV = (TextView) findViewById(R.id.discount_details_sales_new_line_up_tv);
        salesNewSurplusTV = (TextView) findViewById(R.id.discount_details_sales_new_surplus_tv);

        surprisedOldRL = (RelativeLayout) findViewById(R.id.discount_details_surprised_old_rl);
        surprisedOldDiscountTV = (TextView) findViewById(R.id.discount_details_old_discount_tv);
        surprisedOldLineUpTV = (TextView) findViewById(R.id.discount_details_old_line_up_tv);
        surprisedOldSurplusTV = (TextView) findViewById(R.id.discount_details_old_surplus_tv);

        surprisedNewRL = (RelativeLayout) findViewById(R.id.discount_details_surprised_new_rl);
        surprisedNewDiscountTV = (TextView) findViewById(R.id.discount_details_new_discount_tv);
        surprisedNewLineUpTV = (TextView) findViewById(R.id.discount_details_new_line_up_tv);
        surprisedNewSurplusTV = (TextView) findViewById(R.id.discount_details_new_surplus_tv);

        upLL = (LinearLayout) findViewById(R.id.discount_agent_button_ll);

        setTitleTV(title);

        // Confirming stores the typed reason before calling upPending("3"), so the reason is
        // already in place when getBundleData is read. Cancelling changes nothing.
        editDialog = new EditDialog(this, new EditDialog.OnEditDialogListener() {
            @Override
            public void onTrue(String rejectContent) {
                rejectReason = rejectContent;
                presenter.upPending("3");
            }

            @Override
            public void onFalse() {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getAgentDiscountDetailsData();
    }

    /**
     * Pass sends "2" at once, while reject only opens the dialog, whose confirm sends "3". These
     * codes are the same status values that setData turns into result text.
     */
    public void onAgentDiscountClick(View view) {
        switch (view.getId()) {
            case R.id.discount_agent_pass_tv:
                presenter.upPending("2");
                break;
            case R.id.discount_agent_reject_tv:
                editDialog.show();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the empty layout after a failed or empty load repeats the same details
            // request.
            case R.id.emptyLayout:
                presenter.getAgentDiscountDetailsData();
                break;
        }
    }

    @Override
    protected View.OnClickListener getOnEmptyClickListener() {
        return this;
    }

    @Override
    public void setData(AgentDiscountDetailsData agentDiscountDetailsData) {
        // uiType picks one old panel and one new panel. For example, "3" shows the
        // surprise-discount old panel with the sales new panel, and "4" shows the opposite pair.
        // Any other value makes no panel visible here.
        uiType = agentDiscountDetailsData.getUiType();
        newMode = agentDiscountDetailsData.getNowResponse();
        if ("1".equals(uiType)) {
            surprisedOldRL.setVisibility(View.VISIBLE);
            surprisedNewRL.setVisibility(View.VISIBLE);
        } else if ("2".equals(uiType)) {
            salesOldRL.setVisibility(View.VISIBLE);
            salesNewRL.setVisibility(View.VISIBLE);
        } else if ("3".equals(uiType)) {
            surprisedOldRL.setVisibility(View.VISIBLE);
            salesNewRL.setVisibility(View.VISIBLE);
        } else if ("4".equals(uiType)) {
            salesOldRL.setVisibility(View.VISIBLE);
            surprisedNewRL.setVisibility(View.VISIBLE);
        }
        // Store name, phone and creation date come from the old response only, even when the new
        // settings differ.
        storeNameTV.setText(agentDiscountDetailsData.getOldResponse().getAliasName());
        modeTV.setText(agentDiscountDetailsData.getModeName());
        phoneTV.setText(agentDiscountDetailsData.getOldResponse().getContactPhone());
        timeTV.setText(agentDiscountDetailsData.getOldResponse().getCreateDate());

        if (!TextUtils.isEmpty(agentDiscountDetailsData.getOldResponse().getActivityName())) {
            salesOldActivityNameTV.setText(agentDiscountDetailsData.getOldResponse().getActivityName());
        }
        if (!TextUtils.isEmpty(agentDiscountDetailsData.getOldResponse().getActivityDate())) {
            salesOldActivityTimeTV.setText(agentDiscountDetailsData.getOldResponse().getActivityDate());
        }
        if (!TextUtils.isEmpty(agentDiscountDetailsData.getOldResponse().getDiscount())) {
            // The discount string is parsed as a double and formatted by
            // StringUtils.decimalNumDiscount. The result goes to both the sales view and the
            // surprise view, since uiType decides which one is visible. An empty string is
            // skipped, leaving the layout's own text.
            salesOldDiscountTV.setText(StringUtils.decimalNumDiscount(Double.parseDouble(agentDiscountDetailsData.getOldResponse().getDiscount())));
            surprisedOldDiscountTV.setText(StringUtils.decimalNumDiscount(Double.parseDouble(agentDiscountDetailsData.getOldResponse().getDiscount())));
        }
        if (!TextUtils.isEmpty(agentDiscountDetailsData.getOldResponse().getRefubdsRatio())) {
            salesOldRefundTV.setText(agentDiscountDetailsData.getOldResponse().getRefubdsRatio() + "%");
        }
        // Line-up number and remaining count have no empty check. Each is written with the
        // order-unit suffix to both panel styles, so a missing value would be shown as "null单".
        salesOldLineUpTV.setText(agentDiscountDetailsData.getOldResponse().getLineupNumber() + "单");
        surprisedOldLineUpTV.setText(agentDiscountDetailsData.getOldResponse().getLineupNumber() + "单");
        salesOldSurplusTV.setText(agentDiscountDetailsData.getOldCount() + "单");
        surprisedOldSurplusTV.setText(agentDiscountDetailsData.getOldCount() + "单");


        // The new response fills the new panels by the same rules as the old one: empty strings
        // are skipped and the discount is parsed and formatted.
        if (!TextUtils.isEmpty(agentDiscountDetailsData.getNowResponse().getActivityName())) {
            salesNewActivityNameTV.setText(agentDiscountDetailsData.getNowResponse().getActivityName());
        }
        if (!TextUtils.isEmpty(agentDiscountDetailsData.getNowResponse().getActivityDate())) {
            salesNewActivityTimeTV.setText(agentDiscountDetailsData.getNowResponse().getActivityDate());
        }
        if (!TextUtils.isEmpty(agentDiscountDetailsData.getNowResponse().getDiscount())) {
            salesNewDiscountTV.setText(StringUtils.decimalNumDiscount(Double.parseDouble(agentDiscountDetailsData.getNowResponse().getDiscount())));
            surprisedNewDiscountTV.setText(StringUtils.decimalNumDiscount(Double.parseDouble(agentDiscountDetailsData.getNowResponse().getDiscount())));
        }
        if (!TextUtils.isEmpty(agentDiscountDetailsData.getNowResponse().getRefubdsRatio())) {
            salesNewRefundTV.setText(agentDiscountDetailsData.getNowResponse().getRefubdsRatio() + "%");
        }
        salesNewLineUpTV.setText(agentDiscountDetailsData.getNowResponse().getLineupNumber() + "单");
        surprisedNewLineUpTV.setText(agentDiscountDetailsData.getNowResponse().getLineupNumber() + "单");
        salesNewSurplusTV.setText(agentDiscountDetailsData.getNowCount() + "单");
        surprisedNewSurplusTV.setText(agentDiscountDetailsData.getNowCount() + "单");

        // Only statuses "2" and "3" set result text. Any other status leaves resultTV as it was.
        if ("2".equals(agentDiscountDetailsData.getStatus())) {
            resultTV.setText("已通过");
        } else if ("3".equals(agentDiscountDetailsData.getStatus())) {
            resultTV.setText("已驳回");
        }
        // Completed requests (type 1) show the result row and hide the pass and reject buttons.
        // Every other type hides the result row and shows the buttons.
        if (type == 1) {
            resultRL.setVisibility(View.VISIBLE);
            upLL.setVisibility(View.GONE);
        } else {
            resultRL.setVisibility(View.GONE);
            upLL.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public AgentDiscountDetailsPresenter getPresenter() {
        return new AgentDiscountDetailsPresenter(this);
    }

    /**
     * Returns the store id read from the launch bundle in getIntentBundle; the presenter reads it,
     * together with the id and remarks, through the view contract.
     */
    @Override
    public String getStoreId() {
        return storeId;
    }

    @Override
    public String getAId() {
        return aId;
    }

    @Override
    public String getRemarks() {
        return remarks;
    }

    @Override
    public void finishActivity() {
        // Ends the screen through IntentUtils.returnResultActivityFinish once the presenter
        // reports a finished submit.
        IntentUtils.returnResultActivityFinish(this);
    }

    @Override
    public Bundle getBundleData() {
        // Describes the new settings for the submit: the new response's aid, the uiType from the
        // last load, its rebate model and the reject reason. The reason is null unless the reject
        // dialog has been confirmed. This must run after setData, because it reads newMode.
        Bundle mBundle = new Bundle();
        mBundle.putString("id", newMode.getAid());
        mBundle.putString("uiType", uiType);
        mBundle.putString("rebateModel", newMode.getRebateModel());
        mBundle.putString("rejectReason", rejectReason);
        return mBundle;
    }
}
