/*
 * View contract for a detail screen: it takes one model of type T, switches the empty-state
 * overlay and a progress dialog, and can finish its screen.
 */
package com.quamevex.shop.mao.frame.template.details;

import com.quamevex.shop.mao.frame.MyBaseView;

public interface IDetailsView<T> extends MyBaseView {

    //视图设置数据
    void setData(T model);

    //显示加载中
    void showEmptyViewLoading();

    //显示无数据
    void showEmptyViewNoData();

    //显示空页面错误
    void showEmptyViewError();

    //隐藏emptyView
    void hideEmptyView();

    //结束当前Activity
    void finishActivity();

    void showProgressDialog(String msg);

    void hideProgressDialog();

}
