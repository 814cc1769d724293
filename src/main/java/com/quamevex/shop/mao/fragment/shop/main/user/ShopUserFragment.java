/*
 * Runs the store owner's user screen: it wires a set of menu entries to other activities, shows
 * the store photo and name, and has ShopUserPresenter fetch VIP status and QR code purchase info.
 * The fragment asks the presenter, and the presenter's HTTP callbacks call back into the view
 * methods here for progress, photo loading and navigation. VIP status is reloaded on first data
 * load, on tab reselect, on the scroll view's turn callback and after an OK result from the store
 * list. It keeps two dialogs: one for refreshes and one that cannot be cancelled, for the QR
 * request.
 */
package com.quamevex.shop.mao.fragment.shop.main.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quamevex.shop.OpenStoreSuccessActivity;
import com.quamevex.shop.R;
import com.quamevex.shop.bean.SimpleBackPage;
import com.quamevex.shop.improve.customerservice.MainActivity;
import com.quamevex.shop.improve.store.activities.OpenStoreActivity;
import com.quamevex.shop.interf.OnTabReselectListener;
import com.quamevex.shop.mao.activity.above.agreement.AgreementActivity;
import com.quamevex.shop.mao.activity.above.feedback.FeedbackActivity;
import com.quamevex.shop.mao.activity.above.login.LoginActivity;
import com.quamevex.shop.mao.activity.shop.cash.alter.CashAlterActivity;
import com.quamevex.shop.mao.activity.shop.cash.centre.CashCentreActivity;
import com.quamevex.shop.mao.activity.shop.cash.pay.PayAlterActivity;
import com.quamevex.shop.mao.activity.shop.discount.main.DiscountActivity;
import com.quamevex.shop.mao.activity.shop.invoice.main.ShopInvoiceActivity;
import com.quamevex.shop.mao.activity.shop.qrcode.buy.QRCodeBuyActivity;
import com.quamevex.shop.mao.activity.shop.qrcode.info.QRCodeInfoActivity;
import com.quamevex.shop.mao.activity.shop.store.list.StoreListActivity;
import com.quamevex.shop.mao.bean.ShopVIPUserStatus;
import com.quamevex.shop.mao.bean.even.StoreChangeEven;
import com.quamevex.shop.mao.bean.old.QrBuy;
import com.quamevex.shop.mao.frame.MyMVPFragment;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.utils.IntentUtils;
import com.quamevex.shop.mao.view.AboutMeScrollView;
import com.quamevex.shop.mao.view.MyProgressDialog;
import com.quamevex.shop.util.UIHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class ShopUserFragment extends MyMVPFragment<ShopUserPresenter> implements ShopUserContract.IShopUserView, View.OnClickListener, OnTabReselectListener, AboutMeScrollView.OnTurnListener {

    /**
     * These codes only route results in onActivityResult, so each value must differ from the
     * others for the switch there to pick the right branch.
     */
    private static final int REQUEST_CODE_NEW_STORE_HOME = 0X01;
    private static final int REQUEST_WEB_CODE = 0X02;
    private static final int REQUEST_STORE_CODE = 0X03;

    private CircleImageView circleImageView;
    private TextView withdrawCentreTV;
    private TextView goodsTV;
    private TextView storeOtherTV;
    private TextView storeInfoTV;
    private TextView complaintTV;
    private TextView withdrawAlterTV;
    private TextView payAlterTV;
    private TextView feedbackTV;
    private TextView contractTV;
    private TextView invoiceTV;
    private TextView onLineTV;
    private TextView storeNameTV;
    private TextView discountTV;
    private AboutMeScrollView aboutMeScrollView;
    private ImageView imageView;
    private LinearLayout linearLayout;
    private MyProgressDialog progressDialog;

    /**
     * Holds the photo URL from the last setVIPData call and stays null until that call.
     * toQRCodeInfoActivity passes whatever it holds at that moment.
     */
    private String storePhoto;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_user;
    }

    @Override
    public ShopUserPresenter getPresenter() {
        // Builds the presenter with this fragment as its view. The click and reload paths reach it
        // through presenter.
        return new ShopUserPresenter(this);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        circleImageView = (CircleImageView) root.findViewById(R.id.store_user_head_img_civ);
        discountTV = (TextView) root.findViewById(R.id.store_discount_tv);
        withdrawCentreTV = (TextView) root.findViewById(R.id.store_withdraw_cash_tv);
        goodsTV = (TextView) root.findViewById(R.id.store_goods_tv);
        storeOtherTV = (TextView) root.findViewById(R.id.store_other_tv);
        storeInfoTV = (TextView) root.findViewById(R.id.store_info_tv);
        complaintTV = (TextView) root.findViewById(R.id.store_complaint_tv);
        withdrawAlterTV = (TextView) root.findViewById(R.id.store_withdraw_cash_alter);
        payAlterTV = (TextView) root.findViewById(R.id.store_pay_alter);
        feedbackTV = (TextView) root.findViewById(R.id.store_feedback);
        contractTV = (TextView) root.findViewById(R.id.store_contract_terms);
        invoiceTV = (TextView) root.findViewById(R.id.store_invoice);
        onLineTV = (TextView) root.findViewById(R.id.store_on_line);
        storeNameTV= (TextView) root.findViewById(R.id.store_user_name_tv);

        aboutMeScrollView = (AboutMeScrollView) root.findViewById(R.id.shop_user_sv);
        imageView = (ImageView) root.findViewById(R.id.shop_user_head_img_iv);
        linearLayout = (LinearLayout) root.findViewById(R.id.shop_user_content_ll);

        discountTV.setOnClickListener(this);
        withdrawCentreTV.setOnClickListener(this);
        goodsTV.setOnClickListener(this);
        storeOtherTV.setOnClickListener(this);
        storeInfoTV.setOnClickListener(this);
        complaintTV.setOnClickListener(this);
        withdrawAlterTV.setOnClickListener(this);
        payAlterTV.setOnClickListener(this);
        feedbackTV.setOnClickListener(this);
        contractTV.setOnClickListener(this);
        invoiceTV.setOnClickListener(this);
        onLineTV.setOnClickListener(this);

        // The scroll view receives the header image and content layout and reports turns back to
        // onTurn, which reloads VIP status.
        aboutMeScrollView.setHeader(imageView);
        aboutMeScrollView.setContentView(linearLayout);
        aboutMeScrollView.setOnTurnListener(this);

        // progressDialog covers VIP refreshes and mDialog covers the QR request. mDialog ignores
        // back presses and outside touches, so it stays up until the presenter hides it in
        // onFinish or onCancel.
        progressDialog = new MyProgressDialog(getActivity(), "刷新中...");
        mDialog = new ProgressDialog(getActivity());
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // First VIP status load. The same loadRefresh path is reused by tab reselect and by a
        // successful store change.
        loadRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The name is reread on each resume, so a store picked in another screen shows when the
        // user comes back.
        storeNameTV.setText(AccountHelper.getUser().getStoreName());
    }

    @Override
    public void onClick(View view) {
        // Every entry is gated by login. A logged-out user is sent to LoginActivity with "1", and
        // the tapped action is dropped, not resumed after login.
        if (!AccountHelper.isLogin()) {
            LoginActivity.show(getActivity(), "1");
            return;
        }
        switch (view.getId()){
            case R.id.store_discount_tv:
                startActivity(new Intent(getActivity(), DiscountActivity.class));
                break;
            case R.id.store_withdraw_cash_tv:// 提现中心
                IntentUtils.toActivity(getActivity(), CashCentreActivity.class);
                break;
            case R.id.store_goods_tv: //开店
                // Started for a result; an OK result reaches onActivityResult, which then opens
                // OpenStoreSuccessActivity.
                startActivityForResult(new Intent(getActivity(), OpenStoreActivity.class), REQUEST_CODE_NEW_STORE_HOME);
                break;
            case R.id.store_other_tv: //切换门店
                // An OK result from the store list posts a StoreChangeEven and reloads VIP status
                // for the newly selected store.
                startActivityForResult(new Intent(getActivity(), StoreListActivity.class), REQUEST_STORE_CODE);
                break;
            case R.id.store_info_tv:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.MY_SHOP_INFORMATION_UPDATE, new Bundle());
                break;
            case R.id.store_complaint_tv: //二维码买单
                // The presenter decides from the reply whether toQRCodeBuyActivity or
                // toQRCodeInfoActivity runs.
                presenter.getQRCodeBuyInfo();
                break;
            case R.id.store_withdraw_cash_alter:
                IntentUtils.toActivity(getActivity(), CashAlterActivity.class);
                break;
            case R.id.store_pay_alter: //提现账户管理
                IntentUtils.toActivity(getActivity(), PayAlterActivity.class);
                break;
            case R.id.store_feedback: //意见反馈
                if (! AccountHelper.isLogin()) {
                    LoginActivity.show(ShopUserFragment.this, "1");
                    return;
                }
                FeedbackActivity.show(getActivity());
                break;
            case R.id.store_contract_terms: //契约条款
                Bundle bundle = new Bundle();
                bundle.putString("userType","2");
                IntentUtils.toActivityGiveBundle(getActivity(), AgreementActivity.class, "AgreementActivity", bundle);
                break;
            case R.id.store_invoice:
                IntentUtils.toActivity(getActivity(), ShopInvoiceActivity.class);//开发票
                break;
            case R.id.store_on_line://在线客服
                MainActivity.show(getActivity());
                break;
        }
    }

    @Override
    public void showRefreshProgress() {
        // The isShowing checks make repeated show or hide calls harmless. The presenter hides in
        // both onFinish and onCancel, so one request may trigger two hides.
        if(!progressDialog.isShowing()){
            progressDialog.show();
        }
    }

    @Override
    public void hideRefreshProgress(){
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }


    private void loadRefresh(){
        presenter.getVIPStatus();
    }

    @Override
    public void setVIPData(ShopVIPUserStatus data) {
        // The URL is kept for toQRCodeInfoActivity. Glide shows the placeholder colour while
        // loading and the default face image if the load fails.
        storePhoto = data.getStorePhoto();
        Glide.with(getActivity()).load(data.getStorePhoto()).asBitmap()
                .placeholder(R.color.black_alpha_48).error(R.mipmap.widget_default_face).into(circleImageView);
    }

    /**
     * Created in initWidget, so the show and hide methods below depend on initWidget having run
     * first.
     */
    private ProgressDialog mDialog;

    @Override
    public void showProgressDialog(String text) {
        // The message is set only while the dialog is hidden, so a second call during a request
        // keeps the first text.
        if (! mDialog.isShowing()) {
            mDialog.setMessage(text);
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
    public void toQRCodeBuyActivity(QrBuy qrBuy) {
        Bundle bundle = new Bundle();
        // Both QR targets receive the QrBuy under the key "qrBuy", and the receiving activities
        // have to read it by that exact key.
        bundle.putSerializable("qrBuy", qrBuy);
        IntentUtils.toActivityGiveBundle(getActivity(), QRCodeBuyActivity.class, "QRCodeBuy", bundle);
    }

    @Override
    public void toQRCodeInfoActivity(QrBuy qrBuy) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("qrBuy", qrBuy);
        bundle.putString("storePhoto", storePhoto);
        IntentUtils.toActivityGiveBundle(getActivity(), QRCodeInfoActivity.class, "QRCodeInfo", bundle);
    }

    @Override
    public void onTabReselect() {
        loadRefresh();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including the user backing out, leaves the screen
        // unchanged.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_NEW_STORE_HOME:
                startActivity(new Intent(getActivity(), OpenStoreSuccessActivity.class));
                break;
            case REQUEST_WEB_CODE:
                loadRefresh();
                break;
            case REQUEST_STORE_CODE:
                // Other subscribers of the default EventBus learn of the store switch. loadRefresh
                // then requests VIP status with the store id that AccountHelper now holds.
                EventBus.getDefault().post(new StoreChangeEven(true));
                loadRefresh();
                break;
        }
    }

    @Override
    public void onTurn() {
        // Calls the presenter directly, with the same effect as loadRefresh.
        presenter.getVIPStatus();
    }
}
