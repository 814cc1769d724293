/*
 * Fragment contract: build widgets from the given root view, then load and assign data.
 */
package com.quamevex.shop.interf;

import android.view.View;

public interface BaseFragmentInterface {

  /**
   * 视图的初始化
   */
  void initView(View view);

  /**
   * 数据初始化和赋值操作
   */
  void initData();

}
