/*
 * Detail-screen base on top of MyMVPActivity. initWidget finds the subclass's EmptyLayout and
 * attaches its click listener. The public methods share their signatures with those declared in
 * IDetailsView, apart from setData, and each empty state maps to a fixed setErrorType code. The
 * progress dialog is built lazily on first show and reused, and onDestroy hides it before the
 * superclass cleanup runs.
 */
package com.quamevex.shop.mao.frame.template.details;

import android.app.ProgressDialog;
import android.view.View;

import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.quamevex.shop.mao.helper.DialogHelper;
import com.quamevex.shop.ui.empty.EmptyLayout;

/*
* 详情Activity  标题栏、EmptyView
* */
public abstract class MyDetailsMVPActivity<P extends MyBasePresenter> extends MyMVPActivity<P> {
    private EmptyLayout emptyLayout;// emptyLayout

    private ProgressDialog progressDialog;

    @Override
    protected void initWidget() {
        super.initWidget();
        // The layout must contain a view with this id; otherwise emptyLayout is null and each
        // empty-state method below throws.
        emptyLayout = findViewById(getEmptyLayoutId());
        emptyLayout.setOnLayoutClickListener(getOnEmptyClickListener());
    }

    /**
     * 设置子类EmptyView的id
     */
    protected abstract int getEmptyLayoutId();

    /**
     * 设置子类EmptyView点击监听器
     */
    protected abstract View.OnClickListener getOnEmptyClickListener();

    /**
     * 显示加载中
     */
    public void showEmptyViewLoading() {
        emptyLayout.setErrorType(2);
    }

    /**
     * 显示无数据
     */
    public void showEmptyViewNoData() {
        emptyLayout.setErrorType(3);
    }

    /**
     * 显示空页面错误
     */
    public void showEmptyViewError() {
        emptyLayout.setErrorType(1);
    }


    /**
     * 隐藏emptyview
     */
    public void hideEmptyView() {
        emptyLayout.dismiss();
    }

    /**
     * 显示弹窗
     *
     * @param msg 文本
     */
    public void showProgressDialog(String msg) {
        // msg is used only when the dialog is first built; later calls show that same dialog again
        // and ignore the new msg.
        if (progressDialog == null) {
            progressDialog = DialogHelper.getProgressDialog(this, msg, false);
        }
        progressDialog.show();
    }

    /**
     * 隐藏弹窗
     */
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 结束当前Activity
     */
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissed first so the dialog is not left attached to a window that is being destroyed.
        hideProgressDialog();
        super.onDestroy();
    }

}
