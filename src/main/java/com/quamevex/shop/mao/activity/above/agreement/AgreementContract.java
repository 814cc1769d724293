package com.quamevex.shop.mao.activity.above.agreement;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.frame.MyBaseView;

/**
 * Title:MVP 契约结构
 */
public class AgreementContract {
  /**
   * 基础的 P 层规范
   */
  protected interface IAgreementPresenter {

    /**
     * 获取合同文章
     */
    void getArticle();

  }

  /**
   * 基础的 V 层规范
   */
  protected interface IAgreementView extends MyBaseView {

    /**
     * 显示加载对话框
     */
    void showProgressDialog();

    /**
     * 隐藏加载对话框
     */
    void hideProgressDialog();

    /**
     * 显示数据
     * @param articleUrl 文章在线地址
     */
    void loadWeb(String articleUrl);

    /**
     * 获取请求的商家类别
     * @return 商户类别
     */
    String getUserType();
  }

  /**
   * 基础的 Model 层规范
   */
  protected interface IAgreementModel {
    /**
     * 请求数据--获取文章
     * @param context 上下文对象
     * @param userType 商户类别
     * @param handler  异步操作回调
     */
    void getArticle(Context context,String userType,TextHttpResponseHandler handler);
  }
}
