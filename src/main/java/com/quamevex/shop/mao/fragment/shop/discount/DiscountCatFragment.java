/*
 * Shows one discount model's rebate options in a picker and, on submit, writes the chosen model,
 * refund ratio and cashback ratio into the shared check bean. The host calls serData first.
 * initData then fills the label from the bean's cached values, and it switches to revoke mode when
 * the auditing status is "1". Tapping the number label opens a picker built from the model's
 * refund list. The selection sets pickSelect and decides whether submit is enabled, and submit
 * later reads pickSelect back.
 */
package com.quamevex.shop.mao.fragment.shop.discount;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.quamevex.shop.R;
import com.quamevex.shop.improve.store.bean.OptionsPickerViewItem;
import com.quamevex.shop.mao.activity.shop.discount.main.DiscountActivity;
import com.quamevex.shop.mao.bean.old.DiscountRefundQueryListBean;
import com.quamevex.shop.mao.bean.old.QueryRefundListBean;
import com.quamevex.shop.mao.frame.RootFragment;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class DiscountCatFragment extends RootFragment implements View.OnClickListener{

    private TextView discountNumTV;

    private TextView discountNumTipTV;

    private Button submit;

    private DiscountActivity activity;

    /**
     * Chosen rebate id as a string. It stays null until initData finds a cached match or the user
     * picks, and while null, submit leaves the cashback ratio untouched.
     */
    private String pickSelect;

    private int status;

    private QueryRefundListBean mOldCheckBean;

    private DiscountRefundQueryListBean mDiscountRefundQueryListBean;

    /**
     * Holds the same object as mOldCheckBean (see serData), so every setter called through it also
     * changes the values the old-value comparisons read.
     */
    private QueryRefundListBean mNewCheckBean;

    private TextView upTipTV;


    public static DiscountCatFragment newInstance() {
        DiscountCatFragment fragment = new DiscountCatFragment();
        return fragment;
    }
    /**
     * Must be called before initData runs, because initData dereferences both beans without null
     * checks.
     */
    public void serData(DiscountRefundQueryListBean mDiscountRefundQueryListBean,QueryRefundListBean mOldCheckBean){
        this.mDiscountRefundQueryListBean = mDiscountRefundQueryListBean;
        this.mOldCheckBean = mOldCheckBean;
        this.mNewCheckBean = mOldCheckBean;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a DiscountActivity host is kept; with any other host the submit branch in onClick
        // does nothing.
        if (context instanceof DiscountActivity) {
            activity = (DiscountActivity) context;
        }
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        submit = root.findViewById(R.id.submit);

        discountNumTV = root.findViewById(R.id.discount_cat_num_tv);
        discountNumTipTV = root.findViewById(R.id.discount_cat_num_tip_tv);
        upTipTV  = root.findViewById(R.id.discount_cat_up_tip_tv);

        submit.setOnClickListener(this);
        discountNumTV.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        super.initData();

        //赋值(先赋高亮的值,再赋非高亮的)
        if (mOldCheckBean.getRefundModelTypeCache().equals(mDiscountRefundQueryListBean.getModelId())) {
            discountNumTV.setText(mOldCheckBean.getCashBackRatioCacheText());

            pickSelect=mOldCheckBean.getCashbackRatioCache()+"";

        }else {
            // Another model is active, so the label starts as a placeholder. It is replaced only
            // if this model offers the same rebate as the cached cashback ratio, e.g. cached 85
            // and a list entry with rebate "85".
            discountNumTV.setText("请选择");

            // There is no break here, so if several entries match, each one rewrites the same
            // values and the result is unchanged.
            for (QueryRefundListBean queryRefundListBean : mDiscountRefundQueryListBean.getQueryRefundList()) {
                //修改之前的和后台返回的不一样
                if(queryRefundListBean.getRebate().equals(mOldCheckBean.getCashbackRatioCache()+"")){
                    discountNumTV.setText(mOldCheckBean.getCashBackRatioCacheText());
                    pickSelect=mOldCheckBean.getCashbackRatioCache()+"";
                    submit.setEnabled(true);
                }
            }

        }

        discountNumTipTV.setText(mDiscountRefundQueryListBean.getRebateText());
         // Runs after the values are filled so that revoke mode overrides the submit state chosen
         // above.
         if("1".equals(mOldCheckBean.getAuditingStatus()))
             setRevokeStatus();
    }

    /**
     * Revoke mode locks the picker and keeps submit enabled, and the bean is flagged for revoking.
     */
    public void setRevokeStatus() {
        upTipTV.setVisibility(View.VISIBLE);
        submit.setText("撤销");
        submit.setEnabled(true);
        discountNumTV.setEnabled(false);

        mNewCheckBean.setRevokeStatus("1");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discount_cat;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.discount_cat_num_tv:
                showPickView();
                break;
            case R.id.submit:

                if(activity!=null){
                    // Model and refund ratio are written only outside revoke mode. The refund
                    // ratio comes from the list entry whose rebate matches the picked one.
                    if (!"1".equals(mOldCheckBean.getAuditingStatus())) {
                        //把选择的活动赋值保存
                    mNewCheckBean.setRefundModelTypeCache(mDiscountRefundQueryListBean.getModelId());

                    //还要保存进退款比例
                    for (QueryRefundListBean queryRefundListBean : mDiscountRefundQueryListBean.getQueryRefundList()) {
                        if (queryRefundListBean.getRebate().equals(pickSelect))
                            mNewCheckBean.setRefundsRatioCache(queryRefundListBean.getRefundRatio());
                    }
                    }

                    // Parsing expects a numeric rebate id; pickSelect only comes from rebate ids
                    // or the cached integer.
                    if(!TextUtils.isEmpty(pickSelect)){
                        //有选择时才进行赋值
                        mNewCheckBean.setCashbackRatioCache(Integer.parseInt(pickSelect));
                    }
                }

                break;

        }

    }

    private void showPickView() {
        final List<OptionsPickerViewItem> strings = new ArrayList<>();

        // Items keep list order, so the picker's first-level index maps straight back to an entry
        // in strings.
        for (QueryRefundListBean queryRefundListBean : mDiscountRefundQueryListBean.getQueryRefundList()) {
            strings.add(new OptionsPickerViewItem(queryRefundListBean.getRebate(),queryRefundListBean.getRebateText()));
        }

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                //修改之前支持修改的

                if(mOldCheckBean.getRefundModelTypeCache().equals(mDiscountRefundQueryListBean.getModelId())){

                    //只有当选择的项跟之前的数据库的项有所差异才能提交
                    if(Integer.parseInt(strings.get(options1).getId())!=mOldCheckBean.getCashbackRatioCache()){
                        // Same model as cached: submit is enabled only for a new value, e.g.
                        // cached 90 and pick "85" enables it, while pick "90" disables it.
                        submit.setEnabled(true);
                    }else {

                        //若一样,则不能提交
                        submit.setEnabled(false);
                    }
                }else {
                    // Switching to this model is itself a change, so any pick enables submit.
                    submit.setEnabled(true);
                }

                discountNumTV.setText(strings.get(options1).getText());


                if(Integer.parseInt(strings.get(options1).getId())!=mOldCheckBean.getCashbackRatioCache()){

                }else {
                }

                // Stored last, after the button and label are updated, so the submit handler reads
                // this rebate id.
                pickSelect = strings.get(options1).getId();

            }
        })
                .setTitleText("请选择折扣")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(strings);
        pvOptions.show();
    }


}
