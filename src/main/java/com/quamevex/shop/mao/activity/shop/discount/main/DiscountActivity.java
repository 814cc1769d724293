/*
 * Shows and edits a store's discount settings. setData turns a loaded ShopDiscount into one radio
 * row per discount mode and fills three panels, kept in linearLayouts at indexes 0, 1 and 2. Mode
 * type strings pick the panel: "1" and "2" share the first, "3" uses the second and "4" the third.
 * changeRadioButtonsView records the on-screen choice in selectedModeTypeOK. The pickers, the
 * WriteActivity editor (whose results arrive in onActivityResult) and the start-time dialog each
 * update both TextViews and string fields, then re-enable the submit button. Submitting validates
 * the chosen mode, asks for confirmation and opens the number-code sheet; getDataBundle builds
 * parameters from those same fields and texts.
 */
package com.quamevex.shop.mao.activity.shop.discount.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.quamevex.shop.R;
import com.quamevex.shop.improve.store.bean.OptionsPickerViewItem;
import com.quamevex.shop.improve.widget.password.BottomSheetNumberCodeViewActivity;
import com.quamevex.shop.mao.activity.above.write.WriteActivity;
import com.quamevex.shop.mao.activity.shop.discount.history.DiscountHistoryActivity;
import com.quamevex.shop.mao.adapter.ShopDiscountSurprisedAdapter;
import com.quamevex.shop.mao.bean.ShopDiscount;
import com.quamevex.shop.mao.bean.ShopDiscountCashBack;
import com.quamevex.shop.mao.bean.ShopDiscountMode;
import com.quamevex.shop.mao.bean.ShopDiscountPrize;
import com.quamevex.shop.mao.bean.ShopDiscountRefund;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.TDevice;
import com.quamevex.shop.mao.utils.DateUtils;
import com.quamevex.shop.mao.utils.IntentUtils;
import com.quamevex.shop.mao.utils.StringUtils;
import com.quamevex.shop.mao.utils.ToastUtils;
import com.quamevex.shop.mao.view.ConfirmDialog;
import com.quamevex.shop.mao.view.MessageDialog;
import com.quamevex.shop.mao.view.PopupWindowDiscount;
import com.quamevex.shop.mao.view.ShareDialog;
import com.quamevex.shop.ui.empty.EmptyLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 店铺折扣
 */

