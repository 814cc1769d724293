package com.quamevex.shop.mao.activity.above.password.alter;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.frame.MyBaseView;

/**
 * Holds the view, presenter and model interfaces of the password-change screen. They are
 * protected, so only this package and subclasses can use them.
 */
public class PasswordAlterContract {


  protected interface IPasswordAlterPresenter  {
    /**
     * 修改密码
     */
    void updatePassword();

  }

  /**
   * The model only sends the request. The caller's handler receives the outcome.
   */
  protected interface IPasswordAlterModel  {
    /**
     * 修改密码
     * @param userId 用户ID
     * @param userType 用户类型
     * @param oldPassword 旧密码
     * @param nPassword 新密码
     *  @param handler 接口请求回调
     */
    void updatePassword(Context context, String userId,String userType, String oldPassword,String nPassword, TextHttpResponseHandler handler);
  }

  protected interface IPasswordAlterView extends MyBaseView{
    /**
     * 显示请求框
     */
    void showProgressDialog();

    /**
     * 隐藏请求框
     */
    void hideProgressDialog();

    /**
     * 获取旧密码
     */
    String getOldPassword();

    /**
     * 获取新密码
     */
    String getNewPassword();
    /**
     * 获取确认密码
     */
    String getCheckPassword();

    /**
     * 清空密码输入框
     */
    void clearPasswordET();

    /**
     * 结束修改密码页面
     */
    void finishActivity();
  }
}
