/*
 * Shows the details of a message about a store application, either an open-store request or a
 * new-store recommendation. getIntentBundle reads the record id and type, initWidget hides the
 * rows that don't apply to that type, and initData asks the presenter to load the record. The
 * presenter calls back into setData on success or into the empty-view methods on loading and
 * failure. Tapping the empty layout repeats the request, which makes it the retry path after an
 * error or an empty result.
 */
package com.quamevex.shop.mao.activity.agent.main.message;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.widget.TweetPicturesLayout;
import com.quamevex.shop.mao.bean.old.OpenStoreMsgBean;
import com.quamevex.shop.mao.frame.template.details.MyDetailsMVPActivity;

import java.util.List;

public class MessageApplyDetailsActivity extends MyDetailsMVPActivity<MessageApplyDetailsPresenter> implements MessageApplyDetailsContract.IMessageApplyDetailsView, View.OnClickListener {
    /**
     * Key of the Bundle extra that holds the id and type entries below.
     */
    public static final String MSG_APPLY_BUNDLE_KEY = "MessageApplyDetailsActivity_bundle_key";
    public static final String MSG_APPLY_ID_KEY = "apply_id";
    public static final String MSG_APPLY_TYPE_KEY = "apply_type";

    private TextView tvContactName;
    private TextView tvContactPhone;
    private TextView tvStoreRelation;
    private TextView tvContactEmail;
    private TextView tvAddress;
    private TextView tvCategories;
    private TextView tvBusinessVolume;
    private TextView tvHygienicLicense;
    private TextView tvFrom;
    private TweetPicturesLayout tpImages;
    private LinearLayout llRelation;
    private LinearLayout llBusinessVolume;
    private LinearLayout llHasHygienicLicense;
    private LinearLayout llEmail;

    /**
     * Sent to the server as openStoreId through getMsgId.
     */
    private String msgId;
    /**
     * 2 means a new-store recommendation; any other value, including the 0 that Bundle.getInt
     * returns for a missing key, is treated as an open-store application.
     */
    private int msgType;

    @Override
    public void setData(OpenStoreMsgBean bean) {
        tvContactName.setText(bean.getContacts());
        tvContactPhone.setText(bean.getMobilePhone());
        tvContactEmail.setText(bean.getContactsEmail());
        tvAddress.setText(bean.getAddress());
        tvCategories.setText(bean.getBusinessScope());
        tvBusinessVolume.setText(bean.getMonthlyTurnover());
        // Only the value 1 counts as licensed; 0 or any other number shows "否".
        tvHygienicLicense.setText(bean.getBusinessPermits() == 1 ? "是" : "否");
        tvFrom.setText(bean.getChannel());//申请来源
        List<OpenStoreMsgBean.CatImgeListBean> mCatImgeList = bean.getCatImgeList();
        // One column per image, so 3 images give 3 columns in a single row, and an empty list
        // gives 0 columns and an empty array.
        tpImages.setColumn(mCatImgeList.size());
        String[] images = new String[mCatImgeList.size()];
        for (int i = 0; i < mCatImgeList.size(); i++) {
            images[i] = mCatImgeList.get(i).getFilePath();
        }
        tpImages.setImage(images);
        // The relation text is set for both types, but its row is hidden for applications.
        tvStoreRelation.setText(bean.getContact());
    }

    @Override
    protected boolean getIntentBundle() {
        Bundle intentBundle = getIntent().getBundleExtra(MSG_APPLY_BUNDLE_KEY);
        if (intentBundle != null) {
            msgId = intentBundle.getString(MSG_APPLY_ID_KEY);
            msgType = intentBundle.getInt(MSG_APPLY_TYPE_KEY);
            return true;
        }
        return false;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();

        tvContactName = (TextView) findViewById(R.id.tv_contact_name);
        tvContactPhone = (TextView) findViewById(R.id.tv_contact_phone);
        tvStoreRelation = (TextView) findViewById(R.id.tv_store_relation);
        tvContactEmail = (TextView) findViewById(R.id.tv_contact_email);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvCategories = (TextView) findViewById(R.id.tv_categories);
        tvBusinessVolume = (TextView) findViewById(R.id.tv_business_volume);
        tvHygienicLicense = (TextView) findViewById(R.id.tv_hygienic_license);
        tvFrom = (TextView) findViewById(R.id.tv_from);
        tpImages = (TweetPicturesLayout) findViewById(R.id.tp_images);
        llRelation = (LinearLayout) findViewById(R.id.ll_relation);
        llBusinessVolume = (LinearLayout) findViewById(R.id.ll_business_volume);
        llHasHygienicLicense = (LinearLayout) findViewById(R.id.ll_has_hygienic_license);
        llEmail = (LinearLayout) findViewById(R.id.ll_email);

        // This branch reads msgType, so getIntentBundle must already have run; recommendations
        // hide the volume, license and email rows, and applications hide the relation row.
        if (msgType == 2){
            llBusinessVolume.setVisibility(View.GONE);
            llHasHygienicLicense.setVisibility(View.GONE);
            llEmail.setVisibility(View.GONE);
            setTitleTV("新店推荐");
        }else {
            llRelation.setVisibility(View.GONE);
            setTitleTV("开店申请");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getMessageApplyData();
    }

    @Override
    public String getMsgId() {
        return msgId;
    }

    @Override
    public MessageApplyDetailsPresenter getPresenter() {
        // Each call builds a new presenter bound to this view.
        return new MessageApplyDetailsPresenter(this);
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.id.emptyLayout;
    }

    @Override
    protected View.OnClickListener getOnEmptyClickListener() {
        // Clicks on the empty layout land in onClick below.
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_message_apply_details;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Repeats the same request; the presenter shows the loading state again when it
            // starts.
            case R.id.emptyLayout:
                presenter.getMessageApplyData();
                break;
        }
    }
}
