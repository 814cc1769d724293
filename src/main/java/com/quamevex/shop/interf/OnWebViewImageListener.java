/*
 * Callback that receives the URL of a large image from a web page so it can be previewed.
 */
package com.quamevex.shop.interf;

/**
 * 使用展示Web界面的大图片
 *
 */
public interface OnWebViewImageListener {
    void showImagePreview(String bigImageUrl);
}
