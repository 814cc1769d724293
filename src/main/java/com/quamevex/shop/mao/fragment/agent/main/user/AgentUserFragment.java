/*
 * Builds an agent's personal page: it loads the user's name and avatar through the presenter and
 * routes taps on twelve clickable views to their screens. initWidget finds the views, wires each
 * of them to onClick and prepares a non-cancelable progress dialog. initData then asks the
 * presenter for user data, and the presenter calls back into showProgressDialog,
 * hideProgressDialog, setUserInfo or toUserActivity. Logging out clears local state and returns to
 * the login screen.
 */
package com.quamevex.shop.mao.fragment.agent.main.user;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quamevex.shop.R;
import com.quamevex.shop.application.AppContext;
import com.quamevex.shop.application.BaiChiCatApplication;
import com.quamevex.shop.improve.customerservice.MainActivity;
import com.quamevex.shop.mao.activity.above.about.AboutActivity;
import com.quamevex.shop.mao.activity.above.agreement.AgreementActivity;
import com.quamevex.shop.mao.activity.above.feedback.FeedbackActivity;
import com.quamevex.shop.mao.activity.above.login.LoginActivity;
import com.quamevex.shop.mao.activity.above.password.alter.PasswordAlterActivity;
import com.quamevex.shop.mao.activity.above.user.UserActivity;
import com.quamevex.shop.mao.activity.agent.bank.BankCardInfoActivity;
import com.quamevex.shop.mao.activity.agent.complaint.main.AgentComplaintActivity;
import com.quamevex.shop.mao.activity.agent.discount.main.AgentDiscountActivity;
import com.quamevex.shop.mao.activity.agent.income.qrcode.QRCodeIncomeActivity;
import com.quamevex.shop.mao.activity.agent.income.user.UserIncomeActivity;
import com.quamevex.shop.mao.activity.agent.refund.QRCodeRefundActivity;
import com.quamevex.shop.mao.bean.old.CatUserData;
import com.quamevex.shop.mao.frame.MyMVPFragment;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.utils.ImgHelper;
import com.quamevex.shop.mao.utils.IntentUtils;
import com.quamevex.shop.util.UIHelper;
import com.moor.imkf.IMChatManager;

/**
 *  代理商个人
 *
 */

public class AgentUserFragment extends MyMVPFragment<AgentUserPresenter> implements AgentUserContract.IAgentUserView,View.OnClickListener{

    /**
     *  个人头像
     */
    private ImageView headimg;
    /**
     *  用户名
     */
    private TextView user_nick_name;
    /**
     *  退出登录
     */
    private Button account_exit;
    /**
     *  修改密码
     */
    private RelativeLayout modify_password;
    /**
     *  在线客服
     */
    private RelativeLayout online_service;
    /**
     *  意见反馈
     */
    private RelativeLayout feed_back_img;
    /**
     *  关于我们
     */
    private RelativeLayout about_us;
    /**
     *  代理商协议
     */
    private RelativeLayout ll_agent_accournt;
    /**
     *  银行卡信息
     */
    private RelativeLayout bank_info;
    /**
     *  用户收益明细
     */
    private RelativeLayout ll_user;
    /**
     *  二维码收益明细
     */
    private RelativeLayout ll_code;
    /**
     *  订单明细
     */
    private RelativeLayout store_qrcode_cashback;
    /**
     *  投诉管理
     */
    private RelativeLayout ll_complaint_manager;
    /**
     * 优惠券
     */
    private RelativeLayout discountRL;
    /**
     *  Progress
     */
    private ProgressDialog mDialog;

    @Override
    public AgentUserPresenter getPresenter() {
        return new AgentUserPresenter(this);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Every id below must exist in fragment_agent_user; otherwise findViewById yields null and
        // the setOnClickListener calls that follow throw a NullPointerException.
        headimg = (ImageView) root.findViewById(R.id.headimg);
        user_nick_name = (TextView) root.findViewById(R.id.user_nick_name);
        modify_password = (RelativeLayout) root.findViewById(R.id.modify_password);
        bank_info = (RelativeLayout) root.findViewById(R.id.bank_info);
        ll_user = (RelativeLayout) root.findViewById(R.id.ll_user);
        ll_code = (RelativeLayout) root.findViewById(R.id.ll_code);
        store_qrcode_cashback = (RelativeLayout) root.findViewById(R.id.store_qrcode_cashback);
        ll_complaint_manager = (RelativeLayout) root.findViewById(R.id.ll_complaint_manager);
        online_service = (RelativeLayout) root.findViewById(R.id.online_service);
        feed_back_img = (RelativeLayout) root.findViewById(R.id.feed_back_img);
        about_us = (RelativeLayout) root.findViewById(R.id.about_us);
        ll_agent_accournt = (RelativeLayout) root.findViewById(R.id.ll_agent_accournt);
        // This field's name differs from its id, ll_discount, which is the id the onClick switch
        // matches.
        discountRL = (RelativeLayout) root.findViewById(R.id.ll_discount);
        account_exit = (Button) root.findViewById(R.id.account_exit);
        modify_password.setOnClickListener(this);
        bank_info.setOnClickListener(this);
        ll_user.setOnClickListener(this);
        ll_code.setOnClickListener(this);
        store_qrcode_cashback.setOnClickListener(this);
        ll_complaint_manager.setOnClickListener(this);
        online_service.setOnClickListener(this);
        feed_back_img.setOnClickListener(this);
        about_us.setOnClickListener(this);
        ll_agent_accournt.setOnClickListener(this);
        account_exit.setOnClickListener(this);
        discountRL.setOnClickListener(this);
        // The dialog is created here, so showProgressDialog and hideProgressDialog work only after
        // initWidget has run. With setCancelable(false) and no outside-touch cancel, the user
        // cannot dismiss it while the data loads.
        mDialog = new ProgressDialog(getActivity());
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("请稍后...");
    }

