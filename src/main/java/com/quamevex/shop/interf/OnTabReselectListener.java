/*
 * Callback invoked when a tab that was already selected is tapped again.
 */
package com.quamevex.shop.interf;

public interface OnTabReselectListener {
  /**
   * 当tab再次被点击时调用
   */
  public void onTabReselect();
}
