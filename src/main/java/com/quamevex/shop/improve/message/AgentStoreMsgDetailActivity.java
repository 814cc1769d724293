/*
 * Shows the details of one store message. The KEY_MSG_TYPE extra picks which rows and which title
 * appear, and the KEY_MSG_ID extra is passed to AgentStoreMsgPresenter.getOpenStoreDetails.
 * getDetailSuccess fills the text views and the image grid from an OpenStoreMsgBean. The presenter
 * comes from newP, and the layout from getLayoutId.
 */
package com.quamevex.shop.improve.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.mvp.MvpBaseActivity;
import com.quamevex.shop.improve.widget.TweetPicturesLayout;
import com.quamevex.shop.mao.bean.old.OpenStoreMsgBean;

import java.util.List;

public class AgentStoreMsgDetailActivity extends MvpBaseActivity<AgentStoreMsgPresenter> {

    public static final String KEY_MSG_ID = "KEY_MSG_ID";
    public static final String KEY_MSG_TYPE = "KEY_MSG_TYPE";

    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.tv_contact_email)
    TextView tvContactEmail;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_categories)
    TextView tvCategories;
    @BindView(R.id.tv_business_volume)
    TextView tvBusinessVolume;
    @BindView(R.id.tv_hygienic_license)
    TextView tvHygienicLicense;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tp_images)
    TweetPicturesLayout tpImages;
    @BindView(R.id.ll_business_volume)
    LinearLayout llBusinessVolume;
    @BindView(R.id.ll_has_hygienic_license)
    LinearLayout llHasHygienicLicense;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.ll_relation)
    LinearLayout llRelation;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_store_relation)
    TextView tvStoreRelation;

    @Override
    public AgentStoreMsgPresenter newP() {
        return new AgentStoreMsgPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_store_msg_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String id = intent.getStringExtra(KEY_MSG_ID);
        // Type 2, also the default when the extra is missing, hides the turnover, license and
        // email rows and uses the title 新店推荐. Any other value hides the relation row and uses 开店申请
        // instead.
        int type = intent.getIntExtra(KEY_MSG_TYPE, 2);
        if (type == 2) {//新店推荐
            llBusinessVolume.setVisibility(View.GONE);
            llHasHygienicLicense.setVisibility(View.GONE);
            llEmail.setVisibility(View.GONE);
            tvTitle.setText("新店推荐");
        } else {//开店申请
            llRelation.setVisibility(View.GONE);
            tvTitle.setText("开店申请");
        }
        // With a null or empty id no details are requested, so the form keeps its layout defaults.
        if (!TextUtils.isEmpty(id)) {
            getP().getOpenStoreDetails(id);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
        }
    }

    public void getDetailSuccess(OpenStoreMsgBean bean) {
        tvContactName.setText(bean.getContacts());
        tvContactPhone.setText(bean.getMobilePhone());
        tvContactEmail.setText(bean.getContactsEmail());
        tvAddress.setText(bean.getAddress());

        tvCategories.setText(bean.getBusinessScope());
        tvBusinessVolume.setText(bean.getMonthlyTurnover());
        // Only a permit value of exactly 1 shows 是; any other number shows 否.
        tvHygienicLicense.setText(bean.getBusinessPermits() == 1 ? "是" : "否");
        tvFrom.setText(bean.getChannel());

        // The image list must not be null. The grid gets one column per image, so three images
        // give three columns and a three-entry path array.
        List<OpenStoreMsgBean.CatImgeListBean> catImgeList = bean.getCatImgeList();
        tpImages.setColumn(catImgeList.size());
        String[] urlArray = new String[catImgeList.size()];
        for (int i = 0; i < catImgeList.size(); i++) {
            urlArray[i] = catImgeList.get(i).getFilePath();
        }
        tpImages.setImage(urlArray);

        tvStoreRelation.setText(bean.getContact());
    }

}