    @Override
    protected void initData() {
        super.initData();
        // Starting the request here shows the progress dialog through the presenter's onStart and
        // fills the header when the request succeeds.
        presenter.getUserData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agent_user;
    }

    @Override
    public void onClick(View v) {
        // The login check runs before the switch. When the user is logged out, every view, the
        // logout button included, opens the login screen with the same "3" argument instead of its
        // own target.
        if (!AccountHelper.isLogin()){
            //未登陆 拦截跳转 LoginActivity
            LoginActivity.show(getActivity(),"3");
            return;
        }
        // Each case opens one screen; a view whose id has no case does nothing.
        switch (v.getId()){
            /** 修改密码 */
            case R.id.modify_password:
                IntentUtils.toActivity(getActivity(), PasswordAlterActivity.class);
                break;
            /** 银行卡信息 */
            case R.id.bank_info:
                IntentUtils.toActivity(getActivity(), BankCardInfoActivity.class);
                break;
            /** 用户收益明细 */
            case R.id.ll_user:
                IntentUtils.toActivity(getActivity(), UserIncomeActivity.class);
                break;
            /** 二维码收益明细 */
            case R.id.ll_code:
                IntentUtils.toActivity(getActivity(), QRCodeIncomeActivity.class);
                break;
            /** 订单明细 */
            case R.id.store_qrcode_cashback:
                IntentUtils.toActivity(getActivity(), QRCodeRefundActivity.class);
                break;
            /** 优惠券 */
            case R.id.ll_discount:
                IntentUtils.toActivity(getActivity(), AgentDiscountActivity.class);
                break;
            /** 投诉管理 */
            case R.id.ll_complaint_manager:
                IntentUtils.toActivity(getActivity(), AgentComplaintActivity.class);
                break;
            /** 在线客服 */
            case R.id.online_service:
                // Online service is opened through MainActivity.show rather than IntentUtils, as
                // feedback is through FeedbackActivity.show.
                MainActivity.show(getActivity());
                break;
            /** 意见反馈 */
            case R.id.feed_back_img:
                FeedbackActivity.show(getActivity());
                break;
            /** 关于我们 */
            case R.id.about_us:
                IntentUtils.toActivity(getActivity(), AboutActivity.class);
                break;
            /** 代理商协议 */
            case R.id.ll_agent_accournt:
                // The agreement screen gets a bundle that holds userType "3", stored under the key
                // "AgreementActivity".
                Bundle bundle = new Bundle();
                bundle.putString("userType","3");
                IntentUtils.toActivityGiveBundle(getActivity(), AgreementActivity.class, "AgreementActivity", bundle);
                break;
            /** 退出登录 */
            case R.id.account_exit:
                // Logout is not immediate; it waits for the confirm dialog's positive button.
                showLogoutConfirmDialog();
                break;
        }
    }

    /**
     * 退出登录提示
     */
    private void showLogoutConfirmDialog() {
        // The cancel listener is empty; AlertDialog dismisses itself on a button click, so
        // cancelling just closes the dialog.
        new AlertDialog.Builder(getActivity()).setMessage("确定退出账户吗？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The IMChatManager session is quit only when the shared isKFSDK flag is set. The
                // flag is cleared first, so a later logout does not quit the session again.
                if (BaiChiCatApplication.isKFSDK) {
                    BaiChiCatApplication.isKFSDK = false;
                    IMChatManager.getInstance().quit();
                }
                // Local state is wiped before the account logout: first the app cache, then every
                // entry in the user_sp preferences, which apply() writes asynchronously.
                UIHelper.clearAppCache(false);
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("user_sp", Context.MODE_PRIVATE).edit();
                editor.clear();
                editor.apply();
                // AccountHelper.logout gets the logout button and a callback. The callback, when
                // run, opens the login screen, shows the success toast and finishes the hosting
                // activity so Back cannot return to this page.
                AccountHelper.logout(account_exit, new Runnable() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void run() {
                        LoginActivity.show(getActivity(),"3");
                        AppContext.showToastShort(getString(R.string.logout_success_hint));
                        getActivity().finish();
                    }
                });
            }
        }).show();
    }

    @Override
    public void showProgressDialog() {
        // The guard keeps a second show request from showing a dialog that is already visible.
        if (!mDialog.isShowing()){
            mDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        // Dismisses only a dialog that is showing, so repeated hide calls from onFinish and
        // onCancel do nothing more.
        if (mDialog.isShowing()){
            mDialog.dismiss();
        }
    }

    @Override
    public void toUserActivity() {
        // The presenter calls this when the server sends no profile or reports a failure.
        IntentUtils.toActivity(getActivity(), UserActivity.class);
    }

    @Override
    public void setUserInfo(CatUserData data) {
        // The name is set at once, while the avatar arrives later through the Glide target below.
        user_nick_name.setText(data.getUserName());
        //不进行压缩加载 较大，可能导致OOM
        Glide.with(getActivity()).load(data.getUserImage()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                Bitmap bitmap = resource;
                // Bitmaps wider than 500 pixels go through ImgHelper.small before display. For
                // example, an 800-wide avatar is passed to ImgHelper.small, while a 400-wide one
                // is set as loaded.
                if (resource.getWidth() > 500) {
                    bitmap =  ImgHelper.small(resource);
                }
                headimg.setImageBitmap(bitmap);
            }
        });
    }
}
