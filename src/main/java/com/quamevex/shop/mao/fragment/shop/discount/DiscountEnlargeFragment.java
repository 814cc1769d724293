/*
 * Lets the user pick a cashback discount and then a refund ratio tied to it for one discount
 * model, and writes both into the shared check bean on submit. setData is called before initData.
 * initData fills both labels from cached values when this model is already active, or only the
 * cashback label when the cached rebate also exists here. The cashback picker presets the refund
 * ratio to the first option of the chosen rebate. The refund picker is only reachable once a
 * cashback value is known. Two change flags combine to enable submit, and revoke mode locks both
 * pickers.
 */
package com.quamevex.shop.mao.fragment.shop.discount;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.quamevex.shop.R;
import com.quamevex.shop.improve.store.bean.OptionsPickerViewItem;
import com.quamevex.shop.mao.activity.shop.discount.main.DiscountActivity;
import com.quamevex.shop.mao.bean.ShopDiscountEnlarge;
import com.quamevex.shop.mao.bean.old.DiscountRefundQueryListBean;
import com.quamevex.shop.mao.bean.old.QueryRefundListBean;
import com.quamevex.shop.mao.frame.RootFragment;
import com.quamevex.shop.mao.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class DiscountEnlargeFragment extends RootFragment implements View.OnClickListener{

    private TextView numTV,warnTV;
    private TextView upTipTV;
    private LinearLayout mLlRefundPercent;
    private TextView tvTip;
    private TextView tvRefundPercent,labelTV;
    private Button submit;
    private DiscountActivity activity;
    /**
     * Rebate id of the chosen cashback discount. showPickViewRefund also uses it to find the entry
     * whose refund ratios are offered.
     */
    private String pickSelectCashBack;
    /**
     * Chosen refund ratio as a numeric string. It stays null on the other-model path until a
     * cashback or refund pick sets it.
     */
    private String pickSelectRefunds;
    private String refundFlag;

    private int status;
    /**
     * Gates the refund picker. It is set only once a cashback value is known, from the cache or a
     * pick.
     */
    private boolean canClickRefunds=false;

    /**
     * Both flags start false and only matter on the same-model path, where setBtnEnabled ORs them.
     */
    private boolean cashBackChange=false;
    private boolean refundsChange=false;


    private QueryRefundListBean mOldCheckBean;

    private DiscountRefundQueryListBean mDiscountList;

    private QueryRefundListBean mNewCheckBean;

    public static DiscountEnlargeFragment newInstance() {
        DiscountEnlargeFragment fragment = new DiscountEnlargeFragment();
        return fragment;
    }
    public void setData(DiscountRefundQueryListBean mDiscountList,QueryRefundListBean mOldCheckBean
                        ,String refundFlag){
        this.mDiscountList = mDiscountList;
        this.mOldCheckBean = mOldCheckBean;
        // The new bean is the very object passed as the old one, so submit mutates the caller's
        // bean in place.
        this.mNewCheckBean = mOldCheckBean;
        this.refundFlag = refundFlag;

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DiscountActivity) {
            activity = (DiscountActivity) context;
        }
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        tvRefundPercent=root.findViewById(R.id.tv_refund_percent);
        tvTip=root.findViewById(R.id.tv_tip);
        warnTV=root.findViewById(R.id.discount_warn_tv);
        mLlRefundPercent=root.findViewById(R.id.ll_refund_percent);
        submit = root.findViewById(R.id.submit);

        labelTV=root.findViewById(R.id.discount_enlarge_label1_tv);
        numTV= root.findViewById(R.id.discount_enlarge_num_tv);

        upTipTV = root.findViewById(R.id.discount_cat_up_tip_tv);


        submit.setOnClickListener(this);
        numTV.setOnClickListener(this);
        tvRefundPercent.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

        labelTV.setText(mDiscountList.getAmountText());

        // Same model as cached: every field comes from the cache, and the "count" token in the
        // back text is replaced with the cached count.
        if (mOldCheckBean.getRefundModelTypeCache().equals(mDiscountList.getModelId())) {
            canClickRefunds=true;
            numTV.setText((mOldCheckBean.getCashBackRatioCacheText()));
            tvRefundPercent.setText(mOldCheckBean.getRefundsRatioCache()+"%");
            tvTip.setText(mDiscountList.getBackText().replace("count",mOldCheckBean.getCount()));
            pickSelectCashBack=mOldCheckBean.getCashbackRatioCache()+"";
            pickSelectRefunds=mOldCheckBean.getRefundsRatioCache()+"";

        } else

        {
            numTV.setText("请选择");
            tvRefundPercent.setText("请选择");
            // Breaks on the first entry whose rebate equals the cached cashback ratio. Only the
            // cashback side is restored, so the refund label keeps its placeholder.
            for (QueryRefundListBean queryRefundListBean : mDiscountList.getQueryRefundList()) {
            if(queryRefundListBean.getRebate().equals(mOldCheckBean.getCashbackRatioCache()+"")){

                numTV.setText((mOldCheckBean.getCashBackRatioCacheText()));
                canClickRefunds=true;

               pickSelectCashBack=mOldCheckBean.getCashbackRatioCache()+"";
                break;
            }

            }
            // No refund ratio is known yet on this path, so the count slot shows a placeholder.
            tvTip.setText(mDiscountList.getBackText().replace("count","??"));
        }

        // Applied last, so revoke mode overrides any enabled state set above.
        if("1".equals(mOldCheckBean.getAuditingStatus()))
        setRevokeStatus();

    }

    public void setRevokeStatus() {
        upTipTV.setVisibility(View.VISIBLE);
        submit.setText("撤销");
        submit.setEnabled(true);
        numTV.setEnabled(false);
        tvRefundPercent.setEnabled(false);

        mNewCheckBean.setRevokeStatus("1");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discount_enlarge;
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.discount_enlarge_num_tv:
                //选择返现额度和两个策略的比例

                showPickViewCashBack();

                break;

            // The refund ratios depend on the chosen cashback rebate, so a toast asks for that
            // choice first.
            case R.id.tv_refund_percent:
                //选择退款比例

                if(canClickRefunds){
                    showPickViewRefund();
                }else {
                    ToastUtils.showLongToast("请先选择消费金额折扣");
                }



                break;

            case R.id.submit:
                if(activity!=null){

                    // Without braces, this check guards only the model assignment; the refund and
                    // cashback writes below run in revoke mode too.
                    if (!"1".equals(mOldCheckBean.getAuditingStatus()))
                        //把选择的活动赋值保存
                    mNewCheckBean.setRefundModelTypeCache(mDiscountList.getModelId());

                    // Both values are parsed as integers, so they must be numeric ids taken from
                    // the list or the cache.
                    if(!TextUtils.isEmpty(pickSelectRefunds)){
                        //比例若值一样也赋值
                        mNewCheckBean.setRefundsRatioCache(Integer.parseInt(pickSelectRefunds));
                    }

                    if(!TextUtils.isEmpty(pickSelectCashBack)){
                        mNewCheckBean.setCashbackRatioCache(Integer.parseInt(pickSelectCashBack));
                    }
                }
                break;

            default:
                break;
        }
    }



    private void showPickViewCashBack() {
        final List<OptionsPickerViewItem> strings=new ArrayList<> ();


        for (QueryRefundListBean queryRefundListBean : mDiscountList.getQueryRefundList()) {
            strings.add(new OptionsPickerViewItem(queryRefundListBean.getRebate(),queryRefundListBean.getRebateText()));
        }

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            // Same model: only the cashback flag is recomputed, and the refund flag keeps its last
            // value. Another model: any pick enables submit and unlocks the refund picker.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                if(mOldCheckBean.getRefundModelTypeCache().equals(mDiscountList.getModelId())){

                    //只有当选择的项跟之前的数据库的项有所差异才能提交
                    cashBackChange = Integer.parseInt(strings.get(options1).getId()) != mOldCheckBean.getCashbackRatioCache();
                    setBtnEnabled();


                }else {
                    submit.setEnabled(true);
                    canClickRefunds=true;
                }

                numTV.setText(strings.get(options1).getText());


                // Presets the refund to the first ratio of the matching rebate, e.g. rebate "85"
                // with ratios [30, 50] shows "30%". get(0) throws if that entry's list is empty.
                for (QueryRefundListBean queryRefundListBean : mDiscountList.getQueryRefundList()) {

                    if(queryRefundListBean.getRebate().equals(strings.get(options1).getId())){

                        tvRefundPercent.setText(queryRefundListBean.getRefundsRatioList().get(0).getRefundsRatio()+"%");
                        tvTip.setText(mDiscountList.getBackText().replace("count",queryRefundListBean.getRefundsRatioList().get(0).getCount()));
                        pickSelectRefunds =queryRefundListBean.getRefundsRatioList().get(0).getRefundsRatio();
                        break;
                    }

                }

                Integer.parseInt(strings.get(options1).getId());

                // Set after the refund preset so the refund picker later looks up this rebate's
                // ratios.
                pickSelectCashBack = strings.get(options1).getId();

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
    /**
     * Looks up the ratios for the current cashback rebate. If none match or the list is empty,
     * nothing is shown and no message appears.
     */
    private void showPickViewRefund() {

        List<ShopDiscountEnlarge> refundsRatioList=null;

        for (QueryRefundListBean queryRefundListBean : mDiscountList.getQueryRefundList()) {

            if(queryRefundListBean.getRebate().equals(pickSelectCashBack)){
                refundsRatioList=queryRefundListBean.getRefundsRatioList();
                break;
            }

        }


        if(refundsRatioList!=null&&refundsRatioList.size()>0){

            final List<OptionsPickerViewItem> strings=new ArrayList<> ();


            for (ShopDiscountEnlarge queryRefundListBean : refundsRatioList) {
                // Item id is the bare ratio used for parsing and comparison, and the text adds "%"
                // for display. The count is attached so the tip can be rebuilt on pick.
                OptionsPickerViewItem optionsPickerViewItem =new OptionsPickerViewItem(queryRefundListBean.getRefundsRatio()
                ,queryRefundListBean.getRefundsRatio()+"%");

                optionsPickerViewItem.setCount(queryRefundListBean.getCount());
                strings.add(optionsPickerViewItem);
            }

            OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置

                    refundsChange=!mOldCheckBean.getRefundModelTypeCache().equals(mDiscountList.getModelId())
                                    ||Integer.parseInt(strings.get(options1).getId())
                                    !=mOldCheckBean.getRefundsRatioCache();
                    // The ratio is compared with the stored one only for the same model. On the
                    // other-model path any pick counts as a change, so submit stays enabled.
                    setBtnEnabled();



                    tvRefundPercent.setText(strings.get(options1).getText());

                    tvTip.setText(mDiscountList.getBackText().replace("count",strings.get(options1).getCount()));

                    // Saved after the display updates and read by submit, which parses it into the
                    // refund ratio.
                    pickSelectRefunds = strings.get(options1).getId();

                }
            })

                    .setTitleText("请选择退款比例")
                    .setDividerColor(Color.GRAY)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build();
            pvOptions.setPicker(strings);
            pvOptions.show();

        }




    }

    /**
     * Either change alone is enough, e.g. an unchanged cashback (false) with a new refund ratio
     * (true) enables submit.
     */
    private void setBtnEnabled(){
        submit.setEnabled(cashBackChange||refundsChange);
    }

}
