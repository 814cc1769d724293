/*
 * View contract with two setup steps: initialize widgets first, then initialize and assign data.
 */
package com.quamevex.shop.interf;

public interface BaseViewInterface {

  /**
   * 控件视图的初始化
   */
  void initView();

  /**
   * 数据初始化和赋值操作
   */
  void initData();

}