public class DiscountActivity extends MyMVPActivity<DiscountPresenter>
        implements DiscountContract.IDiscountView, ShareDialog.OnShareListener, View.OnClickListener {

    /**
     * Request codes for WriteActivity results. The switch in onActivityResult matches on them only
     * when the result is RESULT_OK.
     */
    private static final int REQUEST_CODE_ACTIVITY_NAME = 0;
    private static final int REQUEST_CODE_SURPRISED_LINE_UP = 1;
    private static final int REQUEST_CODE_PROMOTION_LINE_UP = 2;

    /**
     * Container for the inflated mode rows. setData clears and refills it on every call.
     */
    private LinearLayout discountLL;
    private LinearLayout catLL;
    private LinearLayout surprisedLL;
    private LinearLayout promotionLL;
    private TextView catDiscountTV;
    private TextView catRefundTV;
    private TextView catTipTV;
    private TextView surprisedDiscountTV;
    private TextView surprisedLineUpTV;
    private TextView surprisedSurplusTV;
    private TextView surprisedTipTV;
    private TextView promotionNameTV;
    private TextView promotionTimeTV;
    private TextView promotionDiscountTV;
    private TextView promotionRefundTV;
    private TextView promotionLineUpTV;
    private TextView promotionSurplusTV;
    private TextView promotionTipTV;
    private RecyclerView surprisedRV;
    private ShopDiscountSurprisedAdapter adapter;
    private EmptyLayout emptyLayout;
    private TextView setLabelTV;
    private Button button;
    private ProgressDialog mDialog;
    private ConfirmDialog confirmDialog;
    private RelativeLayout promotionNameRL;
    private RelativeLayout promotionTimeRL;
    private RelativeLayout catRefundRL;
    /**
     * Layer made visible with a do-nothing click listener whenever editing is locked, so taps that
     * land on it are consumed.
     */
    private View noFL;

    /**
     * Panels in the order cat, surprise, promotion. changeLinearLayoutsView shows the one at the
     * given index and hides the rest, so this order must match the indexes 0, 1 and 2 used in
     * changeRadioButtonsView.
     */
    private List<LinearLayout> linearLayouts;
    /**
     * One RadioButton per mode, each tagged with its mode type string. changeRadioButtonsView
     * matches rows to a mode through that tag.
     */
    private List<RadioButton> itemRBs;

    /**
     * Discount choices per panel, taken from each mode's getQueryRefundList in setData. They stay
     * null until then, and both pickers return without showing anything for a null or empty list.
     */
    private List<ShopDiscountCashBack> catCashBackList;
    private List<ShopDiscountCashBack> surprisedCashBackList;
    private List<ShopDiscountCashBack> promotionCashBackList;

    private ShareDialog shareDialog;
    private MessageDialog messageDialog;

    /**
     * selectedModeType is the mode as loaded by setData. selectedModeTypeOK is the mode currently
     * chosen on screen; validation and getDataBundle read it.
     */
    private String selectedModeType;
    private String selectedModeTypeOK;
    /**
     * promptly becomes "0" after choosing an immediate start and "1" after a valid scheduled time.
     * auditingStatus becomes "1" only when the loaded ban status is "2". Both are sent by
     * getDataBundle.
     */
    private String promptly = "1";
    private String auditingStatus = "2";
    /**
     * Set to false when a picked start time is rejected. MyTimePickerView reads it to keep the
     * picker open.
     */
    private boolean isTime = true;
    /**
     * Copied from the ShopDiscount at the end of setData. When true, the mode 3 and mode 4 paths
     * of validation and getDataBundle read the displayed texts instead of the fields.
     */
    private boolean isOpenSubscribeDate;
    /**
     * Tip template of mode 1 or 2 containing a literal "count" placeholder. It is replaced with an
     * age count whenever the cat tip is refreshed.
     */
    private String backText;

    /**
     * Chosen discount and refund ids as strings. They are seeded from the loaded ratios and
     * overwritten by picker selections. showPickViewRefund uses pickSelectCashBack to find which
     * refund list to offer.
     */
    private String pickSelectCashBack;
    private String pickSelectRefunds;

    /**
     * Shared by the surprise and promotion panels, so whichever panel set it last is what gets
     * validated and sent.
     */
    private String lineUpNumber;
    /**
     * Mode 4 activity name and start date. They are filled from the loaded data only when mode 4
     * is the loaded mode, or else by the editor and the start-time dialog.
     */
    private String activityName;
    private String activityStartDate;

    @Override
    public DiscountPresenter getPresenter() {
        return new DiscountPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();

        discountLL = (LinearLayout) findViewById(R.id.discount_ll);
        catRefundRL = (RelativeLayout) findViewById(R.id.discount_cat_refund_rl);
        catLL = (LinearLayout) findViewById(R.id.discount_cat_ll);
        surprisedLL = (LinearLayout) findViewById(R.id.discount_surprised_ll);
        promotionLL = (LinearLayout) findViewById(R.id.discount_promotion_ll);

        catDiscountTV = (TextView) findViewById(R.id.discount_cat_discount_tv);
        catRefundTV = (TextView) findViewById(R.id.discount_cat_refund_tv);
        catTipTV = (TextView) findViewById(R.id.discount_cat_tip_tv);

        surprisedDiscountTV = (TextView) findViewById(R.id.discount_surprised_discount_tv);
        surprisedLineUpTV = (TextView) findViewById(R.id.discount_surprised_line_up_tv);
        surprisedSurplusTV = (TextView) findViewById(R.id.discount_surprised_surplus_tv);
        surprisedTipTV = (TextView) findViewById(R.id.discount_surprised_tip_tv);
        surprisedRV = (RecyclerView) findViewById(R.id.discount_surprised_rv);

        promotionNameTV = (TextView) findViewById(R.id.discount_promotion_name_tv);
        promotionTimeTV = (TextView) findViewById(R.id.discount_promotion_time_tv);
        promotionDiscountTV = (TextView) findViewById(R.id.discount_promotion_discount_tv);
        promotionRefundTV = (TextView) findViewById(R.id.discount_promotion_refund_tv);
        promotionLineUpTV = (TextView) findViewById(R.id.discount_promotion_line_up_tv);
        promotionSurplusTV = (TextView) findViewById(R.id.discount_promotion_surplus_tv);
        promotionTipTV = (TextView) findViewById(R.id.discount_promotion_tip_tv);

        setLabelTV = (TextView) findViewById(R.id.discount_set_label_tv);
        emptyLayout = (EmptyLayout) findViewById(R.id.complaint_shop_el);
        noFL = findViewById(R.id.discount_no_click_fl);

        button = (Button) findViewById(R.id.submit);
        promotionNameRL = (RelativeLayout) findViewById(R.id.discount_promotion_name_rl);
        promotionTimeRL = (RelativeLayout) findViewById(R.id.discount_promotion_time_rl);

        //设置右侧为变更历史
        setTitleTV("商家折扣");
        setRightTVShow(true);
        setRightTV("变更历史");

        // Non-cancelable progress dialog, so the user can't dismiss it while a load is running.
        mDialog = new ProgressDialog(this);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("加载中");

        confirmDialog = new ConfirmDialog(this);
        messageDialog = new MessageDialog(this);

        shareDialog = new ShareDialog(this);
        shareDialog.setOnShareListener(this);
        // The labels read "take effect immediately" and "scheduled time". onShareClick handles
        // type 0 as an immediate start and type 1 by opening the time picker.
        shareDialog.setTwoItem("立即生效", "预约时间");

        linearLayouts = new ArrayList<>();

        linearLayouts.add(catLL);
        linearLayouts.add(surprisedLL);
        linearLayouts.add(promotionLL);

        adapter = new ShopDiscountSurprisedAdapter(this);
        surprisedRV.setAdapter(adapter);
        surprisedRV.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the prize list scrolls with its parent instead of on
        // its own.
        surprisedRV.setNestedScrollingEnabled(false);
        // Tapping the empty or error layout reaches onClick, which retries the load.
        emptyLayout.setOnLayoutClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getDiscountInfo();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1001 with RESULT_OK or result 1002 asks the presenter to update the
        // discount info. This check runs independently of the switch below, which reacts only to
        // RESULT_OK.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK || resultCode == 1002) {
                presenter.updateDiscountInfo();
            }
        }

        // WriteActivity returns a bundle under WriteActivityWriteOkKey holding the typed value
        // under WriteActivityDataKey. Each case stores the value in a field as well as in the
        // TextView, because validation outside subscription mode reads the fields.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ACTIVITY_NAME:
                    Bundle bundle = data.getBundleExtra("WriteActivityWriteOkKey");
                    promotionNameTV.setText(bundle.getString("WriteActivityDataKey"));
                    activityName = bundle.getString("WriteActivityDataKey");
                    button.setEnabled(true);

                    break;
                // Both line-up results write the shared lineUpNumber. The TextView shows the count
                // with a 单 suffix, for example 12 becomes 12单.
                case REQUEST_CODE_SURPRISED_LINE_UP:
                    Bundle bundle1 = data.getBundleExtra("WriteActivityWriteOkKey");
                    surprisedLineUpTV.setText(String.format("%s单", bundle1.getString("WriteActivityDataKey")));
                    lineUpNumber = bundle1.getString("WriteActivityDataKey");
                    button.setEnabled(true);
                    break;
                case REQUEST_CODE_PROMOTION_LINE_UP:
                    Bundle bundle2 = data.getBundleExtra("WriteActivityWriteOkKey");
                    promotionLineUpTV.setText(String.format("%s单", bundle2.getString("WriteActivityDataKey")));
                    lineUpNumber = bundle2.getString("WriteActivityDataKey");
                    button.setEnabled(true);
                    break;
            }
        }

    }

    @Override
    public void rightBtnClick() {
        startActivity(new Intent(this, DiscountHistoryActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_shop_discount;
    }

    /**
     * Dispatches clicks by view id for the submit button and the editable panel rows. The picker
     * index argument is 0 for the cat panel, 1 for surprise and 2 for promotion.
     */
    public void onDiscountClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // With a pending subscription and mode 4 chosen, the checks read the displayed
                // texts. setData may have filled those texts from the scheduled activity without
                // setting activityName, activityStartDate or lineUpNumber.
                if (isOpenSubscribeDate && "4".equals(selectedModeTypeOK)) {
                    if (TextUtils.isEmpty(promotionNameTV.getText().toString())) {
                        ToastUtils.showLongToast("活动名称不能为空！");
                        return;
                    }

                    if (TextUtils.isEmpty(promotionTimeTV.getText().toString())) {
                        ToastUtils.showLongToast("活动开始时间不能为空！");
                        return;
                    }

                    if (TextUtils.isEmpty(promotionDiscountTV.getText().toString())) {
                        ToastUtils.showLongToast("请选择折扣！");
                        return;
                    }

                    if (TextUtils.isEmpty(promotionLineUpTV.getText().toString())) {
                        ToastUtils.showLongToast("排队单数不能为空！");
                        return;
                    }
                } else {
                    // Otherwise the fields are checked. Mode 4 needs a name and a start date, mode
                    // 3 or 4 needs its panel's discount text, and both need a line-up count. Modes
                    // 1 and 2 pass straight through to confirmation.
                    if ("4".equals(selectedModeTypeOK)) {
                        if (TextUtils.isEmpty(activityName)) {
                            ToastUtils.showLongToast("活动名称不能为空！");
                            return;
                        }

                        if (TextUtils.isEmpty(activityStartDate)) {
                            ToastUtils.showLongToast("活动开始时间不能为空！");
                            return;
                        }
                    }

                    if ("3".equals(selectedModeTypeOK) && TextUtils.isEmpty(surprisedDiscountTV.getText().toString())) {
                        ToastUtils.showLongToast("请选择折扣！");
                        return;
                    }

                    if ("4".equals(selectedModeTypeOK) && TextUtils.isEmpty(promotionDiscountTV.getText().toString())) {
                        ToastUtils.showLongToast("请选择折扣！");
                        return;
                    }

                    if (("4".equals(selectedModeTypeOK)
                            || "3".equals(selectedModeTypeOK)) &&
                            TextUtils.isEmpty(lineUpNumber)) {
                        ToastUtils.showLongToast("排队单数不能为空！");
                        return;
                    }
                }

                //修改折扣信息
                confirmDialog.setHint(String.format("您确定要修改<%s>的折扣？", AccountHelper.getUser().getStoreName()));
                // Confirming opens the number-code sheet only when the device has a connection.
                // Without one, a toast is shown and nothing more happens.
                confirmDialog.setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onTrue() {
                        if (TDevice.hasInternet()) {
                            BottomSheetNumberCodeViewActivity.show(DiscountActivity.this, true);
                        } else {
                            ToastUtils.showLongToast("网络断开，请重新连接网络！");
                        }
                    }

                    @Override
                    public void onFalse() {

                    }
                });
                confirmDialog.show();


                break;
            case R.id.discount_cat_discount_rl:
                showPickViewCashBack(catCashBackList, 0);
                break;
            // The refund choices offered depend on the discount currently held in
            // pickSelectCashBack, not on what the discount row displays.
            case R.id.discount_cat_refund_rl:
                showPickViewRefund(catCashBackList, 0);
                break;
            case R.id.discount_surprised_discount_rl:
                showPickViewCashBack(surprisedCashBackList, 1);
                break;
            // The editor receives the current count with its 单 suffix stripped, so 12单 is passed
            // as 12.
            case R.id.discount_surprised_line_up_rl:
                Bundle bundle = new Bundle();
                bundle.putInt("WriteActivityTypeKey", 6);
                bundle.putString("WriteActivityValueKey", surprisedLineUpTV.getText().toString().replace("单", ""));
                IntentUtils.toActivityForResult(this, WriteActivity.class, REQUEST_CODE_SURPRISED_LINE_UP, "WriteActivityBundleKey", bundle);
                break;
            case R.id.discount_promotion_name_rl:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("WriteActivityTypeKey", 5);
                // The prompt text is removed, so the editor starts empty instead of with the
                // placeholder as its value.
                bundle1.putString("WriteActivityValueKey", promotionNameTV.getText().toString().replace("请输入活动名称", ""));
                IntentUtils.toActivityForResult(this, WriteActivity.class, REQUEST_CODE_ACTIVITY_NAME, "WriteActivityBundleKey", bundle1);
                break;
            case R.id.discount_promotion_time_rl:
                // The share dialog serves as a two-way choice between an immediate and a scheduled
                // start; the choice arrives in onShareClick.
                shareDialog.show();
                break;
            case R.id.discount_promotion_discount_rl:
                showPickViewCashBack(promotionCashBackList, 2);
                break;
            case R.id.discount_promotion_refund_rl:
                showPickViewRefund(promotionCashBackList, 2);
                break;
            case R.id.discount_promotion_line_up_rl:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("WriteActivityTypeKey", 6);
                bundle2.putString("WriteActivityValueKey", promotionLineUpTV.getText().toString().replace("单", ""));
                IntentUtils.toActivityForResult(this, WriteActivity.class, REQUEST_CODE_PROMOTION_LINE_UP, "WriteActivityBundleKey", bundle2);
                break;
        }
    }

    @Override
    public void showProgressDialog() {
        // Both dialog helpers check isShowing first, so repeated show or hide calls do nothing
        // extra.
        if (!mDialog.isShowing()) mDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (mDialog.isShowing()) mDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the progress dialog before the activity is torn down, so it isn't left showing
        // on a finished window.
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void setData(ShopDiscount shopDiscount) {
        // Ratios are turned into strings by concatenation. This lets them be compared with rebate
        // ids in the pickers and sent unchanged as parameters when nothing is picked.
        this.selectedModeType = shopDiscount.getRefundModelType();
        this.pickSelectCashBack = shopDiscount.getCashbackRatio() + "";
        this.pickSelectRefunds = shopDiscount.getRefundsRatio() + "";

        // Fills only the loaded mode's panel with its discount. Mode 3 has no refund text.
        switch (this.selectedModeType) {
            case "1":
                catDiscountTV.setText(StringUtils.decimalNumDiscount(shopDiscount.getCashbackRatio()));
                catRefundTV.setText(shopDiscount.getRefundsRatio() + "%");
                break;
            case "2":
                catDiscountTV.setText(StringUtils.decimalNumDiscount(shopDiscount.getCashbackRatio()));
                catRefundTV.setText(shopDiscount.getRefundsRatio() + "%");
                break;
            case "3":
                surprisedDiscountTV.setText(StringUtils.decimalNumDiscount(shopDiscount.getCashbackRatio()));
                break;
            case "4":
                promotionDiscountTV.setText(StringUtils.decimalNumDiscount(shopDiscount.getCashbackRatio()));
                promotionRefundTV.setText(shopDiscount.getRefundsRatio() + "%");
                break;
        }

        List<ShopDiscountMode> discountRefundQueryList = shopDiscount.getDiscountRefundQueryList();

        // The radio list and rows are rebuilt from scratch, so repeated calls don't duplicate
        // modes.
        itemRBs = new ArrayList<>();
        if (discountLL.getChildCount() > 0) {
            discountLL.removeAllViews();
        }

        boolean isNoSwitch = false;

        for (int i = 0; i < discountRefundQueryList.size(); i++) {
            // 显示具体的折扣模式
            final ShopDiscountMode mode = discountRefundQueryList.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.layout_discount_selected_item, null);

            RadioButton radioButton = (RadioButton) view.findViewById(R.id.discount_item_rb);
            ImageView imageView = (ImageView) view.findViewById(R.id.discount_item_about_iv);

            radioButton.setText(mode.getModelName());
            // The tag carries the mode type, which changeRadioButtonsView uses to match rows to a
            // mode.
            radioButton.setTag(mode.getModelType());

            //不可点击，就取消监听
            if (!shopDiscount.isNoClick()) {
                radioButton.setOnClickListener(new RadioButtonClick(mode.getModelType()));
            }

            itemRBs.add(radioButton);
            // The info icon opens a popup titled with the mode name and showing that mode's help
            // text.
            imageView.setOnClickListener(new ImageViewClick(mode.getModelName(), mode.getExplainHelp()));

            discountLL.addView(view);

            switch (mode.getModelType()) {
                case "1":
                    // Mode 1 keeps a fixed refund: the refund arrow is removed and its row made
                    // unclickable. The tip placeholder is filled only when both the template and
                    // the age count are non-empty; otherwise the tip keeps its previous text.
                    backText = mode.getBackText();

                    if (!TextUtils.isEmpty(backText) && !TextUtils.isEmpty(shopDiscount.getAgeCount())) {
                        catTipTV.setText(mode.getBackText().replace("count", shopDiscount.getAgeCount()));
                    }

                    catRefundTV.setCompoundDrawables(null, null, null, null);
                    catRefundRL.setClickable(false);
                    catCashBackList = mode.getQueryRefundList();

                    // A no-switch mode stays selectable only when it is already the loaded mode.
                    // Otherwise it is greyed and unclickable.
                    if (mode.isNoSwitch() && !"1".equals(this.selectedModeType)) {
                        radioButton.setClickable(false);
                        radioButton.setTextColor(ContextCompat.getColor(this, R.color.text_light));
                    }
                    break;
                case "2":
                    // Mode 2 always rewrites the tip, using "?" when the age count is empty, so a
                    // template "… count …" becomes "… ? …".
                    backText = mode.getBackText();

                    catTipTV.setText(mode.getBackText()
                            .replace("count", TextUtils.isEmpty(shopDiscount.getAgeCount()) ?
                                    "?" : shopDiscount.getAgeCount()));
                    // Modes 1 and 2 both write backText and catCashBackList, so the later of the
                    // two in the list wins.
                    catCashBackList = mode.getQueryRefundList();

                    if (mode.isNoSwitch() && !"2".equals(this.selectedModeType)) {
                        radioButton.setClickable(false);
                        radioButton.setTextColor(ContextCompat.getColor(this, R.color.text_light));
                    }
                    break;
                case "3":
                    // Tip and remaining count are set only when present. The line-up count is
                    // restored only when mode 3 is the loaded mode, and the preset prize list is
                    // always refreshed from this mode.
                    if (!TextUtils.isEmpty(mode.getBeCareful())) surprisedTipTV.setText(mode.getBeCareful());

                    if (!TextUtils.isEmpty(mode.getSurplusNember())) surprisedSurplusTV.setText(mode.getSurplusNember() + "单");

                    surprisedCashBackList = mode.getQueryRefundList();

                    if ("3".equals(this.selectedModeType)) {
                        lineUpNumber = mode.getLineUpNumber() + "";
                        surprisedLineUpTV.setText(mode.getLineUpNumber() + "单");
                    }

                    setListViewData(mode.getStoreRefundList());
                    break;
                case "4":
                    // With a pending subscription, the promotion texts show the scheduled values
                    // unless mode 4 is already chosen on screen. selectedModeTypeOK still holds
                    // the previous choice here because changeRadioButtonsView runs after the loop;
                    // it is null on the first call.
                    if (shopDiscount.isOpenSubscribeDate() && !"4".equals(selectedModeTypeOK)) {
                        if (!TextUtils.isEmpty(mode.getActivityCashbackRatio())) {
                            // The activity ratio arrives as a string and is parsed to a double
                            // before formatting as a discount.
                            promotionDiscountTV.setText(StringUtils.decimalNumDiscount(Double.parseDouble(mode.getActivityCashbackRatio())));
                        }
                        if (!TextUtils.isEmpty(mode.getActivityRefundsRatio())) {
                            promotionRefundTV.setText(mode.getActivityRefundsRatio() + "%");
                        }
                        if (!TextUtils.isEmpty(mode.getActivityName())) {
                            promotionNameTV.setText(mode.getActivityName());
                        }
                        if (!TextUtils.isEmpty(mode.getActivityStartDate())) {
                            promotionTimeTV.setText(mode.getActivityStartDate());
                        }

                        promotionLineUpTV.setText(mode.getLineUpNumber() + "单");
                    }

                    if (!TextUtils.isEmpty(mode.getBeCareful())) promotionTipTV.setText(mode.getBeCareful());
                    if (!TextUtils.isEmpty(mode.getSurplusNember())) promotionSurplusTV.setText(mode.getSurplusNember() + "单");
                    promotionCashBackList = mode.getQueryRefundList();

                    // Only when mode 4 is the loaded mode are the fields that validation and
                    // getDataBundle read filled from it. Otherwise they keep earlier values.
                    if ("4".equals(this.selectedModeType)) {
                        lineUpNumber = mode.getLineUpNumber() + "";
                        activityName = mode.getActivityName();
                        activityStartDate = mode.getActivityStartDate();

                        if (!TextUtils.isEmpty(mode.getActivityName())) {
                            promotionNameTV.setText(mode.getActivityName());
                        }
                        if (!TextUtils.isEmpty(mode.getActivityStartDate())) {
                            promotionTimeTV.setText(mode.getActivityStartDate());
                        }

                        promotionLineUpTV.setText(mode.getLineUpNumber() + "单");
                    }

                    // Assigned only in the mode 4 case, so after the loop it reflects mode 4's
                    // flag alone. It is used below to lock the page.
                    isNoSwitch = mode.isNoSwitch();
                    break;
            }
        }

        // Checks the loaded mode's radio, shows its panel and sets selectedModeTypeOK to it. This
        // undoes any on-screen choice made before this call.
        changeRadioButtonsView(this.selectedModeType);

        // Assigned after the loop, which is why the mode 4 case reads the flag from shopDiscount
        // directly.
        this.isOpenSubscribeDate = shopDiscount.isOpenSubscribeDate();

        if (shopDiscount.isOpenSubscribeDate()) {
            messageDialog.setHint(String.format("您的预约将于：%s开始生效", shopDiscount.getSubscribeDate()));
            messageDialog.show();
        }

        //没有点击权限时候，显示该布局
        if (shopDiscount.isNoClick()) {
            // The do-nothing listener makes the visible layer consume taps. The radios are also
            // made unclickable, although in this state they were never given listeners.
            noFL.setVisibility(View.VISIBLE);
            noFL.setOnClickListener(view -> {

            });

            button.setEnabled(false);
            messageDialog.setHint("当前折扣为签约折扣，不能更改。");
            messageDialog.show();
            for (RadioButton radioButton : itemRBs) {
                radioButton.setClickable(false);
            }
        }

        // Ban status "2" relabels the button as submit for review, sends auditingStatus "1" and
        // locks the activity name and time rows.
        if ("2".equals(shopDiscount.getBanStatus())) {
            button.setText("提交审核");
            auditingStatus = "1";

            promotionNameRL.setClickable(false);
            promotionTimeRL.setClickable(false);
        }

        if ("3".equals(shopDiscount.getBanStatus())) {
            // Ban status "3" shows the under-review label, disables the button and shows the
            // blocking layer.
            noFL.setVisibility(View.VISIBLE);
            noFL.setOnClickListener(view -> {

            });

            button.setText("审核中");
            button.setEnabled(false);
        }

        // The mode 4 no-switch flag locks the whole page unless the ban status is "2", where the
        // submit-for-review path stays open.
        if (isNoSwitch && !"2".equals(shopDiscount.getBanStatus())) {
            noFL.setVisibility(View.VISIBLE);
            noFL.setOnClickListener(view -> {

            });
            button.setEnabled(false);

            for (RadioButton radioButton : itemRBs) {
                radioButton.setClickable(false);
            }
        }

    }

    private void changeRadioButtonsView(String modeType) {
        // Checks only the radio whose tag equals modeType and unchecks all others. Every radio
        // must carry a tag, because getTag().toString() is called on each.
        for (int j = 0; j < itemRBs.size(); j++) {
            if (itemRBs.get(j).getTag().toString().equals(modeType)) {
                itemRBs.get(j).setChecked(true);
            } else {
                itemRBs.get(j).setChecked(false);
            }
        }

        // An unknown mode type leaves the panels unchanged, yet it is still recorded in
        // selectedModeTypeOK.
        switch (modeType) {
            case "1":
                changeLinearLayoutsView(0);
                break;
            case "2":
                changeLinearLayoutsView(0);
                break;
            case "3":
                changeLinearLayoutsView(1);
                break;
            case "4":
                changeLinearLayoutsView(2);
                break;
        }

        this.selectedModeTypeOK = modeType;
    }

    private void changeLinearLayoutsView(int index) {
        // Shows the panel at index and hides the others. An index outside 0 to 2 hides all three.
        for (int i = 0; i < linearLayouts.size(); i++) {
            if (i == index) {
                linearLayouts.get(i).setVisibility(View.VISIBLE);
            } else {
                linearLayouts.get(i).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public Bundle getDataBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("refundModel", this.selectedModeTypeOK);

        if (isOpenSubscribeDate && "4".equals(this.selectedModeTypeOK)) {
            bundle.putString("refundRation",
                    promotionDiscountTV.getText().toString().replace(".", "").replace("折", ""));
            bundle.putString("rate", promotionRefundTV.getText().toString().replace("%", ""));
            bundle.putString("lineupNumber", promotionLineUpTV.getText().toString().replace("单", ""));
            bundle.putString("activityName", promotionNameTV.getText().toString());
            bundle.putString("activityStartDate", promotionTimeTV.getText().toString());
            bundle.putString("promptly", promptly);
            bundle.putString("auditingStatus", auditingStatus);
        } else {
            // With a subscription and mode 3, the discount and line-up count come from the
            // surprise texts, the refund from pickSelectRefunds, and promptly is forced to "2".
            if (isOpenSubscribeDate && "3".equals(this.selectedModeTypeOK)) {
                bundle.putString("refundRation",
                        surprisedDiscountTV.getText().toString().replace(".", "").replace("折", ""));
                bundle.putString("rate", pickSelectRefunds);
                bundle.putString("lineupNumber", surprisedLineUpTV.getText().toString().replace("单", ""));
                bundle.putString("activityName", activityName);
                bundle.putString("activityStartDate", activityStartDate);
                bundle.putString("promptly", "2");
                bundle.putString("auditingStatus", auditingStatus);
            } else {
                // In every other case, only the fields are sent. These are the loaded values
                // unless a picker, the editor or the start-time dialog replaced them.
                bundle.putString("refundRation", pickSelectCashBack);
                bundle.putString("rate", pickSelectRefunds);
                bundle.putString("lineupNumber", lineUpNumber);
                bundle.putString("activityName", activityName);
                bundle.putString("activityStartDate", activityStartDate);
                bundle.putString("promptly", promptly);
                bundle.putString("auditingStatus", auditingStatus);
            }
        }


        return bundle;
    }

    @Override
    public void showEmptyViewNoData() {
        // Error type codes are passed straight to EmptyLayout: 3 here for no data, 1 for a load
        // error, and 2 set in onClick just before retrying.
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

    private void setListViewData(List<ShopDiscountPrize> prizes) {
        // Clears the adapter's items before adding, so each call replaces the list. The label is
        // shown only when there are prizes.
        if (adapter.getItems().size() > 0) adapter.getItems().clear();

        if (prizes != null && prizes.size() > 0) {
            adapter.addAll(prizes);
            setLabelTV.setVisibility(View.VISIBLE);
        } else {
            setLabelTV.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one picker item per discount choice, carrying its count, queue count and preset list.
     * The selection callback applies the choice to the panel given by index; an empty or null list
     * returns without showing.
     */
    private void showPickViewCashBack(final List<ShopDiscountCashBack> data, final int index) {
        if (data == null || data.size() <= 0) return;
        final List<OptionsPickerViewItem> strings = new ArrayList<>();

        for (ShopDiscountCashBack datum : data) {
            OptionsPickerViewItem item = new OptionsPickerViewItem(datum.getRebate(), datum.getRebateText());
            item.setCount(datum.getAgeCount());
            item.setQueueCount(datum.getQueueCount());
            item.setRatioPreinstallList(datum.getRatioPreinstallList());

            strings.add(item);
        }

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                switch (index) {
                    case 0:
                        // Cat panel: the refund is reset to the first refund entry of the chosen
                        // rebate. For a rebate whose first entry is 5 with age count 30, the
                        // refund shows 5% and the tip's count becomes 30.
                        catDiscountTV.setText(strings.get(options1).getText());

                        for (ShopDiscountCashBack datum : data) {
                            if (datum.getRebate().equals(strings.get(options1).getId())) {
                                catRefundTV.setText(datum.getRefundsRatioList().get(0).getRefundsRatio() + "%");

                                if (!TextUtils.isEmpty(backText))
                                    catTipTV.setText(backText.replace("count", datum.getRefundsRatioList().get(0).getAgeCount()));
                                pickSelectRefunds = datum.getRefundsRatioList().get(0).getRefundsRatio();
                            }
                        }
                        break;
                    case 1:
                        // Surprise panel: picking a discount also sets the line-up count to that
                        // choice's queue count and replaces the preset prize list.
                        surprisedDiscountTV.setText(strings.get(options1).getText());
                        surprisedLineUpTV.setText(strings.get(options1).getQueueCount() + "单");
                        lineUpNumber = strings.get(options1).getQueueCount();
                        setListViewData(strings.get(options1).getRatioPreinstallList());
                        break;
                    case 2:
                        promotionDiscountTV.setText(strings.get(options1).getText());
                        promotionLineUpTV.setText(strings.get(options1).getQueueCount() + "单");
                        lineUpNumber = strings.get(options1).getQueueCount();

                        // The promotion refund follows the chosen rebate only when a mode was
                        // loaded, meaning selectedModeType is non-empty.
                        if (!TextUtils.isEmpty(selectedModeType)) {
                            for (ShopDiscountCashBack datum : data) {
                                if (datum.getRebate().equals(strings.get(options1).getId())) {
                                    promotionRefundTV.setText(datum.getRefundsRatioList().get(0).getRefundsRatio() + "%");
                                    pickSelectRefunds = datum.getRefundsRatioList().get(0).getRefundsRatio();
                                }
                            }
                        }
                        break;
                }

                // Every selection enables the submit button and records the chosen rebate id.
                // showPickViewRefund later uses that id to pick its list.
                button.setEnabled(true);
                pickSelectCashBack = strings.get(options1).getId();
            }
        }).setTitleText("请选择折扣")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)//设置滚轮文字大小
                .build();

        pvOptions.setPicker(strings);//添加数据源
        pvOptions.show();
    }

    /**
     * Offers the refund ratios of the rebate equal to pickSelectCashBack. It returns silently when
     * no rebate matches or the matching list is empty.
     */
    private void showPickViewRefund(final List<ShopDiscountCashBack> data, final int index) {
        if (data == null || data.size() <= 0) return;

        List<ShopDiscountRefund> list = null;

        for (ShopDiscountCashBack datum : data) {
            if (datum.getRebate().equals(pickSelectCashBack)) {
                list = datum.getRefundsRatioList();
                break;
            }
        }

        if (list == null || list.size() <= 0) return;
        final List<OptionsPickerViewItem> strings = new ArrayList<>();

        for (ShopDiscountRefund datum : list) {
            // Each refund ratio is both the item id and, with a % added, its text. So 5 is shown
            // as 5% and stored in pickSelectRefunds as 5.
            OptionsPickerViewItem item = new OptionsPickerViewItem(datum.getRefundsRatio(), datum.getRefundsRatio() + "%");
            item.setCount(datum.getAgeCount());

            strings.add(item);
        }

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                switch (index) {
                    case 0:
                        // The cat panel also rebuilds its tip from the template using the chosen
                        // entry's count. Index 2 changes only the promotion refund text.
                        catRefundTV.setText(strings.get(options1).getText());
                        if (!TextUtils.isEmpty(backText))
                            catTipTV.setText(backText.replace("count", strings.get(options1).getCount()));
                        break;
                    case 2:
                        promotionRefundTV.setText(strings.get(options1).getText());
                        break;
                }

                button.setEnabled(true);
                pickSelectRefunds = strings.get(options1).getId();
            }
        }).setTitleText("请选择退款比例")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)//设置滚轮文字大小
                .build();

        pvOptions.setPicker(strings);//添加数据源
        pvOptions.show();
    }

    @Override
    public void onShareClick(int type) {
        switch (type) {
            case 0:
                promotionTimeTV.setText("立即生效");
                // The start date is stamped with the current time even though the row shows the
                // immediate-start label.
                activityStartDate = DateUtils.dateToString(new Date());
                promptly = "0";
                button.setEnabled(true);
                break;
            case 1:
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = DateUtils.StringToCalendar("2118");

                TimePickerView.Builder builder = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picked time must be more than one hour ahead. At 10:00, 10:59 and
                        // exactly 11:00 are rejected, while 11:01 is accepted and stored with
                        // promptly "1".
                        if (date.getTime() <= new Date().getTime() + 60 * 60 * 1000) {
                            ToastUtils.showLongToast("活动开始时间必须是当前一小时后的时间！");
                            isTime = false;
                        } else {
                            isTime = true;

                            String time = DateUtils.dateToString(date);
                            promotionTimeTV.setText(time);
                            activityStartDate = time;
                            promptly = "1";
                            button.setEnabled(true);
                        }
                    }

                })
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setContentSize(18)
                        .setTitleSize(20)
                        .setTitleText("活动开始时间")
                        .setOutSideCancelable(true)
                        .isCyclic(false)
                        .setRangDate(startDate, endDate)
                        .setDate(startDate)
                        .setLabel("年", "月", "日", "时", "分", "");


                // The builder is shown through MyTimePickerView, so a rejected time doesn't close
                // the picker.
                new MyTimePickerView(builder).show();
                break;

        }
    }

    @Override
    public void onClick(View view) {
        // A tap on the empty or error layout switches it to type 2 and reloads the discount info.
        switch (view.getId()) {
            case R.id.complaint_shop_el:
                emptyLayout.setErrorType(2);
                presenter.getDiscountInfo();
                break;
        }
    }

    /**
     * Switches only the on-screen mode and panel. The choice is sent only on submit.
     */
    class RadioButtonClick implements View.OnClickListener {

        private String type;

        public RadioButtonClick(String type) {
            this.type = type;
        }

        @Override
        public void onClick(View view) {
            changeRadioButtonsView(type);
        }
    }

    /**
     * Shows a popup titled with the first constructor argument, which is the mode name at the call
     * site, and with the help text as its content.
     */
    class ImageViewClick implements View.OnClickListener {
        private String type;
        private String msg;

        public ImageViewClick(String type, String msg) {
            this.type = type;
            this.msg = msg;
        }

        @Override
        public void onClick(View view) {
            new PopupWindowDiscount(DiscountActivity.this).setTitle(type).setContent(msg).show(view);
        }
    }

    /**
     * Sends the submit button through returnData and leaves every other button to the default
     * handling.
     */
    class MyTimePickerView extends TimePickerView {

        public MyTimePickerView(Builder builder) {
            super(builder);
        }

        @Override
        public void onClick(View v) {
            // Buttons are identified by their String tag, and only "submit" is intercepted.
            String tag = (String) v.getTag();

            if (tag.equals("submit")) {
                returnData();
            } else {
                super.onClick(v);
            }
        }

        @Override
        public void returnData() {
            // Dismisses only while isTime is true. The selection callback clears isTime for a time
            // that is too early, so the picker stays open after such a pick.
            super.returnData();

            if (isTime){
                dismiss();
            }
        }
    }
}
